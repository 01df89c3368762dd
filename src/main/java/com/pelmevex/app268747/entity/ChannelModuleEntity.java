package com.pelmevex.app268747.entity;

/**
 * Channel page content returned by home/channel and home/tab-data.
 */
public class ChannelModuleEntity {
}
