/*
 * Shows a row of news-tag tabs above a pager with one news page per tag. init binds the views and
 * asks the presenter for the tag list. When the presenter returns the list through
 * getNewsTagResult, initTab builds both the tab adapter and the fragments from that same list.
 * Because both come from one list, a tab's position is always its page index. Tapping a tab moves
 * the pager to that page and highlights the tab.
 */
package com.obderel.module_newsinformation.activity.hotinformation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.AdapterView;

import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.newsinformation.NewsTagBean;
import com.obderel.lib_common.view.HorizontalList;
import com.obderel.lib_common.view.NoViewPager;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_newsinformation.R;
import com.obderel.module_newsinformation.adapter.HotNewsHroizonalTitleAdapter;
import com.obderel.module_newsinformation.fragment.hotnewscontent.HotNewsContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点资讯
 */
public class HotInformationActivity extends BaseActivity<HotInformationActivityCon.View,HotInformationActivityCon.Presenter> implements HotInformationActivityCon.View{
    private TitleView mTitle_view;
    private HorizontalList horizontal;
    private HotNewsHroizonalTitleAdapter adapter;
    private NoViewPager viewPager;
    /**
     * One HotNewsContentFragment per tag, in the order of list; MyAdapter serves pages from it by
     * index.
     */
    private List<Fragment> fragments;
    /**
     * Set only by getNewsTagResult, so it stays null until the tag request succeeds.
     */
    private List<NewsTagBean.DataTag> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_information;
    }

    @Override
    public HotInformationActivityCon.Presenter createPresenter() {
        return new HotInformationActivityPre(this);
    }

    @Override
    public HotInformationActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        mTitle_view = (TitleView) findViewById(R.id.title_view);
        mTitle_view.setTitleText("热点资讯");
        mTitle_view.setLeftFinish(this);
        viewPager = (NoViewPager) findViewById(R.id.viewPager);
        horizontal = (HorizontalList) findViewById(R.id.horizontal_list);
        // The arguments follow the contract's order, showLoading then showError.
        getPresenter().getNewsTag(true,false);
    }

    @Override
    public void getNewsTagResult(List<NewsTagBean.DataTag> tagData) {
        list = tagData;
        // Every tag gets a tab and a page; an empty list gives no tabs and zero pages.
        initTab(list.size());
    }

    /**
     * i is the number of pages to build. Callers pass list.size() so the fragment count matches
     * the tab count.
     */
    private void initTab(int i) {
        adapter = new HotNewsHroizonalTitleAdapter(this, list);
        horizontal.setAdapter(adapter);
        horizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // false switches pages without the scroll animation. The tab position can be used
                // directly as the page index because tabs and pages share one order.
                viewPager.setCurrentItem(position, false);
                adapter.setSelectedPosition(position);
            }
        });
        viewPager.setCurrentItem(0, false);
        adapter.setSelectedPosition(0);

        fragments = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            HotNewsContentFragment fragment = new HotNewsContentFragment();
            Bundle bundle = new Bundle();
            // The key "Tag" must match the one HotNewsContentFragment.getLayoutId reads, or that
            // page gets no category.
            bundle.putString("Tag",list.get(j).getCategory());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Keeps up to five pages on each side of the current one alive. For example, with six
        // tags, page 0 plus pages 1 to 5 covers them all, so no page is torn down while switching.
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * FragmentPagerAdapter over the prebuilt fragments list. The manager calls getItem only for
     * positions it has not already attached a fragment for.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
