/*
 * Keeps the signed-in user's values together with one string constant per value, each constant
 * equal to its own name, for example TICKET for userTicket. The string fields start as "" except
 * userUID and userBreed, which start as "0". Most getters replace null or empty with those
 * defaults, so callers do not receive null from them. userBreed, userDueTime and the two Boolean
 * flags are returned exactly as last set.
 */
package com.obderel.lib_common.bean.common;

import android.text.TextUtils;

public class LoginUserBean {

    public static final String USER_LOGIN = "USER_LOGIN";
    public static final String USER_ID = "USER_ID";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_MOBILES = "USER_MOBILES";
    public static final String USER_IMAGE = "USER_IMAGE";
    public static final String TICKET = "TICKET";
    public static final String USER_UID = "USER_UID";
    public static final String DUE_TIME = "DUE_TIME";
    public static final String BREED = "BREED";
    /**
     * Matches the public service_privacy field, which also has a getter and setter.
     */
    public static final String SERVICE_PRIVACY = "SERVICE_PRIVACY";

    private String userId = "";//用户ID
    private String userPhone = "";//用户手机号
    private String userMobiles = "";//客服电话
    private String userHeadImage = "";//用户头像
    private String userTicket = "";//用户凭证
    /**
     * Starts at "0", the same value getUserUID returns for null or empty, so an unset and a
     * cleared UID read alike.
     */
    private String userUID = "0";//用户UID
    private String userBreed = "0";//养殖品种
    private String userDueTime = "";//过期时间

    /**
     * These are boxed Booleans: after setUserLogin(null), getUserLogin returns null, and using
     * that result in an if condition throws a NullPointerException on unboxing.
     */
    private Boolean userLogin = false;//是否登录
    /**
     * Being public, it can be assigned directly, including to null, without going through
     * setService_privacy.
     */
    public Boolean service_privacy = false;//是否同意隐私协议和服务协议

    public String getUserBreed() {
        return userBreed;
    }

    public void setUserBreed(String userBreed) {
        this.userBreed = userBreed;
    }

    public String getUserDueTime() {
        return userDueTime;
    }

    public void setUserDueTime(String userDueTime) {
        this.userDueTime = userDueTime;
    }

    public Boolean getService_privacy() {
        return service_privacy;
    }

    public void setService_privacy(Boolean service_privacy) {
        this.service_privacy = service_privacy;
    }

    public void setUserMobiles(String userMobiles) {
        this.userMobiles = userMobiles;
    }

    /**
     * Setting "" or null makes this return "0", never the empty value itself.
     */
    public String getUserUID() {
        if (TextUtils.isEmpty(userUID)) {
            return "0";
        } else {
            return userUID;
        }
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }

    public void setUserLogin(Boolean userLogin) {
        this.userLogin = userLogin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }

    public Boolean getUserLogin() {
        return userLogin;
    }

    /**
     * Null or empty both come back as "", so callers can test with isEmpty without a null check.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            return "";
        } else {
            return userId;
        }
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) {
            return "";
        } else {
            return userPhone;
        }
    }

    public String getUserMobiles() {
        if (TextUtils.isEmpty(userMobiles)) {
            return "";
        } else {
            return userMobiles;
        }
    }

    public String getUserHeadImage() {
        if (TextUtils.isEmpty(userHeadImage)) {
            return "";
        } else {
            return userHeadImage;
        }
    }

    public String getUserTicket() {
        if (TextUtils.isEmpty(userTicket)) {
            return "";
        } else {
            return userTicket;
        }
    }

    /**
     * Prints the raw fields rather than the getter fallbacks, so a null UID shows as null, not
     * "0". It leaves out userBreed, userDueTime and service_privacy.
     */
    @Override
    public String toString() {
        return "LoginUserBean{" +
                "userLogin=" + userLogin +
                ", userId='" + userId + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userMobiles='" + userMobiles + '\'' +
                ", userHeadImage='" + userHeadImage + '\'' +
                ", userTicket='" + userTicket + '\'' +
                ", userUID='" + userUID + '\'' +
                '}';
    }
}
