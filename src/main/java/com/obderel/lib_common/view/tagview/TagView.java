/*
 * A single-line, centred text chip with a solid rounded background and a thin border, all built
 * from the constructor arguments. Click and long-click are passed to a listener that can be set at
 * any time. The callback receives the chip's current index in its TagContainerLayout parent (or -1
 * for any other parent) and the chip's text. TagView itself only calls onTagClick and
 * onTagLongClick.
 */
package com.obderel.lib_common.view.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 一个圆角标签，点击和长按回调OnTagClickListener
 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private OnTagClickListener mListener;

    public TagView(Context context, final String text, int textColor, float textSizePx, int backgroundColor,
                   int borderColor, float cornerRadius, int paddingH, int paddingV) {
        super(context);
        setText(text);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding(paddingH, paddingV, paddingH, paddingV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        // The stroke width is half the density, rounded, and never below 1px. For example, density
        // 3 gives round(1.5) = 2px, and density 0.75 gives round(0.375) = 0, which is raised to
        // 1px.
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2)), borderColor);
        setBackground(background);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after construction still
                // takes effect.
                if (mListener != null) {
                    mListener.onTagClick(getPosition(), text);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onTagLongClick(getPosition(), text);
                }
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    private int getPosition() {
        // The index is looked up on every tap, so it stays correct after other chips are removed
        // or reordered.
        return getParent() instanceof TagContainerLayout ? ((TagContainerLayout) getParent()).indexOfChild(this) : -1;
    }
}
