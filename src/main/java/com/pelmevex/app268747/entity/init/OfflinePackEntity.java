/*
 * Models a list of packs, and each pack carries an md5 string, a zip URL, a name and a list of
 * Router entries. Each Router holds page_name, url, path and filePath strings. Every accessor
 * stores and returns references as given, with no validation, so any list or field may be null
 * until it is set.
 */
package com.pelmevex.app268747.entity.init;

import java.util.List;

public class OfflinePackEntity {
    private List<Pack> list;

    /**
     * 包裹.
     */
    public static class Pack {
        /**
         * 文件路由.
         */
        private List<Router> router;
        /**
         * Kept as the raw string it was set to; nothing in this class checks or compares it.
         */
        private String md5;
        private String zipUrl;
        private String name;

        /**
         * Static nested, so a Router can be created without an enclosing Pack instance.
         */
        public static class Router {
            private String page_name;
            private String url;
            private String path;
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public String getPage_name() {
                return page_name;
            }

            public String getPath() {
                return path;
            }

            public String getUrl() {
                return url;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Prints page_name, url and path only and leaves filePath out, so two Routers that
             * differ only in filePath print the same.
             */
            @Override
            public String toString() {
                return "Router{" +
                        "page_name='" + page_name + '\'' +
                        ", url='" + url + '\'' +
                        ", path='" + path + '\'' +
                        '}';
            }
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public List<Router> getRouter() {
            return router;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getRouter.
         */
        public void setRouter(List<Router> router) {
            this.router = router;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }
    }

    public List<Pack> getList() {
        return list;
    }

    public void setList(List<Pack> list) {
        this.list = list;
    }
}
