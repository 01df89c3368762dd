package com.pelmevex.app268747.entity;

/**
 * One friend entry of ResultFriendsEntity.
 */
public class FriendsEntity {
}
