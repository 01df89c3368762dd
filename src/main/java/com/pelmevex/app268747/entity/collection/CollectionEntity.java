/*
 * Read-only model of one collections page: a list of entries, each holding a thread id, a source
 * code, a subject, tags, an author and a hit count. There are no setters; callers only read the
 * filled fields.
 */
package com.pelmevex.app268747.entity.collection;

import java.io.Serializable;
import java.util.List;

/**
 * A page of "my collections": each entry a forum post (source 0) or a Pai post (source 1).
 */
public class CollectionEntity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable lets a single entry be written with Java serialization, apart from the page
     * that holds it.
     */
    public static class DataEntity implements Serializable {

        /**
         * Typed as Integer rather than int, so it can be null. Unboxing a null tid into an int
         * throws NullPointerException.
         */
        private Integer tid;
        private int source;
        private String subject;
        private List<String> tags;
        private String author;
        private String hits;

        public Integer getTid() {
            return tid;
        }

        public int getSource() {
            return source;
        }

        public String getSubject() {
            return subject;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getAuthor() {
            return author;
        }

        public String getHits() {
            return hits;
        }
    }
}
