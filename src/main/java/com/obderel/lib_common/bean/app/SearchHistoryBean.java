/*
 * Holds a response with a retcode, a message and a DataBean holding two lists, search and history.
 * Both lists share the element type SearchOrHistoryBean, and each element is a title plus an int
 * flag.
 */
package com.obderel.lib_common.bean.app;

import java.util.List;

public class SearchHistoryBean {

    private String retcode;
    private DataBean data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * Both lists use the same element class, so an element on its own does not record which
         * list it came from. Either list may be null independently of the other.
         */
        private List<SearchOrHistoryBean> search;
        private List<SearchOrHistoryBean> history;

        public List<SearchOrHistoryBean> getSearch() {
            return search;
        }

        public void setSearch(List<SearchOrHistoryBean> search) {
            this.search = search;
        }

        public List<SearchOrHistoryBean> getHistory() {
            return history;
        }

        public void setHistory(List<SearchOrHistoryBean> history) {
            this.history = history;
        }

        public static class SearchOrHistoryBean {

            private String title;
            /**
             * Primitive int, so it reads as 0 when never set; this class gives no other value a
             * meaning.
             */
            private int is_red;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIs_red() {
                return is_red;
            }

            public void setIs_red(int is_red) {
                this.is_red = is_red;
            }
        }
    }
}
