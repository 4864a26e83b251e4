/*
 * Holds the version-check reply: retcode and msg at the top level, and the release details in the
 * nested DataBean. Both are read only through getters, and the field names serve as the JSON keys.
 */
package com.obderel.lib_common.downloadmanager;

public class VersionForceUpdateBean {

    private String retcode;
    private String msg;
    private DataBean data;

    public String getRetcode() {
        return retcode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent value stays 0, which is never greater than a non-negative installed version
         * code.
         */
        private int version_code;
        private String version_name;
        /**
         * "1" 强制更新
         */
        private String force;
        private String url;
        private String content;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getForce() {
            return force;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
