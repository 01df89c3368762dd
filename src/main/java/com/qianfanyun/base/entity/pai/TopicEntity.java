/*
 * Keeps a topic's name and direct link in the nested DataEntity, which has getters only.
 */
package com.qianfanyun.base.entity.pai;

/**
 * Topic (tag) of a Pai item.
 */
public class TopicEntity {

    public static class DataEntity {

        private String name;
        private String direct;

        public String getName() {
            return name;
        }

        public String getDirect() {
            return direct;
        }
    }
}
