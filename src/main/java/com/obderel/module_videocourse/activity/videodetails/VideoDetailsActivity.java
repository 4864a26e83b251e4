/*
 * Shows one video course and enforces a preview limit on it. On init it asks the presenter for
 * video details, using the routed videoId or, for a VIEW link, the link's "id" (sending the user
 * to login first if needed). getVideoNewResult fills the title, tags, teacher, player, collection
 * state and recommendations, then requests comments and builds the comments adapter. The other
 * presenter callbacks update the collection and comment UI. The player reports progress through
 * videoTime, which stops playback at the preview threshold for restricted videos. Two tabs share
 * setSelect over parallel lists, and EventBus registration spans createView to onDestroy.
 */
package com.obderel.module_videocourse.activity.videodetails;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.videocourse.PopupNewVideoGroupCommentsListGsonBean;
import com.obderel.lib_common.bean.videocourse.VideoNewBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnicodeUtils;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.bean.PopupNewVideoGroupCommentsListBean;

import fm.jiecao.jcvideoplayer_lib.JCGetVideoTime;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/videocourse/VideoDetailsActivity")
public class VideoDetailsActivity extends BaseActivity<VideoDetailsActivityCon.View, VideoDetailsActivityCon.Presenter>
       implements  VideoDetailsActivityCon.View ,JCGetVideoTime{

    /**
     * Read in videoTime: a value of 1, together with is_replay 0, makes playback stop once the
     * position reaches 45000.
     */
    private int sign;//是否可以看完视频 1不可以
    private int sign_chinken = 1;//购买一个鸡腿看完 1 不需要多买 2需要买
    private int is_replay = 0;//  是否是直播回放   1 回放 0录播或直播
    /**
     * Shown in the end-of-preview banner; for example, 3 gives "试看结束，请使用3积蛋" with the last part
     * underlined.
     */
    private int con_score;//支付的鸡腿个数

    /**
     * 推荐的适配器
     */
    private CommonRecyclerViewAdapter adapter;

    /**
     * 标题栏
     */
    private TitleView mTitleView;

    /**
     * 视频播放器
     */
    private JCVideoPlayerStandard jc_video_player_standard;

    //标签
    private TextView flagOne,flagTwo;

    //收藏
    private LinearLayout video_collection_ll;
    private TextView video_collection_tv;
    private ImageView video_collection_img;
    //是否收藏
    private boolean isCollection;

    //介绍、评论
    private LinearLayout introduce_ll,comments_ll;
    private TextView comments_tv;
    //滚动视图 与 相对布局
    private ScrollView introduce_layout;
    private RelativeLayout comments_layout;

    /**
     * 视频介绍
     * 老师介绍
     * 推荐
     */
    private TextView textVideoName,textIntruduceTeacher;
    private TextView video_describe_tv;
    private TextView videoNum;
    //老师介绍
    private ImageView imageIcon;
    private TextView teacherName;
    private RelativeLayout teacher_rl;
    //推 荐
    private RecyclerView recyclerRecommand;

    /**
     * 评论
     */
    private RecyclerView comments_recycler_view;
    private CommonRecyclerViewAdapter<PopupNewVideoGroupCommentsListBean> commentsAdapter;
    private ImageView video_comments_null_img;
    private EditText popup_edit_text;   //输入框
    private TextView post_send;         //发送
    private InputMethodManager inputManager;//键盘管理器

    /**
     * Set to 1 when a link-opened screen sends the user to login; onRestart then reloads the
     * shared video once the user is logged in and resets it to 0.
     */
    private int reloadAfterLogin = 0;
    private String sharedVideoId;//分享链接打开时的id


    //试学完成及购买鸡腿
    private LinearLayout videoSuccess;
    private TextView endVideo;

    //放上面的线，便于修改
    List<LinearLayout> linearLayouts = new ArrayList<>();
    List<View> views = new ArrayList<>();

    private ShareUtil shareUtil;

    /**
     * Backing list of the recommendation adapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    private  List<VideoNewBean.DataBeanX.RecommendBean> mDatas = new ArrayList<>();
    private String shareUrl;
    private String imgUrl;
    private String str_image_url;
    private String str_video_name;
    private String str_video_content;
    private String str_speaker_name;
    private String teach_id;


    //弹窗内容的赋值数据
    private List<PopupNewVideoGroupCommentsListBean> commentsGroupData = new ArrayList<>();

    /**
     * 页面传值
     */
    public static final String VIDEO_ID = "videoId";
    /**
     * Filled from the "videoId" intent extra by ARouter injection; init overwrites it with the
     * link id when the screen is opened by a VIEW intent.
     */
    @Autowired(name = VIDEO_ID)
    String videoId;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_details;
    }

    @Override
    public VideoDetailsActivityCon.Presenter createPresenter() {
        return new VideoDetailsActivityPre(this);
    }

    /**
     * Registers for EventBus here, paired with the unregister in onDestroy so the subscription
     * ends with the activity.
     */
    @Override
    public VideoDetailsActivityCon.View createView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        return VideoDetailsActivity.this;
    }


    @Override
    public void init() {
        // initView must run before initAdapter, which uses recyclerRecommand found there.
        StatusBarUtil.setLightStatusBar(this,false);
        //初始化控件
        initView();
        initAdapter();//初始化推荐视图
        //若由链接打开则使用分享id
        Intent intent   =   getIntent();
        // A VIEW intent carries the video id as the "id" query parameter of its data URI; it
        // replaces videoId so later collect, comment and share calls use it too.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            videoId = sharedVideoId = intent.getData().getQueryParameter("id");
            if(SharesPreferencesConfig.getUserBean().getUserLogin()) {
                getPresenter().getVideoNew(sharedVideoId,true,false);
            }else {
                // Not logged in: mark a pending reload and open login; onRestart fetches the video
                // after the user returns logged in.
                reloadAfterLogin = 1;
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
        } else {
            // Normal route launch, where the id comes from the injected extra.
            getPresenter().getVideoNew(videoId,true,false);//标题、简介、老师介绍、推荐
        }
    }
    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);

        jc_video_player_standard = (JCVideoPlayerStandard) findViewById(R.id.jc_video_player_standard);

        flagOne = (TextView) findViewById(R.id.flag_one);
        flagTwo = (TextView) findViewById(R.id.flag_two);

        video_collection_ll = (LinearLayout) findViewById(R.id.video_collection_ll);
        video_collection_tv = (TextView) findViewById(R.id.video_collection_tv);
        video_collection_img = (ImageView) findViewById(R.id.video_collection_img);

        introduce_ll = (LinearLayout) findViewById(R.id.introduce_ll);
        comments_ll = (LinearLayout) findViewById(R.id.comments_ll);
        comments_tv = (TextView) findViewById(R.id.comments_tv);


        introduce_layout = (ScrollView) findViewById(R.id.introduce_layout);
        comments_layout = (RelativeLayout) findViewById(R.id.comments_layout);


        textVideoName = (TextView) findViewById(R.id.text_video_name);

        video_describe_tv = (TextView) findViewById(R.id.video_describe_tv);
        videoNum = (TextView) findViewById(R.id.video_num);
        teacher_rl = (RelativeLayout) findViewById(R.id.teacher_rl);
        imageIcon = (ImageView) findViewById(R.id.image_icon);
        teacherName = (TextView) findViewById(R.id.teacher_name_tv);
        textIntruduceTeacher = (TextView) findViewById(R.id.text_intruduce_teacher);

        recyclerRecommand = (RecyclerView) findViewById(R.id.recycler_recommand);

        /**
         * 评论
         */
        comments_recycler_view = (RecyclerView) findViewById(R.id.comments_recycler_view);
        video_comments_null_img = (ImageView) findViewById(R.id.video_comments_null_img);
        popup_edit_text = (EditText) findViewById(R.id.popup_edit_text);
        post_send = (TextView) findViewById(R.id.post_send);
        videoSuccess = (LinearLayout) findViewById(R.id.video_success);
        endVideo = (TextView) findViewById(R.id.end_video);
        //获取键盘管理器
        inputManager = (InputMethodManager) popup_edit_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);


        mTitleView.hideDivider(true);

        mTitleView.setTitleViewBgColor(R.color.transparent);

        mTitleView.setLeftImageView(R.mipmap.icon_white_back, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        // Sharing needs login; ShareUtil is built on each tap from fields set by
        // getVideoNewResult, so before that result they are still null.
        mTitleView.setRightImageView(R.mipmap.video_share, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                     shareUtil = new ShareUtil(VideoDetailsActivity.this,shareUrl,str_video_name, imgUrl, str_video_content, videoId, "video");
                     shareUtil.share();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });

        // The order of these adds fixes the tab indices used by setSelect and initListener;
        // setSelect(0) opens on the introduction, and initListener comes last because it wires
        // views found above.
        linearLayouts.add(introduce_ll);
        linearLayouts.add(comments_ll);
        views.add(introduce_layout);
        views.add(comments_layout);
        setSelect(0);
        initListener();
    }

    /**
     * 设置选中效果和事件
     * @param position
     */
    private void setSelect(int position) {
        // Example: setSelect(1) turns tab 0 black with its indicator invisible and the
        // introduction GONE, and turns tab 1 green with its indicator and the comments layout
        // VISIBLE.
        for (int i = 0; i < linearLayouts.size(); i++) {
            if (i == position) {
                ((TextView)linearLayouts.get(i).getChildAt(0)).setTextColor(ContextCompat.getColor(this,R.color.green));
                linearLayouts.get(i).getChildAt(1).setVisibility(View.VISIBLE);
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                ((TextView)linearLayouts.get(i).getChildAt(0)).setTextColor(ContextCompat.getColor(this,R.color.text_black));
                linearLayouts.get(i).getChildAt(1).setVisibility(View.INVISIBLE);
                views.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取适配器对象
     */
    private void initAdapter() {

        // Horizontal strip with 10dp transparent gaps only between items, since the first and last
        // lines are turned off.
        recyclerRecommand.setLayoutManager(new FullyLinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        recyclerRecommand.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this, 10))
                .firstLineVisible(false).lastLineVisible(false)
                .create());

        adapter = new CommonRecyclerViewAdapter<VideoNewBean.DataBeanX.RecommendBean>(this,
                R.layout.video_item_video_recommand_horizontal, mDatas) {


            @Override
            public com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder.get(mContext,null, parent,
                        R.layout.video_item_video_recommand_horizontal,viewType);
            }

            @Override
            public void convert(ViewHolder holder, VideoNewBean.DataBeanX.RecommendBean recommendBean) {
                //为某个id的TextView设置字符串
                holder.setImage(R.id.image_recommand,recommendBean.getCover());
                holder.setText(R.id.video_title, recommendBean.getTitle());
                holder.setText(R.id.text_num, recommendBean.getView()+"人已学");

                //给Item设置点击事件
                holder.setOnClickListener(R.id.recommand_item, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Opens another instance of this same screen for the tapped
                        // recommendation, passing its numeric id as a string under VIDEO_ID.
                        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString(VIDEO_ID,recommendBean.getId()+"").navigation();
                    }
                });
            }
        };
        recyclerRecommand.setAdapter(adapter);
    }

    /**
     * 评论
     * 加载评论的适配器
     */
    private void initCommentsAdapter() {
        // Called from getVideoNewResult each time video details arrive, so a new adapter and
        // layout manager replace the old ones over the same commentsGroupData list.
        comments_recycler_view.setLayoutManager(new FullyLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        commentsAdapter = new CommonRecyclerViewAdapter<PopupNewVideoGroupCommentsListBean>(this,
                R.layout.video_item_comments_list, commentsGroupData) {


            @Override
            public com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder.get(VideoDetailsActivity.this,null, parent,
                        R.layout.video_item_comments_list,0);
            }

            @Override
            public void convert(ViewHolder holder, PopupNewVideoGroupCommentsListBean commentsList) {
                holder.setText(R.id.group_user_name_tv, commentsList.getNickname());
                //为某个id的TextView设置字符串
                holder.setText(R.id.group_time_tv, commentsList.getComment_time());

                holder.setText(R.id.group_comments_tv,commentsList.getContent());

                ImageView view = (ImageView) holder.getView(R.id.group_user_img);
                GlideUtil.CircleBorderLoadImage(mContext,commentsList.getPic(),view, 0, 0);
            }

         };
        comments_recycler_view.setAdapter(commentsAdapter);
    }

    /**
     * 事件的监听
     */
    private void initListener() {
        // Tab taps only switch visibility through setSelect; no data is loaded here.
        introduce_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                setSelect(0);
            }
        });

        comments_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                setSelect(1);
            }
        });

        // teach_id stays null until getVideoNewResult runs, so a tap before then passes null to
        // the teacher screen.
        teacher_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //金牌讲师
                ARouter.getInstance().build("/videocourse/GoldTeacherDetailsActivity")
                        .withString("teach_id",teach_id)
                        .navigation();
            }
        });

        /**
         * 收藏
         */
        video_collection_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The flag, not the label, decides which request goes out; the UI flips only when
                // the presenter reports success.
                if(!isCollection){
                    getPresenter().addVideoCollect(videoId,true,false);
                }else{
                    getPresenter().delVideoCollect(videoId,true,false);
                }
            }
        });

        videoSuccess.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });



        /**
         * 评论弹出窗口中的发送
         */
        post_send.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                //获取输入框中的内容
                String replyContent = popup_edit_text.getText().toString();
                // Only ordinary spaces are stripped to test for emptiness, so "   " shows the
                // prompt, while the untrimmed text is what gets posted.
                String replaceBlank = replyContent.replace(" ", "");
                if (!replaceBlank.isEmpty()) {
                    // Arguments follow the contract order City, Content, User_id, content_id_new:
                    // an empty city, the typed text, teach_id and this video's id.
                    getPresenter().setNewVideoComments("",replyContent,teach_id
                            ,videoId,true,false);
                }else {
                    ToastUtil.initToast("请输入内容");
                }
            }
        });

    }

    /**
     * 获取视频信息
     * 标签、名字、介绍、老师、推荐
     * @param videoNewBean
     */
    @Override
    public void getVideoNewResult(VideoNewBean.DataBeanX videoNewBean) {
        VideoNewBean.DataBeanX.DataBean videoBanke = videoNewBean.getData();

        // Stored as text because the teacher link and both comment calls pass it as a String.
        teach_id = String.valueOf(videoBanke.getTeach_id());
        //视频名字
        str_video_name = videoBanke.getTitle();
        //视频介绍
        str_video_content = videoBanke.getDescription();
        textVideoName.setText(str_video_name);
        video_describe_tv.setText(str_video_content);
        videoNum.setText(videoBanke.getView()+"人已学");

        //老师照片
        str_image_url = videoBanke.getCover();
        GlideUtil.CircleBorderLoadImage(this, str_image_url, imageIcon, 0, 0);
        //老师名字
        str_speaker_name = videoBanke.getTeach_name();
        teacherName.setText(str_speaker_name);

        // shareUrl and imgUrl feed ShareUtil; the same v_cover image also becomes the player
        // thumbnail below.
        shareUrl = videoBanke.getUrl();
        imgUrl = videoBanke.getV_cover();

        //设置标签
        if (videoBanke.getTag_id().size() == 0) {//为空
            flagOne.setVisibility(View.GONE);
            flagTwo.setVisibility(View.GONE);
        } else if (videoBanke.getTag_id().size() == 1) {//有一个
            flagOne.setVisibility(View.VISIBLE);
            flagOne.setText(videoBanke.getTag_id().get(0));
            flagTwo.setVisibility(View.GONE);
        } else { //有两个
            // Any tag list of size two or more lands here, so tags beyond the second are not
            // shown.
            flagOne.setVisibility(View.VISIBLE);
            flagOne.setText(videoBanke.getTag_id().get(0));
            flagTwo.setVisibility(View.VISIBLE);
            flagTwo.setText(videoBanke.getTag_id().get(1));;
        }

        //初始化视频播放器
        String video_url = UnicodeUtils.cnToUnicode(videoBanke.getVideo_url());
        // The URL is passed through UnicodeUtils.cnToUnicode before playing, and both forms are
        // logged.
        LogUtil.i("转码前的url=" + videoBanke.getVideo_url());
        LogUtil.i("转码后的url=" + video_url);
        playVideo(video_url,videoBanke.getTitle(),videoBanke.getV_cover());

        //判断收藏的按钮
        if(videoBanke.getIs_collect() == 1){
            // An is_collect of 1 shows the collected state; any other value falls to the
            // uncollected branch.
            video_collection_tv.setText("已收藏");
            video_collection_img.setEnabled(true);
            isCollection = true;
        }else{
            video_collection_tv.setText("收藏");
            video_collection_img.setEnabled(false);
            isCollection = false;
        }

        // These three values drive the preview cutoff in videoTime; until this runs, sign is 0, so
        // no cutoff happens.
        sign = videoBanke.getSign();
        is_replay = videoBanke.getIs_replay();
        con_score = videoBanke.getCon_score();

        //添加推荐视频
        mDatas.clear();
        mDatas.addAll(videoNewBean.getRecommend());
        adapter.notifyDataSetChanged();
        // getNewVideoCommentsResult relies on commentsAdapter, which is first created by the
        // initCommentsAdapter call right after this request.
        getPresenter().getNewVideoComments(videoId,"",teach_id,true,false);
        initCommentsAdapter();
    }


    @Override
    public void addVideoCollectResult() {
        //收藏
        ToastUtil.initToast("收藏成功!");
        // Mirrors the collected branch of getVideoNewResult so the label, icon state and
        // isCollection stay in step.
        video_collection_tv.setText("已收藏");
        video_collection_img.setEnabled(true);
        isCollection = true;
    }

    @Override
    public void delVideoCollectResult() {
        //取消收藏
        ToastUtil.initToast("取消成功");
        // Reverse of addVideoCollectResult, restoring the uncollected label, icon state and flag.
        video_collection_tv.setText("收藏");
        video_collection_img.setEnabled(false);
        isCollection = false;
    }

    /**
     * 获取视频评论列表
     */
    @Override
    public void getNewVideoCommentsResult(List<PopupNewVideoGroupCommentsListGsonBean.DataBean> list) {
        // Converts each server item into the adapter's bean, turning the numeric comment_id into a
        // string; a null or empty list leaves size 0, giving "评论（0）" and the empty-state image,
        // while 3 items give "评论（3）" with the list shown.
        commentsGroupData.clear();
        int size = 0;
        if(list != null && list.size() >0){
            size = list.size();
        }
        for (int i = 0; i < size; i++) {
            PopupNewVideoGroupCommentsListBean popupNewVideoGroupCommentsListBean = new PopupNewVideoGroupCommentsListBean();
            popupNewVideoGroupCommentsListBean.setContent(list.get(i).getContent());
            popupNewVideoGroupCommentsListBean.setComment_id(String.valueOf(list.get(i).getComment_id()));
            popupNewVideoGroupCommentsListBean.setComment_time(list.get(i).getComment_time());
            popupNewVideoGroupCommentsListBean.setNickname(list.get(i).getNickname());
            popupNewVideoGroupCommentsListBean.setPic(list.get(i).getPic());
            commentsGroupData.add(popupNewVideoGroupCommentsListBean);
        }
        comments_tv.setText("评论（"+commentsGroupData.size()+"）");
        if(commentsGroupData.size() > 0){
            comments_recycler_view.setVisibility(View.VISIBLE);
            video_comments_null_img.setVisibility(View.GONE);
        }else{
            comments_recycler_view.setVisibility(View.GONE);
            video_comments_null_img.setVisibility(View.VISIBLE);
        }
        // Relies on commentsAdapter having been created by initCommentsAdapter.
        commentsAdapter.notifyDataSetChanged();
    }

    /**
     * 发布评论
     */
    @Override
    public void setNewVideoCommentsResult(SuccessBean bean) {
        // After a post, the comment list is fetched again rather than appended locally, then the
        // box is cleared and the keyboard hidden.
        ToastUtil.initToast(bean.getMsg());
        getPresenter().getNewVideoComments(videoId,"",teach_id,true,false);
        popup_edit_text.setText("");
        inputManager.hideSoftInputFromWindow(popup_edit_text.getWindowToken(), 0);
    }



    /**
     * 设置播放加载视频
     *
     * @param Url       视频地址
     * @param videoName 视频名字
     * @param thumb     缩略图
     */
    private void playVideo(String Url, String videoName, String thumb) {
        jc_video_player_standard.setUp(Url,
                0, videoName);
        GlideUtil.loadImage(VideoDetailsActivity.this, thumb,
                jc_video_player_standard.thumbImageView, 0);
        // Registers this activity as the JCGetVideoTime listener so that videoTime receives
        // playback progress.
        jc_video_player_standard.setJcGetVideoTime(VideoDetailsActivity.this);
    }

    /**
     * 视频播放的内容
     * @param position_in_music 视频播放时长
     * @param seekToInAdvance 进度条时间
     * @param state 状态
     */
    @Override
    public void videoTime(int position_in_music, int seekToInAdvance, int state) {
        // The cutoff applies only when sign is 1, is_replay is 0 and the position is at least
        // 45000; for example, 45000 with currentState 2 clicks start to pause, sets currentState
        // to 5, disables the start, progress and fullscreen controls and shows the banner, while
        // 44999 does nothing.
        LogUtil.d("MainActivity", "position:" + position_in_music);
        //播放位置超过试看时间
        if (position_in_music >= 45000 && sign == 1&&is_replay==0) {//需要判断是否可以直接看完
            // currentState is read before the runnable is queued; the runnable checks getState
            // again so start is clicked only while the state is still 2.
            int currentState = jc_video_player_standard.currentState;
            if (currentState == 2) {
                // runOnUiThread makes the view changes happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //超过试看时间时暂停播放并禁用控制
                        if (jc_video_player_standard.getState() == 2) {
                            jc_video_player_standard.startButton.performClick();
                        }
                        jc_video_player_standard.currentState = 5;
                        jc_video_player_standard.startButton.setEnabled(false);
                        jc_video_player_standard.progressBar.setEnabled(false);
                        jc_video_player_standard.fullscreenButton.setEnabled(false);
                        videoSuccess.setVisibility(View.VISIBLE);
                        endVideo.setText(Html.fromHtml("试看结束，请<u>使用" + con_score + "积蛋</u>"));
                    }
                });
            }
        }

        //超过试看时间且状态为2时先退出全屏再停止
        if (position_in_music >= 45000 && state == 2 && sign == 1&&is_replay==0) {
            // Same cutoff when the reported state is also 2, but it first clicks the back button
            // and ends with the banner hidden.
            int currentState = jc_video_player_standard.currentState;
            if (currentState == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases the player, so playback does not continue after onPause.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Completes the load deferred by init once login has finished; resetting the flag keeps
        // later restarts from reloading.
        if (reloadAfterLogin == 1 && SharesPreferencesConfig.getUserBean().getUserLogin()) {
            reloadAfterLogin = 0;
            getPresenter().getVideoNew(sharedVideoId,true,false);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity does not finish.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * EventBus订阅
     */
    @Subscribe
    public void onEvent(String string) {
        if (string.equals("NEWVIDEOCOMMENTSPOPUP.GONE")) {
        }
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register in createView.
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
    }

}
