/*
 * Holds no fields; only an empty nested DataEntity type is declared.
 */
package com.pelmevex.app268747.entity;

/**
 * Reply of third-part/thunder-game-index-link.
 */
public class CloudDataEntity {

    public static class DataEntity {
    }
}
