/*
 * Holds a return code, a message and a DataBean with a list of prize entries plus a has_invite_num
 * count. Each PrizeListBean carries a boolean select flag alongside its prize details. The flag
 * starts false and changes only through setSelect, so it can hold per-item selection state on the
 * same objects across reads.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class InvitePrizeBean {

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

        private List<PrizeListBean> prizeList;
        /**
         * has_invite_num is a String, and so is each prize's invite_num, so comparing them needs
         * both parsed to numbers: "10" sorts before "9" as text but is larger as a number.
         */
        private String has_invite_num;

        public List<PrizeListBean> getPrizeList() {
            return prizeList;
        }

        public void setPrizeList(List<PrizeListBean> prizeList) {
            this.prizeList = prizeList;
        }

        public String getHas_invite_num() {
            return has_invite_num;
        }

        public void setHas_invite_num(String has_invite_num) {
            this.has_invite_num = has_invite_num;
        }

        public static class PrizeListBean {

            /**
             * select defaults to false for each new entry, and setting it on one entry leaves the
             * others unchanged, so keeping a single selection is up to the caller.
             */
            private boolean select;
            private String prize_name;
            private String invite_num;
            private String image_path;
            private String id;
            private String type;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getPrize_name() {
                return prize_name;
            }

            public void setPrize_name(String prize_name) {
                this.prize_name = prize_name;
            }

            public String getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(String invite_num) {
                this.invite_num = invite_num;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
