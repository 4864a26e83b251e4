/*
 * Models a response holding a two-level list of value and label pairs, where each top DataBean may
 * carry a list of ChildrenBean leaves. Both levels use the same value and label fields, and only
 * the top level has a children list, so the nesting stops at two.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class FarmBatchSelectBean {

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

        private String value;
        private String label;
        /**
         * Stored and returned as the same list reference; a null list means no second level was
         * set for this entry.
         */
        private List<ChildrenBean> children;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf entries with value and label only; they carry no children of their own.
         */
        public static class ChildrenBean {

            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
