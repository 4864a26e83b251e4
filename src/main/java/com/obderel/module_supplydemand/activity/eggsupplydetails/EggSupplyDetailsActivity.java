/*
 * Shows the details of one egg supply listing and lets the user call the seller or toggle a
 * favourite. init binds the views, asks the presenter for the listing by id_2, then installs the
 * click listeners. The reply arrives in getSupplyCommentDetailResult, which stores the bean and
 * fills the banner, texts, price row and favourite state. The favourite click reads isCollection
 * to choose add or delete; after the detail reply, only the presenter's two favourite success
 * callbacks change that flag and the icon.
 */
package com.obderel.module_supplydemand.activity.eggsupplydetails;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.ViewPagerIndicator;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.adapter.SupplyDetailBannerAdapter;

import java.util.List;

public class EggSupplyDetailsActivity extends BaseActivity<EggSupplyDetailsActivityCon.View, EggSupplyDetailsActivityCon
        .Presenter> implements EggSupplyDetailsActivityCon.View {

    /**
     * Package-private so the injector class in the same package can assign it from the intent's
     * "id" extra. It is the id for the detail request and for both favourite requests.
     */
    String id_2;//询价单id

    TitleView titleView;

    ViewPager mIndexViewpage;
    TextView viewpagerIndicateTv;

    TextView eggKindTv;
    TextView priceTelTv;
    TextView priceTv;
    TextView priceUnit;
    TextView publishTimeTv;
    TextView distanceTv;
    TextView pageViewTv;
    TextView eggshellColorTv;
    TextView singleEggWeightTv;
    TextView producedDateTv;
    TextView stockTv;


    TextView areaTv;//位置
    TextView chickenHouseNameTv;
    TextView descriptionTv;

    LinearLayout price1Ll;

    ImageView collectImg;
    TextView collectTv;

    /**
     * Null until the detail reply arrives; the contact listener checks for that before reading the
     * phone.
     */
    private SupplyCommentDetailBean.DataBean eggsSupplyDetailsBean;

    private ViewPagerIndicator mPageIndicator;

    /**
     * Starts false, so a favourite tap made before the detail reply arrives sends an add request.
     */
    private boolean isCollection = false;//是否收藏

    @Override
    public int getLayoutId() {
        return R.layout.supply_activity_egg_supply_details;
    }

    @Override
    public EggSupplyDetailsActivityCon.Presenter createPresenter() {
        return new EggSupplyDetailsActivityPre(this);
    }

    @Override
    public EggSupplyDetailsActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        // Views are bound before the request is made because the result callback writes into them.
        initView();
        getPresenter().getSupplyCommentDetail(id_2, true, false);
        initListener();
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        mIndexViewpage = findViewById(R.id.index_viewpage);
        viewpagerIndicateTv = findViewById(R.id.viewpager_indicate_tv);
        eggKindTv = findViewById(R.id.egg_kind_tv);
        priceTelTv = findViewById(R.id.price_tel_tv);
        priceTv = findViewById(R.id.price_tv);
        priceUnit = findViewById(R.id.price_unit);
        publishTimeTv = findViewById(R.id.publish_time_tv);
        distanceTv = findViewById(R.id.distance_tv);
        pageViewTv = findViewById(R.id.page_view_tv);
        eggshellColorTv = findViewById(R.id.eggshell_color_tv);
        singleEggWeightTv = findViewById(R.id.single_egg_weight_tv);
        producedDateTv = findViewById(R.id.produced_date_tv);
        stockTv = findViewById(R.id.stock_tv);
        areaTv = findViewById(R.id.area_tv);
        chickenHouseNameTv = findViewById(R.id.chicken_house_name_tv);
        descriptionTv = findViewById(R.id.description_tv);
        price1Ll = findViewById(R.id.price1_ll);
        collectImg = findViewById(R.id.collect_img);
        collectTv = findViewById(R.id.collect_tv);

        titleView.setTitleText("详情");
        titleView.setLeftFinish(this);

    }

    private void initListener() {
        //联系方式
        findViewById(R.id.contact_ll).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Logged-out users are sent to the login route instead of calling; the tap itself
                // is not resumed by this code after login.
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    if (eggsSupplyDetailsBean == null || TextUtils.isEmpty(eggsSupplyDetailsBean.getPhone())) {
                        ToastUtil.initToast("没有联系电话");
                    } else {
                        String phone = eggsSupplyDetailsBean.getPhone();
                        // Builds a tel: URI from the phone, so "123" gives "tel:123", and hands it
                        // to whatever handles ACTION_VIEW.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("tel:").append(phone).toString())));
                    }
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });

        //收藏
        findViewById(R.id.collect_ll).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The flag only changes in initData and the two favourite result callbacks, so if
                // a request fails the next tap repeats the same action.
                if (!isCollection)
                    getPresenter().addSupplyCollec(id_2, true, false);
                else
                    getPresenter().delSupplyCollect(id_2, true, false);
            }
        });

    }


    /**************************************getSupplyCommentDetail********************************************/
    @Override
    public void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean dataBean) {
        eggsSupplyDetailsBean = dataBean;
        // The bean is stored before initData runs because initData reads every field from it.
        initData();
    }

    /*
    初始化数据
     */
    private void initData() {
        //viewpager
        List<String> listBanner = eggsSupplyDetailsBean.getPictures();
        SupplyDetailBannerAdapter adapter = new SupplyDetailBannerAdapter(this, listBanner, true);
        mIndexViewpage.setAdapter(adapter);
        mPageIndicator = new ViewPagerIndicator(this, mIndexViewpage, viewpagerIndicateTv);
        // The indicator gets the picture count before polling starts. Each detail reply creates a
        // new adapter and a new indicator.
        mPageIndicator.setPoint(listBanner.size());//设置轮播的数量
        mPageIndicator.startPolling();//开始轮播

        eggKindTv.setText(eggsSupplyDetailsBean.getTitle());
        publishTimeTv.setText("发布时间：" + eggsSupplyDetailsBean.getCreate_time());
        distanceTv.setText("约" + eggsSupplyDetailsBean.getDistance());
        pageViewTv.setText(eggsSupplyDetailsBean.getView() + "人浏览");
        eggshellColorTv.setText(eggsSupplyDetailsBean.getEgg_color());
        singleEggWeightTv.setText("约" + eggsSupplyDetailsBean.getEgg_weight() + " g");
        producedDateTv.setText(eggsSupplyDetailsBean.getPro_date());
        stockTv.setText(eggsSupplyDetailsBean.getStock() + " 斤");

        // The price row is shown only for a non-empty price that parses above zero. "3.5" shows
        // 3.5 in the price row, while "", "0" or "-1" hide that row and show "电议" instead.
        if (!TextUtils.isEmpty(eggsSupplyDetailsBean.getPrice()) && Float.parseFloat(eggsSupplyDetailsBean.getPrice
                ()) > 0) {
            price1Ll.setVisibility(View.VISIBLE);
            priceTv.setText(eggsSupplyDetailsBean.getPrice());
            priceTelTv.setVisibility(View.GONE);
        } else {
            priceTelTv.setText("电议");
            priceTelTv.setVisibility(View.VISIBLE);
            price1Ll.setVisibility(View.GONE);
        }

        //isfavorite 0 未收藏 1 已收藏
        if ("0".equals(eggsSupplyDetailsBean.getIsfavorite())) {
            isCollection = false;
        } else if ("1".equals(eggsSupplyDetailsBean.getIsfavorite())) {
            isCollection = true;
        }

        // The icon and label are set from the flag after it has been decided, so they match it for
        // every isfavorite value.
        if (!isCollection) {
            collectImg.setBackgroundResource(R.mipmap.collect_not_selected);
            collectTv.setText("收藏");
        } else {
            collectImg.setBackgroundResource(R.mipmap.collect_selected);
            collectTv.setText("已收藏");
        }

        areaTv.setText(eggsSupplyDetailsBean.getAddress());
        descriptionTv.setText(eggsSupplyDetailsBean.getFarm_content());
        chickenHouseNameTv.setText(eggsSupplyDetailsBean.getFarm_name());

    }

    /***********************addSupplyCollec************************************/
    @Override
    public void addSupplyCollecResult() {
        // Runs only after a "2000" reply to the add request, so the icon, label and flag change
        // together only on success.
        ToastUtil.initToast("收藏成功");
        collectImg.setBackgroundResource(R.mipmap.collect_selected);
        collectTv.setText("已收藏");
        isCollection = true;
    }

    /***********************delSupplyCollect******************************************/
    @Override
    public void delSupplyCollectResult() {
        // Mirrors addSupplyCollecResult for a successful delete; the next favourite tap will send
        // an add request.
        ToastUtil.initToast("取消收藏成功");
        collectImg.setBackgroundResource(R.mipmap.collect_not_selected);
        collectTv.setText("收藏");
        isCollection = false;
    }

}
