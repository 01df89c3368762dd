package com.qianfanyun.base.entity.chat;

/**
 * Nearby-people data of info-flow module type 141 and of user/near-list.
 */
public class InfoFlowNearByPeople {
}
