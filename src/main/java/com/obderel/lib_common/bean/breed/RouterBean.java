/*
 * Holds a three-level tree: a top list of groups, each with a children list of titled sections,
 * each section with a children list of leaf items carrying app_icon, title and id. Unlike the
 * other responses here, data is a list directly rather than a wrapper object, so the first step is
 * getData().get(i). Every level is a plain reference, and any list along the path can be null.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class RouterBean {

    private String code;
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Holds ChildrenBeanX items, while the same-named field one level down holds ChildrenBean;
         * the getter types keep the two levels apart.
         */
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {

            private String title;
            private List<ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf level with no children field, so the tree stops here.
             */
            public static class ChildrenBean {

                private String app_icon;
                private String title;
                private String id;

                public String getApp_icon() {
                    return app_icon;
                }

                public void setApp_icon(String app_icon) {
                    this.app_icon = app_icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
