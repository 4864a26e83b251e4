/*
 * A dialog with two date pickers for a start day and an end day. Both start on the day given by
 * date, and each takes minDate as its lower bound when minDate is not 0. The start picker's change
 * listener raises the end picker's minimum to the chosen start day, or to minDate if that is
 * later, so the end cannot be set before the start. Confirm dismisses the dialog and then hands
 * both days to the listener as yyyy-MM-dd strings. Cancel only dismisses.
 */
package com.obderel.module_iot.DateToDateSelectDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obderel.module_iot.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间段选择框：选择开始日期和结束日期，结束日期不能早于开始日期，结果格式为yyyy-MM-dd
 */
public class DateToDateSelectDialog extends Dialog {

    public interface OnDateSetListener {
        void onDateSet(String startDate, String endDate);
    }

    private OnDateSetListener mListener;
    private DatePicker startPicker;
    private DatePicker endPicker;
    /**
     * Kept as a field because the start picker's listener needs it after the constructor returns,
     * and there the parameter name shadows it.
     */
    private long minDate;

    /**
     * @param date    两个日期初始显示的时间（毫秒）
     * @param minDate 可选的最早时间（毫秒），0表示不限制
     */
    public DateToDateSelectDialog(Context context, OnDateSetListener listener, String title, long date, long minDate, boolean flag) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.minDate = minDate;
        setContentView(R.layout.dialog_date_to_date_select);

        TextView titleTv = (TextView) findViewById(R.id.date_title_tv);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        startPicker = (DatePicker) findViewById(R.id.start_date_picker);
        endPicker = (DatePicker) findViewById(R.id.end_date_picker);
        // A value of 0 means no lower bound is set on either picker.
        if (minDate != 0) {
            startPicker.setMinDate(minDate);
            endPicker.setMinDate(minDate);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        endPicker.init(year, month, day, null);
        startPicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // 结束日期不能早于开始日期
                endPicker.setMinDate(Math.max(getMillis(view), DateToDateSelectDialog.this.minDate));
            }
        });
        // The same end bound is applied here for the initial dates, before any change has been
        // made on the start picker.
        endPicker.setMinDate(Math.max(getMillis(startPicker), minDate));

        findViewById(R.id.date_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.date_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (mListener != null) {
                    mListener.onDateSet(format(startPicker), format(endPicker));
                }
            }
        });
    }

    /**
     * 显示选择框
     */
    public void myShow() {
        show();
    }

    private static long getMillis(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the result is local midnight of the picked day. The month
        // is 0-based, as DatePicker reports it, and index 0 is January.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    private static String format(DatePicker picker) {
        // The picked day is rebuilt as midnight through getMillis and then formatted as a
        // four-digit year, a two-digit month and a two-digit day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(getMillis(picker));
    }
}
