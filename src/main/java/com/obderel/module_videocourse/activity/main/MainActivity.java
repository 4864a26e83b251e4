/*
 * Shows the video course home screen: a banner carousel, four entry buttons and a two-column grid
 * of recommended videos. init wires the views, then the grid adapter, then asks the presenter for
 * both lists, and the presenter reports back through getVideoBannerResult and getHotVideoResult on
 * this activity. The datas list is handed to the grid adapter and later filled by
 * getHotVideoResult. banners is kept so that a carousel click position can be mapped back to its
 * banner entry. Taps on grid items, entry buttons and banners open other screens through ARouter
 * paths.
 */
package com.obderel.module_videocourse.activity.main;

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
import com.obderel.lib_common.bean.videocourse.IndexVideoBean;
import com.obderel.lib_common.bean.videocourse.VideoHotNewBean;
import com.obderel.lib_common.bean.videocourse.VideoRecommendBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.view.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：金鸡讲堂
 */
public class MainActivity extends BaseActivity<MainActivityCon.View, MainActivityCon.Presenter> implements MainActivityCon.View {


    private TitleView titleView;
    private ImageCycleView circleView;
    private RecyclerView gridVideo;
    private LinearLayout llVideo, llClass, llChicken, llGoldTeacher;

    /**
     * Replaced as a whole by each non-empty banner result. Carousel click positions index into it,
     * so it must stay in the same order as mMainPics.
     */
    private List<IndexVideoBean.DataBean> banners = new ArrayList<>();

    //精选视频
    private List<VideoRecommendBean> datas = new ArrayList<>();
    /**
     * Built once in initAdapter over datas, and getHotVideoResult relies on it being set before
     * any result arrives.
     */
    private CommonRecyclerViewAdapter<VideoRecommendBean> mHotVideoAdapter;

    /**
     * Holds the banner cover URLs in the same order as banners and is rebuilt on every non-empty
     * banner result.
     */
    private ArrayList<String> mMainPics;


    @Override
    public int getLayoutId() {
        return R.layout.video_activity_main;
    }

    @Override
    public MainActivityCon.Presenter createPresenter() {
        return new MainActivityPre(this);
    }

