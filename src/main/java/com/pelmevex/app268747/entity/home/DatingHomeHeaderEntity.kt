package com.pelmevex.app268747.entity.home

/**
 * A user card of the dating pages (dating list feed items, visitors): who the user is and the
 * badges shown on the card.
 */
class DatingHomeHeaderEntity {
    /**
     * Nullable, unlike the texts below, which are non-null and default to an empty string.
     */
    var user_id: String? = null
    var username: String = ""
    var avatar: String = ""
    /** 1 for a dating VIP */
    var is_vip: Int = 0
    /** 1 male, 2 female */
    var gender: Int = 0
    /**
     * age, height, education and job are display texts, not numbers.
     */
    var age: String = ""
    var height: String = ""
    var education: String = ""
    var job: String = ""
    /** 1 popular boy, 2 popular girl, else none */
    var hot_tag: Int = 0
    /** 1 while the user is online */
    var is_online: Int = 0
}
