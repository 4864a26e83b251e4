/*
 * Backs the province picker list, where each row shows an area name and rows are grouped by their
 * sort letter. For each row, getView finds the first position whose sort letter starts with the
 * same character. Only that first row shows the letter as a header; every other row shows a
 * divider line instead. Tapping a title hands the row's area back to the hosting activity under
 * the constructor's result code and closes that activity.
 */
package com.obderel.module_pricemarket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obderel.lib_common.bean.pricemarket.ProvinceListBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.PhoneUtils;
import com.obderel.module_pricemarket.R;

import java.util.List;

/**
 * 省份列表adapter
 */

public class ProvinceAdapter extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem, getView and both letter lookups. It must be non-null
     * before the list is drawn.
     */
    private List<ProvinceListBean.ListsBean> list = null;
    private Activity mContext;
    /**
     * Result code passed to Activity.setResult when a row is picked, so the caller can tell this
     * result apart in onActivityResult.
     */
    private int resultCode;

    public ProvinceAdapter(int resultCode, List<ProvinceListBean.ListsBean> list, Activity mContext) {
        this.list = list;
        this.mContext = mContext;
        this.resultCode = resultCode;
    }

    /**
     * Swaps in a new list reference rather than copying it, then redraws every row.
     */
    public void updateListView(List<ProvinceListBean.ListsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final ProvinceListBean.ListsBean mContent = list.get(position);
        // Inflates and looks up the child views only for a fresh row; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pricemarket_item_province_listview, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title_tv);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.viewLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For sort letters [A, A, B], row 1 gives 'A', which first matches at index 0, so its
        // header is hidden. Row 2 gives 'B', which matches at index 2, so its header is shown.
        // Each call scans the list from the start.
        int section = getPositionFroAscii( getAsciiForPosition(position));

        if (position == section) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTitle.setText(PhoneUtils.phoneNum(list.get(position).getArea()));
        viewHolder.tvTitle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reads list.get(position) when the click happens, so a list swapped in after
                // binding supplies the area.
                mContext.setResult(resultCode, new Intent().putExtra("area", list.get(position).getArea()));
                mContext.finish();

            }
        });
        return convertView;
    }


    class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
        View viewLine;
    }


    /**
     * Returns the code of the sort letter's first character as stored, without changing case. An
     * empty sort string throws StringIndexOutOfBoundsException.
     */
    public int getAsciiForPosition(int position) {
        return  list.get(position).getSortLetters().charAt(0);
    }


    /**
     * Compares the upper-cased first character of each entry with the given code and returns the
     * first match, or -1 when nothing matches.
     */
    public int getPositionFroAscii(int ascii) {
        for (int i = 0; i < list.size(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == ascii) {
                return i;
            }
        }
        return -1;
    }

}
