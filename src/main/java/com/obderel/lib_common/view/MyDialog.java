/*
 * Dialog wrapper whose content view is either inflated from a layout id or passed in, then
 * positioned by editing the window's layout attributes. Three constructors set gravity, width and
 * height, centred unless a gravity is given; the view-only constructor keeps the size the style
 * provides. The content view is kept so setOnClick, setText and getView can find children by id
 * afterwards.
 */
package com.obderel.lib_common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class MyDialog extends Dialog {
    private int default_width = 160;// 默认宽度
    private int default_height = 120;// 默认高度

    /**
     * Root of the dialog content; every lookup below searches only inside it.
     */
    private View view;

    /**
     * The layout is inflated with a null root, so its root's layout_ attributes are dropped; width
     * and height, in pixels or MATCH_PARENT/WRAP_CONTENT, size the window instead.
     */
    public MyDialog(Context context, int width, int height, int layout, int style) {
        super(context, style);
        view = LayoutInflater.from(context).inflate(layout, null);
        this.setContentView(view);

        Window window = getWindow();
        // The window's own params are edited and written back through setAttributes, which is what
        // makes the window apply them.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public MyDialog(Context context, int width, int height, View layoutView, int style) {
        super(context, style);
        view = layoutView;
        this.setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public MyDialog(Context context, int width, int height, View layoutView, int style, int gravity) {
        super(context, style);
        view = layoutView;
        this.setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public MyDialog(Context context, View layoutView, int style) {
        super(context, style);
        view = layoutView;
        this.setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 设置dialog触摸事件
     */
    public void setOnClick(int resViewId, String text, android.view.View.OnClickListener listener) {
        // A view that is not a TextView throws ClassCastException here; an id missing from the
        // content gives null and a NullPointerException on the next line.
        TextView textView = (TextView) this.view.findViewById(resViewId);
        textView.setText(text);
        (textView).setOnClickListener(listener);
    }

    /**
     * 设置dialog的文本
     */
    public void setText(int resViewId, String text) {
        ((TextView) this.view.findViewById(resViewId)).setText(text);
    }

    /**
     * 获取dialog中控件
     */
    public <T extends View> T getView(int id) {
        // Unchecked cast: T is inferred from the caller, so a wrong type shows up as
        // ClassCastException where the result is assigned.
        return (T) view.findViewById(id);
    }

}
