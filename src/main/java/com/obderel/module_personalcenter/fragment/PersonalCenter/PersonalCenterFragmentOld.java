/*
 * Renders the logged-in user's personal center: head image, phone number, score and account expiry
 * date, with a title-bar button that switches between login and logout. Login state is always read
 * fresh from SharesPreferencesConfig.getUserBean(). The right button's text doubles as the
 * screen's own login flag, which the button listener and getScoresResult compare against. Data
 * requests go to PersonalCenterFragmentPre, which calls back getUserInfoResult, getScoresResult
 * and getSignPdResult. init, onActivityResult (after the login screen) and onResume each re-run
 * the refresh for the logged-in case.
 */
package com.obderel.module_personalcenter.fragment.PersonalCenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.ScoreBean;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import org.greenrobot.eventbus.EventBus;

public class PersonalCenterFragmentOld extends BaseLazyFragment<PersonalCenterFragmentCon.View,PersonalCenterFragmentCon.Presenter > implements PersonalCenterFragmentCon.View {

    /**
     * Request code passed to startActivityForResult when opening the login screen and matched in
     * onActivityResult; it identifies the request, not whether login succeeded.
     */
    public static final int LOGIN_SUCCESS = 99;

    TitleView titleView;
    ImageView ivHead;
    TextView mText_nick_name;
    ImageView image_edit;
    TextView mText_integral;

    LinearLayout ll_daily_task;
    TextView dailyTaskTv;

    RelativeLayout relativeLayout06;
    RelativeLayout seting_my_money;
    RelativeLayout relativeLayout10;
    RelativeLayout relativeLayout11;
    RelativeLayout relativeLayout12;
    RelativeLayout relativeLayout09;
    RelativeLayout enterprise_cooperation_rl;

    /**
     * Shown only while logged in with a non-empty due time (see common()); tapping it opens the
     * renewal dialog.
     */
    TextView mEffective_date_tv;

    @Override
    public int getLayoutId() {
        return R.layout.center_personal_center_old;
    }

    @Override
    public PersonalCenterFragmentCon.View createView() {
        return this;
    }

    @Override
    public PersonalCenterFragmentCon.Presenter createPresenter() {
        return new PersonalCenterFragmentPre(mContext);
    }

