package com.pelmevex.app268747.entity;

/**
 * The place chosen on a map screen, handed back to the screen that opened it.
 */
public class MapAddressResultData {
}
