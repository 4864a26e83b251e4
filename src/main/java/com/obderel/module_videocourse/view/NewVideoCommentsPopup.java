/*
 * Builds a video comment panel that loads the video's comments from the server, shows each one
 * with up to two replies, and lets the user post a new comment or reply, with an emoji picker. The
 * constructor inflates the layout, wires the click and page listeners, builds the emoji pages and
 * their dots, then starts the first fetch. Tapping a comment row puts the panel in reply mode
 * through commentsType and comment_id, and the send button reads both. The emoji pages reach the
 * input box as FaceBean events on EventBus. The panel registers with EventBus in the constructor
 * and on attach, and unregisters on detach.
 */
package com.obderel.module_videocourse.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.videocourse.PopupNewVideoGroupCommentsListGsonBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.NoFastClickUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.PhoneUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.adapter.CommonAdapter;
import com.obderel.module_videocourse.adapter.FaceViewPagerAdapter;
import com.obderel.module_videocourse.adapter.ViewHolder;
import com.obderel.module_videocourse.bean.FaceBean;
import com.obderel.module_videocourse.bean.PopupNewVideoGroupCommentsListBean;
import com.obderel.module_videocourse.utils.HyperLinkUtil;
import com.obderel.module_videocourse.utils.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both listener roles go to this view: onClick branches on the clicked view's id, and the page
 * callbacks keep the dot indicator in step with the emoji pager.
 */
