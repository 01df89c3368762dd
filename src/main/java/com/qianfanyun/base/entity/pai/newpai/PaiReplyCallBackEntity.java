package com.qianfanyun.base.entity.pai.newpai;

/**
 * Result handed back after a reply is posted: the new reply and the updated reply count.
 */
public class PaiReplyCallBackEntity {

    private Reply reply;
    /**
     * Text, like PaiReplyEntity's reply_num; parse it before storing it as a count.
     */
    private String reply_num;

    public Reply getReply() {
        return reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    /**
     * Adds one more level of nesting: the reply entity sits in reply.data.
     */
    public static class Reply {

        private PaiReplyEntity data;

        public PaiReplyEntity getData() {
            return data;
        }
    }
}
