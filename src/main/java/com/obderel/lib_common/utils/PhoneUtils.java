/*
 * Phone-number helpers that delegate to StringUtil.isMobile for validation and to
 * DataUtil.getPhoneHideNum for masking.
 */
package com.obderel.lib_common.utils;

public class PhoneUtils {

    /**
     * 是否为大陆手机号
     */
    public static boolean isChinaPhoneLegal(String str) {
        return StringUtil.isMobile(str);
    }

    /**
     * 手机号中间四位打码，其他内容原样返回
     */
    public static String phoneNum(String str) {
        return DataUtil.getPhoneHideNum(str);
    }
}
