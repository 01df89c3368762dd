/*
 * Holds a list of CommonAttachEntity attachments, which stays null until it is assigned.
 */
package com.pelmevex.app268747.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;

}
