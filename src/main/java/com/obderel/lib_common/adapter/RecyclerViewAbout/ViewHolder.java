/*
 * One holder type serves both RecyclerView rows and ListView rows. For ListView, get inflates a
 * row and stores the new holder in its tag, or takes the holder back from a recycled row's tag.
 * Child views are looked up by id once and cached, and the setters return the holder so calls can
 * be chained.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.lib_common.utils.GlideUtil;

/**
 * 通用 ViewHolder：按 id 缓存子控件，RecyclerView 与 ListView 共用
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache of child views by id; it belongs to this row's item view.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    protected Context mContext;
    private View mConvertView;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mPosition = position;
        mViews = new SparseArray<>();
        // get relies on this tag to find the holder again when ListView passes the view back as
        // convertView.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            // parent supplies layout params, and false leaves adding the row to the ListView
            // rather than the inflater.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position);
        }
        // Expects every recycled convertView to have come from get, so its tag is a ViewHolder;
        // any other tag causes a ClassCastException.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public void updatePosition(int position) {
        mPosition = position;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The type is inferred from the caller's variable and the cast is unchecked, so asking for the
     * wrong widget type throws ClassCastException at the call site.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * @param colorRes 颜色资源 id（R.color.xxx）
     */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // Resolves the color resource to a color int first; passing a color int here would be read
        // as a resource id.
        view.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public ViewHolder setImage(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtil.loadImage(mContext, url, view, 0);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
