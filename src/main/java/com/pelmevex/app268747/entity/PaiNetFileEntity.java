/*
 * Public-field holder for a type code, a list of file strings and one video string.
 */
package com.pelmevex.app268747.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {

    public int type;
    public List<String> files;
    public String video;
}
