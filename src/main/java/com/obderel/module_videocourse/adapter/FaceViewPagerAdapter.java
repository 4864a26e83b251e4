/*
 * Pager adapter whose pages are the prebuilt views in the given list, one per position; each view
 * also serves as its own page key.
 */
package com.obderel.module_videocourse.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 表情界面的数据适配器
 */
public class FaceViewPagerAdapter extends PagerAdapter {

    /* 表示一个界面,实际表情界面的View */
    private List<View> images;

    public FaceViewPagerAdapter(List<View> images) {
        this.images = images;
    }

    /**
     * 获取当前界面数
     */
    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }

    /* 销毁position位置的界面 */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, so the list must still hold the same view at that index when the
        // page is destroyed.
        container.removeView(images.get(position));
    }

    /* 初始化position位置的界面 */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(images.get(position));
        return images.get(position);
    }

}
