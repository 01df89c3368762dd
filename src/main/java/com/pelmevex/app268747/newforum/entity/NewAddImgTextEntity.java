/*
 * A Serializable block of input text with its images, a position and mentioned user ids. The ids
 * are kept twice, as an int array and as a comma-joined string. setAtUidsArray fills both from one
 * array, while setAtUids and setAtUidsInt each set only their own field. inputContent starts as an
 * empty string and imagePath as an empty list, so neither is null until a setter replaces it.
 */
package com.pelmevex.app268747.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances that were already serialized readable after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    private String inputContent = "";
    private String atContent;
    private String atUids;
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Stays at -1 until setPosition is called.
     */
    private int position = -1;
    private String hintName;
    private int[] atUidsInt;


    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }


    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }


    /**
     * Appends each id with a trailing comma except after the last one: {3,7,9} gives "3,7,9", {5}
     * gives "5", and an empty array gives "". A null array throws NullPointerException at
     * ids.length. The array itself is stored by reference, not copied.
     */
    public void setAtUidsArray(int[] ids) {
        atUids = "";
        this.atUidsInt = ids;
        for (int i = 0; i < ids.length; i++) {
            if (i != ids.length - 1) {
                atUids = atUids + ids[i] + ",";
            } else {
                atUids = atUids + ids[i];
            }
        }
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    /**
     * Replaces the list reference; it does not copy the list.
     */
    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the id values rather than the array's identity.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
