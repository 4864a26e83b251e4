/*
 * Draws a short tag, such as a label ahead of a title, as a filled rounded block in front of
 * ordinary text. setSingleTagAndContent joins the tag and the content into one string, covers the
 * tag's characters with a TagSpan, and sets the result as the text. TagSpan copies the line's
 * paint at 75% text size, reserves the measured tag width plus 4dp of padding on each side in
 * getSize, and draws a rounded rectangle of that same width behind the tag text in draw. The two
 * methods measure the same way so that the reserved width and the drawn block agree.
 */
package com.obderel.lib_common.view.tagtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obderel.lib_common.R;

/**
 * 标题前带标签的TextView（如“置顶”），标签画成圆角小块
 */
public class TagTextView extends TextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置一个标签和内容
     */
    public void setSingleTagAndContent(String tag, String content) {
        // The span covers characters 0 to tag.length(), so only the tag part is replaced by the
        // block and the content follows as plain text.
        SpannableString spannable = new SpannableString(tag + content);
        spannable.setSpan(new TagSpan(ContextCompat.getColor(getContext(), R.color.red_f0),
                        ContextCompat.getColor(getContext(), R.color.white),
                        getResources().getDisplayMetrics().density),
                0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    private static class TagSpan extends ReplacementSpan {
        private final int bgColor;
        private final int textColor;
        private final float density;

        TagSpan(int bgColor, int textColor, float density) {
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.density = density;
        }

        private float padding() {
            return 4 * density;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = tagPaint(paint);
            // The reserved width is the text width plus padding on both sides. For example, a tag
            // measuring 30px at density 2 has 8px padding per side, giving round(30 + 16) = 46px.
            return Math.round(tagPaint.measureText(text, start, end) + padding() * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint tagPaint = tagPaint(paint);
            Paint.FontMetrics fm = tagPaint.getFontMetrics();
            float width = tagPaint.measureText(text, start, end) + padding() * 2;
            // The block reaches 1dp above the smaller font's ascent and 1dp below its descent
            // around the shared baseline y, so it stays just taller than the tag text.
            float textTop = y + fm.ascent - density;
            float textBottom = y + fm.descent + density;
            tagPaint.setColor(bgColor);
            canvas.drawRoundRect(new RectF(x, textTop, x + width, textBottom), 3 * density, 3 * density, tagPaint);
            tagPaint.setColor(textColor);
            // The text starts one padding in from the block's left edge, which centres it in the
            // width that getSize reserved.
            canvas.drawText(text, start, end, x + padding(), y, tagPaint);
        }

        private Paint tagPaint(Paint paint) {
            // A copy is used so that changing its color and size leaves the TextView's own paint
            // unchanged for the rest of the line.
            Paint tagPaint = new Paint(paint);
            tagPaint.setAntiAlias(true);
            tagPaint.setTextSize(paint.getTextSize() * 0.75f);
            return tagPaint;
        }
    }
}
