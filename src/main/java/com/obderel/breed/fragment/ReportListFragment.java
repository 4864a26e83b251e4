/*
 * Shows a fixed report menu built in code without any network request: one section holding two
 * grid entries. initData builds the section and passes it to updateAdapter. convert renders each
 * section as a label over a four-column nested grid, and taps on entries go to onClickGridItem,
 * which handles ids 27 and 28 with a toast.
 */
package com.obderel.breed.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obderel.breed.R;
import com.obderel.breed.base.RecyclerViewFragment;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.RouterBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends RecyclerViewFragment<RouterBean.DataBean.ChildrenBeanX> {

    /**
     * Holds the sections shown. initData appends to it without clearing, so running initData twice
     * would show the report section twice.
     */
    private List<RouterBean.DataBean.ChildrenBeanX> routerList = new ArrayList<>();

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    public void initData() {
        //报表分析
        RouterBean.DataBean.ChildrenBeanX reportSection = new RouterBean.DataBean.ChildrenBeanX();
        reportSection.setTitle("报表分析");

        List<RouterBean.DataBean.ChildrenBeanX.ChildrenBean> reportList = new ArrayList<>();
        RouterBean.DataBean.ChildrenBeanX.ChildrenBean produce = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
        produce.setTitle("产蛋报表");
        // This id must match a case in onClickGridItem; otherwise tapping the entry does nothing.
        produce.setId("27");
        produce.setApp_icon(
                "https://img.host.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
        reportList.add(produce);

        RouterBean.DataBean.ChildrenBeanX.ChildrenBean breed = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
        breed.setTitle("育成报表");
        breed.setId("28");
        breed.setApp_icon(
                "https://img.host.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
        reportList.add(breed);

        reportSection.setChildren(reportList);

        routerList.add(reportSection);

        // The list is handed over only after the section and both its children are complete, so
        // the first render already shows both entries.
        updateAdapter(routerList);
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_router_list;
    }

    @Override
    public void convert(ViewHolder holder, final RouterBean.DataBean.ChildrenBeanX childrenBeanX) {
        holder.setText(R.id.label_tv,childrenBeanX.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);

                // The column is the position modulo the four spans: position 5 gives 1, so that
                // cell gets only a 10 left gap. A view with no adapter position (-1) matches no
                // case and gets only the bottom gap.
                switch (position % 4) {
                    case 0:
                    case 1:
                        outRect.left = 10;
                        break;
                    case 2:
                        outRect.left = 10;
                        outRect.right = 10;
                        break;
                    case 3:
                        outRect.right = 10;
                        break;
                }

                // Applied to every cell so that the grid rows are spaced 20 apart.
                outRect.bottom = 20;
            }
        });
        // Each bind builds a new adapter over the bound section's children.
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<RouterBean.DataBean.ChildrenBeanX.ChildrenBean>(
                mContext, R.layout.breed_item_router_item_list, childrenBeanX.getChildren()) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_router_item_list, 0);
            }

            @Override
            public void convert(ViewHolder viewHolder, final RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean) {
                viewHolder.setImage(R.id.icon_img,childrenBean.getApp_icon());
                viewHolder.setText(R.id.name_tv,childrenBean.getTitle());
                viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Tap handling depends only on the entry id.
                        onClickGridItem(childrenBean.getId());
                    }
                });
            }
        });
    }

    private void onClickGridItem(String id) {
        // Only "27" and "28" have cases, matching the two entries built in initData. A null id
        // throws NullPointerException in the String switch.
        switch (id){
                case "27":
                    //产蛋报表
                    ToastUtil.initToast("产蛋报表");
                    break;
                case "28":
                    //育成报表
                    ToastUtil.initToast("育成报表");
                    break;
        }
    }
}
