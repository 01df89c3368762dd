package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

/**
 * Theme types of a forum: the sub-types offered on the publish page.
 */
public class ThemeTypeEntity {

    /**
     * Null when the reply carries no types.
     */
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }
}
