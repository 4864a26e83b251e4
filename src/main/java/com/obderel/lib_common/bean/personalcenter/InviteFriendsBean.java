/*
 * Holds a return code, a message and a single DataBean that groups two separate lists. The receive
 * entries carry a phone and a name, and the invite entries carry a username and a mobile phone.
 * The two lists are independent, and nothing here links an invite entry to a receive entry.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class InviteFriendsBean {

    private String retcode;
    /**
     * data is a single object rather than a list; when it is null neither inner list can be
     * reached, so check it first.
     */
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

        private List<ReceiveBean> receive;
        private List<InviteBean> invite;

        public List<ReceiveBean> getReceive() {
            return receive;
        }

        public void setReceive(List<ReceiveBean> receive) {
            this.receive = receive;
        }

        public List<InviteBean> getInvite() {
            return invite;
        }

        public void setInvite(List<InviteBean> invite) {
            this.invite = invite;
        }

        /**
         * InviteBean and ReceiveBean hold similar contact data under different field names
         * (username and mobile_phone versus name and phone), so code that reads both must use the
         * matching getters.
         */
        public static class InviteBean {

            private String username;
            private String mobile_phone;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }
        }

        public static class ReceiveBean {

            private String phone;
            private String name;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
