/*
 * Shows the About Us screen. It displays the app's version name and a download link restored from
 * the "aboutUs" SharedPreferences file. Taps open the link in a browser, place a phone call, or
 * open the service agreement and privacy policy pages through ARouter. init must run initView
 * before reading preferences, because sp is only assigned there, and initListener needs the views
 * that initView has found.
 */
package com.obderel.module_personalcenter.activity.aboutus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsActivityCon.View, AboutUsActivityCon.Presenter> implements AboutUsActivityCon.View {
    /**
     * url, content and icon are loaded from preferences in init; version holds the name read in
     * getVersionName.
     */
    private String url, content, icon,version;
    private TextView recommendTv, downloadlinkTv, mCallText,mVerson;
    private SharedPreferences sp;
    private TitleView titleView;

    private ImageView twoDimensionCodeImgView;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_about_us;
    }

    @Override
    public AboutUsActivityCon.View createView() {
        return this;
    }

    @Override
    public AboutUsActivityCon.Presenter createPresenter() {
        return new AboutUsActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initListener();
        // Loads the stored values when either url or content is present. All three are read even
        // if only one exists, so when only content was saved, downloadlinkTv is given a null url
        // and shows empty text.
        if (sp.getString("url", null) != null || sp.getString("content", null) != null) {
            url = sp.getString("url", null);
            content = sp.getString("content", null);
            icon = sp.getString("icon", null);
            downloadlinkTv.setText(url);
        }
    }

    private void initView() {
        recommendTv = (TextView) findViewById(R.id.tv_about_us_recommend);
        downloadlinkTv = (TextView) findViewById(R.id.tv_about_us_downloadlink);
        mCallText = (TextView) findViewById(R.id.tv_about_us_content);
        mVerson = (TextView) findViewById(R.id.tv_about_us_version);

        downloadlinkTv.setText(url);

        sp = getSharedPreferences("aboutUs", Context.MODE_PRIVATE);
        titleView = (TitleView) findViewById(R.id.title_view);

        titleView.setTitleText("关于我们");

        titleView.isShowLeftButton(true);
        titleView.setLeftFinish(this);
        // A failed package lookup is only printed, so the version text stays unset and the screen
        // still opens.
        try {
            getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initListener() {
        downloadlinkTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //跳转系统浏览器
                TextView textView = (TextView) v;
                textView.setTextColor(Color.rgb(255, 255, 255));
                // The shown text is parsed as the URI, so the preference value set in init decides
                // the page the browser opens.
                String content = textView.getText().toString();
                Intent intent = new Intent(); // 意图对象：动作 + 数据
                intent.setAction(Intent.ACTION_VIEW); // 设置动作
                Uri data = Uri.parse(content); // 设置数据
                intent.setData(data);

                startActivity(intent);

            }
        });

        mCallText.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                // ACTION_CALL needs the call permission. When the system refuses with
                // SecurityException, the dialer opens with the same number instead, so the user
                // can place the call by hand.
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")));
                }
            }
        });


        findViewById(R.id.service_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both policy links use the same NoShareWebViewActivity route and differ only in
                // their url and title extras.
                ARouter.getInstance().build("/common/webview/NoShareWebViewActivity").
                        withString("url", "https://api.app-host.example/v4/news/viewDetail/id/12")
                        .withString("title", "服务协议")
                        .navigation();
            }
        });

        findViewById(R.id.privacy_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/common/webview/NoShareWebViewActivity").
                        withString("url", "https://api.app-host.example/v4/news/viewDetail/id/10").
                        withString("title", "隐私政策")
                        .navigation();

            }
        });
    }

    /**
     * Declared to throw so that a NameNotFoundException from getPackageInfo is caught in initView;
     * flag 0 requests no extra package data.
     */
    private void getVersionName() throws Exception {
        //获取当前应用的版本名
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packageInfo.versionName;
        this.version=version;
        mVerson.setText("当前版本号："+version);
    }

}
