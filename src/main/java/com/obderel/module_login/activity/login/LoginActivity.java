/*
 * Drives the phone-number login screen as the view half of a presenter pair: init binds widgets,
 * requests READ_PHONE_STATE to read a device ID, restores saved credentials and wires the click
 * handlers. Tapping login validates the input, relabels the button and asks LoginActivityPre to
 * log in with the name, password and device ID; the presenter answers through getLoginResult. On
 * success that method sets a push tag, starts two follow-up lookups whose callbacks write more
 * keys, saves the session to the "user" preferences file and closes the screen. An EventBus string
 * event can also close it, which is why registration in init is paired with onDestroy.
 */
package com.obderel.module_login.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.login.LoginBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.NetworkUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SignUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_login.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;
import java.util.Set;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity<LoginActivityCon.View, LoginActivityCon.Presenter> implements LoginActivityCon.View {


    private TitleView mTitle_view;
    private TextView mLogin_btn;//登录
    private EditText mUsername;//用户名
    private EditText mPassword;//密码
    private TextView mLogin_auto_switch;//自动登陆按钮
    private TextView mLogin_register;//注册
    private TextView mModify_pwd;//忘记密码
    private LinearLayout remember_pwd_ll;//记住密码
    /**
     * Device ID sent with each login; stays empty until getDeviceId succeeds in init or after the
     * permission grant, and becomes null if the platform reports no ID.
     */
    private String szImei = "";
    /**
     * Saved as USER_IS on a successful login; a true value makes init prefill the name and
     * password on the next visit. Flipped by the remember-password row.
     */
    private boolean isAutoLogin = true;// 是否自动登录

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginActivityCon.Presenter createPresenter() {
        // The activity itself is the presenter's Context, which the presenter passes to each
        // request callback.
        return new LoginActivityPre(this);
    }

    @Override
    public void init() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 如果没有权限，就申请一个READ_PHONE_STATE权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so the read below can still fail on first launch;
            // request code 1 is matched in onRequestPermissionsResult, which reads the ID again
            // once granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
        try {
            //设备ID
            szImei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            // A failed read, such as one made before the permission is granted, leaves szImei
            // unchanged and lets init continue.
            e.printStackTrace();
        }
        mTitle_view = (TitleView) findViewById(R.id.title_view);
        mUsername = (EditText) findViewById(R.id.username);
        mPassword = (EditText) findViewById(R.id.password);
        mLogin_auto_switch = (TextView) findViewById(R.id.login_auto_switch);
        remember_pwd_ll = (LinearLayout) findViewById(R.id.remember_pwd_ll);
        mLogin_btn = (TextView) findViewById(R.id.login_btn);
        mLogin_register = (TextView) findViewById(R.id.login_register);
        mModify_pwd = (TextView) findViewById(R.id.modify_pwd);
        weixin_img = (ImageView) findViewById(R.id.weixin_img);
        qq_img = (ImageView) findViewById(R.id.qq_img);
        weibo_img = (ImageView) findViewById(R.id.weibo_img);

        mTitle_view.setTitleText("");
        mTitle_view.setLeftFinish(this);
        // 设置setListener
        setListenter();
        // 注册成功并自动登录后，注册页发出"DjLoginActivity"，本页随之关闭
        EventBus.getDefault().register(this);

        //如果上次没有退出登录的状态，直接填充账号密码
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // USER_IS holds the isAutoLogin value saved by the last successful login; the default
        // false means nothing is prefilled on a first run.
        boolean userIs = preferences.getBoolean("USER_IS", false);
        if (userIs) {
            //设置编辑框用户名和密码显示内容
            mUsername.setText(preferences.getString("USER_NAME", ""));
            mPassword.setText(preferences.getString("PASSWORD", ""));
            LogUtil.d("LoginActivity", "账号:" + preferences.getString("USER_NAME", ""));
        }


    }


    private void setListenter() {
        //记住密码  自动登录
        remember_pwd_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The selected state and the flag are kept opposite, so selecting the switch turns
                // isAutoLogin off. Example: switch unselected, tap gives selected and isAutoLogin
                // false; tap again gives unselected and true.
                mLogin_auto_switch.setSelected(!mLogin_auto_switch.isSelected());
                isAutoLogin = !mLogin_auto_switch.isSelected();
                LogUtil.d("isAutoLogin", "" + isAutoLogin);
            }
        });
        //前去注册
        mLogin_register.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouter.getInstance().build("/login/RegisterActivity").navigation();
            }
        });
        //登录
        mLogin_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Checks run in order: connectivity, empty name, length, empty password; the first
                // failure shows its toast and returns, so no request is sent.
                if (NetworkUtils.isConnected(LoginActivity.this)) {
                    String username = mUsername.getText().toString();
                    String password = mPassword.getText().toString();
                    if (TextUtils.isEmpty(username)) {
                        ToastUtil.initToast("请填写您的手机号！");
                        return;
                    }

                    // Only the character count is checked: a 10-character entry is rejected, while
                    // any 11 characters pass, digits or not.
                    if (username.length() != 11) {
                        ToastUtil.initToast("请填写正确的手机号！");
                        return;
                    }

                    // Once this last check passes, the button is relabelled as in progress and the
                    // presenter is called with isTransparent false and isErrorNotice true; the
                    // label is restored only by the non-success branch of getLoginResult.
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.initToast("请填写您的密码，如忘记密码请点击找回密码！");
                        return;
                    }
                    //登录状态
                    setLoginButtonEnabled(false);
                    //登录网络请求
                    getPresenter().login(username, password, szImei, false, true);
                } else {
                    ToastUtil.initToast("网络请求失败！请检查您的网络连接，稍后再试");
                }
            }
        });
        //忘记密码
        mModify_pwd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the same registration route as the register link; the ModifyPwd extra set
                // to true is the only difference between the two.
                ARouter.getInstance().build("/login/RegisterActivity").withBoolean("ModifyPwd", true).navigation();
            }
        });
        //设置手机号码
        mUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置密码
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        weixin_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ToastUtil.initToast("微信登录");
            }
        });
        qq_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ToastUtil.initToast("QQ登录");
            }
        });
        weibo_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ToastUtil.initToast("微博登录");
            }
        });
    }

    /**
     * 登录结果
     *
     * @param bean
     */
    @Override
    public void getLoginResult(String user_name, String user_pwd, LoginBean bean) {
        // Only the retcode "2000" counts as success; every other code restores the button label
        // and picks a toast.
        if ("2000".equals(bean.getRetcode())) {
            String uid = bean.getData().getUid();
            jPushSet = new HashSet<>();
            // The set holds a single element, the session ticket, and replaces any set built by an
            // earlier attempt.
            jPushSet.add(bean.getData().getTicket());

            LogUtils.i("========jPushSet======", jPushSet.toString());
            // 1 is the sequence number passed to JPush for this tag operation.
            JPushInterface.setTags(LoginActivity.this, 1, jPushSet);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the soft keyboard opened by the password field, using that field's window
            // token.
            imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);
            ToastUtil.initToast("登录成功");

            //根据先前的TICKET用户，获取用户信息
            getPresenter().getUserInfo(bean.getData().getTicket(),false,true);//获取用户信息
            // Both lookups are asynchronous and use the new ticket; their callbacks add
            // USER_PHONE, USER_MOBILES, USER_IMAGE and USER_UID to the same "user" file, apart
            // from the keys committed below.
            getPresenter().getUserUid(bean.getData().getTicket(),false,true);//获取用户UID

            //保存用户信息
            SharedPreferences preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("USER_LOGIN", true);
            editor.putBoolean("USER_IS", isAutoLogin);//是否自动登录
            editor.putString("USER_NAME", user_name);
            editor.putString("PASSWORD", user_pwd);
            editor.putString("TICKET", bean.getData().getTicket());
            editor.putString("BREED", bean.getData().getBreed());
            editor.putString("DUE_TIME", bean.getData().getDue_time());
            editor.putString("USER_ID", uid);
            // commit writes synchronously, so these keys are stored before SignUtil.sign runs and
            // the screen finishes.
            editor.commit();

            //签名
            SignUtil.sign(this);

            //结束存在
            finish();

        } else {
            // Restores the label set by the login click so the user can try again.
            setLoginButtonEnabled(true);
            // 4001 and 4002 get account-specific messages; 4000 and any unlisted code fall back to
            // network-failure wording.
            if ("4000".equals(bean.getRetcode())) {
                ToastUtil.initToast("网络请求失败！请检查您的网络连接，稍后再试");
            } else if ("4001".equals(bean.getRetcode())) {
                ToastUtil.initToast("您还未注册蛋鸡管家！请进行注册");
            } else if ("4002".equals(bean.getRetcode())) {
                ToastUtil.initToast("您的密码错误，请核对您的密码，或找回密码");
            } else {
                ToastUtil.initToast("登录失败！请检查您的网络连接，稍后再试");
            }

        }
    }

    @Override
    public void getUserInfoResult(UserInfoBean.DataBean bean) {
        //保存用户信息
        SharedPreferences preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Reached only for a "2000" reply, because the presenter filters; these keys are added
        // beside the ones from getLoginResult without clearing them.
        editor.putString("USER_PHONE", bean.getMobile());
        editor.putString("USER_MOBILES", bean.getMobiles());
        editor.putString("USER_IMAGE", bean.getCover());
        editor.commit();
    }

    @Override
    public void getUserUidResult(int uid) {
        //保存用户信息
        SharedPreferences preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as a string under USER_UID, separate from USER_ID, which holds the uid string
        // from the login reply.
        editor.putString("USER_UID", String.valueOf(uid));
        editor.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 1 used in init; a denial or an empty result leaves szImei as it
        // was.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                //设备ID
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                szImei = telephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void closeOnLogin(String msg) {
        // EventBus hands every posted String to this subscriber, so the message text must be
        // compared.
        if ("DjLoginActivity".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; without it EventBus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void setLoginButtonEnabled(boolean enable) {
        // Only the label changes; the click listener stays attached in both states.
        if (enable) {
            mLogin_btn.setText("登录");
        } else {
            mLogin_btn.setText("登录中...");
        }
    }

    /**
     * Rebuilt on each successful login in getLoginResult.
     */
    private Set<String> jPushSet;
    /**
     * The three social icons are bound in init and only show a toast when tapped.
     */
    private ImageView weixin_img;
    private ImageView qq_img;
    private ImageView weibo_img;

    @Override
    public LoginActivityCon.View createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }

}
