/*
 * Entry screen of the IoT module. onCreate first asks the server for the user's IoT permission; if
 * the user has IoT access, every farm's batches are flattened into four comma-joined strings and
 * sent to brushUser. Only when that call also returns "200" are the two fragment pages and custom
 * tabs built, so the pager stays empty until both requests succeed. A tab listener keeps each
 * tab's colour and icon and the title bar's text and right button in step with the selected page.
 * A missing purchase or a failing permission request shows a toast and closes the screen.
 */
package com.obderel.module_iot.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.iotbean.IOTSuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.NoViewPager;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_iot.R;
import com.obderel.module_iot.fragment.dataoverview.DataOverviewFragment;
import com.obderel.module_iot.fragment.equipmentmaintenance.EquipmentMaintenanceFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class IOTMainActivity extends RxAppCompatActivity {
    private NoViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabLayout tabs;
    /**
     * titles, mipmaps and mipmaphls are indexed by tab position; colors[0] is the selected text
     * colour and colors[1] the unselected one.
     */
    private String[] titles = {"数据总览", "设备维护"};
    private int[] colors = {R.color.home_green, R.color.home_gray};
    private int[] mipmaps = {R.mipmap.iot_tab_data_overview_normal, R.mipmap.iot_tab_equipment_normal};
    private int[] mipmaphls = {R.mipmap.iot_tab_data_overview_select, R.mipmap.iot_tab_equipment_select};
    private FragmentManager fragmentManager;
    private TitleView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iot_activity_iot_main);
        mTitleView = (TitleView) findViewById(R.id.title_view);
        viewPager = (NoViewPager) findViewById(R.id.vp);
        tabs = (TabLayout) findViewById(R.id.tabs);
        mTitleView.setLeftFinish(this);
        // The pager and tabs are not built here; that waits until getUserAuthList and brushUser
        // both succeed.
        getUserAuthList();
    }

    private void initVp$Tab() {
        // Fragments are appended; this runs once per successful brushUser response.
        fragmentList.add(new DataOverviewFragment());
        fragmentList.add(new EquipmentMaintenanceFragment());
        fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // An offscreen limit equal to the fragment count keeps both pages alive while switching.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabs.setupWithViewPager(viewPager);
        tabs.setTabsFromPagerAdapter(myFragmentPagerAdapter);
        // Custom views replace the default tab content. The first tab is marked selected and the
        // title set by hand because the listener below is attached only after this loop.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(this).inflate(R.layout.iot_layout_tab, null);
                if (i == 0) {
                    setTextColor(view, 0, true);
                    updateTitleView(tab.getPosition());
                } else {
                    setTextColor(view, i, false);
                }
                tab.setCustomView(view);
            }
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                setTextColor(tabView, tab.getPosition(), true);
                updateTitleView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                setTextColor(tabView, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 改变view颜色
     *
     * @param tabView
     * @param id
     * @param state
     */
    private void setTextColor(View tabView, int id, boolean state) {
        // Acts only when the tab view's root is a RelativeLayout. Text size stays 10 sp in both
        // states; only the text colour and the icon change.
        if (tabView != null && tabView instanceof RelativeLayout) {
            TextView textView = tabView.findViewById(R.id.tab_item_tv);
            ImageView igv = tabView.findViewById(R.id.tab_item_igv);
            textView.setText(titles[id]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setTextColor(ContextCompat.getColor(this, state ? colors[0] : colors[1]));
            igv.setImageResource(state ? mipmaphls[id] : mipmaps[id]);
        }
    }

    /**
     * Position 0 shows the overview title with no right button. Position 1 shows the maintenance
     * title and a right button that opens the add-equipment route through ARouter with type "add".
     * Any other position gets the record title.
     */
    private void updateTitleView(int id) {
        if (id == 0) {
            mTitleView.setTitleText("环控数据总览");
            mTitleView.isVisibleRightButton(false);
        } else if (id == 1) {
            mTitleView.setTitleText("环控设备维护");
            mTitleView.isVisibleRightButton(true);
            mTitleView.setRightButton("新增", R.color.blue_4f, 15, new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    ARouter.getInstance().build("/iot/AddEquipmentActivity")
                            .withString("type", "add").navigation();
                }
            });
        } else {
            mTitleView.setTitleText("查看记录");
            mTitleView.isVisibleRightButton(false);
        }
    }


    /**
     * Serves fragmentList directly, so the page count and order follow that list.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The base PagerAdapter returns null here; tab labels come from the custom views
            // instead.
            return super.getPageTitle(position);
        }
    }

    /**
     * 获取环控权限列表
     */
    public void getUserAuthList() {
        ServerUtils.getCommonApi().getUserAuthList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<UserAuthListBean>(this, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(UserAuthListBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // Per the comment, "1" means the user has bought the IoT service; any
                            // other value toasts and finishes.
                            if ("1".equals(bean.getData().getIs_iot())) {//购买了
                                List<UserAuthListBean.DataBean.FarmListBean> farm_list = bean.getData().getFarm_list();
                                String farm_ids = "";
                                String farm_names = "";
                                String batch_ids = "";
                                String batch_names = "";
                                if (farm_list != null && farm_list.size() > 0) {
                                    // Writes one entry per batch, repeating the farm's id and name
                                    // for each. For example, farm 5 with batches 7 and 8 plus farm
                                    // 6 with batch 9 gives farm_ids "5,5,6" and batch_ids "7,8,9".
                                    for (int i = 0; i < farm_list.size(); i++) {
                                        for (int j = 0; j < farm_list.get(i).getBatch().size(); j++) {
                                            // An empty batch_ids marks the first entry; it is
                                            // never empty afterwards, since it then holds at least
                                            // an id. Farms with no batches add nothing.
                                            if (TextUtils.isEmpty(batch_ids)) {
                                                farm_ids = "" + farm_list.get(i).getId();
                                                farm_names = farm_list.get(i).getName();
                                                batch_ids = "" + farm_list.get(i).getBatch().get(j).getId();
                                                batch_names = farm_list.get(i).getBatch().get(j).getBatch_name();
                                            } else {
                                                farm_ids += "," + farm_list.get(i).getId();
                                                farm_names += "," + farm_list.get(i).getName();
                                                batch_ids += "," + farm_list.get(i).getBatch().get(j).getId();
                                                batch_names += "," + farm_list.get(i).getBatch().get(j).getBatch_name();
                                            }
                                        }
                                    }
                                }
                                // Still called with four empty strings when the farm list is null
                                // or empty.
                                brushUser(farm_ids, farm_names, batch_ids, batch_names);
                            } else {
                                ToastUtil.initToast("您还没有购买物联网");
                                finish();
                            }
                        } else {
                            // A non-200 code toasts the server message and closes the screen.
                            ToastUtil.initToast(bean.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 用户刷新
     *
     * @param farm_ids
     * @param farm_names
     * @param batch_ids
     * @param batch_names
     */
    public void brushUser(String farm_ids, String farm_names, String batch_ids, String batch_names) {
        // Sends the platform name "android", the stored mobile number and ticket, and the four
        // joined lists. A "200" reply builds the pages and tabs; any other code only toasts,
        // leaving the pager empty.
        ServerUtils.getCommonApi().brushUser("android", SharesPreferencesConfig.getUserBean().getUserMobiles(), SharesPreferencesConfig.getUserBean().getUserTicket(),
                farm_ids, farm_names, batch_ids, batch_names)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(this, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(IOTSuccessBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            initVp$Tab();
                        } else {
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
