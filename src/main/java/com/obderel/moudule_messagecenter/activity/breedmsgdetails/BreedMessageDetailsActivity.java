/*
 * Shows a paged list of breed management messages with pull-to-refresh and load-more. init looks
 * up the views, builds the adapter, then asks the presenter for page 1, and the presenter hands
 * every response back through getBreedMessageListResult. The page counter and the loadingMore flag
 * are shared by the two listeners and that callback. Load-more requests page + 1, but page only
 * advances when the response arrives, and an empty later page rolls it back. Tapping a row opens
 * the warning message screen with that row's id.
 */
package com.obderel.moudule_messagecenter.activity.breedmsgdetails;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.messgaecenter.BreedMessageDetailsBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.moudule_messagecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 养殖管理消息详情
 */
public class BreedMessageDetailsActivity extends BaseActivity<BreedMessageDetailsActivityCon.View, BreedMessageDetailsActivityCon.Presenter> implements BreedMessageDetailsActivityCon.View {
    private TitleView mTitleView;
    private RecyclerView rvAdvice;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout mLlNoData;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place and the adapter
     * notified, so this same instance must be kept.
     */
    private List<BreedMessageDetailsBean.DataBean> mData = new ArrayList<>();
    private CommonRecyclerViewAdapter breedAdapter;
    /**
     * Last page number taken as loaded, starting at 1; when it is 1 a result replaces the list
     * instead of appending.
     */
    private int page = 1;
    /**
     * Set only by load-more so the result callback knows to advance page; cleared by refresh.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_activity_breed_msg_details;
    }

    @Override
    public BreedMessageDetailsActivityCon.Presenter createPresenter() {
        return new BreedMessageDetailsActivityPre(this);
    }

    @Override
    public void init() {
        intiView();
        initAdapter();
        // The first load always asks for page "1", with isShowDialog true and isShowError false.
        getPresenter().getBreedMessageList(page + "", true, false);
    }

    /**
     * Must run before initAdapter, which uses rvAdvice and smartRefreshLayout looked up here.
     */
    private void intiView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        rvAdvice = (RecyclerView) findViewById(R.id.rv_advice);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mLlNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        mTitleView.setTitleText("养殖管理消息");
        mTitleView.setLeftFinish(this);
    }


    @Override
    public BreedMessageDetailsActivityCon.View createView() {
        return this;
    }

    private void initAdapter() {
        rvAdvice.setLayoutManager(new FullyLinearLayoutManager(this));
        // Dashed grey divider inset 19dp on each side, with no line above the first row or below
        // the last.
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration.Builder(this)
                .color(Color.parseColor("#CCCCCC"))
                .dashWidth(8)
                .dashGap(3)
                .thickness(2)
                .paddingStart(UnitUtil.dip2px(this, 19))
                .paddingEnd(UnitUtil.dip2px(this, 19))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create();
        rvAdvice.addItemDecoration(itemDecoration);
        breedAdapter = new CommonRecyclerViewAdapter<BreedMessageDetailsBean.DataBean>(this, R.layout.msgcenter_item_breed_message_details, mData) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(BreedMessageDetailsActivity.this, null, parent, R.layout.msgcenter_item_breed_message_details, 0);
            }

            @Override
            public void convert(ViewHolder holder, final BreedMessageDetailsBean.DataBean dataBean) {
                holder.setText(R.id.title_tv, dataBean.getTitle());
                holder.setText(R.id.time_tv, dataBean.getCreated());
                // Both inner layouts are hidden on every bind, so a recycled row never shows them.
                holder.getView(R.id.linearLayout1).setVisibility(View.GONE);
                holder.getView(R.id.linearLayout2).setVisibility(View.GONE);
                holder.getView(R.id.item_breed_msg_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The bound item is captured as final, so each row's listener opens that
                        // row's own message id.
                        ARouter.getInstance().build("/msgcenter/WarningMessageActivity")
                                .withString("id", dataBean.getId())
                                .navigation();
                    }
                });

            }
        };
        rvAdvice.setAdapter(breedAdapter);

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setBackgroundColor(getResources().getColor(R.color.white));
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next result replace the list instead of appending to
                // it.
                page = 1;
                loadingMore = false;
                getPresenter().getBreedMessageList(page + "", true, false);
                // The refresh indicator is closed as soon as the request is sent; the list changes
                // later, when the result arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // Requests the next page without changing page. For example, with page 1 shown it
                // asks for "2", and page becomes 2 only in the result callback.
                getPresenter().getBreedMessageList((page + 1) + "", true, false);
                refreshLayout.finishLoadmore(true);
            }
        });
    }

    @Override
    public void getBreedMessageListResult(BreedMessageDetailsBean breedMessageDetailsBean) {
        // page is advanced before the checks below, so a load-more result after page 1 is seen as
        // page 2 and appended rather than replacing the list.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        if (breedMessageDetailsBean.getRetcode().equals("200")) {
            // Non-empty data hides the no-data view; page 1 replaces mData, and later pages append
            // to it.
            if (breedMessageDetailsBean.getData().getData() != null && breedMessageDetailsBean.getData().getData().size() > 0) {
                LogUtil.i("=========请求管家建议列表接口===========");
                mLlNoData.setVisibility(View.GONE);
                if (page == 1) {
                    mData.clear();
                    mData.addAll(breedMessageDetailsBean.getData().getData());
                    breedAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(breedMessageDetailsBean.getData().getData());
                    breedAdapter.notifyDataSetChanged();
                }
            } else {
                // Empty data on page 1 clears the list and shows the no-data view. On a later page
                // it only rolls back, so page 1→2 with nothing returned goes back to 1, and the
                // next load-more asks for "2" again.
                if (page == 1) {
                    mData.clear();
                    breedAdapter.notifyDataSetChanged();
                    mLlNoData.setVisibility(View.VISIBLE);
                } else {
                    page -= 1;
                }
            }
        } else {
            // A non-200 reply shows the server message and the no-data view but leaves mData and
            // the rows already shown unchanged.
            ToastUtil.initToast(breedMessageDetailsBean.getMsg());
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }
}
