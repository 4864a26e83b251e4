/*
 * Supplies the pages of a banner ViewPager, one inflated page per item of an index data list.
 * instantiateItem builds a page with the item's picture and title, adds it to the pager and
 * returns the view itself as the page key, which isViewFromObject matches by identity and
 * destroyItem removes. A tap on the picture goes through ARouter to one of three places: the login
 * screen, the registration screen in password-change mode, or a news web view that carries the
 * item's url and share fields.
 */
package com.obderel.djgj.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.djgj.R;
import com.obderel.lib_common.bean.app.IndexDataBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

import java.util.List;

public class IndexBannerNewAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    /**
     * Stored by reference from the constructor; its size is the page count and each page position
     * indexes it directly, so it must not be null.
     */
    private List<IndexDataBean.DataBean> bannerItemBeans;
    private Activity mActivity;

    public IndexBannerNewAdapter(Activity mActivity, List<IndexDataBean.DataBean> bannerItemBeans) {
        this.mActivity = mActivity;
        this.inflater = LayoutInflater.from(mActivity);
        this.bannerItemBeans = bannerItemBeans;
    }

    @Override
    public int getCount() {
        return bannerItemBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default reports every page as unchanged, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the page is attached to the pager explicitly further down.
        View view = inflater.inflate(R.layout.home_view_index_banner, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_image);
        TextView titleView = (TextView) view.findViewById(R.id.banner_title);
        final IndexDataBean.DataBean bannerItemBean = bannerItemBeans.get(position);
        String cms_pic = bannerItemBean.getCms_pic();
        if (!TextUtils.isEmpty(cms_pic)) {
            // With an empty picture field nothing is loaded and the image view keeps what the
            // layout gives it.
            GlideUtil.loadRoundImage(mActivity, "" + cms_pic, imageView, 0, 8);
        }
        titleView.setText(bannerItemBean.getCms_title());
        ((ViewPager) container).addView(view);
        imageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Redirect type "1" takes precedence over the url for a signed-out user, who is
                // sent to the login screen; a signed-in user gets the url handling below.
                if (!TextUtils.isEmpty(bannerItemBean.getRedirect_type()) && bannerItemBean.getRedirect_type().equals("1")
                        && !SharesPreferencesConfig.getUserBean().getUserLogin()) {//链接需要登录
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                } else {
                    if (!TextUtils.isEmpty(bannerItemBean.getUrl())) {
                        // A url equal to this fixed text is matched as a marker, not opened as a
                        // web address. Only a signed-out user is sent to registration, and a
                        // signed-in user's tap does nothing.
                        if ("忘记密码".equals(bannerItemBean.getUrl())) {
                            if (!SharesPreferencesConfig.getUserBean().getUserLogin()) {
                                ARouter.getInstance().build("/login/RegisterActivity").withBoolean("ModifyPwd",true).navigation();
                            }
                        } else {
                            String url = bannerItemBean.getUrl();
                            // The share url appends "/id/" and the item id to the url, so url U
                            // with id 12 shares U/id/12.
                            ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                                    .withString("url", url)
                                    .withString("title", "资讯详情")
                                    .withString("share_url", url + "/id/" + bannerItemBean.getCms_id())
                                    .withString("share_img_url", bannerItemBean.getCms_pic())
                                    .withString("share_img_title", bannerItemBean.getCms_title())
                                    .withString("articleid", bannerItemBean.getCms_id() + "")
                                    .withString("description", bannerItemBean.getCms_title()).navigation();
                        }
                    }
                }
            }
        });
        return view;
    }
    
}
