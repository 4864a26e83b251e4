/*
 * Holds a list of DataBean entries directly under data, each with an id and a list of BatchBean.
 * Each batch can hold one BreedIclogBean with a single batch_num string. Reaching a batch_num
 * means calling getData().get(i).getBatch().get(j).getBreed_iclog().getBatch_num(). Any list or
 * object on that path is null when never set, so each step needs its own check.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class UserBreedInfoBean {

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
        private List<BatchBean> batch;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<BatchBean> getBatch() {
            return batch;
        }

        public void setBatch(List<BatchBean> batch) {
            this.batch = batch;
        }

        public static class BatchBean {

            private String id;
            private BreedIclogBean breed_iclog;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public BreedIclogBean getBreed_iclog() {
                return breed_iclog;
            }

            public void setBreed_iclog(BreedIclogBean breed_iclog) {
                this.breed_iclog = breed_iclog;
            }

            /**
             * Wraps only batch_num. A batch with this object unset returns null from
             * getBreed_iclog, which differs from an object that is present but whose batch_num is
             * null.
             */
            public static class BreedIclogBean {

                private String batch_num;

                public String getBatch_num() {
                    return batch_num;
                }

                public void setBatch_num(String batch_num) {
                    this.batch_num = batch_num;
                }
            }
        }
    }
}
