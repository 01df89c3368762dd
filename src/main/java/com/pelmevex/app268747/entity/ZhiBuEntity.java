package com.pelmevex.app268747.entity;

/**
 * score and direct are strings; direct holds a JSON object as text and may be empty.
 */
public class ZhiBuEntity {


    /**
     * index : 1
     * cover :
     * name : 正宗高邮双黄蛋
     * score : 9.2
     * direct : {"url":"qianfanyun://Native/goodsDetail?id=1"}
     * unit : 元/箱
     * badge :
     */

    public int index;
    public String cover;
    public String name;
    public String score;
    public String direct;
    public String unit;
    public String badge;
}
