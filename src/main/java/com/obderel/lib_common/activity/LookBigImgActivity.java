/*
 * Shows pictures full screen in a pager, one page for each address in the pics list read from the
 * injected bundle. init reads the list, sets BigImgAdapter on the pager, and hands the pager, the
 * count text and the page count to ViewPagerIndicator.
 */
package com.obderel.lib_common.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.R;
import com.obderel.lib_common.adapter.ViewPagerIndicator;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 描述：查看大图，左右滑动切换，显示“当前/总数”，点击图片返回
 */
@Route(path = "/common/activity/LookBigImgActivity")
public class LookBigImgActivity extends BaseActivity<LookBigImgActivityCon.View, LookBigImgActivityCon.Presenter> implements LookBigImgActivityCon.View {

    @Autowired
    Bundle bundle;  //pics：图片地址列表

    private ViewPager mViewPager;
    private TextView mIndicateTv;
    private ArrayList<String> pics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_big_img;
    }

    @Override
    public LookBigImgActivityCon.Presenter createPresenter() {
        return new LookBigImgActivityPre(this);
    }

    @Override
    public LookBigImgActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        mViewPager = (ViewPager) findViewById(R.id.big_img_vp);
        mIndicateTv = (TextView) findViewById(R.id.indicate_tv);
        // A missing bundle or a missing pics entry keeps the empty list, so the pager has no
        // pages.
        if (bundle != null && bundle.getStringArrayList("pics") != null) {
            pics = bundle.getStringArrayList("pics");
        }
        mViewPager.setAdapter(new BigImgAdapter());
        new ViewPagerIndicator(this, mViewPager, mIndicateTv).setPoint(pics.size());
    }

    /**
     * Pages are plain ImageViews created on demand. instantiateItem returns the view itself as the
     * page key, which is why isViewFromObject compares by identity.
     */
    class BigImgAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each picture is scaled to fit inside the page without cropping and loaded through
            // GlideUtil with a loading placeholder. A tap on it closes the viewer.
            ImageView imageView = new ImageView(LookBigImgActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtil.loadImage(LookBigImgActivity.this, pics.get(position), imageView, R.mipmap.default_img_loading);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page view the pager no longer keeps; it is the same view that
            // instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