    @Override
    public MainActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        // initView must run first because initAdapter uses gridVideo. Both must finish before the
        // requests so that mHotVideoAdapter exists when getHotVideoResult is called. Both requests
        // pass true for isShowDialog and false for isShowFaildView.
        initView();
        initAdapter();
        getPresenter().getVideoBanner(true, false);//获取轮播
        getPresenter().getHotVideo(true, false);//获取精选视频
    }


    private void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        circleView = (ImageCycleView) findViewById(R.id.circle_view);
        gridVideo = (RecyclerView) findViewById(R.id.grid_video);

        llVideo = (LinearLayout) findViewById(R.id.ll_video);
        llClass = (LinearLayout) findViewById(R.id.ll_class);
        llChicken = (LinearLayout) findViewById(R.id.ll_chicken);
        llGoldTeacher = (LinearLayout) findViewById(R.id.ll_gold_teacher);

        titleView.setTitleText("金鸡讲堂");
        titleView.setLeftFinish(this);

        // Listeners are attached here, after the four entry layouts have been looked up.
        initListener();

    }

    private void initAdapter() {
        //热门视频查询
        gridVideo.setLayoutManager(new FullyGridLayoutManager(this, 2));
        gridVideo.setHasFixedSize(true);
        // With nested scrolling turned off, the grid does not take part in nested scrolling with
        // its parent.
        gridVideo.setNestedScrollingEnabled(false);
        gridVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Even adapter positions get 5 px on their right and odd positions get 5 px on
                // their left, which gives a 10 px gap between the two columns. For example,
                // position 3 gives 3 % 2 = 1, so left = 5. A view with no adapter position yields
                // -1, and -1 % 2 is -1 in Java, so only the bottom offset applies to it.
                int position = parent.getChildAdapterPosition(view);
                switch (position % 2) {
                    case 0:
                        outRect.right = 5;
                        break;
                    case 1:
                        outRect.left = 5;
                        break;
                }
                // Every item gets 10 px below it, which spaces the grid rows.
                outRect.bottom = 10;
            }
        });


        mHotVideoAdapter = new CommonRecyclerViewAdapter<VideoRecommendBean>(this, R.layout.video_item_video_suggest, datas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each new holder is built from the same item layout that was passed to the
                // adapter constructor.
                return ViewHolder.get(mContext, null, parent, R.layout.video_item_video_suggest, 0);
            }

            @Override
            public void convert(ViewHolder holder, final VideoRecommendBean videoRecommendBean) {

                holder.setText(R.id.tv_title, videoRecommendBean.getTitle());

                holder.setImage(R.id.img_main, videoRecommendBean.getCover());

                ImageView imageView = (ImageView) holder.getView(R.id.img_head);

                // The teacher avatar goes through GlideUtil's circle-border loader, unlike the
                // cover, which is set through holder.setImage.
                GlideUtil.CircleBorderLoadImage(mContext, videoRecommendBean.getTeach_cover(), imageView, 0, 0);

                holder.setText(R.id.tv_content, videoRecommendBean.getDescription());
                holder.setText(R.id.tv_play, videoRecommendBean.getView());
                holder.setText(R.id.tv_like, videoRecommendBean.getCollect_num());


                // The whole item layout is the tap target. The final parameter lets this listener
                // read the bound item's v_id to open the details screen.
                holder.setOnClickListener(R.id.item_video_rl, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId", videoRecommendBean.getV_id()).navigation();
                    }
                });
            }
        };
        gridVideo.setAdapter(mHotVideoAdapter);

    }

    private void initListener() {
        // The first two entries open the same classroom screen and differ only in the type extra,
        // 1 versus 0.
        llVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/videocourse/ClassroomActivity").withString("type", "1").navigation();
            }
        });

        llClass.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/videocourse/ClassroomActivity").withString("type", "0").navigation();
            }
        });

        llChicken.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/videocourse/GoChickFarmActivity").navigation();
            }
        });

        llGoldTeacher.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/videocourse/GoldTeacherActivity").navigation();
            }
        });
    }


    /**
     * 视频Banner
     */
    @Override
    public void getVideoBannerResult(List<IndexVideoBean.DataBean> datas) {
        // A null or empty result leaves banners, mMainPics and the carousel as they were.
        if (datas != null && datas.size() != 0) {
            banners = datas;
            mMainPics = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                mMainPics.add(banners.get(i).getCover());
            }
            circleView.setGuideGravity(true);
            circleView.setImageResources2(mMainPics, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void onImageClick(int position, View imageView) {
                    // The position is used directly on banners, which works because mMainPics was
                    // built from banners in index order.
                    IndexVideoBean.DataBean indexVideoBean = banners.get(position);

                    // A banner with no URL, or with one that WebViewUtil.isJianongUrl accepts,
                    // opens nothing.
                    if (indexVideoBean.getUrl() == null) {
                        return;
                    }
                    if (WebViewUtil.isJianongUrl(indexVideoBean.getUrl())) {
                        return;
                    }
                    // Sign picks the target: 1 opens video details with the URL as videoId, 2
                    // opens the news web view, and 3 opens a teacher detail page with the URL as
                    // teach_id. Any other value does nothing. The checks are separate ifs, but the
                    // values are distinct, so at most one runs.
                    if (indexVideoBean.getSign() == 1) {
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId", indexVideoBean.getUrl()).navigation();
                    }

                    if (indexVideoBean.getSign() == 2) {
                        // The URL serves as both the page URL and the share URL. The title fills
                        // the title, share title and description. The numeric id becomes a string
                        // by concatenation.
                        ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                                .withString("url", indexVideoBean.getUrl())
                                .withString("title", indexVideoBean.getTitle())
                                .withString("share_url", indexVideoBean.getUrl())
                                .withString("share_img_url", indexVideoBean.getCover())
                                .withString("share_img_title", indexVideoBean.getTitle())
                                .withString("articleid", indexVideoBean.getId() + "")
                                .withString("description", indexVideoBean.getTitle())
                                .navigation();
                    }
                    if (indexVideoBean.getSign() == 3) {
                        ARouter.getInstance().build("/videocourse/GoldTeacherDetailsActivity").withString("teach_id", indexVideoBean.getUrl()).navigation();
                    }


                }
            }, 1);
            // Starts the carousel on the first banner once the images are set.
            circleView.setCurrentItem(0);
        }
    }

    /**
     * 首页精选视频
     */
    @Override
    public void getHotVideoResult(VideoHotNewBean.VideoHotNew vhn) {
        // vhn must be non-null, and only its data list is checked. Items are appended after any
        // already in datas rather than replacing them. datas is the list the grid adapter was
        // built with, and notifyDataSetChanged then redraws the grid.
        if (vhn.getData() != null) {//精选视频数据
            datas.addAll(vhn.getData());
            mHotVideoAdapter.notifyDataSetChanged();//更新精选视频数据
        }
    }
}
