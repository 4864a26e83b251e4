/*
 * Shows the last twelve months, ending with the current one, in a seven-column grid. initData
 * builds one flat list of month headers, blank padding cells and day cells. The span lookup and
 * the adapter both read that same list. Tapping a day goes through onDayClick, which updates
 * startItem and endItem, rebinds every cell and reports both dates to the listener.
 */
package com.obderel.lib_common.view.calendarlist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obderel.lib_common.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历列表：按月纵向排列最近12个月，点击两次选择开始和结束日期（格式yyyy-MM-dd）
 */
public class CalendarList extends FrameLayout {

    public interface OnDateSelected {
        void selected(String start, String end);
    }

    private static final int TYPE_MONTH = 0;
    private static final int TYPE_DAY = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int MONTH_COUNT = 12;

    private RecyclerView recyclerView;
    private CalendarAdapter adapter;
    /**
     * Built once in the constructor; indexes into this list are adapter positions and decide both
     * the span size and the view type.
     */
    private final List<DateItem> items = new ArrayList<>();
    /**
     * The selection is matched by object identity, so only entries of items can be highlighted.
     */
    private DateItem startItem;
    private DateItem endItem;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_calendar_list, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.calendar_recycler);
        initData();
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header spans all 7 columns, so the day cells that follow it start a fresh week
                // row.
                return items.get(position).type == TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new CalendarAdapter();
        recyclerView.setAdapter(adapter);
        // 默认显示当前月
        recyclerView.scrollToPosition(items.size() - 1);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private void initData() {
        Calendar month = Calendar.getInstance();
        // Day 1 is needed so DAY_OF_WEEK below gives the weekday the month starts on; going back
        // MONTH_COUNT - 1 months makes the current month the last one built.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 1 - MONTH_COUNT);
        for (int m = 0; m < MONTH_COUNT; m++) {
            items.add(new DateItem(TYPE_MONTH, (Calendar) month.clone(),
                    month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月"));
            // Columns start on Sunday: a month whose first day is a Wednesday has DAY_OF_WEEK 4,
            // minus 1, so it gets 3 blank cells.
            int firstWeekDay = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < firstWeekDay; i++) {
                // Blank cells have a null date, and onBindViewHolder gives them no click listener,
                // so onDayClick never receives one.
                items.add(new DateItem(TYPE_EMPTY, null, ""));
            }
            // getActualMaximum gives the real length of this month, from 28 to 31 days, including
            // leap years.
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                items.add(new DateItem(TYPE_DAY, day, String.valueOf(d)));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private void onDayClick(DateItem item) {
        // If a start is set but no end, tapping the start day again makes it the end too, which
        // gives a one-day range.
        if (startItem == null || endItem != null || item.date.before(startItem.date)) {
            // 第一次点击、重新选择或点了开始日期之前的日期：作为开始日期
            startItem = item;
            endItem = null;
        } else {
            endItem = item;
        }
        // The whole list is rebound because highlights from the previous selection can be anywhere
        // in it.
        adapter.notifyDataSetChanged();
        if (onDateSelected != null) {
            // The end is reported as an empty string until the second tap.
            onDateSelected.selected(format(startItem), endItem == null ? "" : format(endItem));
        }
    }

    private static String format(DateItem item) {
        // Only year, month and day are formatted, so the time of day copied from
        // Calendar.getInstance has no effect.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(item.date.getTime());
    }

    private static class DateItem {
        int type;
        Calendar date;
        String text;

        DateItem(int type, Calendar date, String text) {
            this.type = type;
            this.date = date;
            this.text = text;
        }
    }

    private class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_MONTH ? R.layout.item_calendar_month : R.layout.item_calendar_day;
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final DateItem item = items.get(position);
            holder.textView.setText(item.text);
            if (item.type != TYPE_DAY) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                return;
            }
            int bg = R.color.white;
            int text = R.color.black_34;
            // Endpoints are matched by identity. Range cells must lie strictly between the start
            // and end dates, so the endpoints keep the green color.
            if (item == startItem || item == endItem) {
                bg = R.color.green;
                text = R.color.white;
            } else if (startItem != null && endItem != null
                    && item.date.after(startItem.date) && item.date.before(endItem.date)) {
                bg = R.color.calendar_range_bg;
            }
            holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), bg));
            holder.textView.setTextColor(ContextCompat.getColor(getContext(), text));
            // A new listener on each bind captures the item now shown in this recycled view.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView textView;

            Holder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.calendar_item_tv);
            }
        }
    }
}
