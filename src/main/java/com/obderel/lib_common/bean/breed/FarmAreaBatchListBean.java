/*
 * Models a response carrying a fixed three-level tree of id and text nodes: DataBean at the top,
 * ChildrenBeanX beneath it, and ChildrenBean as the leaf with no children list. Each level is its
 * own class, so the depth is fixed by the types and a fourth level could not be held. Walking the
 * tree means reading getChildren at each level, where a null list means that branch was never set.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class FarmAreaBatchListBean {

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

        private String id;
        private String text;
        /**
         * Holds the second level; it may be null or empty, and nothing here treats those two cases
         * differently.
         */
        private List<ChildrenBeanX> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Same id and text shape as the top level, with its own nested class for the next level
         * down.
         */
        public static class ChildrenBeanX {

            private String id;
            private String text;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * The leaf level has only id and text, so the tree ends here.
             */
            public static class ChildrenBean {

                private String id;
                private String text;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
