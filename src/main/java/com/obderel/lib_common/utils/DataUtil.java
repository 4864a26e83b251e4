/*
 * Turns dates, numbers and strings into display text and back again. It also decodes Base64
 * images, masks mobile numbers and builds a label that ends in a red asterisk. Every method is
 * static and makes its own formatter on each call, so no state is shared between calls. The number
 * checks and formatters catch parse failures and return a fallback value instead: false, the input
 * itself, 0 or null. getStr2Date and getDouble let the failure reach the caller.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Annotation：数据格式转换
 */
public class DataUtil {

    /**
     * 获取日期与星期
     *
     * @param date 日期
     * @return 日期与星期
     */
    public static String getDateWeek(Date date) {
        // E adds the day of the week, in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd E");
        // 按天比较是否为今天
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        // Formats both dates as yyyyMMdd so only the calendar day is compared. A date later today
        // still gets the 今天 prefix.
        if (dayFormat.format(date).equals(dayFormat.format(new Date()))) {
            return "今天" + " " + simpleDateFormat.format(date);
        } else {
            return simpleDateFormat.format(date);
        }
    }

    /**
     * 字符串转日期
     *
     * @param date 字符串日期
     * @return 返回日期
     */
    public static Date getStr2Date(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Throws ParseException if the text does not start with a yyyy-MM-dd date.
        return formatter.parse(date);
    }

