/*
 * Builds the breeding module's tabbed main screen once the user's permissions arrive. onCreate
 * binds the title bar, pager and tabs, then requests the user's authorization list. On a "200"
 * reply the response is copied into the stored BreedBeanSP: each farm's batches are flattened out
 * of its areas, and the company tree is saved as JSON with the first entries as defaults. Only
 * after that does initVp$Tab fill the parallel title, icon and fragment lists, three or four long
 * depending on the report flag, and wire them to the pager and tab layout. Selecting a tab
 * restyles the tab views and retitles or hides the title bar.
 */
package com.obderel.breed.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.fragment.functional.FunctionalFragment;
import com.obderel.breed.fragment.report.ReportFragment;
import com.obderel.breed.fragment.totaldata.TotalDataFragment;
import com.obderel.lib_common.bean.breed.BreedBeanSP;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.NoViewPager;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_iot.fragment.dataoverview.DataOverviewFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取用户基本信息
 */
public class BreedMainActivity extends RxAppCompatActivity {
    private TitleView mTitleView;
    private NoViewPager viewPager;
    private TabLayout tabs;
    private FragmentManager fragmentManager;
    /**
     * Pages are kept in tab order, so index i here matches titles[i], mipmaps[i] and mipmaphls[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays empty until initVp$Tab runs, so the tab helpers depend on the request having
     * succeeded.
     */
    private String[] titles = new String[0];
    /**
     * Index 0 is the selected text color and index 1 the unselected one.
     */
    private int[] colors = new int[]{R.color.blue_4f, R.color.home_gray};
    /**
     * These are the unselected icons, and mipmaphls holds the selected ones, both in tab order.
     */
    private int[] mipmaps = new int[0];
    private int[] mipmaphls = new int[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.breed_activity_breed_main);
        mTitleView = findViewById(R.id.title_view);
        viewPager = findViewById(R.id.vp);
        tabs = findViewById(R.id.tabs);
        mTitleView.setLeftFinish(this);

