/*
 * Shows the signed-in user's collected videos as a list and opens a video's detail page when a row
 * is tapped. On init the activity wires up its views and adapter, then asks the presenter for page
 * "0". The presenter calls back getVideoCollectResult, which adds the rows to the list the adapter
 * already holds and refreshes it. An empty or missing result shows the placeholder layout instead.
 */
package com.obderel.module_personalcenter.activity.mycollectionvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.personalcenter.MyCollVideoBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionVideoActivity extends BaseActivity<MyCollectionVideoActivityCon.View, MyCollectionVideoActivityCon.Presenter> implements MyCollectionVideoActivityCon.View {
    private TitleView mTitleView;
    private RecyclerView recyclerView;
    /**
     * Placeholder layout, shown only when a result has no rows.
     */
    private LinearLayout mLinearLayout;
    private CommonRecyclerViewAdapter mAdapter;
    /**
     * The same list object is given to the adapter, so rows added here appear after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<MyCollVideoBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_my_collection_video;
    }

    @Override
    public MyCollectionVideoActivityCon.Presenter createPresenter() {
        return new MyCollectionVideoActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        // Asks for the first page, "0", with a progress display that cannot be cancelled; rows
        // arrive later in getVideoCollectResult.
        getPresenter().getVideoCollect("0", true, false);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        recyclerView = (RecyclerView) findViewById(R.id.video_recycler_view);
        mLinearLayout = findViewById(R.id.no_null);
        mTitleView.setTitleText("我的视频");
        mTitleView.setLeftFinish(this);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Draws a 0.5dp gray_e5 divider between rows, with none above the first row and one below
        // the last.
        recyclerView.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.gray_e5))
                        .thickness(UnitUtil.dip2px(this, 0.5f))
                        .firstLineVisible(false)
                        .lastLineVisible(true)
                        .create());
        // Every row binds one MyCollVideoBean.DataBean from list into the center_item_course_list
        // layout.
        mAdapter = new CommonRecyclerViewAdapter<MyCollVideoBean.DataBean>(this, R.layout.center_item_course_list, list) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // viewType is ignored because every row uses the same item layout.
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_course_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, final MyCollVideoBean.DataBean dataBean) {
                holder.setImage(R.id.img, dataBean.getCover());
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_time, dataBean.getAdd_time());
                // Shows the view count with the suffix "人已学", so a count of 120 reads "120人已学".
                holder.setText(R.id.tv_num, dataBean.getView() + "人已学");
                // The row's container takes the tap and routes to
                // /videocourse/VideoDetailsActivity; "" + makes the video id a String for the
                // "videoId" extra.
                holder.setOnClickListener(R.id.item_new_egg_lecture_rl, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // 跳转播放页
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId", "" + dataBean.getVideo_id()).navigation();

                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getVideoCollectResult(List<MyCollVideoBean.DataBean> mlist) {
        // A null list becomes an empty one, so the copy loop below runs zero times and cannot
        // throw.
        if (mlist == null || mlist.size() == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mlist = new ArrayList<>();
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }
        // Rows are appended, not swapped in, so each call adds to the rows already shown.
        for (int i = 0; i < mlist.size(); i++) {
            list.add(mlist.get(i));
        }
        // Redraws the whole list because rows were appended without saying where.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public MyCollectionVideoActivityCon.View createView() {
        return this;
    }
}
