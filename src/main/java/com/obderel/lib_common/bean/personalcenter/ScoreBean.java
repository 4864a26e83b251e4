/*
 * Holds a return code, a message and one DataBean whose only field is the score, stored as a
 * String.
 */
package com.obderel.lib_common.bean.personalcenter;

public class ScoreBean {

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
         * score must be parsed before any arithmetic; a null data or a null score both mean
         * nothing was set.
         */
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
