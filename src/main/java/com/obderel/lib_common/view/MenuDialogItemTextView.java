/*
 * Builds one full-width, centred menu-dialog row in code and picks a pressed-state background by a
 * position string. The position-only constructor fixes a 42 dp height with green 17 sp text. The
 * height constructor uses the given pixel height and leaves text colour and size at TextView
 * defaults, which setDialogText can then set. Either text setter supplies the label and the click
 * listener.
 */
package com.obderel.lib_common.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.R;

public class MenuDialogItemTextView extends TextView {

    /**
     * Position keys matched by init; any other value, null included, gets the plain background
     * because equals is called on these constants.
     */
    public static String SINGLE = "single";
    public static String TOP = "top";
    public static String BOTTOM = "bottom";

    public MenuDialogItemTextView(Context context,String singleOrTopOrBottom) {
        super(context);
        init(singleOrTopOrBottom);
    }

    public MenuDialogItemTextView(Context context, String singleOrTopOrBottom, int height) {
        super(context);
        init(singleOrTopOrBottom, height);
    }

    /**
     * Sets only text and listener, keeping the styling chosen in init.
     */
    public void setTextStr(String text, OnClickListener onClickListener) {
        setText(text);
        setOnClickListener(onClickListener);
    }

    /**
     * textSize is interpreted as sp.
     */
    public void setDialogText(String text, int textColor, int textSize
            , OnClickListener onClickListener){
        setText(text);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        setOnClickListener(onClickListener);
    }

    private void init(String singleOrTopOrBottom) {
        // LinearLayout params, so the row expects a LinearLayout parent; width matches the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(42));
        setLayoutParams(layoutParams);
        setTextColor(getResources().getColor(R.color.green));
        setTextSize(17);
        setGravity(Gravity.CENTER);

        // Top, bottom and single positions each get the drawable named for them; anything else
        // falls to item_press_bg.
        if (TOP.equals(singleOrTopOrBottom)){
            setBackgroundResource(R.drawable.item_press_radius_top);
        }else if (BOTTOM.equals(singleOrTopOrBottom)){
            setBackgroundResource(R.drawable.item_press_radius);
        }else if (SINGLE.equals(singleOrTopOrBottom)){
            setBackgroundResource(R.drawable.item_press_radius_single);
        }else {
            setBackgroundResource(R.drawable.item_press_bg);//普通项
        }
    }

    private void init(String singleOrTopOrBottom, int height) {
        // height goes into the params unconverted, so it is in pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);

        if (TOP.equals(singleOrTopOrBottom)){
            setBackgroundResource(R.drawable.item_press_radius_top);
        }else if (BOTTOM.equals(singleOrTopOrBottom)){
            setBackgroundResource(R.drawable.item_press_radius);
        }else if (SINGLE.equals(singleOrTopOrBottom)){
            setBackgroundResource(R.drawable.item_press_radius_single);
        }else {
            setBackgroundResource(R.drawable.item_press_bg);
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, rounding to the nearest pixel:
     * 42 dp at density 2.75 gives 115.5 + 0.5 = 116 px.
     */
    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Multiplies by display density, truncates, and logs both the input and the scale through
     * LogUtil.
     */
    private int sp2px(float spValue) {
        float fontScale = getResources().getDisplayMetrics().density;
        LogUtil.i("==sp2px==", "----------spValue=" + spValue);
        LogUtil.i("==sp2px==", "----------fontScale=" + fontScale);
        return (int) (spValue * fontScale);
    }

}
