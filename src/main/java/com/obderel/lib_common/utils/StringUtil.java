/*
 * Regex and length checks used for login input validation; both return false for null.
 */
package com.obderel.lib_common.utils;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Exactly 11 digits, starting with 1 and then 3 to 9. Example: "13000000000" matches, while
     * "12000000000" and any 12-digit string do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为 11 位手机号（1 开头，第二位 3-9）
     */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * 密码长度 6-12 位
     */
    public static boolean isPwd(String str) {
        // Counts UTF-16 chars, so 6 to 12 inclusive. Content is not checked.
        return str != null && str.length() >= 6 && str.length() <= 12;
    }
}
