/*
 * Shows date pickers and hands the chosen date to a callback as text. Both selectDate overloads
 * fill an empty date from currentTime (in seconds) or from the device clock. They then split the
 * string into year, zero-based month and day, and pass these with optional bounds to
 * DatePickerView. The picked date comes back through formatMonthOfYear and formatDayOfMonth as
 * yyyy-MM-dd. showYearMonthDatePickerDialog uses the platform DatePickerDialog with its day column
 * hidden and reports year and month only, while showDatePickerDialog writes an unpadded date into
 * a SelectTextView.
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.obderel.lib_common.view.DatePickerView;
import com.obderel.lib_common.view.SelectTextView;

import java.util.Calendar;
import java.util.Date;

public class SelectDateUtil {

    /**
     * Every use multiplies it by 1000, so it is read as seconds; zero means fall back to the
     * device clock.
     */
    private static long currentTime;//服务器的时间

    /**
     * 选择日期
     * @param context
     * @param title 标题
     * @param date 日期
     * @param onDateSetListener
     * @param afterCurrentTime 是否比当前日期后
     * @param beforeCurrentTime 是否比当前日期前
     */
    public static void selectDate(Context context, String title, String date, final OnDateSetListener onDateSetListener, boolean afterCurrentTime, boolean beforeCurrentTime) {
        // Only an exact empty string triggers the default. The parsing below needs the year at
        // characters 0-3, the month at 5-6 and the day at 8-9 of the date string.
        if ("".equals(date)) {
            if (currentTime == 0) {
                date = DataUtil.getDate(new Date(), "common");
            } else {
                date = DataUtil.getDate(new Date(currentTime * 1000), "common");
            }
        }

        // Each bound stays 0 unless its flag is set, in which case it becomes the current time in
        // milliseconds.
        long cal_time_min = 0;//最小时间
        long cal_time_max = 0;//最大时间
        if (afterCurrentTime) {
            cal_time_min = currentTime == 0 ? new Date().getTime() : currentTime * 1000;
        }
        if (beforeCurrentTime) {
            cal_time_max = currentTime == 0 ? new Date().getTime() : currentTime * 1000;
        }

        //计算出日期的年月日
        int year = Integer.parseInt(date.substring(0, 4));
        // Drops a leading zero and subtracts 1, giving the zero-based month that formatMonthOfYear
        // later turns back: a month field of 04 parses from index 6 as 4 and becomes 3.
        int month = Integer.parseInt(date.substring(date.substring(5, 7).startsWith("0") ? 6 : 5, 7)) - 1;
        // The day gets the same leading-zero handling: a field of 09 parses from index 9 as 9.
        int day = Integer.parseInt(date.substring(date.substring(8, 10).startsWith("0") ? 9 : 8, 10));

        //弹出日期选择框
        DatePickerView datePickerView = new DatePickerView(context, new DatePickerView.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int dp_Year, int dp_MonthOfYear, int dp_DayOfMonth) {
                String dateTime = "";
                try {
                    // Month and day come out zero-padded, so the callback gets the same layout
                    // this method parses; if building the string throws, the callback still runs
                    // with an empty string.
                    dateTime = dp_Year + "-" + formatMonthOfYear(dp_MonthOfYear) + "-" + formatDayOfMonth(dp_DayOfMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onDateSetListener.onDateSet(datePicker, dateTime);
            }
        }, year, month, day, title, cal_time_min, cal_time_max, false);
        datePickerView.myShow();
    }


    /**
     * 选择日期
     * @param context
     * @param date
     * @param onDateSetListener
     * @param isCurrent 是否大于当前日期
     */
    public static void selectDate(Context context, String date, final OnDateSetListener onDateSetListener, boolean isCurrent) {
        // Uses the same defaulting, parsing and formatting as the overload above, but passes only
        // a lower bound, through the shorter DatePickerView constructor.
        if ("".equals(date)) {
            if (currentTime == 0) {
                date = DataUtil.getDate(new Date(), "common");
            } else {
                date = DataUtil.getDate(new Date(currentTime * 1000), "common");
            }
        }

        long minTime = 0;
        // When isCurrent is false the minimum stays 0.
        if (isCurrent) {
            minTime = currentTime == 0 ? new Date().getTime() : currentTime * 1000;
        }

        //计算出日期的年月日
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(date.substring(5, 7).startsWith("0") ? 6 : 5, 7)) - 1;
        int day = Integer.parseInt(date.substring(date.substring(8, 10).startsWith("0") ? 9 : 8, 10));

        //弹出日期选择框
        DatePickerView datePickerView = new DatePickerView(context, new DatePickerView.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int dp_Year, int dp_MonthOfYear, int dp_DayOfMonth) {
                String dateTime = "";
                try {
                    dateTime = dp_Year + "-" + formatMonthOfYear(dp_MonthOfYear) + "-" + formatDayOfMonth(dp_DayOfMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onDateSetListener.onDateSet(datePicker, dateTime);
            }
        }, year, month, day, minTime);
        datePickerView.myShow();
    }

    /**
     * Callback for every picker in this class except showDatePickerDialog; date holds the
     * formatted text.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, String date);
    }




    /**
     * Unlike the other methods this is an instance method; the dialog opens on the given
     * Calendar's year, month and day and puts the selection into the SelectTextView title.
     */
    public void showDatePickerDialog(Activity activity, int themeResId, final SelectTextView tvTime, Calendar calendar) {
        //直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            /**
             * params：view：该事件关联的组件
             * params：myYear：当前选择的年
             * params：myMonth：当前选择的月
             * params：myDay：当前选择的日
             */
            private String times;
            @Override
            public void onDateSet(DatePicker view, int myYear, int myMonth, int myDay) {
                //月份从0开始，需要+1
                times = myYear + "-" + (myMonth + 1) + "-" + myDay;
                // Month and day are not padded here, so month index 2 with day 7 gives year-3-7,
                // not year-03-07.
                tvTime.setTitleText(times);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }




    /**
     * 年月弹出框
     * @param context
     * @param onDateSetListener
     */
    public static void showYearMonthDatePickerDialog(Activity context, final OnDateSetListener onDateSetListener) {

        // The dialog opens on the device clock's current date, not on currentTime.
        Calendar cal = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year and month reach the callback, so the chosen day is dropped;
                        // month index 0 becomes 01.
                        String datetime = year + "-" + formatMonthOfYear(monthOfYear);
                        onDateSetListener.onDateSet(view, datetime);
                    }
                },
                cal.get(Calendar.YEAR), // 传入年份
                cal.get(Calendar.MONTH), // 传入月份
                cal.get(Calendar.DAY_OF_MONTH) // 传入天数
        );

        //隐藏日的选择
        View daySpinner = datePickerDialog.getDatePicker().findViewById(
                Resources.getSystem().getIdentifier("day", "id", "android"));
        // If the lookup finds no view with that id it returns null, and the day column stays
        // visible.
        if (daySpinner != null) {
            daySpinner.setVisibility(View.GONE);
        }

        // The day column was hidden above by looking up the platform DatePicker's internal "day"
        // view id. That depends on the Holo spinner layout in use.
        datePickerDialog.show();
    }

    /**
     * Turns a zero-based month into a two-digit month from 1 to 12: 0 gives 01, 8 gives 09, 9
     * gives 10.
     */
    private static String formatMonthOfYear(int monthOfYear) {
        if (monthOfYear + 1 > 9) {
            return ((monthOfYear + 1) + "");
        }
        return ("0" + (monthOfYear + 1));
    }

    /**
     * Pads a day to two digits: 5 gives 05, and 10 stays 10.
     */
    private static String formatDayOfMonth(int dayOfMonth) {
        if (dayOfMonth > 9) {
            return (dayOfMonth + "");
        }
        return ("0" + dayOfMonth);
    }



}
