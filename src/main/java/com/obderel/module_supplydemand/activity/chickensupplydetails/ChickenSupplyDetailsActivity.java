/*
 * Shows the detail of one supply listing and lets the user call the publisher or toggle a
 * favourite. init registers for EventBus, binds views and sets listeners, then asks the presenter
 * for the detail of the id injected by ARouter. The presenter answers through
 * getSupplyCommentDetailResult, which fills the banner and text fields and sets the favourite
 * state. The favourite button sends an add or a delete request depending on isCollection, and the
 * matching result callback flips the icon, label and flag. The call button reads the detail bean
 * stored on load, so until that result arrives it reports that there is no phone number.
 */
package com.obderel.module_supplydemand.activity.chickensupplydetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.PageIndicator;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.adapter.SupplyDetailBannerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChickenSupplyDetailsActivity extends BaseActivity<ChickenSupplyDetailsActivityCon.View, ChickenSupplyDetailsActivityCon.Presenter> implements ChickenSupplyDetailsActivityCon.View {
    /**
     * Filled by ARouter from the "id" extra; it is the key for the detail request and for both
     * favourite calls.
     */
    @Autowired(name = "id")
    String id_2;
    RelativeLayout chickenHouseRl;
    LinearLayout price1Ll;
    TextView areaTv;
    TextView immuneProcedureTv;
    TextView pageViewTv;
    ViewPager mIndexViewpage;
    private PageIndicator mPageIndicator;
    LinearLayout mViewpagerPointLayout;
    TitleView titleView;
    TextView chickenHouseNameTv;
    TextView descriptionTv;
    TextView chickenKindTv;
    TextView priceTelTv;
    TextView priceTv;
    TextView publishTimeTv;
    TextView distanceTv;
    TextView chickenAgeTv;
    TextView intoChickenDateTv;
    TextView intoChickenNumTv;
    TextView feedingMaterialTv;
    TextView suchDateTv;
    TextView chickenOnHandTv;
    ImageView collectImg;
    TextView collectTv;
    /**
     * Null until the first detail result arrives; the call listener checks for null before reading
     * the phone.
     */
    private SupplyCommentDetailBean.DataBean chickenSupplyDetailsBean;
    /**
     * Decides which favourite request the button sends; it is updated from the detail result and
     * from each successful add or delete.
     */
    private boolean isCollection = false;//是否收藏，默认未收藏

    @Override
    public int getLayoutId() {
        return R.layout.supply_activity_chicken_supply_details;
    }

    @Override
    public ChickenSupplyDetailsActivityCon.Presenter createPresenter() {
        return new ChickenSupplyDetailsActivityPre(this);
    }

    @Override
    public ChickenSupplyDetailsActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        // This registration pairs with the unregister in onDestroy; without it helloEventBus never
        // receives the finish event.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // Runs last because the result callback writes into the views that initView finds. The
        // flags arrive in the presenter as showProgress true and cancelable false.
        getPresenter().getSupplyCommentDetail(id_2, true, false);
    }

    private void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        mIndexViewpage = (ViewPager) findViewById(R.id.index_viewpage);
        mViewpagerPointLayout = (LinearLayout) findViewById(R.id.viewpager_point_layout);
        chickenHouseNameTv = (TextView) findViewById(R.id.chicken_house_name_tv);
        descriptionTv = (TextView) findViewById(R.id.describe_tv);
        chickenKindTv = (TextView) findViewById(R.id.chicken_kind_tv);
        priceTelTv = (TextView) findViewById(R.id.price_tel_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
        price1Ll = (LinearLayout) findViewById(R.id.price1_ll);

        publishTimeTv = (TextView) findViewById(R.id.publish_time_tv);
        distanceTv = (TextView) findViewById(R.id.distance_tv);
        pageViewTv = (TextView) findViewById(R.id.page_view_tv);
        chickenAgeTv = (TextView) findViewById(R.id.chicken_age_tv);
        intoChickenDateTv = (TextView) findViewById(R.id.into_chicken_date_tv);
        intoChickenNumTv = (TextView) findViewById(R.id.into_chicken_num_tv);
        feedingMaterialTv = (TextView) findViewById(R.id.feeding_material_tv);
        suchDateTv = (TextView) findViewById(R.id.such_date_tv);
        chickenOnHandTv = (TextView) findViewById(R.id.chicken_on_hand_tv);
        areaTv = (TextView) findViewById(R.id.area_tv);
        immuneProcedureTv = (TextView) findViewById(R.id.immune_procedure_tv);
        chickenHouseRl = (RelativeLayout) findViewById(R.id.chicken_house_rl);
        collectImg = (ImageView) findViewById(R.id.collect_img);
        collectTv = (TextView) findViewById(R.id.collect_tv);

        titleView.setTitleText("详情");
        titleView.setLeftFinish(this);
        titleView.setFitsSystemWindows();
    }

    private void initListener() {
        findViewById(R.id.contact_ll).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    // A logged-in user with no detail loaded yet, or a listing with an empty
                    // phone, gets a toast instead of the dialler.
                    if (chickenSupplyDetailsBean != null && !TextUtils.isEmpty(chickenSupplyDetailsBean.getPhone())) {
                        String phone = chickenSupplyDetailsBean.getPhone();
                        // ACTION_VIEW with a tel: URI opens the dialler with the number filled in
                        // rather than placing the call.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone)));
                    } else {
                        ToastUtil.initToast("没有联系电话");
                    }
                } else {
                    ARouter.getInstance()
                            .build("/login/LoginActivity")
                            .navigation();
                }

            }
        });

        findViewById(R.id.collect_ll).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // There is no login check here, so the request carries whatever user ticket is
                // stored. The flag changes only in the result callbacks, so a failed request
                // leaves the button state as it was.
                if (isCollection) {
                    getPresenter().delSupplyCollect(id_2, true, false);
                } else {
                    getPresenter().addSupplyCollec(id_2, true, false);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen loses the foreground, but only if a focused view
        // with a window token exists.
        hideInput();
    }

    private void hideInput() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean chickenSupplyDetailsBean) {
        this.chickenSupplyDetailsBean = chickenSupplyDetailsBean;
        // The bean is kept on the line above so the call button can read its phone number later.
        List<String> images = chickenSupplyDetailsBean.getPictures();
        SupplyDetailBannerAdapter mBannerAdapter = new SupplyDetailBannerAdapter(this, images, true);
        mIndexViewpage.setAdapter(mBannerAdapter);
        mPageIndicator = new PageIndicator(this, mIndexViewpage, mViewpagerPointLayout);
        // The indicator gets one point per picture before polling starts to cycle the pages; for
        // example, three picture URLs give three dots.
        mPageIndicator.setPoint(images.size());//广告数量
        mPageIndicator.startPolling();//开始循环

        // Text fields are filled straight from the bean, some with a fixed unit appended; for
        // example, a day_old of 30 shows 30天.
        chickenKindTv.setText(this.chickenSupplyDetailsBean.getTitle());
        publishTimeTv.setText("发布时间：" + this.chickenSupplyDetailsBean.getCreate_time());
        distanceTv.setText("约" + this.chickenSupplyDetailsBean.getDistance());
        pageViewTv.setText(this.chickenSupplyDetailsBean.getView() + "人浏览");

        chickenAgeTv.setText(this.chickenSupplyDetailsBean.getDay_old() + "天");
        intoChickenDateTv.setText(this.chickenSupplyDetailsBean.getIn_date());
        intoChickenNumTv.setText(this.chickenSupplyDetailsBean.getIn_num() + "只");
        feedingMaterialTv.setText(this.chickenSupplyDetailsBean.getFeeds());
        suchDateTv.setText(this.chickenSupplyDetailsBean.getOut_date());
        chickenOnHandTv.setText(this.chickenSupplyDetailsBean.getHand_num() + "只");
        immuneProcedureTv.setText(this.chickenSupplyDetailsBean.getImmune());
        areaTv.setText(this.chickenSupplyDetailsBean.getAddress());

        // A price is shown only when it is non-empty and parses to a value above zero. Otherwise,
        // for example with "" or "0", the negotiated-price label appears and the price row is
        // hidden.
        if (!TextUtils.isEmpty(this.chickenSupplyDetailsBean.getPrice()) && Float.parseFloat(this.chickenSupplyDetailsBean.getPrice()) > 0) {
            priceTv.setText(this.chickenSupplyDetailsBean.getPrice());
            priceTelTv.setVisibility(View.GONE);
            price1Ll.setVisibility(View.VISIBLE);
        } else {
            priceTelTv.setText("电议");
            priceTelTv.setVisibility(View.VISIBLE);
            price1Ll.setVisibility(View.GONE);
        }
        // Only "0" and "1" change the flag; any other value keeps the current one, which is false
        // on the first load.
        if ("0".equals(this.chickenSupplyDetailsBean.getIsfavorite())) {
            isCollection = false;
        } else if ("1".equals(this.chickenSupplyDetailsBean.getIsfavorite())) {
            isCollection = true;
        }
        // The icon and label follow the flag, so they match whatever state the two checks above
        // left.
        if (!isCollection) {
            collectImg.setBackgroundResource(R.mipmap.collect_not_selected);
            collectTv.setText("收藏");
        } else {
            collectImg.setBackgroundResource(R.mipmap.collect_selected);
            collectTv.setText("已收藏");
        }
        descriptionTv.setText(this.chickenSupplyDetailsBean.getFarm_content());
        chickenHouseNameTv.setText(this.chickenSupplyDetailsBean.getFarm_name());
    }

    /**
     * Called by the presenter only on retcode 2000, so the flag becomes true only after the server
     * accepts the add.
     */
    @Override
    public void addSupplyCollecResult() {
        ToastUtil.initToast("收藏成功");
        collectImg.setBackgroundResource(R.mipmap.collect_selected);
        collectTv.setText("已收藏");
        isCollection = true;
    }

    /**
     * Mirrors the add result, resetting the icon, label and flag after a successful delete.
     */
    @Override
    public void delSupplyCollectResult() {
        ToastUtil.initToast("取消收藏成功");
        collectImg.setBackgroundResource(R.mipmap.collect_not_selected);
        collectTv.setText("收藏");
        isCollection = false;
    }

    /**
     * Receives any String posted to the default bus, delivered on the main thread; only the exact
     * text "finish" closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(String messge) {
        //事件的处理
        if (messge.equals("finish")) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus no longer holds this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
