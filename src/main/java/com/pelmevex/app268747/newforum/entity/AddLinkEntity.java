/*
 * A Serializable pair of link text and URL, both starting as empty strings rather than null.
 */
package com.pelmevex.app268747.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = "";
    public String url = "";
}
