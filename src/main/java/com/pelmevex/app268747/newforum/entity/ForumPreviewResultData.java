/*
 * Holds the id, share URL and order id strings, all null until set.
 */
package com.pelmevex.app268747.newforum.entity;

public class ForumPreviewResultData {

    public String id;
    public String share_url;
    public String order_id;

}
