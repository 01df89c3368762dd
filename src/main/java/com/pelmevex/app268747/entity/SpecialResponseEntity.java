/*
 * Generic envelope of a numeric code, a message and a payload of type T.
 */
package com.pelmevex.app268747.entity;

public class SpecialResponseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
