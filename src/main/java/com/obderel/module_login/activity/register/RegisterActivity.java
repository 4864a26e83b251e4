/*
 * Drives one screen that either creates an account or resets a forgotten password, chosen by a
 * boolean intent extra read in init. The phone, SMS code and password fields are checked locally,
 * then the presenter sends requests and answers through the View callbacks, which branch on
 * retcode strings. A successful registration chains into a login call; login success stores the
 * session in the "user" preferences and requests user info and uid, which their own callbacks save
 * to the same file. A successfully sent code starts a background thread that posts a 60-to-0
 * countdown to the handler, which keeps the code button disabled until the count reaches zero.
 */
package com.obderel.module_login.activity.register;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.login.LoginBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.NetworkUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SignUtil;
import com.obderel.lib_common.utils.StringUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_login.R;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterActivityCon.View, RegisterActivityCon.Presenter> implements RegisterActivityCon.View {

    /**
     * Intent extra key; a caller puts true under it to open the screen in forgot-password mode,
     * and a missing extra means register mode.
     */
    public static final String MODIFY_PWD_TAG = "ModifyPwd";
    /**
     * Device id sent with the auto-login; it stays empty when getDeviceId throws, and
     * onRequestPermissionsResult fills it again once the permission is granted.
     */
    private String szImei = "";

    public boolean isModifyPwd = false;     // 从其他界面跳转过来的标志，true为忘记密码和修改密码过来的

    private TitleView mTitle_view;
    private TextView title_tv;
    private TextView hint_tv;
    private EditText mRegister_username;
    private EditText mRegister_code;
    private TextView mGet_register_code;
    private EditText mPassword;
    private RelativeLayout pwd_type_rl;
    private ImageView pwd_type_img;
    private TextView mRegister_btn;
    private RelativeLayout rl_code;

    /**
     * True shows the password as plain text; pwd_type_rl toggles it and copies it into the icon's
     * selected state.
     */
    public boolean isPwdType = false;

    /**
     * Volatile because the countdown thread reads it while onDestroy writes it on the main thread;
     * once false, the loop exits at its next check, at most about one second later.
     */
    private volatile boolean isActivityRuning = true;    // 判断activity 是否运行中 ，退出activity 防止内存泄漏

    // 验证码倒计时显示
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the seconds left: 60 down to 1 disables the button and shows the count,
            // and 0 enables it again with the original label, so a full countdown ends with the
            // button usable.
            if (msg.arg1 > 0) {
                mGet_register_code.setEnabled(false);
                mGet_register_code.setText(msg.arg1 + "秒后获取");
            } else {
                mGet_register_code.setEnabled(true);
                mGet_register_code.setText("获取验证码");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterActivityCon.Presenter createPresenter() {
        return new RegisterActivityPresenter(this);
    }

    @Override
    public void init() {

        final TelephonyManager tm = (TelephonyManager) getSystemService(Activity.TELEPHONY_SERVICE);

        // The permission request is asynchronous, so the getDeviceId call below still runs without
        // the permission on first launch; the catch then leaves szImei empty until the
        // request-code-1 callback retries.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
        try {
            szImei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }


        isModifyPwd = getIntent().getBooleanExtra(MODIFY_PWD_TAG, false);

        //***************** toolbar  *************************

        mTitle_view = (TitleView) findViewById(R.id.title_view);
        title_tv = (TextView) findViewById(R.id.title_tv);
        hint_tv = (TextView) findViewById(R.id.hint_tv);

        //***************** content  *************************
        mRegister_username = (EditText) findViewById(R.id.register_username);
        mRegister_code = (EditText) findViewById(R.id.register_code);
        mGet_register_code = (TextView) findViewById(R.id.get_register_code);
        mPassword = (EditText) findViewById(R.id.password);
        pwd_type_rl = (RelativeLayout) findViewById(R.id.pwd_type_rl);
        pwd_type_img = (ImageView) findViewById(R.id.pwd_type_img);
        mRegister_btn = (TextView) findViewById(R.id.register_btn);
        rl_code = (RelativeLayout) findViewById(R.id.rl_code);

        // Both modes share the same widgets and change only their texts; the mode also decides
        // which presenter calls register and getRegisterCode make.
        if (isModifyPwd) {
            mTitle_view.setTitleText("");
            title_tv.setText("忘记密码");
            hint_tv.setText("请填写以下信息找回密码");
            mPassword.setHint("请输入新密码");
            mRegister_btn.setText("找回");
        } else {
            mTitle_view.setTitleText("");
            title_tv.setText("注册");
            hint_tv.setText("请填写以下注册信息");
            mPassword.setHint("请输入密码");
            mRegister_btn.setText("注册");
        }

        mTitle_view.setLeftFinish(this);                //标题栏

        setListenter();

        // Sets the button's initial highlight, since the watchers fire only on later edits.
        showSaveBtn();


    }

    /**
     * 设置密码的类型，明文or密文
     */
    private void setPasswordType() {
        // Replacing the transformation method can move the cursor, so the selection is put back at
        // the end of the text; with "abc123" the cursor ends at 6.
        if (isPwdType) {
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Editable etable = mPassword.getText();
        Selection.setSelection(etable, mPassword.getText().toString().length());
    }

    private void setListenter() {
        mGet_register_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getRegisterCode();
            }
        });
        pwd_type_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isPwdType = !isPwdType;
                pwd_type_img.setSelected(isPwdType);
                RegisterActivity.this.setPasswordType();
            }
        });
        mRegister_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the submit button checks connectivity first; the code button sends its
                // request directly.
                if (NetworkUtils.isConnected(RegisterActivity.this)) {
                    register();
                } else {
                    ToastUtil.initToast("您的手机尚未联网");
                }
            }
        });
        // Each of the three watchers rechecks all three fields, so the button is highlighted only
        // while none of them is empty.
        mRegister_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSaveBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRegister_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSaveBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSaveBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 注册/设置新密码
     */
    private void register() {
        // Checks run in order (phone, code, password, then StringUtil.isPwd), and the first
        // failure shows a toast and returns; with both phone and code empty, only the phone
        // message appears.
        String tel = mRegister_username.getText().toString();
        String code = mRegister_code.getText().toString();
        final String pwd = mPassword.getText().toString();

        if (TextUtils.isEmpty(tel)) {
            ToastUtil.initToast("请填写您的手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.initToast("请填写短信验证码！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.initToast("请填写您的密码！");
            return;
        }

        // The toast describes a 6-12 character rule, but StringUtil.isPwd decides what passes.
        if (!StringUtil.isPwd(pwd)) {
            ToastUtil.initToast("您设置的密码长度应为6-12位");
            return;
        }

        // The trailing false, true match the contract's showLoading and showError parameters.
        if (isModifyPwd) {
            getPresenter().forgetPassword(tel, pwd, code, false, true);
        } else {
            getPresenter().register(tel, pwd, code, false, true);
        }


    }

    /**
     * 获取手机验证码
     */
    private void getRegisterCode() {
        String tel = mRegister_username.getText().toString();
        // An empty number, or one that StringUtil.isMobile rejects, gets a toast and no request;
        // the mode picks sendVerCodes for a reset and sendVerCode for registration.
        if (!TextUtils.isEmpty(tel) && StringUtil.isMobile(tel)) {
            if (isModifyPwd) {
                getPresenter().sendVerCodes(tel, false, true);
            } else {
                getPresenter().sendVerCode(tel, false, true);
            }
        } else {
            if (TextUtils.isEmpty(tel)) {
                ToastUtil.initToast("请填写您的手机号！");
            } else if (!StringUtil.isMobile(tel)) {
                ToastUtil.initToast("请核对您的手机号是否正确！");
            }
        }
    }

    /**
     * Selection only changes how the button looks; it stays clickable, which is why register()
     * checks each field again.
     */
    private void showSaveBtn() {
        if (!TextUtils.isEmpty(mRegister_username.getText().toString())
                && !TextUtils.isEmpty(mRegister_code.getText().toString())
                && !TextUtils.isEmpty(mPassword.getText().toString())) {
            mRegister_btn.setSelected(true);
        } else {
            mRegister_btn.setSelected(false);
        }
    }


    @Override
    public void forgetPasswordResult(final String tel, final String pwd, BaseBean baseBean) {
        LogUtils.log("找回密码接口返回数据：", baseBean.toString());
        // "2000" closes the screen, and "4002" means a wrong code; otherwise the server message is
        // shown, or a fallback text when it is null (an empty message is shown as is, unlike in
        // registerResult).
        if ("2000".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("修改成功");
            finish();   // 修改成功，关闭当前页面
        } else if ("4002".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("您的验证码有误！请核查后再次输入");
        } else {
            ToastUtil.initToast(baseBean.getMsg() != null ? baseBean.getMsg() : "找回密码失败!请稍后再试...");
        }
    }

    @Override
    public void registerResult(final String tel, final String pwd, BaseBean baseBean) {
        LogUtils.log("注册接口返回数据：", baseBean.toString());
        // 注册成功
        if ("2000".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("注册成功");

            // 注册成功后自动进行登录
            getPresenter().login(tel, pwd, szImei, false, true);

        } else if ("4009".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("您的验证码有误！请核查后再次输入");
        } else {
            ToastUtil.initToast(baseBean.getMsg() != null && !baseBean.getMsg().isEmpty() ? baseBean.getMsg() : "注册失败!请稍后再试...");
        }
    }



    @Override
    public void getLoginResult(final String username, final String password, LoginBean loginBean) {
        // On success, the keyboard is hidden and the info and uid requests are fired before the
        // session keys are written; commit writes synchronously, so they are stored before finish.
        if ("2000".equals(loginBean.getRetcode())) {
            String uid = loginBean.getData().getUid();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0); //强制隐藏键盘
            ToastUtil.initToast("登录成功");
            getPresenter().getUserInfo(loginBean.getData().getTicket(), false, true);
            getPresenter().getUserUid(loginBean.getData().getTicket(),  false, true);
            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("USER_LOGIN", true);
            editor.putString("USER_NAME", username);
            editor.putString("PASSWORD", password);
            editor.putString("TICKET", loginBean.getData().getTicket());
            editor.putString("USER_ID", uid);
            editor.commit();
            SignUtil.sign(this);
            // Posts a plain String event; EventBus delivers it to subscribers registered for
            // String.
            EventBus.getDefault().post("DjLoginActivity");
            finish();
        } else {
            // Any retcode other than "2000" shows the server message as it is.
            ToastUtil.initToast(loginBean.getMsg());
        }
    }

    @Override
    public void getUserInfoResult(UserInfoBean.DataBean data) {
        // Adds profile keys to the same "user" file without removing the session keys written at
        // login.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("USER_PHONE", data.getMobile());
        editor.putString("USER_MOBILES", data.getMobiles());
        editor.putString("USER_IMAGE", data.getCover());
        editor.commit();
    }

    @Override
    public void getUserUidResult(int uid) {
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The numeric uid is stored as text, for example 42 becomes "42".
        editor.putString("USER_UID", String.valueOf(uid));
        editor.commit();
    }

    /**
     * 注册时发送短信验证码
     */
    @Override
    public void getSendVerCodeResult(BaseBean baseBean) {
        LogUtils.log("注册验证码接口返回数据：", baseBean.toString());
        // Only "2000" starts the countdown; "4001" asks the user to wait 60 seconds, "4003" says
        // the number is already registered, and anything else is a generic failure.
        if ("2000".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("验证码发送成功！");
            showTime();
        } else if ("4001".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("请60秒后，重新发送验证码");
        } else if ("4003".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("您已经注册蛋鸡管家！请直接登录");
        } else {
            ToastUtil.initToast("验证码发送失败！请重新发送");
        }
    }

    /**
     * 忘记密码时发送短信验证码
     */
    @Override
    public void getSendVerCodesResult(BaseBean baseBean) {
        LogUtils.log("修改密码验证码接口返回数据：", baseBean.toString());
        // Uses the same retcode handling and texts as the registration path, including the
        // already-registered message for "4003".
        if ("2000".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("验证码发送成功！");
            showTime();
        } else if ("4001".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("请60秒后，重新发送验证码");
        } else if ("4003".equals(baseBean.getRetcode())) {
            ToastUtil.initToast("您已经注册蛋鸡管家！请直接登录");
        } else {
            ToastUtil.initToast("验证码发送失败！请重新发送");
        }
    }

    /**
     * Each successful send starts a new thread that posts 61 messages, from 60 down to 0, one
     * second apart.
     */
    private void showTime() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                int time = 60;
                while (time >= 0 && isActivityRuning) {
                    try {
                        Message msg = Message.obtain();
                        msg.arg1 = time;
                        RegisterActivity.this.handler.sendMessage(msg);

                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    time--;
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空消息
        handler.removeCallbacksAndMessages(null);
        isActivityRuning = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the permission request made in init; a denial leaves szImei as it
        // was.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                szImei = ((TelephonyManager) getSystemService(Activity.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RegisterActivityCon.View createView() {
        // The activity serves as its own View implementation for the presenter.
        return this;
    }
}
