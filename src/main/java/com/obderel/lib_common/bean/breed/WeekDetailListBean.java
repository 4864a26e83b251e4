/*
 * Holds one page of DayFormDetailDataBean records under two wrapper levels, reached as
 * getData().getData().getData(), next to a last_page int. DayFormDetailDataBean is not imported,
 * so it resolves from this same package.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class WeekDetailListBean {

    private String code;
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Wrapper with a single field, adding one getData() step before the page.
     */
    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * An int, so an unset value reads as 0. The row list beside it is set separately and
             * is not checked against it.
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

            public void setData(List<DayFormDetailDataBean> data) {
                this.data = data;
            }
        }
    }
}
