/*
 * Drives the personal-center screen: it shows login state, head image, phone and score, fades in
 * the title bar on scroll, and routes each menu row to its page. Login state is re-read from
 * SharesPreferencesConfig's user bean each time it is needed, and the logout button's text doubles
 * as the screen's own copy of that state. When the user is logged in, init, onResume and
 * setLoginState ask the presenter for scores and user info. Answers arrive through
 * getUserInfoResult, getScoresResult and getSignPdResult. Logging in from the button starts the
 * login page for a result, and that result re-runs setLoginState.
 */
package com.obderel.module_personalcenter.fragment.PersonalCenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.ScoreBean;
import com.obderel.lib_common.downloadmanager.VersionForceUpdate;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.module_personalcenter.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心 个人中心
 */
public class PersonalCenterFragment extends BaseLazyFragment<PersonalCenterFragmentCon.View, PersonalCenterFragmentCon.Presenter> implements PersonalCenterFragmentCon.View {


    /**
     * Request code used when the login page is started from the button; onActivityResult compares
     * against it.
     */
    public static final int LOGIN_SUCCESS = 99;
    Button logout_btn;
    RelativeLayout title_view_rl;
    ImageView ivHead;
    LinearLayout my_collection_ll;
    LinearLayout my_released_ll;
    LinearLayout my_shareapp_ll;
    LinearLayout my_feedback_ll;
    LinearLayout my_about_ll;
    LinearLayout update_ll;
    LinearLayout cooperation_ll;
    TextView title_tv;
    TextView setting_tv;
    TextView mText_nick_name;
    TextView integral_tv;
    View view_status_bar;
    ScrollView scroll_view;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque.
     */
    private int height = 50;


    @Override
    public int getLayoutId() {
        return R.layout.center_personal_center;
    }

    @Override
    public PersonalCenterFragmentCon.Presenter createPresenter() {
        return new PersonalCenterFragmentPre(mContext);
    }

