/*
 * Shows one teacher's profile card and a list of that teacher's videos. init finds the views and
 * styles the card, builds the list adapter over videoDatas, then requests data for the injected
 * teach_id. The presenter's result callback fills the card from the first info entry and appends
 * the videos. The title bar is made transparent, and the card is pushed down by the status bar
 * height plus a fixed offset. Tapping a video routes to the video details screen with its id as
 * the "videoId" string extra.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.videocourse.VideoLectureBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师详情
 */
public class GoldTeacherDetailsActivity extends BaseActivity<GoldTeacherDetailsActivityCon.View, GoldTeacherDetailsActivityCon.Presenter> implements GoldTeacherDetailsActivityCon.View {

    private TitleView mTitleView;
    private TextView tvLectureTitle;
    private TextView tvLectureContext;
    private ImageView ivLectureIcon;
    private RecyclerView lvLecture;
    /**
     * Left package-private so the injector class in this package can assign it from the "teach_id"
     * extra. It must be set before init, which sends it straight to the request.
     */
    @Autowired
    String teach_id;
    /**
     * Replaced wholesale by each result, and only its first entry is read.
     */
    private List<VideoLectureBean.DataBean.InfoBean> infoDatas = new ArrayList<>();

    private CommonRecyclerViewAdapter<VideoLectureBean.DataBean.VideoBean> mAdapter;

    private List<VideoLectureBean.DataBean.VideoBean> videoDatas = new ArrayList<>();
    private CardView teacher_info_cardView;
    private LinearLayout title_ll;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_gold_teacher_details;
    }

    @Override
    public GoldTeacherDetailsActivityCon.Presenter createPresenter() {
        return new GoldTeacherDetailsActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        // Passes true for show_loading and false for cancelable through to the presenter's
        // RequestCallback.
        getPresenter().getOneTeachVideo(teach_id,true,false);
    }

    private void initView() {
        title_ll = (LinearLayout) findViewById(R.id.title_ll);
        mTitleView = (TitleView) findViewById(R.id.title_view);
        teacher_info_cardView = (CardView) findViewById(R.id.teacher_info_cardView);
        tvLectureTitle = (TextView) findViewById(R.id.tv_lecture_title);
        tvLectureContext = (TextView) findViewById(R.id.tv_lecture_context);
        ivLectureIcon = (ImageView) findViewById(R.id.iv_lecture_icon);
        lvLecture = (RecyclerView) findViewById(R.id.lv_lecture);

        mTitleView.setTitleViewBgColor(R.color.transparent);
        mTitleView.setLeftFinish(this);
        // Runs after the card view is found, because it styles and repositions that view.
        initCardViewParams();
    }

    private void initCardViewParams() {
        teacher_info_cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
        teacher_info_cardView.setCardElevation(UnitUtil.dip2px(this,5));
        teacher_info_cardView.setRadius(UnitUtil.dip2px(this,8));
        teacher_info_cardView.setPreventCornerOverlap(true);
        teacher_info_cardView.setUseCompatPadding(true);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 15dp left and right and 0 bottom; the top is the status bar height plus
        // 50dp. For example, a 48px status bar plus 50dp converted to 100px gives a top margin of
        // 148px.
        cardParams.setMargins(UnitUtil.dip2px(this,15),BarUtils.getStatusBarHeight() + UnitUtil.dip2px(this,50),UnitUtil.dip2px(this,15),0);
        teacher_info_cardView.setLayoutParams(cardParams);
    }

    private void initAdapter() {
        lvLecture.setLayoutManager(new FullyLinearLayoutManager(this));
        // Configured with a transparent color and 15dp thickness, so the lines act as empty gaps
        // between items; the first line is off and the last is on.
        lvLecture.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this,15))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());

        mAdapter = new CommonRecyclerViewAdapter<VideoLectureBean.DataBean.VideoBean>(this,R.layout.video_item_course_list,videoDatas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext,null,parent,R.layout.video_item_course_list,0);
            }

            @Override
            public void convert(ViewHolder holder, final VideoLectureBean.DataBean.VideoBean videoBean) {
                holder.setImage(R.id.img,videoBean.getCover());
                holder.setText(R.id.tv_title,videoBean.getTitle());
                holder.setText(R.id.tv_time,videoBean.getAdd_time());
                // Appends a fixed suffix to the view count before display.
                holder.setText(R.id.tv_num,videoBean.getView() + "人已学");
                holder.setOnClickListener(R.id.item_new_egg_lecture_rl, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Concatenating with an empty string turns the id into the String that
                        // withString needs, whatever type getV_id returns.
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId",videoBean.getV_id() + "").navigation();
                    }
                });
            }
        };

        lvLecture.setAdapter(mAdapter);
    }

    @Override
    public void getOneTeachVideoResult(VideoLectureBean.DataBean dataBean) {
        // Expects getInfo() to hold at least one entry, because the header reads index 0. The
        // video list is appended to, not replaced, before the adapter is refreshed.
        infoDatas = dataBean.getInfo();
        videoDatas.addAll(dataBean.getVideo());
        mAdapter.notifyDataSetChanged();
        GlideUtil.CircleBorderLoadImage(this, infoDatas.get(0).getCover(),ivLectureIcon,0, Color.TRANSPARENT);
        tvLectureTitle.setText(infoDatas.get(0).getTeach_name());
        tvLectureContext.setText(infoDatas.get(0).getDescript());
    }

    @Override
    public GoldTeacherDetailsActivityCon.View createView() {
        return this;
    }
}