        // Tabs and pages are not built here. They appear only after the request returns code
        // "200".
        getUserAuthList();
    }

    /**
     * @param isReport 是否有报表权限
     */
    private void initVp$Tab(String isReport) {
        // Any value other than "1", null included, gives the three-tab layout. Titles, icons and
        // fragments are filled in the same order, so the report tab sits at index 1 only in the
        // four-tab case.
        if ("1".equals(isReport)) {//有报表权限
            titles = new String[]{"总览", "报表", "功能区", "环控数据"};
            mipmaps = new int[]{R.mipmap.breed_total_data_normal, R.mipmap.breed_report_normal, R.mipmap.breed_functional_normal, R.mipmap.breed_environmental_normal};
            mipmaphls = new int[]{R.mipmap.breed_total_data_select, R.mipmap.breed_report_select, R.mipmap.breed_functional_select, R.mipmap.breed_environmental_select};
            // fragmentList is appended to and never replaced, so the lists stay aligned only if
            // this method runs once per activity.
            fragmentList.add(new TotalDataFragment());
            fragmentList.add(new ReportFragment());
            fragmentList.add(new FunctionalFragment());
            fragmentList.add(new DataOverviewFragment());
        } else {
            titles = new String[]{"总览", "功能区", "环控数据"};
            mipmaps = new int[]{R.mipmap.breed_total_data_normal, R.mipmap.breed_functional_normal, R.mipmap.breed_environmental_normal};
            mipmaphls = new int[]{R.mipmap.breed_total_data_select, R.mipmap.breed_functional_select, R.mipmap.breed_environmental_select};
            fragmentList.add(new TotalDataFragment());
            fragmentList.add(new FunctionalFragment());
            fragmentList.add(new DataOverviewFragment());
        }

        fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // With the offscreen limit equal to the fragment count, every page is kept alive, so
        // switching tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        tabs.setupWithViewPager(viewPager);
        // getPageTitle falls back to the base adapter, so the adapter gives the tabs no text.
        // Their labels come from the custom views set below.
        tabs.setTabsFromPagerAdapter(myFragmentPagerAdapter);

        // The selection listener is attached only after this loop, so the first tab's selected
        // style and the title bar state are applied by hand here.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                // Each tab inflates its own view. With no parent, the layout's root view is
                // returned as is.
                View view = LayoutInflater.from(this).inflate(R.layout.breed_layout_tab, null);
                if (i == 0) {
                    setTextColor(view, 0, true);
                    updateTitleView(tab.getPosition());
                } else {
                    setTextColor(view, i, false);
                }
                tab.setCustomView(view);
            }
        }

        // Selecting and unselecting restyle only that tab's own custom view, and reselecting does
        // nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                setTextColor(view, tab.getPosition(), true);
                updateTitleView(tab.getPosition());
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
     * Serves pages straight from fragmentList, so its count always equals the list size.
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
            return super.getPageTitle(position);
        }
    }

    /**
     * 自定义选项卡布局，在 TabLayout 中遍历设置自己想要的效果
     *
     * @param isSelect 是否选中
     * @param view     当前选中或未选中的 view
     */
    private void setTextColor(View view, int position, boolean isSelect) {
        // Views that are null or not a RelativeLayout are left unchanged. position indexes titles,
        // mipmaps and mipmaphls, so it must be below their length.
        if (view != null && view instanceof RelativeLayout) {
            TextView textView = view.findViewById(R.id.tab_item_tv);
            ImageView igv = view.findViewById(R.id.tab_item_igv);
            textView.setText(titles[position]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // A selected tab gets colors[0] and the highlighted icon, and an unselected one gets
            // colors[1] and the normal icon. The text size is always 10 sp.
            textView.setTextColor(ContextCompat.getColor(this, isSelect ? colors[0] : colors[1]));
            igv.setImageResource(isSelect ? mipmaphls[position] : mipmaps[position]);
        }
    }

    /**
     * 更新标题
     */
    private void updateTitleView(int position) {
        // Position 0 hides the title bar. Every other position shows it, titled by its tab.
        mTitleView.setVisibility(View.VISIBLE);
        if (position == 0) {
            mTitleView.setVisibility(View.GONE);
        } else if ("报表".equals(titles[position])) {
            mTitleView.setTitleText("报表分析");
        } else if ("功能区".equals(titles[position])) {
            mTitleView.setTitleText("功能区");
        } else {
            // Any other non-zero tab, which here is the environmental data tab, gets this title.
            mTitleView.setTitleText("环控数据总览");
        }
    }

    /**
     * 获取用户基本信息
     */
    private void getUserAuthList() {
        // The request sends the stored user's ticket, is retried through RetryWithDelay(3, 2) and
        // then goes through the RxUtils scheduler transformer before reaching the callback.
        ServerUtils.getBreedApi().getUserAuthList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<UserAuthListBean>(this, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(UserAuthListBean userAuthList) {
                        super.onNext(userAuthList);
                        LogUtils.i("用户信息：" + userAuthList.toString());
                        // The saved bean is loaded first, so any field not set below keeps its
                        // stored value when the bean is written back.
                        BreedBeanSP breedBean = SharesPreferencesConfig.getBreedBean();
                        // Success means the code string "200". Any other code only shows the
                        // message as a toast, and no tabs are built.
                        if ("200".equals(userAuthList.getCode())) {
                            UserAuthListBean.DataBean data = userAuthList.getData();
                            breedBean.setToken(data.getToken());
                            breedBean.setGroup_id(data.getId());
                            breedBean.setGroup_name(data.getTitle());
                            breedBean.setCreate_by(data.getCreate_by());
                            breedBean.setIs_admin(data.getIs_admin());
                            breedBean.setIs_report(data.getIs_report());
                            // The farm list is stored as its toString() text, not as JSON.
                            breedBean.setFarm_list(data.getFarm_list().toString());//农场列表
                            // is_admin equal to "3" sets is_group to "1". Every other value, null
                            // included, gives "0".
                            if ("3".equals((data.getIs_admin()))) {
                                breedBean.setIs_group("1");
                            } else {
                                breedBean.setIs_group("0");
                            }

                            // Flattens each farm's areas into one batch list and tags every batch
                            // with its area's id and title. For example, a farm with area A
                            // (batches b1, b2) and area B (b3) gets [b1, b2, b3] with area ids A,
                            // A, B. A farm with no areas gets an empty list, and companies with no
                            // farms are skipped.
                            if (data.getCompany() != null && data.getCompany().size() > 0) {
                                //封装完整数据
                                List<UserAuthListBean.DataBean.CompanyBean> comList = new ArrayList<>();
                                for (UserAuthListBean.DataBean.CompanyBean company : data.getCompany()) {
                                    if (company.getChildren() == null) {
                                        continue;
                                    }
                                    for (UserAuthListBean.DataBean.CompanyBean.FarmBean farm : company.getChildren()) {
                                        List<UserAuthListBean.DataBean.CompanyBean.FarmBean.AreaBean.BatchBean> batchList = new ArrayList<>();
                                        if (farm.getChildren() != null) {
                                            for (UserAuthListBean.DataBean.CompanyBean.FarmBean.AreaBean area : farm.getChildren()) {
                                                for (UserAuthListBean.DataBean.CompanyBean.FarmBean.AreaBean.BatchBean batch : area.getChildren()) {
                                                    batch.setArea_id(area.getId());
                                                    batch.setArea_name(area.getTitle());
                                                    batchList.add(batch);
                                                }
                                            }
                                        }
                                        farm.setBatch(batchList);
                                    }
                                }
                                // Every company goes into the saved list, including those skipped
                                // by the loop above.
                                comList.addAll(data.getCompany());
                                String comStr = new Gson().toJson(comList);
                                LogUtils.i("==公司列表==" + comStr);
                                // The whole company tree, flattened batches included, is stored as
                                // one JSON string.
                                breedBean.setCompanyList(comStr);
                                // The first company, its first farm and that farm's first batch
                                // become the defaults. If a level is empty, the fields below it
                                // are cleared to an empty string.
                                if (comList.size() > 0) {
                                    breedBean.setCompany_id(comList.get(0).getId());
                                    breedBean.setCompany_name(comList.get(0).getTitle());
                                    // Clearing first makes sure values from an earlier save cannot
                                    // survive when the new default company has no farms or
                                    // batches.
                                    breedBean.setFarm_id("");
                                    breedBean.setFarm_name("");
                                    breedBean.setArea_id("");
                                    breedBean.setArea_name("");
                                    breedBean.setBatch_id("");
                                    breedBean.setBatch_name("");
                                    if (comList.get(0).getChildren() != null && comList.get(0).getChildren().size() > 0) {
                                        breedBean.setFarm_id(comList.get(0).getChildren().get(0).getId());
                                        breedBean.setFarm_name(comList.get(0).getChildren().get(0).getTitle());
                                        if (comList.get(0).getChildren().get(0).getBatch() != null && comList.get(0).getChildren().get(0).getBatch().size() > 0) {
                                            // The default area comes from the first batch, not
                                            // from the first area. If the first area has no
                                            // batches, the area of the first non-empty one is
                                            // used.
                                            breedBean.setArea_id(comList.get(0).getChildren().get(0).getBatch().get(0).getArea_id());
                                            breedBean.setArea_name(comList.get(0).getChildren().get(0).getBatch().get(0).getArea_name());
                                            breedBean.setBatch_id(comList.get(0).getChildren().get(0).getBatch().get(0).getId());
                                            breedBean.setBatch_name(comList.get(0).getChildren().get(0).getBatch().get(0).getTitle());
                                        }
                                    }
                                }
                            } else {
                                // With no companies, the company list and every default selection
                                // field are blanked.
                                breedBean.setCompanyList("");
                                breedBean.setCompany_id("");
                                breedBean.setCompany_name("");
                                breedBean.setFarm_id("");
                                breedBean.setFarm_name("");
                                breedBean.setArea_id("");
                                breedBean.setArea_name("");
                                breedBean.setBatch_id("");
                                breedBean.setBatch_name("");
                            }

                            // The bean is saved before initVp$Tab runs, so the stored values are
                            // in place before any page is created.
                            SharesPreferencesConfig.setBreedBean(breedBean);
                            //是否有报表权限
                            initVp$Tab(data.getIs_report());
                        } else {
                            ToastUtil.initToast(userAuthList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request, after its retries, is only logged, and no tabs or
                        // pages are created.
                        super.onError(e);
                        // The logging is wrapped so that an exception while building the message
                        // cannot escape the error callback.
                        try {
                            LogUtils.e("用户信息接口异常：" + e.getMessage());
                        } catch (Exception ex) {
                        }
                    }
                });
    }

}
