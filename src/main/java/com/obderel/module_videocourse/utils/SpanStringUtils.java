/*
 * Turns bracketed emoticon tokens in a string into inline images. Each regex match is looked up in
 * EmotionUtils for the given category, and a match with a positive resource id gets a scaled
 * ImageSpan over the token's characters.
 */
package com.obderel.module_videocourse.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {
    /**
     * 转换表情
     *
     * @param context
     * @return
     */
    public static SpannableString getEmotionContent(int emotionCategoryId, final Context context, int emojiPixelSize, String str) {
        SpannableString spannableString = new SpannableString(str);
        Resources res = context.getResources();
        // Matches '[' followed by one or more CJK ideographs or word characters, then ']'.
        String regex = "\\[([\u4e00-\u9fa5\\w])+\\]";                                                // 正则表达式，用来判断消息内是否有表情
        Pattern sinaPatten = Pattern.compile(regex);        // 通过传入的正则表达式来生成一个pattern
        Matcher matcher = sinaPatten.matcher(spannableString);
        while (matcher.find()) {                                                        // 如果能找到表情，匹配
            String value = matcher.group();
            int start = matcher.start();
            Integer coreExpressionId = EmotionUtils.getImgByName(emotionCategoryId, value);
            // An id of zero or below means no image, so the token stays as plain text.
            if (coreExpressionId <= 0) {
                continue;
            }
            // Integer math: a size of 20 gives 20*13/10 = 26 px, and 15 gives 195/10 = 19.
            int size = emojiPixelSize * 13 / 10;
            // The resource is decoded and scaled again for every match, even when the same token
            // repeats.
            Bitmap bitmap = BitmapFactory.decodeResource(res, coreExpressionId);                // 根据图片资源id生成bitmap图片
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);        // 缩放到表情尺寸
            ImageSpan imageSpan = new ImageSpan(context, scaledBitmap);                    // 根据bitmap生成ImageSpan
            spannableString.setSpan(imageSpan, start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    // 用ImageSpan替换现在的表情文字

        }
        return spannableString;
    }

}
