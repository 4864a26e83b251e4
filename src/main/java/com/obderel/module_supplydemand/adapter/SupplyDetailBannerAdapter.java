/*
 * Pager adapter for the image banner on a supply detail screen, with one page per image URL in the
 * given list. Each page is inflated on demand, loaded with GlideUtil when its trimmed URL is
 * non-empty, added to the pager and returned as its own key. isViewFromObject compares that key by
 * identity, and destroyItem removes it again. With the three-argument constructor and isClick
 * true, tapping an image opens the big-image route with the whole list.
 */
package com.obderel.module_supplydemand.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.module_supplydemand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 供求详情图片轮播的切换
 */
public class SupplyDetailBannerAdapter extends PagerAdapter {
    private Activity mActivity;
    private LayoutInflater inflater;
    private List<String> bannerItemBeans;
    /**
     * Stays false with the two-argument constructor, so those banners ignore taps.
     */
    private Boolean isClick = false;

    public SupplyDetailBannerAdapter(Activity mActivity, List<String> bannerItemBeans) {
        this.mActivity = mActivity;
        this.inflater = LayoutInflater.from(mActivity);
        this.bannerItemBeans = bannerItemBeans;
    }
    public SupplyDetailBannerAdapter(Activity mActivity, List<String> bannerItemBeans,boolean isClick) {
        this.mActivity = mActivity;
        this.inflater = LayoutInflater.from(mActivity);
        this.bannerItemBeans = bannerItemBeans;
        this.isClick = isClick;
    }

    @Override
    public int getCount() {
        // The list is read live, so its size at the time of notifyDataSetChanged sets the page
        // count.
        return bannerItemBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns PagerAdapter's default, POSITION_UNCHANGED, so pages already built are kept when
        // the data set changes.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_index_banner3, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_image);
        TextView tvTitle = (TextView) view.findViewById(R.id.banner_title);

        // Whitespace is trimmed before the emptiness check, so a blank URL loads nothing and the
        // image view keeps whatever the layout gives it.
        String imgString = bannerItemBeans.get(position).trim();
        if (!TextUtils.isEmpty(imgString)) {
            GlideUtil.loadImage(mActivity,imgString, imageView, R.mipmap.default_icon);
        }

        ((ViewPager) container).addView(view);
        if (isClick) {
            if (bannerItemBeans != null && bannerItemBeans.size() > 0) {
                imageView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        Bundle mBundle = new Bundle();
                        // The whole list goes into the bundle under "pics"; the cast requires the
                        // list passed to the constructor to be an ArrayList.
                        mBundle.putStringArrayList("pics", (ArrayList<String>) bannerItemBeans);
                        ARouter.getInstance().build("/common/activity/LookBigImgActivity")
                                .withBundle("bundle", mBundle).navigation();
                    }
                });

            }
        }
        return view;
    }
}
