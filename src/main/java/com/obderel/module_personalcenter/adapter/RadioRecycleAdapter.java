/*
 * Shows a list of strings as radio buttons with at most one checked, tracked as a single selected
 * position. A click stores the tapped position and rebinds every row so that only that row stays
 * checked. It then reports the text and position to the listener, if one is set. addData and
 * removeData edit the very list the caller passed in, because the adapter holds that same
 * reference.
 */
package com.obderel.module_personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.module_personalcenter.R;

import java.util.List;

public class RadioRecycleAdapter extends RecyclerView.Adapter<RadioRecycleAdapter.MyViewHolder>{

    private Context mContext;
    private List<String> mDatas;
    /**
     * -1 matches no row, so nothing is checked until the first click. This is a position, not an
     * item, and addData and removeData leave it unchanged.
     */
    private int mSelectedItem = -1;
    private OnItemClickListener mListener;


    public RadioRecycleAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.center_item_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.radioButton.setText(mDatas.get(position));
        holder.radioButton.setChecked(position == mSelectedItem);
        // The tag holds the position this row was bound at, and the click handler reads it back as
        // the new selection.
        holder.radioButton.setTag(position);
        holder.radioButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mSelectedItem = (int)v.getTag();
                // Rebinding all rows is what clears the check on the old row. For example, tapping
                // row 2 after row 0 sets mSelectedItem to 2, and row 0 rebinds unchecked.
                notifyDataSetChanged();
                if(null != mListener){
                    // The listener gets the holder's current layout position, which can differ
                    // from the tag if rows moved since binding.
                    mListener.onItemClick(mDatas.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 添加数据
     *
     * @param data：添加的数据
     * @param position：添加的位置
     */
    public void addData(String data, int position) {
        // Later items shift down by one, and position must lie between 0 and the list size
        // inclusive, or List.add throws.
        mDatas.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 移除数据
     *
     * @param position：移除的位置
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public MyViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.radio_rb);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String data,int position);
    }

}
