/*
 * Feeds tag titles to the horizontal tab list. Each cell's width is the screen width divided by
 * the tag count, so together the tabs span the screen. The selected cell gets green text and a
 * visible indicator view. Other cells get back the text colors and indicator visibility captured
 * when the cell was first inflated, which undoes the highlight on recycled cells.
 */
package com.obderel.module_newsinformation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderel.lib_common.bean.newsinformation.NewsTagBean;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.module_newsinformation.R;

import java.util.List;

public class HotNewsHroizonalTitleAdapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list reference as given.
     */
    private List<NewsTagBean.DataTag> list;
    /**
     * Must be an Activity: getView casts it to reach the window manager.
     */
    private Context ctx;
    /**
     * Index of the highlighted tab. 10000 lies outside any real position, so nothing is
     * highlighted until setSelectedPosition() is called.
     */
    private int selectedPosition = 10000;
    private int Tag = 1;

    public HotNewsHroizonalTitleAdapter(Context ctx, List<NewsTagBean.DataTag> list) {
        this.ctx = ctx;
        this.list=list;
    }

    /**
     * Rebinds every visible cell, which clears the previous highlight and draws the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        // Positions double as ids, since tags carry no id used here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = View.inflate(ctx, R.layout.item_horizontal_hot_news_title, null);
            holder.relative_all = convertView.findViewById(R.id.relative_all);
            WindowManager windowManager = ((Activity) ctx).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // Integer division. For example, a 1080 px screen with 4 tags gives 270 px per cell,
            // while 7 tags give 154 px and leave 2 px unused. The height is 50 dp converted to
            // pixels.
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(screenWidth / list.size(), UnitUtil.dip2px(ctx, 50));
            holder.relative_all.setLayoutParams(linearParams);
            holder.Title = convertView.findViewById(R.id.horizontal_tv);
            holder.mRela = convertView.findViewById(R.id.horizontal_re);
            // Captured from the freshly inflated cell, before any highlight is applied, so they
            // hold the layout's own look.
            holder.defaultColor = holder.Title.getTextColors();
            holder.defaultVisibility = holder.mRela.getVisibility();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled cells may still carry another state, so both branches set both the color and
        // the visibility.
        if (selectedPosition == position){
            holder.Title.setTextColor(ctx.getResources().getColor(R.color.green));
            holder.mRela.setVisibility(View.VISIBLE);
        } else {
            holder.Title.setTextColor(holder.defaultColor);
            holder.mRela.setVisibility(holder.defaultVisibility);
        }
        holder.Title.setText(list.get(position).getTitle());
        return convertView;
    }
    class ViewHolder{
        TextView Title;
        RelativeLayout relative_all;
        View mRela;
        ColorStateList defaultColor;
        int defaultVisibility;
    }
}
