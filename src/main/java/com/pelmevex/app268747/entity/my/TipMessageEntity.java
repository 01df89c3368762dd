package com.pelmevex.app268747.entity.my;

/**
 * One entry of ResultTipMessageEntity.
 */
public class TipMessageEntity {
}
