package com.pelmevex.app268747.entity.pai;

/**
 * Greeting texts returned by meet/hi-list.
 */
public class PaiHiEntity {

    public static class PaiHiData {
    }
}
