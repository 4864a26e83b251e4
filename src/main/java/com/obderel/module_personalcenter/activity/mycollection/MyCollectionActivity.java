/*
 * Shows the user's collection categories as a list. init binds the views, attaches a divider and
 * an adapter over mDatas, then asks the presenter for the category list. The presenter answers
 * through getCollectionConfigListResult, which appends into the same mDatas the adapter reads and
 * refreshes it. Each row's description wording and tap destination are chosen by the row's
 * keyword.
 */
package com.obderel.module_personalcenter.activity.mycollection;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.personalcenter.CollectionConfigBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionActivityCon.View, MyCollectionActivityCon.Presenter> implements MyCollectionActivityCon.View {


    private TitleView mTitleView;

    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter mAdapter;
    /**
     * The adapter is built on this exact list instance, so rows appear only by mutating it and
     * notifying; assigning a new list here would leave the adapter showing the old one.
     */
    private List<CollectionConfigBean.DataBean> mDatas = new ArrayList<>();

    private RelativeLayout mActivitiesRl,mNewsRl,mVideoRl;
    private TextView mActivitiesTv,mNewsTv,mVideoTv;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_my_collection;
    }

    @Override
    public MyCollectionActivityCon.Presenter createPresenter() {
        return new MyCollectionActivityPre(this);
    }

    @Override
    public MyCollectionActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {

        // initView must run first because initAdapter uses mRecyclerView. The request goes last so
        // mAdapter exists when the result callback calls notifyDataSetChanged. The arguments true
        // and false are passed on as isLoading and isError.
        initView();
        initAdapter();
        getPresenter().getCollectionConfigList(true,false);
    }

    private void initView() {

        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText("我的收藏");
        mTitleView.setLeftFinish(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mActivitiesRl = (RelativeLayout) findViewById(R.id.activities_rl);
        mActivitiesTv = (TextView) findViewById(R.id.activities_describe_tv);

        mNewsRl = (RelativeLayout) findViewById(R.id.news_rl);
        mNewsTv = (TextView) findViewById(R.id.news_describe_tv);

        mVideoRl = (RelativeLayout) findViewById(R.id.video_rl);
        mVideoTv = (TextView) findViewById(R.id.video_describe_tv);

        // These three header descriptions use fixed numbers and are not touched by the fetched
        // category data.
        mActivitiesTv.setText("您收藏了"+16+"个活动");
        mNewsTv.setText("您收藏了"+42+"条文章资讯");
        mVideoTv.setText("您收藏了"+4+"条视频");
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        mRecyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5))
                .thickness(UnitUtil.dip2px(this, 1))
                .paddingStart(UnitUtil.dip2px(this, 15))
                .paddingEnd(UnitUtil.dip2px(this, 15))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());


        //设置Adapter
        mAdapter = new CommonRecyclerViewAdapter<CollectionConfigBean.DataBean>(this, R.layout.center_item_my_collection_list, mDatas) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The same item layout is inflated whatever viewType is, so every row shares one
                // holder shape and convert can always find describe_tv.
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_my_collection_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, CollectionConfigBean.DataBean bean) {
                holder.setText(R.id.title_tv, bean.getTitle());
                holder.setImage(R.id.icon_img,bean.getImage());
                TextView mDescribeTv = (TextView) holder.getView(R.id.describe_tv);

                // The keyword picks both the wording and the tap action. For example, keyword
                // "video" with collect_num 4 gives "您收藏了4条视频", and a tap routes to the video
                // collection page. A keyword matching no case sets neither the description nor a
                // click listener.
                switch (bean.getKeyword()){
                    // Unlike the other cases, this one only shows a toast and navigates nowhere.
                    case "activity": //活动
                        mDescribeTv.setText("您收藏了"+bean.getCollect_num() +"个活动");
                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                ToastUtil.initToast("活动收藏详情");
                            }
                        });
                        break;
                    // This case shows a toast and also routes to the supply collection page.
                    case "supply": //供求服务
                        mDescribeTv.setText("您收藏了"+bean.getCollect_num() +"条供求服务");
                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                ToastUtil.initToast("我的供求服务收藏详情");
                                ARouter.getInstance().build("/personalcenter/MyCollectionSupplyActivity").navigation();

                            }
                        });
                        break;
                    case "article": //文章资讯
                        mDescribeTv.setText("您收藏了"+bean.getCollect_num() +"条新闻资讯");
                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                ARouter.getInstance().build("/personalcenter/MyCollectionNewsActivity").navigation();

                            }
                        });
                        break;
                    case "video": //视频
                        mDescribeTv.setText("您收藏了"+bean.getCollect_num() +"条视频");
                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                ARouter.getInstance().build("/personalcenter/MyCollectionVideoActivity").navigation();

                            }
                        });
                        break;
                    default:
                        break;
                }

            }
        };

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {

        mActivitiesRl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ToastUtil.initToast("活动收藏详情");
            }
        });
        mNewsRl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/personalcenter/MyCollectionNewsActivity").navigation();
            }
        });
        mVideoRl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/personalcenter/MyCollectionVideoActivity").navigation();

            }
        });
        mVideoRl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/personalcenter/MyCollectionSupplyActivity").navigation();
            }
        });


    }

    @Override
    public void getCollectionConfigListResult(List<CollectionConfigBean.DataBean> data) {
        // A null or empty result is ignored and existing rows stay. Otherwise the data is
        // appended, not swapped in, so each successful call adds to the rows already shown.
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
