package com.qianfanyun.base.wedgit.custom;

import java.io.Serializable;

/**
 * How a reply box opens, in the shape web pages give it: its title (page_title_pre +
 * page_title_after), the hint of its text field, whether the user may reply anonymously
 * (hideUser), and what the box offers (login, content, style, emoticon, at, attach: counts or
 * flags as web pages send them; attach_options a JSON text), the word filter and the name of the
 * page's callback.
 */
public class ReplyConfig implements Serializable {

    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int hideUser;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
}
