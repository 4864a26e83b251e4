/*
 * Shows a fixed menu of report entries as groups of icon tiles and reacts when a tile is tapped.
 * getLayoutId, createView and createPresenter give the base fragment its layout, this fragment as
 * view, and a ReportFragmentPre. init then finds the outer RecyclerView, attaches a list adapter
 * over routerList and fills that list from hard-coded data. Each outer row binds its own
 * four-column grid adapter over the group's children. A tile click passes the child's id to
 * onClickGridItem, which shows a toast for ids "27" and "28".
 */
package com.obderel.breed.fragment.report;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obderel.breed.R;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.breed.RouterBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own contract view. The menu data is built locally in initData instead of being
 * requested.
 */
public class ReportFragment extends BaseLazyFragment<ReportFragmentCon.View, ReportFragmentCon.Presenter> implements ReportFragmentCon.View{

    private RecyclerView mRouterRv;
    /**
     * Handed to the outer adapter when the adapter is built. initData clears and refills this same
     * instance in place, then notifies the adapter.
     */
    private List<RouterBean.DataBean.ChildrenBeanX> routerList = new ArrayList<>();
    private CommonRecyclerViewAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.breed_fragment_report;
    }

    @Override
    public ReportFragmentCon.View createView() {
        return this;
    }

    @Override
    public ReportFragmentCon.Presenter createPresenter() {
        return new ReportFragmentPre(mContext);
    }

    @Override
    public void init(View view) {
        // initView must run first because initAdapter dereferences mRouterRv.
        initView(view);
        initAdapter();
    }

    private void initView(View view) {
        mRouterRv = view.findViewById(R.id.report_recyclerView);
    }

    private void initAdapter() {
        // Each row of the outer list is one group from routerList.
        mRouterRv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        //item分割线
        RecyclerView.ItemDecoration decoration = new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 15))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create();
        // The divider is transparent and 15 dp thick after conversion to pixels, with first and
        // last lines turned off, so groups are separated only by blank space.
        mRouterRv.addItemDecoration(decoration);
        // For each group, the outer adapter sets the label and builds a nested grid over the
        // group's children.
        mAdapter = new CommonRecyclerViewAdapter<RouterBean.DataBean.ChildrenBeanX>(mContext, R.layout.breed_item_router_list, routerList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder is built from the same row layout that was given to the constructor,
                // whatever the viewType.
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_router_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, RouterBean.DataBean.ChildrenBeanX item) {
                holder.setText(R.id.label_tv, item.getTitle());

                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // Four spans per row. The modulus in the decoration below assumes this count, so
                // both must change together.
                recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));

                //横向间距10  纵向间距40
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Gives the column index within a row of four. For example, adapter
                        // position 6 gives 6 % 4 = 2, so that tile gets 10 px on both left and
                        // right. A view with no adapter position (-1) yields -1, matches no case
                        // and gets only the bottom offset.
                        int position = parent.getChildAdapterPosition(view) % 4;
                        switch (position) {
                            case 0:
                            case 1:
                                //第0列和第1列
                                outRect.left = 10;
                                break;
                            case 2:
                                //第2列
                                outRect.left = 10;
                                outRect.right = 10;
                                break;
                            case 3:
                                //第3列
                                outRect.right = 10;
                                break;
                        }
                        // 每个item底部间距
                        outRect.bottom = 40;
                    }
                });
                // Nested adapter over this group's children. The inner convert's item parameter
                // shadows the outer group item, so the click below uses the child's id.
                CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<RouterBean.DataBean.ChildrenBeanX.ChildrenBean>(mContext, R.layout.breed_item_router_item_list, item.getChildren()) {
                    @Override
                    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return ViewHolder.get(mContext, null, parent, R.layout.breed_item_router_item_list, 0);
                    }

                    @Override
                    public void convert(ViewHolder holder, RouterBean.DataBean.ChildrenBeanX.ChildrenBean item) {
                        holder.setImage(R.id.icon_img, item.getApp_icon());
                        holder.setText(R.id.name_tv, item.getTitle());
                        // A tap sends the child's id to onClickGridItem.
                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                onClickGridItem(item.getId());
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);


            }
        };
        // The adapter must be set before initData, because initData calls notifyDataSetChanged on
        // mAdapter. Calling initData earlier would dereference a null mAdapter.
        mRouterRv.setAdapter(mAdapter);
        initData();
    }


    public void initData() {
        // Clearing first keeps repeated calls from adding the group twice.
        routerList.clear();
        //报表分析
        RouterBean.DataBean.ChildrenBeanX childrenBeanX = new RouterBean.DataBean.ChildrenBeanX();
        childrenBeanX.setTitle("报表分析");
        List<RouterBean.DataBean.ChildrenBeanX.ChildrenBean> childrenBeanXES = new ArrayList<>();
        //产蛋报表
        RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
        childrenBean.setTitle("产蛋报表");
        // These ids are the keys onClickGridItem switches on, so an id changed here must be
        // changed there too.
        childrenBean.setId("27");
        childrenBean.setApp_icon("https://img.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
        childrenBeanXES.add(childrenBean);
        //育成报表
        RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean2 = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
        childrenBean2.setTitle("育成报表");
        childrenBean2.setId("28");
        childrenBean2.setApp_icon("https://img.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
        childrenBeanXES.add(childrenBean2);
        childrenBeanX.setChildren(childrenBeanXES);
        routerList.add(childrenBeanX);
        //刷新适配器
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 点击菜单
     *
     * @param id
     */
    private void onClickGridItem(String id) {
        // Switching on a String throws NullPointerException for a null id. Ids other than "27" and
        // "28" do nothing.
        switch (id) {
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
