/*
 * A reply with a top-level code and message plus a nested data object that carries its own code.
 * The two codes are separate fields: getCode on the outer object never reads data, and data stays
 * null if the reply omits it.
 */
package com.obderel.lib_common.iotbean;

public class GetCodeBean {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
