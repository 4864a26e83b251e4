/*
 * Item holder that caches child views by id and offers chained setters for text, colour and
 * images. get() reuses the holder stored as the root view's tag when a recycled view is passed;
 * otherwise it inflates the layout and creates a new holder. getView() finds each id once with
 * findViewById and then serves it from the SparseArray.
 */
package com.obderel.module_videocourse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.lib_common.utils.GlideUtil;

public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to its found child; filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    protected Context mContext;
    public View mConvertView;
    private int mLayoutId;

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder(Context context, View convertView, ViewGroup parent, int position) {
        super(convertView);
        this.mContext = context;
        mConvertView = convertView;
        mPosition = position;
        mViews = new SparseArray<>();
        // get() reads this tag back, so the root's tag must not be overwritten elsewhere.
        mConvertView.setTag(this);
    }

    //拿到一个ViewHolder对象
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {

        if (convertView == null) {
            // attachToRoot is false: parent only supplies layout params, and the view is not added
            // to it here.
            View itemView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            ViewHolder holder = new ViewHolder(context, itemView, parent, position);
            // mLayoutId is set only on this inflate path; a reused holder keeps its earlier value.
            holder.mLayoutId = layoutId;
            return holder;
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    //通过viewId获取控件
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view, or a
        // ClassCastException surfaces at the assignment. An id that is not found caches null, so
        // it is looked up again on the next call.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        View view = getView(viewId);
        ((TextView) view).setText(text);
        return this;

    }
    public ViewHolder append(int viewId, CharSequence text) {
        View view = getView(viewId);
        ((TextView) view).append(text);
        return this;
    }

    /**
     * TextView.setTextColor(int) takes an ARGB colour value, so colorId must already be a resolved
     * colour, not a resource id.
     */
    public ViewHolder setTextColor(int viewId, int colorId) {
        TextView view = getView(viewId);
        view.setTextColor(colorId);
        return this;
    }

    public ViewHolder setCheckBoxText(int viewId, String text) {

        CheckBox view = getView(viewId);
        view.setText(text);

        return this;
    }

    public ViewHolder setImageResourceForLocal2(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }
    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtil.loadImage(mContext, url, view, 0);
        return this;
    }
    /**
     * Makes the same GlideUtil.loadImage call as setImageByUrl, with the same last argument 0.
     */
    public ViewHolder setCircleImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtil.loadImage(mContext, url, view, 0);
        return this;
    }
}
