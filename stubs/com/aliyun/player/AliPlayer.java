package com.aliyun.player;

/**
 * Stand-in for the Aliyun player SDK's AliPlayer, the player that AliPlayerFactory makes.
 */
public interface AliPlayer extends IPlayer {
}
