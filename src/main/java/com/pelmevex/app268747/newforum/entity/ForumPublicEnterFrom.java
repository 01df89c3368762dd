/*
 * Annotation, kept only in source, that holds the int codes 1 to 7, each used once, for where the
 * publish page was opened from.
 */
package com.pelmevex.app268747.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {

    //编辑页面
    int FROMEDIT = 3;
    //草稿
    int FROMDRAFT = 2;
    //JS
    int FROMJS = 1;

    //默认
    int FROMDEFAULT = 4;

    //板块
    int FROMFORUM = 5;

    /**
     * Code 6, the only value here without a label.
     */
    int ACTIVITY = 6;

    //草稿箱网络异常进来
    int DRAFTNETERROR = 7;
}
