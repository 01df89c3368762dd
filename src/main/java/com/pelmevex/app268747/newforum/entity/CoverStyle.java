/*
 * Annotation, kept only in source, that groups the int cover style constants 0 to 3.
 */
package com.pelmevex.app268747.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int NOIMAGE = 0;
    int VIDEO = 3;
}
