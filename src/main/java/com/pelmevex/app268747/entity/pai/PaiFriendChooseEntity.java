/*
 * Holds the meet/choice reply type; its nested data class has no fields.
 */
package com.pelmevex.app268747.entity.pai;

/**
 * Reply of meet/choice.
 */
public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {
    }
}
