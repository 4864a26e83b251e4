/*
 * Hosts the personal center as a single-page ViewPager holding one PersonalCenterFragment.
 * onCreate sets up the status bar, inflates the layout, injects ARouter arguments and logs the
 * debug flag before building the pager. findView must run after setContentView, or findViewById
 * would not find the pager.
 */
package com.obderel.module_personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.network.utils.ComUtil;
import com.obderel.lib_common.network.utils.ConstantUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.StatusBarUtilOld;
import com.obderel.module_personalcenter.fragment.PersonalCenter.PersonalCenterFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class MainActivity extends RxAppCompatActivity {

    private ViewPager viewPager;
    /**
     * Created once in findView and returned by the adapter for its only page.
     */
    private PersonalCenterFragment fragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtilOld.with(this).init();
        setContentView(R.layout.center_activity_main);
        //修改状态栏文字颜色为黑色，要在setContentView后面
        ComUtil.changeStatusBarTextColor(this, true);
        ARouter.getInstance().inject(MainActivity.this);
        LogUtils.e("------->isAppDebug=====  " + ConstantUtils.isAppDebug());
        findView();
    }

    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.center_main_vp);
        fragmentManager = getSupportFragmentManager();
        fragment = new PersonalCenterFragment();
        viewPager.setAdapter(new MyFragmentPagerAdapter(fragmentManager));
    }


    /**
     * Reports exactly one page. getItem ignores position and returns the same fragment instance,
     * which holds together only while getCount stays at 1.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragment;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }


}
