/*
 * Wraps a page of DayFormDetailDataBean rows under code and msg: DataBeanXX holds a DataBeanX,
 * which carries last_page and the row list. It has the same shape as DayDetailListBean, with its
 * nested classes named DataBeanXX and DataBeanX instead of DataBeanX and DataBean.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class DayFormDetailListBean {

    private String code;
    private DataBeanXX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanXX {

        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {

            /**
             * Primitive int, so an unset page count reads as 0, never null.
             */
            private int last_page;
            private List<DayFormDetailDataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public List<DayFormDetailDataBean> getData() {
                return data;
            }

            /**
             * Stores the caller's list itself without copying, so later edits to it show here.
             */
            public void setData(List<DayFormDetailDataBean> data) {
                this.data = data;
            }
        }
    }
}
