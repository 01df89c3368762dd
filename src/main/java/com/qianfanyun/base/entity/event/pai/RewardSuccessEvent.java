package com.qianfanyun.base.entity.event.pai;

/**
 * Bus event: a paid privilege was bought.
 */
public class RewardSuccessEvent {
}
