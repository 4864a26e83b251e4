/*
 * Shows a two-column grid of videos for the category given by type, with pull-to-refresh and
 * paging, and opens a video's detail screen on tap. init wires the views and adapter and then asks
 * the presenter for page 1. Refresh resets to page 1, load-more asks for page + 1, and the
 * presenter hands each result back through getBreedVideoResult. That callback uses the shared page
 * and loadingMore fields to choose between replacing and appending. The adapter reads straight
 * from datas, which is changed in place.
 */
package com.obderel.module_videocourse.activity.classroom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.videocourse.BreedVideoBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassroomActivity extends BaseActivity<ClassroomActivityCon.View, ClassroomActivityCon.Presenter>
        implements ClassroomActivityCon.View {


    /**
     * Never reassigned, because the adapter is built over this same list; it is only cleared and
     * appended to.
     */
    private List<BreedVideoBean.DataBean> datas = new ArrayList<>();
    /**
     * Filled from the "type" extra by the ARouter injector and passed unchanged to every request.
     */
    String type;

    private LinearLayout llNoDate;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TitleView mTitleView;
    private CommonRecyclerViewAdapter<BreedVideoBean.DataBean> mAdapter;
    /**
     * Number of the last page whose result was applied. It starts at 1 and only grows in
     * getBreedVideoResult.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding. It tells the result handler to advance page
     * before it picks append mode.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_class_room;
    }

    @Override
    public ClassroomActivityCon.Presenter createPresenter() {
        return new ClassroomActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        // The first load shows the loading indicator and suppresses the error display; refresh and
        // load-more later do the opposite.
        getPresenter().getBreedVideo(type, page + "", true, false);
    }

    private void initView() {
        mTitleView = findViewById(R.id.title_view);
        mTitleView.setLeftFinish(this);
        // Any other value, null included, leaves the title text unchanged.
        if ("0".equals(type)){
            mTitleView.setTitleText("养殖课堂");
        }else if ("1".equals(type)){
            mTitleView.setTitleText("金鸡讲堂");
        }

        llNoDate = findViewById(R.id.ll_no_date);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

        //Header
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //Footer
        ClassicsFooter refreshFooter = new ClassicsFooter(this);
        refreshFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mSmartRefreshLayout.setEnableFooterTranslationContent(false);
        mSmartRefreshLayout.setRefreshFooter(refreshFooter);
        //加载刷新操作
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing the flag makes the next result land on page 1 and replace the list.
                loadingMore = false;
                getPresenter().getBreedVideo(type, page + "", false, true);
                // The spinner is finished at once, not when the response arrives; the request goes
                // on in the background.
                refreshLayout.finishRefresh(true);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced when the result arrives, so the result handler sees page > 1 and appends.
                loadingMore = true;
                // Example: with page at 3 this requests "4", and page becomes 4 only once the
                // result is handled.
                getPresenter().getBreedVideo(type, (page + 1) + "", false, true);
                refreshLayout.finishLoadmore(true);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even positions form the left column and get 5 px on their right, odd positions
                // the right column with 5 px on their left. Together that gives a 10 px gap
                // between the columns, and every cell also gets 10 px below.
                switch (parent.getChildAdapterPosition(view) % 2) {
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
        mAdapter = new CommonRecyclerViewAdapter<BreedVideoBean.DataBean>(this, R.layout.video_item_video_suggest, datas) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.video_item_video_suggest, 0);
            }

            @Override
            public void convert(ViewHolder holder, BreedVideoBean.DataBean breedVideoBean) {
                holder.setText(R.id.tv_title, breedVideoBean.getTitle());
                holder.setImage(R.id.img_main, breedVideoBean.getCover());
                ImageView headerImageView = (ImageView) holder.getView(R.id.img_head);
                GlideUtil.CircleBorderLoadImage(mContext, breedVideoBean.getTeach_cover(), headerImageView,0,0);
                holder.setText(R.id.tv_content, breedVideoBean.getDescription());
                holder.setText(R.id.tv_play, breedVideoBean.getView());
                // The collect count is turned into a string for setText.
                holder.setText(R.id.tv_like, breedVideoBean.getCollect_num()+"");
                holder.setOnClickListener(R.id.item_video_rl, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Opens the detail route and passes this item's id as "videoId".
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity")
                                .withString("videoId", breedVideoBean.getId()).navigation();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getBreedVideoResult(List<BreedVideoBean.DataBean> videos) {
        // Example: page 2 plus a load-more result gives page 3. This happens even when that result
        // is empty, in which case the else branch below shows the toast and turns paging off.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        // Re-enabled on every result, so a refresh after the "no more data" state lets paging work
        // again.
        mSmartRefreshLayout.setEnableLoadmore(true);
        // page is 1 only on the first load or after a refresh, so this branch replaces the list
        // instead of appending.
        if (page == 1) {
            if (null != videos && videos.size() > 0) {
                datas.clear();
                datas.addAll(videos);
                mAdapter.notifyDataSetChanged();
                llNoDate.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // An empty first page clears any old rows and swaps the grid for the no-data view.
                datas.clear();
                mAdapter.notifyDataSetChanged();
                showEmptyView();
            }
        } else {
            if (null != videos && videos.size() > 0) {
                datas.addAll(videos);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.initToast("没有更多数据");
                // Turning load-more off stops further page requests until the next result turns it
                // back on.
                mSmartRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    private void showEmptyView() {
        llNoDate.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public ClassroomActivityCon.View createView() {
        return this;
    }
}
