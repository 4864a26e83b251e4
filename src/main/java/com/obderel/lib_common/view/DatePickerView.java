/*
 * A DatePickerDialog that passes the chosen date to its own listener interface and can limit the
 * selectable range. The title given at construction is applied only when myShow is called.
 */
package com.obderel.lib_common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;

/**
 * 日期选择框，可设置标题和可选日期的范围（毫秒，0表示不限制），月份从0开始
 */
public class DatePickerView extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth);
    }

    private String title;

    public DatePickerView(Context context, final OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth,
                          String title, long minDate, long maxDate, boolean flag) {
        // The platform listener is adapted to this class's own interface; with a null listener,
        // picking a date does nothing.
        super(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    listener.onDateSet(view, y, m, d);
                }
            }
        }, year, monthOfYear, dayOfMonth);
        this.title = title;
        // 0 is the no-limit value, so the epoch instant itself cannot be used as a bound.
        if (minDate != 0) {
            getDatePicker().setMinDate(minDate);
        }
        if (maxDate != 0) {
            getDatePicker().setMaxDate(maxDate);
        }
    }

    public DatePickerView(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, long minDate) {
        // Short form with no title and no upper bound.
        this(context, listener, year, monthOfYear, dayOfMonth, null, minDate, 0, false);
    }

    /**
     * 显示日期选择框
     */
    public void myShow() {
        // The title is set only at show time, and a null or empty title leaves the dialog's
        // default header.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        show();
    }
}
