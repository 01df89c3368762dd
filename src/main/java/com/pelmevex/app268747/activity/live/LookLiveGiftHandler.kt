/*
 * Handles one incoming gift. A gift already recorded is dropped. Otherwise the gift animation is
 * shown unless the current user sent it, the sender is added to the sender list, which is then
 * scrolled left, and a barrage entry for the gift is appended to the chat list.
 */
package com.pelmevex.app268747.activity.live

import com.pelmevex.app268747.entity.live.LiveGiftEntity
import lib.common.app.util.live.GiftRecordHelper
import lib.common.app.util.live.LiveRoomHelper
import h.k0.c.j.UserManager

internal fun LookLiveActivity.handleGiftEvent(liveGiftEntity: LiveGiftEntity) {
    // 已添加过的礼物不再处理
    if (GiftRecordHelper.containsGift(liveGiftEntity.id, barrageAdapter?.giftIds())) return
    val currentUid = UserManager.getInstance().getUid()
    // Gifts sent by the current user skip the animation but still add a sender entry and a barrage
    // line.
    if (currentUid != liveGiftEntity.send_user?.uid) {
        LiveRoomHelper.showGiftAnim(
            liveGiftEntity.send_user?.avatar,
            liveGiftEntity.send_hint,
            liveGiftEntity.send_user?.username,
            liveGiftEntity.cover,
            liveGiftEntity.num?.toInt(),
            supportFragmentManager
        )
    }
    liveGiftEntity.send_user?.let {
        LiveRoomHelper.addGiftSender(this@handleGiftEvent, it, giftSenders, giftSenderRecycler)
        scrollToLeft()
    }
    val entity = LiveRoomHelper.buildGiftBarrages(
        liveGiftEntity.id,
        liveGiftEntity.room_id,
        liveGiftEntity.send_user?.username,
        liveGiftEntity.send_user?.tags?.groups?.getOrNull(0)?.text,
        liveGiftEntity.send_hint,
        liveGiftEntity.num,
        liveGiftEntity.cover
    )
    LiveRoomHelper.addBarrages(
        this@handleGiftEvent, entity,
        barrageAdapter, binding.rvChatLooklive, mHandler
    )
}
