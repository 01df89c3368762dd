package com.qianfanyun.base.entity.event.pai;

/**
 * Bus event: the drafts changed.
 */
public class UpdateDraftEvent {
}
