package com.qianfanyun.base.entity.infoflowmodule;

/**
 * One Pai entry of an info-flow list.
 */
public class InfoFlowPaiEntity {
}
