package com.pelmevex.app268747.entity.pai;

/**
 * Reply of meet/view and meet/view-again.
 */
public class PaiFriendMeetEntity {

    /**
     * The data of a meet/view or meet/view-again reply.
     */
    public static class PaiFriendMeetData {
    }
}
