/*
 * Hosts the app's four main tabs in a NoViewPager bound to a TabLayout, after running start-up
 * tasks. onCreate requests permissions and signs in automatically for a logged-in user. It then
 * shows the service and privacy dialog or goes straight to the forced-update check, and finally
 * wires the pager. The fragment list and the title, icon and highlighted-icon arrays are
 * index-aligned, and setTextColor swaps the text color and icon of a tab as the selection listener
 * reports changes. onKeyUp needs two back presses within two seconds before it ends the process.
 */
package com.obderel.djgj.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.djgj.R;
import com.obderel.djgj.fragment.pageIndex.PageIndexFragment;
import com.obderel.lib_common.downloadmanager.VersionForceUpdate;
import com.obderel.lib_common.interfaces.IRequestPermissions;
import com.obderel.lib_common.network.utils.ConstantUtils;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.NotificationUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.SignUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.camera.PermissionUtils;
import com.obderel.lib_common.utils.camera.RequestPermissions;
import com.obderel.lib_common.view.NoViewPager;
import com.obderel.module_personalcenter.fragment.PersonalCenter.PersonalCenterFragment;
import com.obderel.module_shopingmall.fragment.shoppingmall.ShoppingMallFragment;
import com.obderel.module_workspace.fragment.workspace.WorkSpaceFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RxAppCompatActivity {

    private List<Fragment> fragmentList = new ArrayList<>();
    private NoViewPager viewPager;
    private TabLayout tabs;

    private FragmentManager fragmentManager;

    /**
     * Resolved from the application context when the activity object is constructed; it is only
     * queried in applyPermission.
     */
    TelephonyManager mTm = (TelephonyManager) ConstantUtils.getAPPContext().getSystemService(Context.TELEPHONY_SERVICE);
    /**
     * Stays empty unless every requested permission was already granted and getDeviceId succeeded.
     */
    private String mImei = "";

    IRequestPermissions requestPermissions = RequestPermissions.getInstance();

    /**
     * Entries must stay in the same order as fragmentList, mipmaps and mipmaphls, since all of
     * them are read by the same tab position.
     */
    private String[] titles = {
            "首页",
            "工作",
            "商城",
            "个人中心"

    };
    /**
     * Index 0 is the selected text color and index 1 the unselected one.
     */
    private int[] colors = {R.color.home_green, R.color.home_gray};

    private int[] mipmaps = {
            R.mipmap.hometab_shouye_normal,
            R.mipmap.hometab_workspace_normal,
            R.mipmap.hometab_shop_normal,
            R.mipmap.hometab_personal_normal
    };
    private int[] mipmaphls = {
            R.mipmap.hometab_shouye_select,
            R.mipmap.hometab_workspace_select,
            R.mipmap.hometab_shop_select,
            R.mipmap.hometab_personal_select

    };

    /**
     * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
     * always prompt, because the current time is far more than 2000 ms past it.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);


        applyPermission();

        // Automatic sign-in runs only for a logged-in user, and before the version check below.
        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
            LogUtil.i("==DjMainActivity==", "----------自动签到------------");
            SignUtil.sign(MainActivity.this);
        }

        // Every branch ends in the same forced-update check; accepting the dialog also stores
        // SERVICE_PRIVACY as true in the "user" preferences, while cancelling writes nothing.
        if (!SharesPreferencesConfig.getUserBean().getService_privacy()) {
            //服务与隐私
            DialogCommonUtil.initServicePrivacyDialog(MainActivity.this, new DialogCommonUtil.OnDoubleClick() {
                @Override
                public void DilaogSureClick() {
                    SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                    editor.putBoolean("SERVICE_PRIVACY", true);
                    editor.commit();
                    new VersionForceUpdate(MainActivity.this, "0").getVersionForceUpdate();
                }

                @Override
                public void DilaogCancleClick() {
                    new VersionForceUpdate(MainActivity.this, "0").getVersionForceUpdate();
                }
            });
        } else {
            new VersionForceUpdate(MainActivity.this, "0").getVersionForceUpdate();
        }

        // Both views must be found before initVp$Tab, which uses them directly.
        viewPager = (NoViewPager) findViewById(R.id.vp);
        tabs = (TabLayout) findViewById(R.id.tabs);


        initVp$Tab();


    }

    /**
     * Continues past the permission request only when all four permissions are already held;
     * otherwise it returns at once, so the notification hint and the IMEI read are skipped in this
     * call.
     */
    private void applyPermission() {
        //逐个判断你需要的权限是否已经通过
        if (!requestPermissions()) return;    //需要的权限没有被同意，等待回调

        //通知权限
        if (!NotificationUtil.isPermissionOpen(MainActivity.this)) {
            ToastUtil.initToast("请打开通知权限以便您接收平台推送的消息");
        }
        try {
            // getDeviceId can throw, for example a SecurityException without phone-state
            // permission, so any exception is caught and mImei keeps its previous value.
            mImei = mTm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @return true：已经拥有该权限， false：拒绝该权限
     */
    private boolean requestPermissions() {
        //选择判断你需要的权限
        String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        return requestPermissions.requestPermissions(this, permission, PermissionUtils.REQUEST_CODE_PERMISSIONS);
    }

    private void initVp$Tab() {
        // The order here fixes the tab order of home, workspace, shopping mall and personal
        // center, matching titles and both icon arrays.
        fragmentList.add(new PageIndexFragment());
        fragmentList.add(new WorkSpaceFragment());
        fragmentList.add(new ShoppingMallFragment());
        fragmentList.add(new PersonalCenterFragment());
        fragmentManager = getSupportFragmentManager();

        final MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);

        //设置缓存页面的数量
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //绑定Tab
        tabs.setupWithViewPager(viewPager);


        // The tabs are rebuilt from the adapter after setupWithViewPager, and the loop below then
        // replaces each tab's content with a custom view.
        tabs.setTabsFromPagerAdapter(adapter);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);

            if (tab != null) {
                //单独设置每个DetailTabItem
                tab.setCustomView(getTabView(i));
                View view = tab.getCustomView();
                // The selection listener is added only after this loop, so the first tab's
                // selected look is applied by hand here.
                if (i == 0)
                    setTextColor(view, 0, true);
            }

        }
        //设置Tab点击的时候，字体的颜色
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                setTextColor(view, tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                setTextColor(view, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取适配不同款式的按钮
     */
    private View getTabView(int position) {
        // Inflated without a parent, so the layout's root is the returned view and must be a
        // RelativeLayout for setTextColor to style it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_fragmhome_tab, null);
        ImageView mImg = (ImageView) view.findViewById(R.id.tab_item_igv);
        TextView mTxt = (TextView) view.findViewById(R.id.tab_item_tv);
        mTxt.setText(titles[position]);
        mImg.setImageResource(mipmaps[position]);
        setTextColor(view, position, false);
        return view;
    }

    /**
     * 设置字体的颜色
     */
    private void setTextColor(View view, int position, boolean isSelect) {
        if (view != null) {
            // Views with any other root type are left unstyled; the text size is reset to 10 sp on
            // each call.
            if (view instanceof RelativeLayout) {
                TextView textView = (TextView) view.findViewById(R.id.tab_item_tv);
                ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_igv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(ContextCompat.getColor(this,
                        isSelect ? colors[0] : colors[1]));
                imageView.setImageResource(isSelect ? mipmaphls[position] : mipmaps[position]);
            }
        }
    }


    //ViewPager适配器
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initVp$Tab rather than new ones, so each position
            // maps to the same fragment object.
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to PagerAdapter's default of null, so tab labels come only from the
            // custom views.
            return super.getPageTitle(position);
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //获取本次按键时间
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with firstTime 0 shows the prompt and stores 10000. A
            // press at 11500 is 1500 ms later and exits, while one at 12500 is 2500 ms later and
            // prompts again. A gap of exactly 2000 ms exits.
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                ToastUtil.initToast("再按一次返回键退出程序");
                firstTime = secondTime;//更新firstTime
                // Returning true consumes the key, so the prompting press does not close the
                // activity.
                return true;
            } else {                                                    //两次按键小于2秒时，退出应用

                // Ends the whole process rather than only finishing this activity.
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
