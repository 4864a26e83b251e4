/*
 * A vertical index strip that draws the 27 entries of LETTERS in equal-height slots and maps a
 * touch position back to a slot. choose holds the highlighted slot. Moving into a new slot reports
 * its letter to the listener and shows it in the optional overlay TextView. Lifting or cancelling
 * clears the highlight, the pressed background and the overlay.
 */
package com.obderel.lib_common.view.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obderel.lib_common.R;

/**
 * 字母索引条：A-Z和#，按下或滑动时回调所在字母并在浮层TextView中显示，松手后隐藏
 */
public class SideBar extends View {

    public interface OnSelectChangeListener {
        void onSelectChange(String letter);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnSelectChangeListener listener;
    private TextView mTextDialog;
    /**
     * -1 means no slot is pressed.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示当前字母的浮层
     */
    public void setTextView(TextView textView) {
        this.mTextDialog = textView;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets height / 27; for example, a 540 px tall bar gives 20 px slots.
        float singleHeight = height / (float) LETTERS.length;
        paint.setAntiAlias(true);
        // The text is 80% of a slot, capped at 12 sp, so letters in a short bar do not overlap.
        paint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.green : R.color.gray6));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // Puts the baseline near the slot's vertical center: half a slot down, plus half the
            // text size, minus half the descent.
            float y = singleHeight * i + singleHeight / 2 + (paint.getTextSize() / 2) - paint.descent() / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: on a 540 px bar, y = 130 gives 130 / 540 * 27 = 6.5, truncated to 6, which is
        // G. Indices outside 0 to 26 are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sidebar_pressed_bg));
                // Only a change of slot fires the listener, so sliding within one letter reports
                // it once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onSelectChange(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Always consuming the event keeps move and up events coming to this view for the whole
        // gesture.
        return true;
    }
}
