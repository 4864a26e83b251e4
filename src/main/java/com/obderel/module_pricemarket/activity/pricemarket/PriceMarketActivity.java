/*
 * Hosts a three-page price market screen where tapping a header row or swiping switches pages, and
 * each page change recolors the headers. init builds the header list and the fragment list in
 * matching order and attaches the adapter. It then selects the start page from tab, which the
 * routing injector fills from the intent extra.
 */
package com.obderel.module_pricemarket.activity.pricemarket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderel.lib_common.adapter.DjgjFragmentAdapter;
import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.utils.camera.PermissionUtils;
import com.obderel.lib_common.view.NoViewPager;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_pricemarket.R;
import com.obderel.module_pricemarket.fragment.eggprice.EggPriceFragment;
import com.obderel.module_pricemarket.fragment.outchickenprice.OutChickenPriceFragment;
import com.obderel.module_pricemarket.fragment.trend.TrendFragment;

import java.util.ArrayList;
import java.util.List;

public class PriceMarketActivity extends BaseActivity<PriceMarketActivityCon.View, PriceMarketActivityCon.Presenter> implements PriceMarketActivityCon.View, View.OnClickListener {
    private TitleView titleView;
    private TextView eggTv;
    private View eggView;
    private LinearLayout eggLl;
    private TextView trendTv;
    private View trendView;
    private LinearLayout trendLl;
    private TextView cullChickTv;
    private View cullChickView;
    private LinearLayout cullChickLl;
    private TextView cornTv;
    private View cornView;
    private LinearLayout cornLl;
    private TextView beanPulpTv;
    private View beanPulpView;
    private LinearLayout beanPulpLl;
    private LinearLayout headlineLl;
    private NoViewPager viewpager;
    /**
     * Start page index taken from the "tab" intent extra; stays 0 when the extra is missing.
     */
    int tab;
    /**
     * Header rows in page order; entry i must belong to fragment i so that setSelect highlights
     * the header of the page being shown.
     */
    List<LinearLayout> linearLayouts = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    DjgjFragmentAdapter myFragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pricemarket_activity_price_market;
    }


    @Override
    public PriceMarketActivityCon.Presenter createPresenter() {
        return new PriceMarketActivityPre(this);
    }

    /**
     * Page shown first; only a tab of 1 changes it, so a tab of 2 still opens on page 0.
     */
    private int tag = 0;

    @Override
    public void init() {
        if (tab == 1) {
            tag=tab;
        }
        // Asks for location permission only when the check reports it not granted; init carries on
        // at once without waiting for the user's answer.
        int result = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PermissionUtils.REQUEST_CODE_PERMISSIONS);
        }
        initView();
        titleView.setTitleText("行情");
        titleView.setLeftFinish(this);
        BDLocationInfo.bdMapLocation();
        // Only the first three header rows join the list, so setSelect never recolors the corn and
        // bean pulp rows even though they are clickable.
        linearLayouts.add(eggLl);
        linearLayouts.add(trendLl);
        linearLayouts.add(cullChickLl);
        EggPriceFragment eggPriceFragment = new EggPriceFragment();
        TrendFragment trendFragment = new TrendFragment();
        OutChickenPriceFragment outChickenPriceFragment = new OutChickenPriceFragment();
        fragments.add(eggPriceFragment);
        fragments.add(trendFragment);
        fragments.add(outChickenPriceFragment);
        myFragmentAdapter = new DjgjFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count keeps all three fragments alive rather than destroying
        // them when they scroll out of view.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header highlight in step with swipes and with the setCurrentItem calls
                // made by onClick.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewpager.setAdapter(myFragmentAdapter);
        // Highlights the start header directly because onPageSelected does not fire when the
        // requested item is already current, as with page 0 at start.
        setSelect(tag);
        viewpager.setCurrentItem(tag);
    }

    private void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        eggTv = (TextView) findViewById(R.id.egg_tv);
        eggView = (View) findViewById(R.id.egg_view);
        eggLl = (LinearLayout) findViewById(R.id.egg_ll);
        trendTv = (TextView) findViewById(R.id.trend_tv);
        trendView = (View) findViewById(R.id.trend_view);
        trendLl = (LinearLayout) findViewById(R.id.trend_ll);
        cullChickTv = (TextView) findViewById(R.id.cull_chick_tv);
        cullChickView = (View) findViewById(R.id.cull_chick_view);
        cullChickLl = (LinearLayout) findViewById(R.id.cull_chick_ll);
        cornTv = (TextView) findViewById(R.id.corn_tv);
        cornView = (View) findViewById(R.id.corn_view);
        cornLl = (LinearLayout) findViewById(R.id.corn_ll);
        beanPulpTv = (TextView) findViewById(R.id.bean_pulp_tv);
        beanPulpView = (View) findViewById(R.id.bean_pulp_view);
        beanPulpLl = (LinearLayout) findViewById(R.id.bean_pulp_ll);
        headlineLl = (LinearLayout) findViewById(R.id.headline_ll);
        viewpager = (NoViewPager) findViewById(R.id.viewpager);
        eggLl.setOnClickListener(this);
        trendLl.setOnClickListener(this);
        cullChickLl.setOnClickListener(this);
        cornLl.setOnClickListener(this);
        beanPulpLl.setOnClickListener(this);
    }

    /**
     * Colors the header at position green and shows its second child as an underline. Every other
     * header goes black, with the underline made invisible but still taking up space. Each header
     * row must hold a TextView at child 0. A position with no matching header, such as 3, leaves
     * all headers unhighlighted.
     */
    private void setSelect(int position) {
        for (int i = 0; i < linearLayouts.size(); i++) {
            if (i == position) {
                ((TextView) (linearLayouts.get(i).getChildAt(0))).setTextColor(ContextCompat.getColor(this, R.color.green));
                linearLayouts.get(i).getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                ((TextView) (linearLayouts.get(i).getChildAt(0))).setTextColor(ContextCompat.getColor(this, R.color.text_black));
                linearLayouts.get(i).getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public PriceMarketActivityCon.View createView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.egg_ll) {
            viewpager.setCurrentItem(0);
        } else if (v.getId() == R.id.trend_ll) {
            viewpager.setCurrentItem(1);
        } else if (v.getId() == R.id.cull_chick_ll) {
            viewpager.setCurrentItem(2);
        } else if (v.getId() == R.id.corn_ll) {
            viewpager.setCurrentItem(3);
        } else if (v.getId() == R.id.bean_pulp_ll) {
            viewpager.setCurrentItem(4);
        }
    }
}
