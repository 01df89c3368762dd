package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis the app offers, by group: group 0 is the faces of the emoji panel, written as the
 * Unicode characters they stand for.
 */
public class DisplayRules {

    /**
     * The panel shows the faces in this array's order.
     */
    private static final int[] FACES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F607, 0x1F609, 0x1F60A,
            0x1F60B, 0x1F60C, 0x1F60D, 0x1F60E, 0x1F60F, 0x1F610, 0x1F612, 0x1F613, 0x1F614, 0x1F616,
            0x1F618, 0x1F61A, 0x1F61C, 0x1F61D, 0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624,
            0x1F625, 0x1F628, 0x1F629, 0x1F62A, 0x1F62B, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633};

    /**
     * The emojis of the group, in panel order; none for a group the app does not have.
     */
    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> emojis = new ArrayList<>();
        if (type == 0) {
            for (int codePoint : FACES) {
                // These code points are above 0xFFFF, so each needs two chars. Character.toChars
                // gives both, e.g. 0x1F600 becomes a string of length 2.
                emojis.add(new Emojicon(new String(Character.toChars(codePoint)), 0));
            }
        }
        // Any type but 0 gives an empty list, never null.
        return emojis;
    }
}