public class NewVideoCommentsPopup extends RelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ImageView comments_popup_cancel;
    private TextView show_input;
    private ListView comments_list_view;
    private EditText popup_edit_text;
    private Context mContext;
    /**
     * Backs the list adapter, which is built once. Responses clear and refill this same list
     * object so that notifyDataSetChanged sees the new rows.
     */
    private List<PopupNewVideoGroupCommentsListBean> commentsGroupData;
    private List<PopupNewVideoGroupCommentsListBean.PopupNewVideoChildCommentsListBean> commentsChildData;
    /**
     * Used as scratch fields by the parse loop. Each pass assigns a new object, so every list
     * entry is distinct.
     */
    private PopupNewVideoGroupCommentsListBean popupNewVideoGroupCommentsListBean;
    private PopupNewVideoGroupCommentsListBean.PopupNewVideoChildCommentsListBean popupNewVideoChildCommentsListBean;
    private CommonAdapter<PopupNewVideoGroupCommentsListBean> commentsAdapter;
    private InputMethodManager inputManager;
    /**
     * Holds one dot per emoji page, with the same index as its page. onPageSelected indexes into
     * it by page position.
     */
    private ArrayList<ImageView> dots;
    private LinearLayout face_layout;
    /*记录当前界面序号*/
    private int oldPosition;
    /**
     * Passed as the emoji type to every SpanStringUtils.getEmotionContent call in this class.
     */
    public static final int EMOTION_CLASSIC_TYPE = 0x0001; // 经典表情
    private RelativeLayout mTitleView;
    private String mVideo_id;
    private String mTeach_id;
    //回复方式（含新评论、评论回复）（默认含新评论）
    private boolean commentsType = false;
    /**
     * Holds the id of the last tapped comment row. It is read only while commentsType is true.
     */
    private String comment_id;

    /**
     * The layout-inflation constructor stores only the context. It inflates nothing and never
     * registers with EventBus, so the view fields stay null.
     */
    public NewVideoCommentsPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Sets up the full panel for one video and teacher id, and ends by requesting that video's
     * comments.
     */
    public NewVideoCommentsPopup(Context context, RelativeLayout titleView, String video_Id, String teach_ID) {
        super(context);
        EventBus.getDefault().register(this);
        // Must exist before the fetch at the end, because the response callback clears this list
        // and adds to it.
        commentsGroupData = new ArrayList<>();
        this.mContext = context;
        this.mTitleView = titleView;
        this.mVideo_id = video_Id;
        this.mTeach_id = teach_ID;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View popupCommentsView = layoutInflater.inflate(R.layout.popup_new_video_details_comments, this, true);
        ImageView user_head_view = (ImageView) popupCommentsView.findViewById(R.id.user_head_view);
        // Shows the signed-in user's avatar as a circle with a 1-wide border in a fully
        // transparent color.
        GlideUtil.CircleBorderLoadImage(mContext, SharesPreferencesConfig.getUserBean().getUserHeadImage(), user_head_view, 1, Color.parseColor("#00000000"));
        comments_popup_cancel = (ImageView) popupCommentsView.findViewById(R.id.comments_popup_cancel);
        show_input = (TextView) popupCommentsView.findViewById(R.id.show_input);
        comments_list_view = popupCommentsView.findViewById(R.id.comments_list_view);
        face_layout = (LinearLayout) popupCommentsView.findViewById(R.id.face_layout);
        ImageView video_face_icon = (ImageView) popupCommentsView.findViewById(R.id.video_face_icon);
        TextView post_send = (TextView) popupCommentsView.findViewById(R.id.post_send);
        popup_edit_text = popupCommentsView.findViewById(R.id.popup_edit_text);
        inputManager = (InputMethodManager) popup_edit_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus goes to the input box so that later showSoftInput calls open the keyboard for it.
        popup_edit_text.requestFocus();
        video_face_icon.setOnClickListener(this);
        post_send.setOnClickListener(this);
        comments_popup_cancel.setOnClickListener(this);
        show_input.setOnClickListener(this);
        popup_edit_text.setOnClickListener(this);
        ViewPager mViewPager = (ViewPager) popupCommentsView.findViewById(R.id.video_face_view_pager);
        LinearLayout mDotsLayout = (LinearLayout) popupCommentsView.findViewById(R.id.dots_layout);
        mViewPager.addOnPageChangeListener(this);
        //表情个数
        ArrayList<View> views = new ArrayList<View>();
        // Adds four emoji pages. The dot loop below sizes itself from views.size(), so adding a
        // page adds a dot.
        views.add(new FaceView1(mContext));
        views.add(new FaceView2(mContext));
        views.add(new FaceView3(mContext));
        views.add(new FaceView4(mContext));
        //表情页适配器
        FaceViewPagerAdapter faceViewPagerAdapter =
                new FaceViewPagerAdapter(views);
        mViewPager.setAdapter(faceViewPagerAdapter);

        dots = new ArrayList<ImageView>();
        // Marks the first dot grey as the selected page and the rest white, each with 8px left
        // padding. With four pages, dots 0 to 3 are created and only dot 0 is grey.
        for (int i = 0; i < views.size(); i++) {
            ImageView iv = new ImageView(mContext);
            iv.setPadding(8, 0, 0, 0);
            dots.add(iv);
            mDotsLayout.addView(iv);
            if (i == 0) {
                iv.setImageResource(R.drawable.grey_point);
            } else {
                iv.setImageResource(R.drawable.white_point);
            }
        }
        //获取评论数据
        getNewVideoComments(video_Id, mTeach_id);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach. Only the inflating constructor sets popup_edit_text.
        if (popup_edit_text != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before the super call. The isRegistered check limits the call to instances that
     * actually registered, which the layout-inflation constructor's instances never do.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    //获取评论数据接口
    private void getNewVideoComments(String video_Id, String teach_ID) {
        ServerUtils.getCommonApi().getNewVideoComments(video_Id, "", teach_ID)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<PopupNewVideoGroupCommentsListGsonBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<PopupNewVideoGroupCommentsListGsonBean>(mContext, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(PopupNewVideoGroupCommentsListGsonBean popupNewVideoGroupCommentsListGsonBean) {
                        super.onNext(popupNewVideoGroupCommentsListGsonBean);
                        // Only the retcode "2000" counts as success. Any other code shows the
                        // server's msg as a toast and leaves the list as it was.
                        if ("2000".equals(popupNewVideoGroupCommentsListGsonBean.getRetcode())) {
                            //清空父评论数据
                            commentsGroupData.clear();
                            // A null data list leaves the count at 0. In that case the hint reads
                            // "已有0条评论…" and the list becomes empty. The count covers top-level
                            // comments only, not replies.
                            int groupSize = 0;
                            if (popupNewVideoGroupCommentsListGsonBean.getData() != null) {
                                groupSize = popupNewVideoGroupCommentsListGsonBean.getData().size();
                            }
                            if (show_input != null) {
                                String hit = "已有" + groupSize + "条评论，快来说说你的感想吧。";
                                show_input.setHint(hit);
                            }
                            int g;
                            // Copies each server comment into a display bean. The comment id is
                            // turned into a String with String.valueOf so that it can later be
                            // sent back as a parent id.
                            for (g = 0; g < groupSize; g++) {
                                popupNewVideoGroupCommentsListBean = new PopupNewVideoGroupCommentsListBean();
                                popupNewVideoGroupCommentsListBean.setContent(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getContent());
                                popupNewVideoGroupCommentsListBean.setComment_id(String.valueOf(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getComment_id()));
                                popupNewVideoGroupCommentsListBean.setComment_time(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getComment_time());
                                popupNewVideoGroupCommentsListBean.setNickname(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getNickname());
                                popupNewVideoGroupCommentsListBean.setPic(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getPic());
                                //新建子评论数据
                                commentsChildData = new ArrayList<>();
                                int childSize = 0;
                                childSize = popupNewVideoGroupCommentsListGsonBean.getData().get(g).getReply().size();
                                int c;
                                for (c = 0; c < childSize; c++) {
                                    popupNewVideoChildCommentsListBean = new PopupNewVideoGroupCommentsListBean.PopupNewVideoChildCommentsListBean();
                                    popupNewVideoChildCommentsListBean.setNickname(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getReply().get(c).getNickname());
                                    popupNewVideoChildCommentsListBean.setComment_time(popupNewVideoGroupCommentsListGsonBean.getData().get(g).getReply().get(c).getComment_time());
                                    // The ":" prefix makes the rendered reply read
                                    // "nickname:content" once the adapter puts the nickname in
                                    // front.
                                    popupNewVideoChildCommentsListBean.setContent(":" + popupNewVideoGroupCommentsListGsonBean.getData().get(g).getReply().get(c).getContent());
                                    commentsChildData.add(popupNewVideoChildCommentsListBean);
                                }
                                popupNewVideoGroupCommentsListBean.setChildCommentsListBeen(commentsChildData);
                                commentsGroupData.add(popupNewVideoGroupCommentsListBean);
                            }
                            // The adapter is created on the first successful response. Later
                            // responses only notify it, because it wraps the same list object.
                            if (commentsAdapter == null) {
                                addCommentsData();
                            } else {
                                commentsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.initToast(popupNewVideoGroupCommentsListGsonBean.getMsg());
                        }
                    }

                    // Logs the error message. A failure while logging is swallowed so that it
                    // cannot escape the callback.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            LogUtil.e("获取评论接口异常：", t.getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Creates the adapter over commentsGroupData and attaches it to the list. convert reads each
     * row from commentsGroupData by position, not from the bean passed in.
     */
    private void addCommentsData() {
        commentsAdapter = new CommonAdapter<PopupNewVideoGroupCommentsListBean>(mContext, commentsGroupData, R.layout.popup_new_view_comments_list_item) {
            @Override
            public void convert(ViewHolder holder, PopupNewVideoGroupCommentsListBean popupNewVideoGroupCommentsListBean, int position) {
                holder.setText(R.id.group_user_name, PhoneUtils.phoneNum(commentsGroupData.get(position).getNickname()));
                holder.setText(R.id.group_time, commentsGroupData.get(position).getComment_time());
                TextView comments = (TextView) holder.getView(R.id.group_comments);
                // The comment text is converted to emoji spans sized to the TextView's current
                // text size.
                holder.setText(R.id.group_comments, SpanStringUtils.getEmotionContent(EMOTION_CLASSIC_TYPE, mContext, (int) comments.getTextSize(), commentsGroupData.get(position).getContent()));
                // 拦截超链接
                HyperLinkUtil.interceptHyperLink(mContext, comments);
                GlideUtil.CircleBorderLoadImage(mContext, commentsGroupData.get(position).getPic(), (ImageView) holder.getView(R.id.group_user_img), 1, Color.parseColor("#00000000"));
                // Grey color that is applied only to the reply author's nickname prefix.
                ForegroundColorSpan childConnentStyle = new ForegroundColorSpan(Color.parseColor("#999999"));
                TextView childContent1 = (TextView) holder.getView(R.id.child_comments_1);
                TextView childContent2 = (TextView) holder.getView(R.id.child_comments_2);
                TextView showMoreComments = (TextView) holder.getView(R.id.show_more_comments);
                View commentsLine = (View) holder.getView(R.id.comments_line);
                // At most two replies are shown. With two or more, each line is the processed
                // nickname plus the content, emoji-converted, and then coloured grey from 0 to the
                // nickname's length. For example, if phoneNum returns "Ann" and the content is
                // ":hi", the line is "Ann:hi" with characters 0 to 3 grey.
                if (commentsGroupData.get(position).getChildCommentsListBeen().size() >= 2) {
                    SpannableString childContent1String = new SpannableString(PhoneUtils.phoneNum(commentsGroupData.get(position).getChildCommentsListBeen().get(0).getNickname()) + commentsGroupData.get(position).getChildCommentsListBeen().get(0).getContent());
                    SpannableString childContent1StringEmotion = SpanStringUtils.getEmotionContent(EMOTION_CLASSIC_TYPE, mContext, (int) childContent1.getTextSize(), childContent1String.toString());
                    childContent1StringEmotion.setSpan(childConnentStyle, 0, PhoneUtils.phoneNum(commentsGroupData.get(position).getChildCommentsListBeen().get(0).getNickname()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.child_comments_1, childContent1StringEmotion);
                    SpannableString childContent2String = new SpannableString(PhoneUtils.phoneNum(commentsGroupData.get(position).getChildCommentsListBeen().get(1).getNickname()) + commentsGroupData.get(position).getChildCommentsListBeen().get(1).getContent());
                    SpannableString childContent2StringEmotion = SpanStringUtils.getEmotionContent(EMOTION_CLASSIC_TYPE, mContext, (int) childContent1.getTextSize(), childContent2String.toString());
                    childContent2StringEmotion.setSpan(childConnentStyle, 0, PhoneUtils.phoneNum(commentsGroupData.get(position).getChildCommentsListBeen().get(1).getNickname()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.child_comments_2, childContent2StringEmotion);
                    childContent1.setVisibility(View.VISIBLE);
                    childContent2.setVisibility(View.VISIBLE);
                    // 拦截超链接
                    HyperLinkUtil.interceptHyperLink(mContext, childContent1);
                    HyperLinkUtil.interceptHyperLink(mContext, childContent2);
                    commentsLine.setVisibility(View.VISIBLE);
                } else if (commentsGroupData.get(position).getChildCommentsListBeen().size() == 1) {
                    SpannableString childContent1String = new SpannableString(PhoneUtils.phoneNum(commentsGroupData.get(position).getChildCommentsListBeen().get(0).getNickname()));
                    childContent1String.setSpan(childConnentStyle, 0, PhoneUtils.phoneNum(commentsGroupData.get(position).getChildCommentsListBeen().get(0).getNickname()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.child_comments_1, childContent1String);
                    holder.append(R.id.child_comments_1, SpanStringUtils.getEmotionContent(EMOTION_CLASSIC_TYPE, mContext, (int) childContent1.getTextSize(), commentsGroupData.get(position).getChildCommentsListBeen().get(0).getContent()));
                    childContent1.setVisibility(View.VISIBLE);
                    childContent2.setVisibility(View.GONE);
                    // 拦截超链接
                    HyperLinkUtil.interceptHyperLink(mContext, childContent1);
                    commentsLine.setVisibility(View.VISIBLE);
                } else if (commentsGroupData.get(position).getChildCommentsListBeen().size() == 0) {
                    childContent1.setVisibility(View.GONE);
                    childContent2.setVisibility(View.GONE);
                    commentsLine.setVisibility(View.GONE);
                }
                // The "more" link appears only past two replies. With exactly two, every reply is
                // already visible, so it stays hidden.
                if (commentsGroupData.get(position).getChildCommentsListBeen().size() > 2) {
                    showMoreComments.setVisibility(View.VISIBLE);
                } else {
                    showMoreComments.setVisibility(View.GONE);
                }
                LinearLayout commentsLayout=(LinearLayout)holder.getView(R.id.comments_linearLayout);
                // Tapping a row hides the emoji panel, stores that row's comment id, opens the
                // keyboard, and switches to reply mode. Every send after that is a reply to this
                // comment until show_input is tapped or a post succeeds.
                commentsLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        face_layout.setVisibility(View.GONE);
                        comment_id = commentsGroupData.get(position).getComment_id();
                        // The flag value 2 is InputMethodManager.SHOW_FORCED.
                        inputManager.showSoftInput(popup_edit_text, 2);
                        //回复该条评论
                        commentsType = true;
                    }
                });
                showMoreComments.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //TODO 全部展示评论页面
                    }
                });
            }
        };
        comments_list_view.setAdapter(commentsAdapter);
    }

    /**
     * @param parent_comment_id 父评论的评论编号
     * @param content           用户评论内容
     * @param teach_ID          用户ID
     * @param video_Id          视频ID
     */
    //发布评论接口
    private void setNewVideoComments(final String parent_comment_id, final String content, final String teach_ID, final String video_Id) {
        // An empty parent_comment_id posts a top-level comment, and a comment id posts a reply to
        // that comment.
        ServerUtils.getCommonApi().setNewVideoComments(parent_comment_id, content, teach_ID, video_Id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<SuccessBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(mContext, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        // On success this shows the server message, then reloads the list, which
                        // also refreshes the count in the hint. It then clears the input, hides
                        // the emoji panel and the keyboard, and leaves reply mode. Any other
                        // retcode changes nothing here.
                        if ("2000".equals(successBean.getRetcode())) {
                            Toast.makeText(mContext, successBean.getMsg(), Toast.LENGTH_SHORT).show();
                            getNewVideoComments(mVideo_id, mTeach_id);
                            popup_edit_text.setText("");//评论发送后清空输入栏
                            face_layout.setVisibility(View.GONE);//评论发送后隐藏表情布局
                            inputManager.hideSoftInputFromWindow(popup_edit_text.getWindowToken(), 0);//评论发送后隐藏软键盘
                            commentsType = false;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            LogUtil.e("发送评论接口异常：", t.getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Taps that NoFastClickUtil judges too fast are dropped for every button, which keeps a
        // double tap on send from posting twice.
        if (NoFastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.comments_popup_cancel) {
            // The view does not hide itself here. Closing is left to any EventBus subscriber of
            // this string.
            EventBus.getDefault().post("NEWVIDEOCOMMENTSPOPUP.GONE");
        } else if (id == R.id.show_input) {
            inputManager.showSoftInput(popup_edit_text, 2);
            //发表新评论
            commentsType = false;
        } else if (id == R.id.video_face_icon) {
            // Toggles the emoji panel. Showing it also hides the keyboard so the two do not
            // overlap.
            if (face_layout.getVisibility() == View.GONE) {
                face_layout.setVisibility(View.VISIBLE);
                inputManager.hideSoftInputFromWindow(popup_edit_text.getWindowToken(), 0);//隐藏软键盘
            } else {
                face_layout.setVisibility(View.GONE);
            }
        } else if (id == R.id.post_send) {
            String comments = popup_edit_text.getText().toString();
            // Only space characters are stripped for the blank check. "   " is rejected with a
            // toast, but text made only of tabs or newlines is sent.
            if (!comments.replace(" ", "").isEmpty()) {
                // Chooses the parent id by mode: "" for a new comment, or the tapped row's
                // comment_id for a reply.
                if (commentsType == false) {
                    setNewVideoComments("", comments, mTeach_id, mVideo_id);
                } else {
                    setNewVideoComments(comment_id, comments, mTeach_id, mVideo_id);
                }
            } else {
                Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.popup_edit_text) {
            // Tapping into the input box closes the emoji panel, since the keyboard takes over
            // that space.
            face_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swaps the highlight from the previous page's dot to the new page's dot. For example, going
     * from page 0 to page 2 makes dot 2 grey and dot 0 white, and sets oldPosition to 2.
     */
    @Override
    public void onPageSelected(int position) {
        //当页面更新时，切换图片
        dots.get(position).setImageResource(R.drawable.grey_point);
        dots.get(oldPosition).setImageResource(R.drawable.white_point);
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives the emoji choices posted on EventBus and ignores any type other than "FACE". The
     * "[del]" tag simulates a backspace key-down in the input box. Any other tag is appended as an
     * emoji span sized to the input's text size.
     */
    @Subscribe
    public void onEvent(FaceBean faceBean) {
        //选择表情（[del]为删除）
        if (faceBean.getType().equals("FACE")) {
            if (faceBean.getTag().equals("[del]")) {
                popup_edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                popup_edit_text.append(SpanStringUtils.getEmotionContent(EMOTION_CLASSIC_TYPE, mContext, (int) popup_edit_text.getTextSize(), faceBean.getTag()));
            }
        }
    }
}
