/*
 * Variant of the list-backed RecyclerView adapter whose convert also receives the bound position.
 * Binding stores the position on the ViewHolder, then passes convert the element at that position,
 * or null when the position lies at or past the end of mDatas. getItemCount reports the list size.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class CommonRecyclerViewPositionAdataper<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置当前是否可以被Item点击
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    public CommonRecyclerViewPositionAdataper(Context context, int layoutId, List<T> datas) {
        this.mLayoutId = layoutId;
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.updatePosition(position);
        // The bounds check keeps mDatas.get from throwing for a position the list does not back,
        // so convert implementations must accept a null item.
        if (position < mDatas.size()) {
            convert(holder, mDatas.get(position), position);
        } else {
            convert(holder, null, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