    /**
     * 获取日期格式
     *
     * @param date   日期
     * @param format ①common：yyyy-MM-dd；②chinese_time：yyyy年MM月dd日 HH：mm
     * @return 日期格式
     */
    public static String getDate(Date date, String format) {
        SimpleDateFormat formatter;
        // Compares each key with equals on the constant, so a null format gets the yyyy/MM/dd
        // default instead of throwing.
        if ("common".equals(format)) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        } else if ("chinese".equals(format)) {
            formatter = new SimpleDateFormat("yyyy年MM月dd日");
        } else if ("chinese_time".equals(format)) {
            formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        } else if ("chinese_time_new".equals(format)) {
            formatter = new SimpleDateFormat("yyyy-MM月dd日 HH:mm");
        } else if ("number".equals(format)) {
            formatter = new SimpleDateFormat("yyyyMMdd");
        } else if ("all".equals(format)) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat("yyyy/MM/dd");
        }
        return formatter.format(date);
    }


    /**
     * 格式化年月
     *
     * @param date 日期 例如：2017-09
     * @return 格式化日期
     */
    public static String formatYYYYMM(String date, String formatter) {
        // Keeps everything before the last separator. With "2017-09-01" and "-" the result is
        // "2017-09". If the separator is not found, lastIndexOf returns -1 and substring throws.
        return date.substring(0, date.lastIndexOf(formatter));
    }

    /**
     * 获取时间戳
     *
     * @param time   时间字符串
     * @param format 时间格式
     * @return 时间戳毫秒
     */
    public static long getTimeStamp(String time, String format) {
        // Stays 0 when parsing fails, so the caller cannot tell a failed parse from the epoch.
        long ts = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date date = sdf.parse(time);
            ts = date.getTime();
            LogUtil.d("TIME", ts + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 格式化为两位小数 例:--> 0.00
     *
     * @param money 金额
     */
    public static String getDecimalTwoPlaces(String money) {
        try {
            // Groups thousands and always shows two decimals, rounding half-even. For example,
            // 1234567.891 becomes "1,234,567.89".
            DecimalFormat mDecimalFormat = new DecimalFormat("###,###.00");
            String finalMoney = mDecimalFormat.format(Double.parseDouble(money));
            // With no digit required before the point, 0.5 formats as ".50". The added "0" makes
            // it "0.50".
            if (finalMoney.startsWith(".")) {
                finalMoney = "0" + finalMoney;
            }
            return finalMoney;
        } catch (Exception e) {
            // Non-numeric or null input comes back unchanged.
            return money;
        }
    }

    /**
     * 格式化为五位小数 例:--> 0.00000
     *
     * @param money 金额
     */
    public static String getDecimalFivePlaces(String money) {
        try {
            DecimalFormat mDecimalFormat = new DecimalFormat("###,###.00000");
            String finalMoney = mDecimalFormat.format(Double.parseDouble(money));
            // Same leading-zero rule as the two-decimal version. 0.123456 becomes ".12346", then
            // "0.12346".
            if (finalMoney.startsWith(".")) {
                finalMoney = "0" + finalMoney;
            }
            return finalMoney;
        } catch (Exception e) {
            return money;
        }
    }

    /**
     * base64转bitmap
     */
    public static Bitmap stringtoBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            // Flag 0 is Base64.DEFAULT. Invalid Base64 throws, the exception is caught, and null
            // is returned.
            byte[] imageAsBytes = Base64.decode(base64, 0);
            // Returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取手机号隐藏中间四位
     * 例：152****xxxx
     */
    public static String getPhoneHideNum(String phoneNum) {
        String finalPhoneNum = phoneNum;
        try {
            if (StringUtil.isMobile(phoneNum)) {
                // Keeps the first three and last four digits, so "12345678901" becomes
                // "123****8901". Input that fails StringUtil.isMobile, or any exception, returns
                // the original string.
                finalPhoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
            }
        } catch (Exception e) {
        }
        return finalPhoneNum;
    }

    /**
     * 判断是否是大于0的整数
     */
    public static boolean isPositiveInteger(String value) {
        boolean positiveFloat = false;
        try {
            // "0", "-3", "3.5", null and values outside int range all give false.
            int intValue = Integer.parseInt(value);
            if (intValue > 0) {
                positiveFloat = true;
            }
        } catch (Exception e) {
        }
        return positiveFloat;
    }

    /**
     * 判断是否是大于0的浮点数，不包括等于0的情况
     */
    public static boolean isPositiveFloat(String floatValue) {
        boolean positiveFloat = false;
        try {
            float floatValue1 = Float.parseFloat(floatValue);
            // Strictly greater than zero: "0" and "NaN" give false, while "Infinity" gives true.
            if (floatValue1 > 0) {
                positiveFloat = true;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return positiveFloat;
    }

    /**
     * 判断是否是大于等于0的浮点数，等于0的情况也包含
     */
    public static boolean isPositiveFloat2(String floatValue) {
        boolean positiveFloat = false;
        try {
            float floatValue1 = Float.parseFloat(floatValue);
            // Unlike isPositiveFloat, "0" is accepted here.
            if (floatValue1 >= 0) {
                positiveFloat = true;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return positiveFloat;
    }

    /**
     * 获取小数点后第n位的double值
     *
     * @param scale   保留小数点位数
     * @param doubleF 要取小数点后第n位的值
     * @return double数字
     */
    public static double getDouble(int scale, String doubleF) {
        // valueOf uses the double's shortest decimal text, so 2.675 with scale 2 rounds half-up to
        // 2.68. Non-numeric input throws NumberFormatException to the caller.
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(doubleF));
        BigDecimal setScale = bigDecimal.setScale(scale,BigDecimal.ROUND_HALF_UP);
        return setScale.doubleValue();
    }

    /**
     * 添加必填 *
     *
     * @param word    前面文字
     */
    public static SpannableStringBuilder isMandatory(Context context, String word) {
        SpannableStringBuilder builder = new SpannableStringBuilder(word);
        // The asterisk gets red_f0 and a size from UnitUtil.sp2px for 15, while the word keeps its
        // own style.
        TextAppearanceSpan wordSpan = new TextAppearanceSpan(null, Typeface.NORMAL, UnitUtil.sp2px(context, 15), ColorStateList.valueOf(context.getResources().getColor(R.color.red_f0)), null);
        // Exclusive-inclusive means text later typed right after the asterisk picks up the same
        // red style.
        builder.append("*", wordSpan, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
}