    /**
     * Order matters here: every view is looked up before common() and setListener() touch
     * mEffective_date_tv and the click targets, and the initial "登录" title text is replaced below
     * once the stored login state is known.
     */
    @Override
    public void init(View rootView) {
        titleView = (TitleView)rootView.findViewById(R.id.title_view);
        ivHead = (ImageView)rootView. findViewById( R.id.iv_head);
        mText_nick_name=(TextView)rootView.findViewById(R.id.text_nick_name);
        mEffective_date_tv=(TextView)rootView.findViewById(R.id.effective_date_tv);
        image_edit=(ImageView)rootView.findViewById(R.id.image_edit);
        mText_integral=(TextView)rootView.findViewById(R.id.text_integral);

        ll_daily_task = (LinearLayout)rootView.findViewById(R.id.ll_daily_task);
        dailyTaskTv = (TextView)rootView.findViewById(R.id.daily_task_tv);
        relativeLayout06 = (RelativeLayout)rootView.findViewById(R.id.relativelayout06);//我的收藏
        seting_my_money = (RelativeLayout)rootView.findViewById(R.id.seting_my_money);
        relativeLayout10 = (RelativeLayout)rootView.findViewById(R.id.relativelayout10);
        relativeLayout11 = (RelativeLayout)rootView.findViewById(R.id.relativelayout11);
        relativeLayout12 = (RelativeLayout)rootView.findViewById(R.id.relativelayout12);
        relativeLayout09 = (RelativeLayout)rootView.findViewById(R.id.relativelayout09);
        enterprise_cooperation_rl = (RelativeLayout)rootView.findViewById(R.id.enterprise_cooperation_rl);
        titleView.setTitleViewBgColor(R.color.green);
        titleView.setRightButtonTextColor(R.color.white);
        titleView.setTitleColor(R.color.white);
        titleView.isShowLeftButton(false);
        titleView.setRightButtonText("登录");
        titleView.hideDivider(true);
        // A stored head image URL is used only when it is non-null, non-empty and the user is
        // logged in; otherwise the bundled default icon is shown, so a logged-out user never sees
        // a previous user's picture.
        if (SharesPreferencesConfig.getUserBean().getUserHeadImage()!=null&&SharesPreferencesConfig.getUserBean().getUserHeadImage().length()>0 &&  SharesPreferencesConfig.getUserBean().getUserLogin()){
            GlideUtil.headLoadImage(getActivity(), SharesPreferencesConfig.getUserBean().getUserHeadImage(), ivHead);
        }else {
            GlideUtil.headLoadImage(getActivity(),R.mipmap.icon_touxiang,ivHead);
        }
        titleView.setTitleText("个人中心");
        titleView.setRightButtonTextSize(14);
        // When logged in, the score request starts here and the button becomes "退出登录"; that text
        // is what the listener below and getScoresResult later test.
        if (SharesPreferencesConfig.getUserBean().getUserLogin()){
            getPresenter().getScores(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
            titleView.setRightButtonText("退出登录");
        }else {
            titleView.setRightButtonText("登录");
        }
        titleView.setRightButtonListener(new OnMultiClickListener(){
            @Override
            public void onMultiClick(View view) {
                // The branch is chosen by the current button text, so any text other than the two
                // literals makes a click do nothing.
                if (titleView.getRightButtonText().equals("退出登录")){
                    exit();
                    // Posted after exit() has already cleared the stored login, so any subscriber
                    // to the "logout" string sees the logged-out state.
                    EventBus.getDefault().post("logout");
                }else if (titleView.getRightButtonText().equals("登录")){
                    // LogisticsCenter.completion resolves the route's destination class and
                    // extras, so a plain explicit Intent can be built and started for result from
                    // this fragment, which delivers the result to this fragment's
                    // onActivityResult.
                    Postcard loginActivity = ARouter.getInstance().build("/login/LoginActivity");
                    LogisticsCenter.completion(loginActivity);
                    Intent intent = new Intent(getActivity(), loginActivity.getDestination());
                    intent.putExtras(loginActivity.getExtras());
                    startActivityForResult(intent,LOGIN_SUCCESS);
                }
            }
        });
        // 显示已保存的手机号
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            // USER_PHONE in the "user" preferences is written by getUserInfoResult; before the
            // first successful fetch it falls back to "".
            SharedPreferences prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
            mText_nick_name.setText(prefs.getString("USER_PHONE", ""));
        } else {
            mText_nick_name.setText("请登录");
        }

        common();
        // 获取当前用户信息
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            // Refreshes the head image and phone from the server and rewrites the cached values
            // used on the next start.
            getPresenter().getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
        }
        setListener();

    }

    /**
     * 登录成功回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("==requestCode==", requestCode + "");
        // Only the request code is checked, not resultCode, so setLoginState runs even if the
        // login screen was closed without logging in; it then re-reads the stored state and does
        // nothing more when still logged out.
        switch (requestCode){
            case LOGIN_SUCCESS:
                setLoginState();
                LogUtils.log("==onActivityResult==", "==LOGIN_SUCCESS==");
                break;
        }
    }

    /**
     * After returning from login, re-evaluates the expiry line and, if now logged in, flips the
     * button and requests scores and sign status; user info follows from getSignPdResult rather
     * than being requested here.
     */
    private void setLoginState() {
        common();
     if (SharesPreferencesConfig.getUserBean().getUserLogin()){
         titleView.setRightButtonText("退出登录");
       getPresenter().getScores(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
       getPresenter().getSignPd(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
     }
    }

    /**
     * 布局刷新频繁调用的公共代码
     */
    private void common() {
        // 账号到期时间公共代码
        if (SharesPreferencesConfig.getUserBean().getUserLogin() && !"".equals(SharesPreferencesConfig.getUserBean().getUserDueTime())) {
            String content = "系统有效期至：" + SharesPreferencesConfig.getUserBean().getUserDueTime();
            final SpannableString s = new SpannableString(content);
            // The underline covers the whole string from 0 to its length, marking the line as
            // tappable.
            s.setSpan(new UnderlineSpan(), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mEffective_date_tv.setText(s);
            mEffective_date_tv.setVisibility(View.VISIBLE);
        } else {
            mEffective_date_tv.setText("");
            mEffective_date_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 退出登录
     */
    private void exit() {
        // Clears the stored login first, then resets each view to the logged-out look used by
        // init: default head image, score "0", "请登录" and the "登录" button.
        SharesPreferencesConfig.cleanLoginUser();
        GlideUtil.headLoadImage(getActivity(),R.mipmap.icon_touxiang,ivHead);
        mText_integral.setText("0");
        mText_nick_name.setText("请登录");
        titleView.setRightButtonText("登录");
        ToastUtil.initToast("已经退出登录!");
        // 布局刷新
        mEffective_date_tv.setText("");
        mEffective_date_tv.setVisibility(View.GONE);

    }

    @Override
    public void getUserInfoResult(UserInfoBean.DataBean dataBean) {
        LogUtils.log("获取当前用户信息接口返回数据：", dataBean.toString());
        // The response can arrive after the user has logged out, so it is ignored unless the
        // stored state still says logged in.
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            // A cover string of 10 characters or fewer is treated as no image; e.g. "" or a
            // 4-character value falls to the default icon, while a full URL is loaded.
            if(dataBean.getCover()!=null&&dataBean.getCover().length()>10) {
           GlideUtil.headLoadImage(getActivity(), dataBean.getCover(), ivHead);
                LogUtils.log("tupian",dataBean.getCover());
            }else {
            GlideUtil.headLoadImage(getActivity(),R.mipmap.icon_touxiang,ivHead);
            }
            mText_nick_name.setText(dataBean.getMobile());
            // Caches phone, mobiles and cover in the "user" preferences; init reads USER_PHONE
            // back from here, and commit() writes synchronously before returning.
            SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("USER_PHONE", dataBean.getMobile());
            editor.putString("USER_MOBILES", dataBean.getMobiles());
            editor.putString("USER_IMAGE",dataBean.getCover());
            editor.commit();
        }
    }

    @Override
    public void getScoresResult(ScoreBean.DataBean datas) {
        LogUtils.log("获取总的积分接口返回数据：", String.valueOf(datas));
        // A button reading "登录" means the user logged out while the request was in flight, so the
        // late score is dropped and the "0" set by exit() stays.
        if (titleView.getRightButtonText().equals("登录")){
            return;
        }
        if (datas != null) {
            mText_integral.setText(datas.getScore());
        }
    }

    @Override
    public void getSignPdResult(BaseBean datas) {
        LogUtils.log("是否签到接口返回数据：", datas.toString());
        // The sign-status bean is only logged; its arrival is used to trigger a user-info refresh.
        getPresenter().getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setListener(){
        //头像
        ivHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
        //编辑
        image_edit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Settings requires login; otherwise the login route is opened with navigation(),
                // which does not return through onActivityResult, and onResume picks up the new
                // state instead.
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    ARouter.getInstance().build("/personalcenter/UserSettingActivity").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });
        //系统有效期续费
        mEffective_date_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Confirming the dialog opens the dialer through an ACTION_VIEW intent on a tel:
                // URI; the cancel button takes no further action.
                DialogCommonUtil.initWindowWarnDialogNoCancel(getActivity(), "续费通知", "如需续费请登录示例平台pc端官网www.company.example，或联系客户服务中心，电话：4000000000", "呼叫", "取消",R.color.green,R.color.gray_text, new DialogCommonUtil.OnClick() {
                    @Override
                    public void DilaogSureClick() {
                        // 跳转拨打电话
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                });
            }
        });
        //今日任务
        ll_daily_task.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
        //我的收藏
        relativeLayout06.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Same login gate as the edit icon: collections open only for a logged-in user,
                // otherwise the login route opens without a result.
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    ARouter.getInstance().build("/personalcenter/MyCollectionActivity").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });
        seting_my_money.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
        relativeLayout10.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
        //意见反馈
        relativeLayout11.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouter.getInstance().build("/personalcenter/FeedbackActivity").navigation();
            }
        });
        relativeLayout12.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
        relativeLayout09.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
        //企业合作
        enterprise_cooperation_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });
    }

    /**
     * Runs on every return to the screen, so logins completed through routes that bypass
     * onActivityResult still refresh score, user info and button text; nothing is reset here when
     * logged out.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("Setting", "onResume");

        // 已登录时刷新积分和用户信息
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            getPresenter().getScores(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
            titleView.setRightButtonText("退出登录");
            titleView.setRightButtonTextSize(14);
            getPresenter().getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
        }
    }
}
