/*
 * Shows one video course: it asks the presenter for the video details, then fills the title, tags,
 * teacher info and recommendation list from the result and sets up a JCVideoPlayerStandard that
 * reports playback positions back through videoTime. The video id comes from ARouter injection or,
 * for a VIEW intent, from the link's "id" query parameter. If the user is not logged in when a
 * link arrives, login is opened and the load is retried in onRestart. The collect button's state
 * lives in isCollection and changes only when the presenter calls back. A click swaps the scroll
 * view for the comments panel, and an EventBus string event swaps them back, so the registration
 * in createView is paired with the unregistration in onDestroy.
 */
package com.obderel.module_videocourse.activity.videodetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.videocourse.PopupNewVideoGroupCommentsListGsonBean;
import com.obderel.lib_common.bean.videocourse.VideoNewBean;
import com.obderel.lib_common.utils.AnimationUtil;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.view.NewVideoCommentsPopup;

import fm.jiecao.jcvideoplayer_lib.JCGetVideoTime;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves both as the presenter's view, receiving the getVideoNew and collect results, and as the
 * player's time listener, which is where the preview limit is enforced.
 */
public class VideoDetailsActivityOld extends BaseActivity<VideoDetailsActivityCon.View,VideoDetailsActivityCon.Presenter> implements
        VideoDetailsActivityCon.View, JCGetVideoTime {

    /**
     * Same key the generated injector reads from the intent extras and the key recommendation
     * items pass when opening another details page.
     */
    public static final String VIDEO_ID = "videoId";

    private TitleView mTitleView;
    private ScrollView new_video_scroll;
    private JCVideoPlayerStandard jc_video_player_standard;
    private TextView show_popup_comments, flagOne, flagTwo, shareVideo, collectVideo, textVideoName;
    private TextView videoNum, textIntruduce, teacherName, textIntruduceTeacher;
    private RecyclerView recyclerRecommand;
    private ImageView imageIcon;

    //视频介绍与主讲人介绍的弹窗
    private View videoIntroduceView, videoSpeakerView;
    private PopupWindow videoIntroducePopupWindow, videoSpeakerPopupWindow;
    private TextView video_name, video_content, speaker_name, speaker_content;
    private LinearLayout linear_cancle, speaker_cancle;
    private ImageView image_speaker;

    private String str_video_name, str_video_content, str_speaker_name, str_image_url, str_speaker_content;
    private RelativeLayout new_video_comments_popup;
    private String shareUrl, imgUrl;
    //私有化 键盘管理类
    private InputMethodManager inputManager;
    private ShareUtil shareUtil;
    /**
     * Set to 1 only when a shared link arrives without a login; onRestart resets it to 0 after
     * reloading, so the deferred load runs once.
     */
    private int reloadAfterLogin = 0;
    private LinearLayout videoSuccess;
    private TextView endVideo;
    private boolean commentsType;
    /**
     * Copied from the details result; videoTime locks playback only when sign is 1 and is_replay
     * is 0, and con_score is the number shown in the end-of-preview message.
     */
    private int sign, is_replay, con_score;
    /**
     * Decides whether the collect button adds or deletes; set from getIs_collect on load and
     * flipped by addVideoCollectResult and delVideoCollectResult.
     */
    private boolean isCollection;
    private Dialog dialog;
    private String teach_id;
    /**
     * Filled by the generated injector before init runs; replaced by the link id when the activity
     * is opened through a VIEW intent.
     */
    @Autowired(name = VIDEO_ID)
    String videoId;
    private String sharedVideoId;
    private int sign_chinken = 1;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_details_old;
    }

    @Override
    public VideoDetailsActivityCon.Presenter createPresenter() {
        return new VideoDetailsActivityPre(this);
    }

    @Override
    public VideoDetailsActivityCon.View createView() {
        // Subscribing here lets onEvent receive the comments panel's close message; onDestroy
        // removes the subscription.
        EventBus.getDefault().register(this);
        return this;
    }


    @Override
    public void init() {
        initView();
        initAdapter();
        Intent intent = getIntent();
        // A VIEW action means the page was opened from a link, so the id is taken from the URI
        // rather than from the injected extra.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            sharedVideoId = uri.getQueryParameter("id");
            // videoId must hold the link id too, because onRestart, both collect calls and the
            // comments popup all read videoId rather than sharedVideoId.
            videoId = sharedVideoId;
            // Without a login, no request is made now; the flag makes onRestart load the video
            // once the user comes back from the login screen.
            if (!SharesPreferencesConfig.getUserBean().getUserLogin()) {
                reloadAfterLogin = 1;
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            } else {
                getPresenter().getVideoNew(sharedVideoId,true,false);
            }
        } else {
            getPresenter().getVideoNew(videoId,true,false);
        }

    }

    private void initView() {
        mTitleView = findViewById(R.id.title_view);
        jc_video_player_standard = findViewById(R.id.jc_video_player_standard);
        show_popup_comments = findViewById(R.id.show_popup_comments);
        flagOne = findViewById(R.id.flag_one);
        flagTwo = findViewById(R.id.flag_two);
        shareVideo = findViewById(R.id.share_video);
        collectVideo = findViewById(R.id.collect_video);
        textVideoName = findViewById(R.id.text_video_name);
        videoNum = findViewById(R.id.video_num);
        textIntruduce = findViewById(R.id.text_intruduce);
        imageIcon = findViewById(R.id.image_icon);
        teacherName = findViewById(R.id.teacher_name);
        textIntruduceTeacher = findViewById(R.id.text_intruduce_teacher);
        recyclerRecommand = findViewById(R.id.recycler_recommand);
        videoSuccess = findViewById(R.id.video_success);
        endVideo = findViewById(R.id.end_video);
        new_video_scroll = findViewById(R.id.new_video_scroll);
        new_video_comments_popup = findViewById(R.id.new_video_comments_popup);
        mTitleView.setLeftFinish(this);
        mTitleView.setFitsSystemWindows();
        initListener();
    }

    private CommonRecyclerViewAdapter adapter;
    /**
     * List backing the adapter; getVideoNewResult clears and refills this same instance, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private List<VideoNewBean.DataBeanX.RecommendBean> mDatas = new ArrayList<>();

    private void initAdapter() {
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(this);
        recyclerRecommand.setLayoutManager(fullyGridLayoutManager);
        adapter = new CommonRecyclerViewAdapter<VideoNewBean.DataBeanX.RecommendBean>(this, R.layout
                .video_item_recycler_video_recommand, mDatas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.video_item_recycler_video_recommand,
                        viewType);
            }

            @Override
            public void convert(ViewHolder helper, VideoNewBean.DataBeanX.RecommendBean item) {
                helper.setImage(R.id.image_recommand, item.getCover());
                helper.setText(R.id.video_title, item.getTitle());
                // Concatenating with an empty string turns the view count into text before it is
                // set.
                helper.setText(R.id.text_num, "" + item.getView());
                helper.setText(R.id.text_time, item.getAdd_time());
                helper.setOnClickListener(R.id.recommand_item, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Opens another details page for the clicked recommendation, passing its
                        // numeric id as a string under "videoId".
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId",
                                "" + item.getId()).navigation();
                    }
                });
            }
        };
        recyclerRecommand.setAdapter(adapter);
    }



    private void initListener() {
        show_popup_comments.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Hides the details scroll view and slides the comments panel in; onEvent reverses
                // both when the panel reports it was closed.
                new_video_scroll.setAnimation(new AnimationUtil().moveToViewBottom());
                new_video_scroll.setVisibility(View.GONE);
                new_video_comments_popup.setAnimation(new AnimationUtil().moveToViewLocation());
                new_video_comments_popup.setVisibility(View.VISIBLE);
            }
        });

        textIntruduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showVideoIntroducePopup(jc_video_player_standard);
            }
        });

        textIntruduceTeacher.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showSpeakerIntroducePopup(jc_video_player_standard);
            }
        });

        shareVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
            }
        });

        collectVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Only the request is sent here; the button text and isCollection change when the
                // presenter reports success, so a failed call leaves them as they were.
                if (!isCollection){
                    getPresenter().addVideoCollect(videoId,true,false);
                }else {
                    getPresenter().delVideoCollect(videoId,true,false);
                }
            }
        });

        videoSuccess.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View onMultiClick) {
            }
        });


    }

    private void showVideoIntroducePopup(View dropDown) {
        // A new view and window are built on every click, so the texts always reflect the latest
        // loaded details.
        videoIntroduceView = LayoutInflater.from(this).inflate(R.layout.video_popupwindow_video_instruduce, null);
        Display display = getWindowManager().getDefaultDisplay();

        // The popup fills the screen below the player and title, e.g. a 1920-pixel display with a
        // 600-pixel player and a 150-pixel title gives 1920 - 600 - 150 = 1170 pixels.
        videoIntroducePopupWindow = new PopupWindow(videoIntroduceView, display.getWidth(),
                display.getHeight() - dropDown.getHeight() - mTitleView.getHeight(), true);
        videoIntroducePopupWindow.setAnimationStyle(R.style.anim_vertical_popuwindow);
        videoIntroducePopupWindow.setOutsideTouchable(true);
        videoIntroducePopupWindow.setContentView(videoIntroduceView);
        videoIntroducePopupWindow.setFocusable(true);
        // A background drawable is set so that, together with outside-touchable, a touch outside
        // the window can dismiss it.
        videoIntroducePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchors the window directly below the player view passed in as dropDown.
        videoIntroducePopupWindow.showAsDropDown(dropDown);

        video_name = videoIntroduceView.findViewById(R.id.video_name);
        video_content = videoIntroduceView.findViewById(R.id.video_content);
        linear_cancle = videoIntroduceView.findViewById(R.id.linear_cancle);

        // These strings are only filled by getVideoNewResult, so before the details arrive the
        // popup shows empty texts.
        video_name.setText(str_video_name);
        video_content.setText(str_video_content);

        linear_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View onMultiClick) {
                videoIntroducePopupWindow.dismiss();
            }
        });

    }

    private void showSpeakerIntroducePopup(View dropDown) {
        videoSpeakerView = LayoutInflater.from(this).inflate(R.layout.video_popupwindow_teacher_instruduce, null);
        Display display = getWindowManager().getDefaultDisplay();

        // Sized the same way as the introduction popup: full width, and the display height minus
        // the player and title heights.
        videoSpeakerPopupWindow = new PopupWindow(videoSpeakerView, display.getWidth(), display.getHeight() -
                dropDown.getHeight() - mTitleView.getHeight(), true);
        videoSpeakerPopupWindow.setAnimationStyle(R.style.anim_vertical_popuwindow);
        videoSpeakerPopupWindow.setOutsideTouchable(true);
        videoSpeakerPopupWindow.setContentView(videoSpeakerView);
        videoSpeakerPopupWindow.setFocusable(true);
        videoSpeakerPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        videoSpeakerPopupWindow.showAsDropDown(dropDown);

        speaker_name = videoSpeakerView.findViewById(R.id.speaker_name);
        speaker_content = videoSpeakerView.findViewById(R.id.speaker_content);
        speaker_cancle = videoSpeakerView.findViewById(R.id.speaker_cancle);
        image_speaker = videoSpeakerView.findViewById(R.id.image_speaker);

        speaker_name.setText(str_speaker_name);
        speaker_content.setText(str_speaker_content);

        speaker_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View onMultiClick) {
                videoSpeakerPopupWindow.dismiss();
            }
        });
        // The speaker picture uses str_image_url, which getVideoNewResult fills from the video
        // data's cover, the same image shown in imageIcon.
        GlideUtil.CircleBorderLoadImage(this, str_image_url, image_speaker, 0, 0);
    }

    @Override
    public void getVideoNewResult(VideoNewBean.DataBeanX dataBeanX) {
        VideoNewBean.DataBeanX.DataBean data = dataBeanX.getData();
        // Kept as a string because the comments popup built at the end of this method needs it
        // together with videoId.
        teach_id = String.valueOf(data.getTeach_id());
        str_video_name = data.getTitle();
        str_video_content = data.getDescription();
        textVideoName.setText(str_video_name);
        mTitleView.setTitleText(data.getTitle());
        // The view count is concatenated directly with the label text, e.g. 120 followed by the
        // suffix.
        videoNum.setText(data.getView() + "次播放");
        str_image_url = data.getCover();
        GlideUtil.CircleBorderLoadImage(this, str_image_url, imageIcon, 0, 0);

        str_speaker_name = "主讲人：" + data.getTeach_name();
        teacherName.setText(str_speaker_name);
        str_speaker_content = data.getDescript();
        shareUrl = data.getUrl();
        imgUrl = data.getV_cover();

        // At most two tags are shown: an empty list hides both, one tag shows only the first, and
        // a list of three shows the first two. Each element is cast to CharSequence, so the tags
        // must be strings.
        if (data.getTag_id().size() == 0) {
            flagOne.setVisibility(View.GONE);
            flagTwo.setVisibility(View.GONE);
        } else if (data.getTag_id().size() == 1) {
            flagOne.setVisibility(View.VISIBLE);
            flagOne.setText((CharSequence) data.getTag_id().get(0));
            flagTwo.setVisibility(View.GONE);
        } else {
            flagOne.setVisibility(View.VISIBLE);
            flagOne.setText((CharSequence) data.getTag_id().get(0));
            flagTwo.setVisibility(View.VISIBLE);
            flagTwo.setText((CharSequence) data.getTag_id().get(1));
        }

        // The V_cover image is both the player thumbnail and the stored imgUrl, while the cover
        // feeds the round icon.
        playVideo(data.getVideo_url(), data.getTitle(), data.getV_cover());
        // Any value other than 1 counts as not collected.
        if (data.getIs_collect() == 1){
            collectVideo.setText("已收藏");
            isCollection = true;
        }else {
            collectVideo.setText("收藏");
            isCollection = false;
        }
        sign = data.getSign();
        is_replay = data.getIs_replay();
        con_score = data.getCon_score();
        // Clearing first makes each result replace the recommendations rather than append to them.
        mDatas.clear();
        mDatas.addAll(dataBeanX.getRecommend());
        adapter.notifyDataSetChanged();
        // Built only here because the popup needs teach_id, which is known only once the details
        // have arrived.
        new_video_comments_popup.addView(new NewVideoCommentsPopup(this, mTitleView, videoId, teach_id));
    }

    @Override
    public void addVideoCollectResult() {
        ToastUtil.initToast("收藏成功!");
        collectVideo.setText("已收藏");
        isCollection = true;
    }

    @Override
    public void delVideoCollectResult() {
        ToastUtil.initToast("取消成功");
        collectVideo.setText("收藏");
        isCollection = false;
    }

    private void playVideo(String playUrl, String videoName, String imgUrl) {

        jc_video_player_standard.setUp(playUrl, 0,
                videoName);
        GlideUtil.loadImage(this, imgUrl, jc_video_player_standard.thumbImageView, 0);

        // Registering this activity routes the player's position updates to videoTime, where the
        // preview limit is checked.
        jc_video_player_standard.setJcGetVideoTime(this);
    }

    /**
     * Two independent checks share the same conditions: a position of at least 45000, sign 1,
     * is_replay 0 and player state 2. The second also needs j equal to 2. For example, position
     * 46000 with sign 1 and is_replay 0 locks the player, while is_replay 1 leaves it playing.
     */
    @Override
    public void videoTime(int position, int i1, int j) {
        LogUtil.d("MainActivity", "position:" + position);
        // 试看45秒后暂停播放并锁定播放控件
        if (position >= 45000 && sign == 1 && is_replay == 0 && jc_video_player_standard.currentState == 2) {
            // The view changes are posted with runOnUiThread, so they run on the main thread
            // whichever thread calls videoTime.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The state is checked again inside the runnable, so the start button is
                    // clicked only if the player is still in state 2 when the runnable runs.
                    if (jc_video_player_standard.getState() == 2) {
                        jc_video_player_standard.startButton.performClick();
                    }
                    // Forcing state 5 and disabling start, progress and fullscreen keeps the user
                    // from resuming. It also makes the state-2 checks fail on later callbacks, so
                    // the lock is applied once.
                    jc_video_player_standard.currentState = 5;
                    jc_video_player_standard.startButton.setEnabled(false);
                    jc_video_player_standard.progressBar.setEnabled(false);
                    jc_video_player_standard.fullscreenButton.setEnabled(false);
                    videoSuccess.setVisibility(View.VISIBLE);
                    // fromHtml renders the underline markup around the cost, with con_score
                    // inserted; a score of 20 puts 20 inside the underlined part.
                    endVideo.setText(Html.fromHtml("试看结束，请<u>使用" + con_score + "积蛋</u>"));
                }
            });
        }
        if (position >= 45000 && j == 2 && sign == 1 && is_replay == 0 && jc_video_player_standard
                .currentState == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This path first clicks the back button and then applies the same lock, but
                    // it hides the videoSuccess panel instead of showing it.
                    jc_video_player_standard.backButton.performClick();
                    if (jc_video_player_standard.getState() == 2) {
                        jc_video_player_standard.startButton.performClick();
                    }
                    jc_video_player_standard.currentState = 5;
                    jc_video_player_standard.startButton.setEnabled(false);
                    jc_video_player_standard.progressBar.setEnabled(false);
                    jc_video_player_standard.fullscreenButton.setEnabled(false);
                    videoSuccess.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the page leaves the foreground;
        // nothing here resumes it later.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the user returns still logged out, the flag stays 1 and the next restart tries again.
        if (reloadAfterLogin == 1 && SharesPreferencesConfig.getUserBean().getUserLogin()) {
            reloadAfterLogin = 0;
            getPresenter().getVideoNew(videoId,true,false);
        }
    }


    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not finished.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * EventBus的使用
     */
    @Subscribe
    public void onEvent(String login) {
        // Only this exact string restores the details view; any other posted string is ignored.
        if (login.equals("NEWVIDEOCOMMENTSPOPUP.GONE")) {
            new_video_scroll.setAnimation(new AnimationUtil().moveToViewLocation());
            new_video_scroll.setVisibility(View.VISIBLE);
            new_video_comments_popup.setAnimation(new AnimationUtil().moveToViewBottom());
            new_video_comments_popup.setVisibility(View.GONE);
        }
    }

    /**
     * Required by VideoDetailsActivityCon.View; this activity does nothing with either comment
     * result.
     */
    @Override
    public void getNewVideoCommentsResult(List<PopupNewVideoGroupCommentsListGsonBean.DataBean> dataBeanList) {
    }

    @Override
    public void setNewVideoCommentsResult(SuccessBean successBean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscription made in createView, so no further events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}
