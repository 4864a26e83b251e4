// Stand-in for Android-PickerView 4.1's com.bigkoo.pickerview.view.OptionsPickerView (not served): a dialog
// with one list per option level (one, two or three, linked), 取消 and 确定; 确定 reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final List<Level> levels = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = 0;
        clampSelection();
    }

    /**
     * Each call builds a fresh AlertDialog holding one tap-to-choose ListView per level, whereas
     * the library's picker shows scrolling WheelView wheels in its own view and changes the choice
     * by scrolling rather than tapping.
     */
    public void show() {
        final Context context = options.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        if (options.bgColor != null) {
            content.setBackgroundColor(options.bgColor);
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                context.getResources().getDisplayMetrics());
        levels.clear();
        int count = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            Level level = new Level(context, i);
            levels.add(level);
            content.addView(level.list, new LinearLayout.LayoutParams(0, height, 1));
        }

        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        title.setPadding(pad, pad, pad, pad);
        if (options.titleColor != null) {
            title.setTextColor(options.titleColor);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        if (options.cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
        }
        final View submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (options.submitColor != null) {
            ((TextView) submit).setTextColor(options.submitColor);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.selectListener != null) {
                    options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], submit);
                }
            }
        });
    }

    private List<T> itemsOf(int level) {
        if (level == 0) {
            return items1;
        }
        if (level == 1) {
            return items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
        }
        if (items3 != null && selected[0] < items3.size()) {
            List<List<T>> of1 = items3.get(selected[0]);
            if (of1 != null && selected[1] < of1.size()) {
                return of1.get(selected[1]);
            }
        }
        return null;
    }

    private void clampSelection() {
        for (int i = 0; i < 3; i++) {
            List<T> items = itemsOf(i);
            int size = items == null ? 0 : items.size();
            if (selected[i] >= size) {
                selected[i] = 0;
            }
            if (selected[i] < 0) {
                selected[i] = 0;
            }
        }
    }

    private void onPicked(int level, int position) {
        if (selected[level] == position) {
            return;
        }
        selected[level] = position;
        if (options.restoreItem) {
            for (int i = level + 1; i < 3; i++) {
                selected[i] = 0;
            }
        }
        clampSelection();
        for (Level l : levels) {
            l.refresh();
        }
        // The change listener fires only when a tap picks an index that differs from the current
        // one, whereas the library calls it as its wheels settle after scrolling.
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        // Items that are not IPickerViewData show as String.valueOf here, so an Integer 5 reads
        // "5", whereas the library's WheelView pads integers below ten to two digits and shows
        // "05".
        return String.valueOf(item);
    }

    /** One option level: a list whose rows show the items of the level, the chosen one in the centre colour. */
    private class Level extends BaseAdapter implements AdapterView.OnItemClickListener {
        final int index;
        final ListView list;

        Level(Context context, int index) {
            this.index = index;
            list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (options.dividerColor != null) {
                list.setDivider(new ColorDrawable(options.dividerColor));
                list.setDividerHeight(1);
            }
            list.setAdapter(this);
            list.setOnItemClickListener(this);
            refresh();
        }

        void refresh() {
            notifyDataSetChanged();
            if (getCount() > 0) {
                list.setItemChecked(selected[index], true);
                list.setSelection(selected[index]);
            }
        }

        @Override
        public int getCount() {
            List<T> items = itemsOf(index);
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return itemsOf(index).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    parent.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            row.setText(textOf(getItem(position)));
            boolean chosen = position == selected[index];
            row.setTextColor(chosen && options.textColorCenter != null ? options.textColorCenter : 0xFFA8A8A8);
            return row;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onPicked(index, position);
        }
    }
}