    @Override
    public void init(View view) {
        scroll_view = view.findViewById(R.id.scroll_view);
        title_view_rl = view.findViewById(R.id.title_view_rl);
        view_status_bar = view.findViewById(R.id.view_status_bar);
        title_tv = view.findViewById(R.id.title_tv);
        logout_btn = view.findViewById(R.id.logout_btn);
        ivHead = view.findViewById(R.id.iv_head);
        setting_tv = view.findViewById(R.id.setting_tv);
        mText_nick_name = view.findViewById(R.id.text_nick_name);
        integral_tv = view.findViewById(R.id.integral_tv);
        my_collection_ll = view.findViewById(R.id.my_collection_ll);
        my_released_ll = view.findViewById(R.id.my_released_ll);
        my_shareapp_ll = view.findViewById(R.id.my_shareapp_ll);
        my_feedback_ll = view.findViewById(R.id.my_feedback_ll);
        my_about_ll = view.findViewById(R.id.my_about_ll);
        update_ll = view.findViewById(R.id.update_ll);
        cooperation_ll = view.findViewById(R.id.cooperation_ll);

        logout_btn.setText("登录");

        // The stored image is used only when it is non-empty and the user is logged in; otherwise
        // the default icon is shown.
        if (SharesPreferencesConfig.getUserBean().getUserHeadImage() != null && SharesPreferencesConfig.getUserBean().getUserHeadImage().length() > 0 && SharesPreferencesConfig.getUserBean().getUserLogin()) {
            GlideUtil.headLoadImage(getActivity(), SharesPreferencesConfig.getUserBean().getUserHeadImage(), ivHead);
        } else {
            GlideUtil.headLoadImage(getActivity(), R.mipmap.icon_touxiang, ivHead);
        }

        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            //获取用户积分信息
            getPresenter().getScores(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);

            logout_btn.setText("退出登录");
        } else {
            logout_btn.setText("登录");
        }

        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            // The "user" preferences file is written by getUserInfoResult, so this shows the phone
            // from the last successful profile load until a fresh one arrives.
            SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
            mText_nick_name.setText(sp.getString("USER_PHONE", ""));
        } else {
            mText_nick_name.setText("请登录");
        }
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            //获取用户基本信息
            getPresenter().getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
        }

        // Both colours start at alpha 0, so the title bar stays invisible until the page scrolls.
        title_view_rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        title_tv.setTextColor(Color.argb(0, 52, 61, 50));

        scroll_view.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float alpha = 0;

            if (scrollY <= 0) {
                alpha = 0;
            } else if (scrollY > 0 && scrollY < height) {
                // Alpha grows linearly with scroll. With height 50, a scrollY of 20 gives 20 / 50
                // * 255 = 102, and any scrollY of 50 or more takes the branch below and gives 255.
                alpha = (float) scrollY / height * 255;
            } else {
                alpha = 255;

            }

            // Only the alpha varies; the white background and the text's RGB stay fixed.
            title_view_rl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            title_tv.setTextColor(Color.argb((int) alpha, 52, 61, 50));

        });

        StatusBarUtil.setStatusBar(getActivity(), view_status_bar, getResources().getColor(R.color.white), true);

        setListener();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("==requestCode==", requestCode + "");
        // Only the request code is checked, not resultCode. setLoginState re-reads the stored
        // login flag, so coming back without logging in changes nothing.
        if (requestCode == LOGIN_SUCCESS) {

            setLoginState();
            LogUtils.log("==onActivityResult==", "==LOGIN_SUCCESS==");
        }
    }

    /**
     * Refreshes the screen after the login page returns. Scores load at once, while user info
     * loads only after the sign-status reply arrives through getSignPdResult.
     */
    private void setLoginState() {
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {

            logout_btn.setText("退出登录");
            //获取用户积分信息
            getPresenter().getScores(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);

            //是否签到
            getPresenter().getSignPd(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
        }
    }

    /**
     * 退出登录
     */
    private void exit() {
        // The stored login is cleared before the UI resets, so every later login check on this
        // screen sees a logged-out user.
        SharesPreferencesConfig.cleanLoginUser();

        //清空用户数据
        GlideUtil.headLoadImage(getActivity(), R.mipmap.icon_touxiang, ivHead);
        integral_tv.setText("积分：" + 0);
        mText_nick_name.setText("请登录");

        // Resetting the label also makes getScoresResult drop any score reply that arrives after
        // logout.
        logout_btn.setText("登录");

        ToastUtil.initToast("已经退出登录!");


    }

    @Override
    public void getUserInfoResult(UserInfoBean.DataBean data) {

        // data.toString() runs before any check, so a null data here throws.
        LogUtils.log("获取当前用户信息接口返回数据：", data.toString());
        // A reply that lands after logout is ignored and leaves the reset UI as it is.
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {

            // A cover of 10 characters or fewer is treated like a missing one, and the default
            // icon is shown.
            if (data.getCover() != null && data.getCover().length() > 10) {
                GlideUtil.headLoadImage(getActivity(), data.getCover(), ivHead);

                LogUtils.log("tupian", data.getCover());
            } else {
                GlideUtil.headLoadImage(getActivity(), R.mipmap.icon_touxiang, ivHead);


            }

            //昵称
            mText_nick_name.setText(data.getMobile());
            // Saves the phone, the mobiles field and the cover to the "user" file that init reads
            // USER_PHONE from. commit() writes synchronously on the calling thread.
            SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("USER_PHONE", data.getMobile());
            editor.putString("USER_MOBILES", data.getMobiles());
            editor.putString("USER_IMAGE", data.getCover());
            editor.commit();
        }
    }

    @Override
    public void getScoresResult(ScoreBean.DataBean data) {

        LogUtils.log("获取总的积分接口返回数据：", String.valueOf(data));
        // The button text stands in for login state here. While it reads "登录", scores are dropped,
        // for example a reply that arrives after exit() reset the label.
        if (logout_btn.getText().equals("登录")) {
            return;
        }

        // A null data keeps the previous score text.
        if (data != null) {
            integral_tv.setText("积分：" + data.getScore());
        }
    }

    @Override
    public void getSignPdResult(BaseBean baseBean) {

        // The sign status is only logged. Its arrival is what starts the user-info load in the
        // setLoginState chain.
        LogUtils.log("是否签到接口返回数据：", baseBean.toString());
        //获取用户基本信息
        getPresenter().getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public PersonalCenterFragmentCon.View createView() {
        return this;
    }

    private void setListener() {
        ivHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });

        mText_nick_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });

        setting_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    ARouter.getInstance().build("/personalcenter/UserSettingActivity").navigation();

                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }

            }

        });


        logout_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // The label picks the action, so the text must be exactly "退出登录" or "登录" for
                // either branch to run.
                if (logout_btn.getText().equals("退出登录")) {
                    exit();
                    // EventBus subscribers receive the plain string "logout" only after the local
                    // state is already cleared.
                    EventBus.getDefault().post("logout");
                } else if (logout_btn.getText().equals("登录")) {
                    //跳转到登录界面
                    Postcard postcard = ARouter.getInstance().build("/login/LoginActivity");
                    // completion resolves the route to its destination class so a plain Intent can
                    // be built. Starting that Intent through the fragment's own
                    // startActivityForResult sends the result back to this fragment's
                    // onActivityResult.
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(getActivity(), postcard.getDestination());
                    intent.putExtras(postcard.getExtras());
                    startActivityForResult(intent, LOGIN_SUCCESS);
                }
            }
        });

        my_collection_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The collection, published and invite rows require login; otherwise they open the
                // login page without a request code. In that case no onActivityResult follows, and
                // onResume does the refresh when the user comes back.
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    //我的收藏
                    ARouter.getInstance().build("/personalcenter/MyCollectionActivity").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();

                }

            }
        });

        my_released_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    //我的发布
                    ARouter.getInstance().build("/supply/MyPublishActivity").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();

                }

            }
        });

        my_shareapp_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    //邀请好友
                    ARouter.getInstance().build("/personalcenter/InviteFriendsActivity").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();

                }

            }
        });


        my_feedback_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //意见反馈
                ARouter.getInstance().build("/personalcenter/FeedbackActivity").navigation();
            }
        });

        my_about_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/personalcenter/AboutUsActivity").navigation();
            }
        });

        update_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new VersionForceUpdate(getActivity(), "1").getVersionForceUpdate();
            }
        });

        cooperation_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //企业服务
                ARouter.getInstance().build("/common/webview/NoShareWebViewActivity")
                        .withString("url", "http://m.app-portal.example/#/p/cooperation-index")
                        .withString("title", "企业合作").withBoolean("is_finish", true).navigation();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("Setting", "onResume");
        // Runs on every resume, for example after the settings page or a login page opened by the
        // other rows. Nothing is reset here when logged out, because exit() already did that.
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            //获取用户积分信息
            getPresenter().getScores(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);
            logout_btn.setText("退出登录");
            //获取用户基本信息
            getPresenter().getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(), false, true);

        }
    }
}
