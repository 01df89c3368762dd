/*
 * Holds a title and a list of ZhiBuEntity items. In the sample each item's direct value is a
 * JSON-encoded string, which ZhiBuEntity keeps as a plain String, so readers must parse it
 * themselves.
 */
package com.pelmevex.app268747.entity;

import java.util.List;

public class ZhiBuResponseEntity {


    /**
     * title : 值不值得买
     * list : [{"index":1,"cover":"","name":"正宗高邮双黄蛋","score":"9.2","direct":"{\"url\":\"qianfanyun://Native/goodsDetail?id=1\"}","unit":"元/箱","badge":""},{"index":2,"cover":"","name":"正宗高邮双黄蛋2","score":"44.2","direct":"{\"url\":\"qianfanyun://product/detail?id=11\"}","unit":"元/箱","badge":""},{"index":3,"cover":"","name":"正宗高邮双黄蛋3","score":"84.8","direct":"","unit":"元/箱","badge":""}]
     */

    public String title;
    public List<ZhiBuEntity> list;
}
