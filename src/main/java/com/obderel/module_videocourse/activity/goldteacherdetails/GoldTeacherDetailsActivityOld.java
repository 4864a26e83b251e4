/*
 * Shows one teacher's header and video list, loaded through the same contract and presenter as
 * GoldTeacherDetailsActivity. It starts with a fixed title. When the result arrives, the title
 * becomes the teacher's name, or a fixed fallback when that name is null or empty, and the header
 * name gets a fixed prefix. Videos appear in a list with thin gray dividers, show their bare view
 * count, and open the video details screen with the id as the "videoId" extra.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
public class GoldTeacherDetailsActivityOld extends BaseActivity<GoldTeacherDetailsActivityCon.View, GoldTeacherDetailsActivityCon.Presenter> implements GoldTeacherDetailsActivityCon.View {

    private TitleView mTitleView;
    private TextView tvLectureTitle;
    private TextView tvLectureContext;
    private ImageView ivLectureIcon;
    private RecyclerView lvLecture;
    /**
     * Package-private so the injector class in this package can write it from the "teach_id" extra
     * before init sends it to the request.
     */
    @Autowired
    String teach_id;
    private List<VideoLectureBean.DataBean.InfoBean> infoDatas = new ArrayList<>();

    private CommonRecyclerViewAdapter<VideoLectureBean.DataBean.VideoBean> mAdapter;

    private List<VideoLectureBean.DataBean.VideoBean> videoDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_gold_teacher_details_old;
    }

    @Override
    public GoldTeacherDetailsActivityCon.Presenter createPresenter() {
        return new GoldTeacherDetailsActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        // The load starts last so that mAdapter exists when the result callback notifies it.
        getPresenter().getOneTeachVideo(teach_id,true,false);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        tvLectureTitle = (TextView) findViewById(R.id.tv_lecture_title);
        tvLectureContext = (TextView) findViewById(R.id.tv_lecture_context);
        ivLectureIcon = (ImageView) findViewById(R.id.iv_lecture_icon);
        lvLecture = (RecyclerView) findViewById(R.id.lv_lecture);

        // Initial title only; getOneTeachVideoResult replaces it once data arrives.
        mTitleView.setTitleText("金牌名师");
        mTitleView.setLeftFinish(this);
    }

    private void initAdapter() {
        lvLecture.setLayoutManager(new FullyLinearLayoutManager(this));
        // Configured with a gray color and 0.5dp thickness, with the first line off and the last
        // on, so items are split by hairline dividers.
        lvLecture.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .color(getResources().getColor(R.color.gray_e5))
                .thickness(UnitUtil.dip2px(this,0.5f))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());

        mAdapter = new CommonRecyclerViewAdapter<VideoLectureBean.DataBean.VideoBean>(this,R.layout.video_item_new_egg_lecture_list,videoDatas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext,null,parent,R.layout.video_item_new_egg_lecture_list,0);
            }

            @Override
            public void convert(ViewHolder holder, final VideoLectureBean.DataBean.VideoBean videoBean) {
                holder.setImage(R.id.img,videoBean.getCover());
                holder.setText(R.id.tv_title,videoBean.getTitle());
                holder.setText(R.id.tv_time,videoBean.getAdd_time());
                // Adding an empty string converts the count to a String for setText.
                holder.setText(R.id.tv_num,videoBean.getView() + "");
                holder.setOnClickListener(R.id.item_new_egg_lecture_rl, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId",videoBean.getV_id() + "").navigation();
                    }
                });
            }
        };

        lvLecture.setAdapter(mAdapter);
    }

    @Override
    public void getOneTeachVideoResult(VideoLectureBean.DataBean dataBean) {
        // Requires at least one info entry, because every header line reads index 0. Videos are
        // appended to videoDatas before the adapter is notified.
        infoDatas = dataBean.getInfo();
        videoDatas.addAll(dataBean.getVideo());
        mAdapter.notifyDataSetChanged();
        GlideUtil.CircleBorderLoadImage(this, infoDatas.get(0).getCover(),ivLectureIcon,0, Color.TRANSPARENT);
        tvLectureTitle.setText("主讲人：" + infoDatas.get(0).getTeach_name());
        tvLectureContext.setText(infoDatas.get(0).getDescript());
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // fixed title.
        if (!TextUtils.isEmpty(infoDatas.get(0).getTeach_name())){
            mTitleView.setTitleText(infoDatas.get(0).getTeach_name());
        }else {
            mTitleView.setTitleText("讲师详情");
        }

    }

    @Override
    public GoldTeacherDetailsActivityCon.View createView() {
        return this;
    }
}
