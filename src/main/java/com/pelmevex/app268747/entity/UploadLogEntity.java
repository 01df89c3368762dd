/*
 * Holds a result code and text; the no-argument constructor leaves code at zero and text null.
 */
package com.pelmevex.app268747.entity;

public class UploadLogEntity {

    public int code;
    public String text;

    public UploadLogEntity() {

    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
