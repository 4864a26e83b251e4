/*
 * A RadioGroup that places its children left to right and wraps them onto a new row when the
 * available width runs out. onMeasure and onLayout apply the same wrap test, so the measured
 * height matches where children are placed. When isMore is false, only the first row counts toward
 * the height and later children are laid out at zero size. setIsMore triggers a new layout to
 * switch between one row and all rows.
 */
package com.obderel.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 自动换行的标签布局：子控件从左到右排列，一行放不下时换到下一行
 */
public class AutoLineFeedFlowLayout extends RadioGroup {

    /** false 时只显示第一行 */
    private boolean isMore = false;

    public AutoLineFeedFlowLayout(Context context) {
        super(context);
    }

    public AutoLineFeedFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, so every child lands on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check keeps a child wider than the row on the current row instead
            // of wrapping before it and leaving an empty row. Example: maxLineWidth 300 and three
            // children 120 wide; the third makes 360 > 300, so it starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // In one-row mode the remaining children are not measured, so the height stays
                // that of the first row.
                if (!isMore) {
                    break;
                }
                height += lineHeight;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last row, which the loop never closes.
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);

        // EXACTLY keeps the given width; otherwise the view wraps to the widest row plus padding,
        // capped by the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hide = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure: x starts at the left padding and maxRight excludes the
            // right padding, so rows break at the same children.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                if (!isMore) {
                    // Once set, hide stays true, so every child after the first row is collapsed
                    // to an empty rectangle.
                    hide = true;
                }
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (hide) {
                // 不显示更多时，第一行之后的控件不摆放
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins offset the child inside its slot; childWidth already includes both margins,
            // so x moves past the right margin as well.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
