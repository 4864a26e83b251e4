/*
 * Fragment base that shows an optional title bar above a vertical list whose rows are bound by the
 * subclass. init(View) sets up the title, layout manager, row spacing and an adapter built over
 * one backing list, then calls initData(). Subclasses push results through updateAdapter to
 * replace the rows or updateAddAdapter to append them. Both change that same list and then refresh
 * the adapter.
 */
package com.obderel.breed.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obderel.breed.R;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewFragment<T> extends BaseFragment {
    private TitleView title_view;
    private RecyclerView reportRV;
    private CommonRecyclerViewAdapter<T> mAdapter;
    /**
     * Backing list handed to the adapter. It is never reassigned, so the update methods change its
     * contents rather than swapping instances.
     */
    private List<T> list = new ArrayList<>();

    private T t;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void init(View view) {
        title_view = (TitleView) view.findViewById(R.id.title_view);
        title_view.setLeftFinish(getActivity());
        // A null or empty title hides the whole title bar. setTitleText() is called a second time
        // to set the text.
        if (!TextUtils.isEmpty(setTitleText())) {
            title_view.setTitleText(setTitleText());
            title_view.setVisibility(View.VISIBLE);
        } else {
            title_view.setVisibility(View.GONE);
        }

        reportRV = (RecyclerView) view.findViewById(R.id.report_recyclerView);
        reportRV.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Transparent 15dp dividers act as spacing, including above the first row and below the
        // last row.
        reportRV.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        mAdapter = new CommonRecyclerViewAdapter<T>(mContext, getRVItemLayoutId(), list) {
            @Override
            public void convert(ViewHolder holder, T item) {
                RecyclerViewFragment.this.convert(holder, item);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row view is inflated from the subclass row layout through ViewHolder.get,
                // with 0 passed as the position argument.
                return ViewHolder.get(mContext, null, parent, getRVItemLayoutId(), 0);
            }
        };
        reportRV.setAdapter(mAdapter);
        // Runs last, because mAdapter must exist before a subclass can call updateAdapter from
        // initData().
        initData();
    }

    public abstract void initData();

    public abstract String setTitleText();

    public abstract int getRVItemLayoutId();

    public abstract void convert(ViewHolder holder, T item);

    /**
     * Replaces every row. For example, 5 rows shown and a 3-item argument leaves 3 rows. A null
     * argument throws from addAll.
     */
    public void updateAdapter(List<T> list) {
        this.list.clear();
        this.list.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates. For example, 5 rows plus a 3-item page gives 8
     * rows.
     */
    public void updateAddAdapter(List<T> list) {
        this.list.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
