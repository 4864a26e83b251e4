/*
 * Shows the camera recordings of one batch. Its batch_id is injected by ARouter, and init asks the
 * presenter for the video list. When the list arrives, one button is built per recording and the
 * first recording plays. Checking a button plays its recording, using the button's tag as the list
 * index. Playback is released on pause, and back presses go to the player before the activity.
 */
package com.obderel.module_iot.activity.lookcamera;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.iot.CameraVideoListBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.AutoLineFeedFlowLayout;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_iot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看设备列表
 */
public class LookCameraActivity extends BaseActivity<LookCameraActivityCon.View, LookCameraActivityCon.Presenter> implements LookCameraActivityCon.View {
    /**
     * Filled by ARouter injection and sent unchanged as the request's batch id; init reads it, so
     * injection must happen before init runs.
     */
    @Autowired
    String batch_id;
    private TitleView mTitleView;
    private JzvdStd jz_video;
    private AutoLineFeedFlowLayout video_btn_rg;
    private CommonRecyclerViewAdapter mAdapter;
    /**
     * Source of truth for both the buttons and playback: button i plays element i.
     */
    private List<CameraVideoListBean.DataBean.VideoRecordListBean> videoRecordList=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.iot_activity_look_camera;
    }

    @Override
    public LookCameraActivityCon.Presenter createPresenter() {
        return new LookCameraActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        getPresenter().getCameraVideoList(batch_id,true,false);
    }

    private void initView(){
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText("查看栋舍监控摄像");
        mTitleView.setLeftFinish(this);
        jz_video = (JzvdStd) findViewById(R.id.jz_video);
        video_btn_rg = (AutoLineFeedFlowLayout) findViewById(R.id.video_btn_rg);
        // Gives the player an empty url and title until a recording is chosen.
        jz_video.setUp("", "", 0);//设置url
    }
    private void updateRadioGroup(){
        // Old buttons are dropped first, so repeated results replace the list instead of appending
        // to it.
        video_btn_rg.removeAllViews();
        for (int i = 0; i < videoRecordList.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            ViewGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(layoutParams);
            //设置文字距离按钮四周的距离
            int padding= UnitUtil.dip2px(this, 10);
            radioButton.setPadding(padding, padding, padding, padding);
            radioButton.setBackground(getResources().getDrawable(R.drawable.bg_blue_radiobtn));
            radioButton.setTextColor(getResources().getColorStateList(R.color.color_radiobtn));
            //设置按钮的样式
            radioButton.setButtonDrawable(null);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            radioButton.setText(videoRecordList.get(i).getDevice_name());
            // The tag stores the list index, which is how the checked-change listener maps a
            // button back to its recording.
            radioButton.setTag(i);
            video_btn_rg.addView(radioButton);
        }
        //第0个摄像头加载视频
        if (video_btn_rg.getChildCount()>0){
            playerVideo(0);
        }
        video_btn_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked view's tag, for example 2, selects videoRecordList.get(2).
                playerVideo((Integer) group.findViewById(checkedId).getTag());
            }
        });
    }
    private void playerVideo(int position){
        LogUtils.i("==选择posi=="+position);
        // The position must lie inside both the list and the button group, which stay the same
        // size because the buttons are built from the list.
        CameraVideoListBean.DataBean.VideoRecordListBean videoRecordBean = videoRecordList.get(position);
        RadioButton rb = (RadioButton) video_btn_rg.getChildAt(position);
        rb.setChecked(true);
        // Any playing video is released before the new url is set, so only one recording plays.
        Jzvd.releaseAllVideos();
        jz_video.setUp(videoRecordBean.getUrl(), videoRecordBean.getDevice_name(), 0);//设置url
        jz_video.startVideo();
    }

    @Override
    public void getCameraVideoListResult(CameraVideoListBean.DataBean dataBean) {
        // Clearing before addAll replaces the previous batch's recordings rather than mixing them.
        videoRecordList.clear();
        videoRecordList.addAll(dataBean.getVideoRecordList());
        updateRadioGroup();
    }
    @Override
    public void onBackPressed() {
        // The player gets the back press first (for example to leave full screen); the activity
        // closes only when the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen is no longer in front.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public LookCameraActivityCon.View createView() {
        return this;
    }

}
