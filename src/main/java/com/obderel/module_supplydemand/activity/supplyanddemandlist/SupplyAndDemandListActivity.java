/*
 * Shows a two-column grid of supply listings fetched page by page, with pull-to-refresh and
 * load-more. Each resume and each refresh resets the page to 1 and asks the presenter for it,
 * while a load-more advances the page first. The presenter calls back getSupplyCommentListResult,
 * which reads the shared page field to decide whether to replace mList or append to it, and turns
 * load-more on or off by whether any rows came back. Tapping a card opens a detail screen chosen
 * by the item's type, and the publish button opens the publish screen.
 */
package com.obderel.module_supplydemand.activity.supplyanddemandlist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.supply.SupplyCommentListBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_supplydemand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SupplyAndDemandListActivity extends BaseActivity<SupplyAndDemandListActivityCon.View, SupplyAndDemandListActivityCon.Presenter> implements
        SupplyAndDemandListActivityCon.View {
    TitleView mTitleView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    RelativeLayout nullRl;

    private CommonRecyclerViewAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference; results are written into it in place with
     * clear and addAll followed by notifyDataSetChanged, so the field must keep pointing at this
     * same list.
     */
    private List<SupplyCommentListBean.DataBean> mList = new ArrayList<>();
    /**
     * One-based number of the most recently requested page. It is sent to the presenter as a
     * string, and when a result arrives it decides whether the rows replace the list (page 1) or
     * are appended (any later page).
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.supply_activity_supply_and_demand_list;
    }


    @Override
    public void init() {
        // initView must run first, because initAdapter and initListener use the views it looks up.
        initView();
        // 初始化adapter
        initAdapter();
        initListener();

    }


    @Override
    public SupplyAndDemandListActivityCon.Presenter createPresenter() {
        return new SupplyAndDemandListActivityPre(this);
    }

    @Override
    public SupplyAndDemandListActivityCon.View createView() {
        return this;
    }


    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        nullRl = (RelativeLayout) findViewById(R.id.null_rl);
        mTitleView.setLeftFinish(this);
        mTitleView.setTitleText("供求服务");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including the first show and coming back from a detail or
        // publish screen, restarts from page 1, so the list is reloaded rather than extended.
        page = 1;
        getPresenter().getSupplyCommentList(page + "", true, false);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(
                SupplyAndDemandListActivity.this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position modulo 2 picks the column: even positions (left column) get 5 px on the
                // right and odd ones 5 px on the left, which gives a 10 px gap between columns.
                // For example, position 3 gives 1 and a left inset. A view without an adapter
                // position yields -1, which matches neither case, so it only gets the 10 px bottom
                // margin.
                int index = parent.getChildAdapterPosition(view) % 2;

                switch (index) {
                    case 0:
                        outRect.right = 5;
                        break;
                    case 1:
                        outRect.left = 5;
                        break;
                }
                outRect.bottom = 10;
            }
        });
        mAdapter = new CommonRecyclerViewAdapter<SupplyCommentListBean.DataBean>(this, R.layout.supply_item_supply_and_demand_list, mList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.supply_item_supply_and_demand_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, final SupplyCommentListBean.DataBean dataBean) {
                // Only the first picture is shown; a null or empty picture list passes an empty
                // URL with the same placeholder resource.
                if (dataBean.getPictures() != null && dataBean.getPictures().size() > 0) {
                    GlideUtil.loadImage(mContext,dataBean.getPictures().get(0), (ImageView) holder.getView(R.id.img), R.mipmap.default_img_loading);
                } else {
                    GlideUtil.loadImage(mContext,"", (ImageView) holder.getView(R.id.img), R.mipmap.default_img_loading);
                }
                holder.setText(R.id.title_tv, dataBean.getTitle());
                TextView priceTv = (TextView) holder.getView(R.id.price_tv);
                // A price is shown with the currency prefix in gray only if it is non-empty and
                // parses to more than zero, so "12.5" gives "¥：12.5". An empty value or "0" falls
                // through to the orange-red 电议 label.
                if (!TextUtils.isEmpty(dataBean.getPrice()) && Float.parseFloat(dataBean.getPrice()) > 0) {
                    priceTv.setText("¥：" + dataBean.getPrice());
                    priceTv.setTextColor(getResources().getColor(R.color.gray_31));
                }else {
                    priceTv.setText("电议");
                    priceTv.setTextColor(getResources().getColor(R.color.orange_red_text));
                }
                holder.setText(R.id.unit_tv, "单位：" + dataBean.getUnit());
                holder.setText(R.id.time_tv, "发布时间：" + dataBean.getCreate_time());
                holder.setText(R.id.distance_tv, "约" + dataBean.getDistance());
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The item type selects the destination: "1" opens the chicken supply
                        // details route and "2" the egg one, each given the item id under "id".
                        // Any other type, including null, does nothing.
                        if ("1".equals(dataBean.getType())){
                            ARouter.getInstance().build("/supply/ChickenSupplyDetailsActivity").withString("id",dataBean.getId()).navigation();
                        }else if ("2".equals(dataBean.getType())){
                            ARouter.getInstance().build("/supply/EggSupplyDetailsActivity").withString("id",dataBean.getId()).navigation();
                        }

                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mSmartRefreshLayout.setEnableFooterTranslationContent(false);
        mSmartRefreshLayout.setRefreshFooter(classicsFooter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1 and reloads. The header is finished right after the
                // request is issued, so its animation does not wait for the reply, and the list
                // changes later when the result callback runs.
                page = 1;
                getPresenter().getSupplyCommentList(page + "", true, false);
                refreshLayout.finishRefresh( true );
            }
        } );
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that the result handler appends. If
                // that page comes back empty, the handler steps page back, so the next pull-up
                // asks for the same page again. As with refresh, the footer is finished without
                // waiting for the reply.
                page = page + 1;
                getPresenter().getSupplyCommentList(page + "", true, false);
                refreshLayout.finishLoadmore(true);
            }
        } );
    }

    private void initListener() {
        findViewById(R.id.publish_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/supply/ChickenSupplyPublishActivity").navigation();
            }
        });
    }

    @Override
    public void getSupplyCommentListResult(List<SupplyCommentListBean.DataBean> data) {
        // Non-empty data on page 1 replaces the list and hides the empty view; on a later page it
        // is appended after the rows already shown.
        if (data != null && data.size() > 0) {
            if (page == 1){
                mList.clear();
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                nullRl.setVisibility(View.GONE);
            }else {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

        }else {
            // Without data: page 1 empties the list and shows the empty view. A later page undoes
            // the increment and shows a toast.
            if (page == 1){
                mList.clear();
                mAdapter.notifyDataSetChanged();
                nullRl.setVisibility(View.VISIBLE);
            }else {
                page = page - 1;
                ToastUtil.initToast("没有更多了");
            }
        }

        // Load-more stays available only while the last reply had rows, so an empty page stops
        // further pull-ups until a refresh or resume brings back data.
        if (data!=null&&data.size()>0){
            mSmartRefreshLayout.setEnableLoadmore(true);
        }else {
            mSmartRefreshLayout.setEnableLoadmore(false);
        }
    }
}
