/*
 * Rewrites the http and https URLSpans already in a TextView's text into ClickSpans over the same
 * ranges, leaving links with other schemes as URLSpans.
 */
package com.obderel.module_videocourse.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Description:给TextView设置超链接Span任然模拟系统的Link自动识别，
 * 唯一不智能的就是link文字的颜色，还是自己设置。
 */

public class HyperLinkUtil {
    /**
     * 对TextView设置不同样式的文本内容
     */
    public static void interceptHyperLink(Context context, TextView textView) {
        // 将TextView点击事件交给LinkMovementMethod处理
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 得到TextView的文本内容
        CharSequence text = textView.getText();
        // 查询TextView文本中所有的链接信息
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            // Querying from 0 to the full length returns every URLSpan in the text; if there are
            // none it returns early, with the movement method already set.
            URLSpan urlSpans[] = sp.getSpans(0, end, URLSpan.class);
            if (urlSpans.length == 0)
                return;

            // 遍历链接信息，http/https链接作为点击事件
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            for (URLSpan urlSpan : urlSpans) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    ClickSpan clickSpan = new ClickSpan(context, url);
                    // The builder copies the original spans, so the copied URLSpan is removed
                    // and the ClickSpan takes its range.
                    ssb.removeSpan(urlSpan);
                    // The bounds come from sp, the original text, which still holds the span;
                    // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the link.
                    ssb.setSpan(clickSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(ssb);
        }
    }

}
