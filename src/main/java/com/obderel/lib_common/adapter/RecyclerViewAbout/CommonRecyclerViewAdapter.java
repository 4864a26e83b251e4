/*
 * Base RecyclerView adapter that binds one row layout per element of a list: each bind stores the
 * position on the ViewHolder, then hands the element at that position to the subclass's convert.
 * The constructor keeps the layout id and context, and builds a LayoutInflater that subclasses use
 * to inflate rows.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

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

    /**
     * Keeps the caller's list reference, so getItemCount and binding follow later changes made to
     * that same list.
     */
    public CommonRecyclerViewAdapter(Context context, int layoutId, List<T> datas) {
        this.mLayoutId = layoutId;
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is stored before convert runs, so the holder already carries its index
        // while being filled.
        holder.updatePosition(position);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t);
}
