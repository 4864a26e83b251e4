/*
 * Gift confirmation screen that shows the gift name and image from its route extras and lets the
 * user claim the gift. For a non-integral gift it asks the presenter for the user's addresses and
 * shows the one with status "1", or a prompt to create one. An address picked elsewhere arrives on
 * EventBus in getRefresh. The receive button sends the claim through the presenter. On success
 * receiveResult posts a refresh event and shows a dialog that ends the screen. init registers with
 * EventBus and onDestroy unregisters, so both must stay paired.
 */
package com.obderel.module_personalcenter.activity.invitationconfirmation;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.common.MallAddressListBean;
import com.obderel.lib_common.bean.personalcenter.GiftAddressBean;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.invitefriends.InviteFriendsActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 礼物确认页
 */
public class InvitationConfirmationActivity extends BaseActivity<InvitationConfirmationActivityCon.View, InvitationConfirmationActivityCon.Presenter> implements InvitationConfirmationActivityCon.View {


    TitleView titleView;
    TextView nameTv;
    TextView phoneTv;
    TextView addressTv;
    RelativeLayout addressRl;
    LinearLayout addressNull;
    LinearLayout addressLl;
    ImageView giftImg;
    TextView giftNameTv;
    TextView receiveTv;

    /**
     * Id of the address currently shown; stays 0 until getAddressResult or getRefresh sets it, and
     * is sent as the addressId extra when the chooser opens.
     */
    private int addressId;//收获地址id
    /**
     * These three hold the values read back at claim time; for integral gifts they are set to
     * empty strings.
     */
    private String nameStr;
    private String phoneStr;
    private String addressStr;
    @Autowired
    String invite_num;
    @Autowired
    String prize_id;
    @Autowired
    String imgUrl;
    @Autowired
    String gift_name;
    @Autowired
    boolean isIntegral = false;//是否积分

    /**
     * Shipping address used for the claim; null until an address with status "1" is loaded or one
     * is chosen. Whether it is null decides the button look and which receive branch runs.
     */
    private GiftAddressBean.DataBean addressBean;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_invitation_confirmation;
    }

    @Override
    public InvitationConfirmationActivityCon.View createView() {
        return this;
    }

    @Override
    public InvitationConfirmationActivityCon.Presenter createPresenter() {
        return new InvitationConfirmationActivityPre(this);
    }

    @Override
    public void init() {
        // Registered before any request starts so that getRefresh can receive an address posted
        // while this screen is alive.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        if (!isIntegral) {
            addressLl.setVisibility(View.VISIBLE);
            // The answer comes back through getAddressResult, which fills addressBean.
            getPresenter().getAddress(true, false);
        } else {
            addressLl.setVisibility(View.GONE);
        }
    }

    private void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        nameTv = (TextView) findViewById(R.id.name_tv);
        phoneTv = (TextView) findViewById(R.id.phone_tv);
        addressTv = (TextView) findViewById(R.id.address_tv);
        addressRl = (RelativeLayout) findViewById(R.id.address_rl);
        addressNull = (LinearLayout) findViewById(R.id.address_null);
        addressLl = (LinearLayout) findViewById(R.id.address_ll);
        giftImg = (ImageView) findViewById(R.id.gift_img);
        giftNameTv = (TextView) findViewById(R.id.gift_name_tv);
        receiveTv = (TextView) findViewById(R.id.receive_tv);

        titleView.setTitleText("邀请大礼");
        titleView.setLeftFinish(this);
        giftNameTv.setText(gift_name);

        GlideUtil.loadImage(this, imgUrl, giftImg, R.mipmap.default_icon);

        // initView runs before the address request, so addressBean is still null here and only
        // integral gifts start with the enabled look; setAddress switches it on later.
        if (addressBean != null || isIntegral) {
            receiveTv.setBackgroundResource(R.drawable.gift_click_btn_green_bg);
            receiveTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (addressBean == null && !isIntegral) {
            receiveTv.setBackgroundResource(R.drawable.gift_no_click_btn_bg);
            receiveTv.setTextColor(ContextCompat.getColor(this, R.color.gray_f2));
        }
    }

    private void initListener() {

        //选择地址列表
        findViewById(R.id.address_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                // A selection made on the chooser is applied only if a
                // MallAddressListBean.DataBean reaches getRefresh on the bus.
                ARouter.getInstance().build("/personalcenter/ChooseShippingAddressActivity")
                        .withInt("addressId", addressId)
                        .navigation();
            }
        });

        //新建地址
        findViewById(R.id.address_null).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the add-address form in create mode and tags it with the chooser as its
                // source.
                ARouter.getInstance().build("/personalcenter/AddAddressActivity")
                        .withBoolean("AddAddress", true)
                        .withString("source", "ChooseShippingAddressActivity")
                        .navigation();
            }
        });
        //领取
        findViewById(R.id.receive_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Three cases: a non-integral gift with an address sends the shown contact data;
                // an integral gift without an address sends empty strings; a non-integral gift
                // without one only shows a toast. Any other combination does nothing.
                if (addressBean != null && !isIntegral) {
                    // Values come from the TextViews rather than addressBean, so the claim carries
                    // the joined address string built by setAddress.
                    nameStr = nameTv.getText().toString();
                    phoneStr = phoneTv.getText().toString();
                    addressStr = addressTv.getText().toString();
                    getPresenter().receive(nameStr, invite_num, phoneStr, addressStr, prize_id, true, false);
                } else {
                    if (addressBean == null && isIntegral) {
                        nameStr = "";
                        phoneStr = "";
                        addressStr = "";
                        getPresenter().receive(nameStr, invite_num, phoneStr, addressStr, prize_id, true, false);
                    } else if (addressBean == null && !isIntegral) {
                        ToastUtil.initToast("请选择地址");
                    }

                }
            }
        });
    }

    /**
     * Joins the non-empty province, city, county and addr with "-" and skips empty parts, e.g.
     * "A", "", "C", "D" gives "A-C-D". It then gives the button its enabled look and shows the
     * address row.
     */
    private void setAddress(GiftAddressBean.DataBean bean) {
        nameTv.setText(bean.getName());
        phoneTv.setText(bean.getPhone());
        // This local hides the field of the same name; the field is only written in the receive
        // handler.
        String addressStr = "";
        if (!TextUtils.isEmpty(bean.getProvince())) {
            addressStr = addressStr + bean.getProvince();
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            if (!"".equals(addressStr)) {
                addressStr = addressStr + "-";
            }
            addressStr = addressStr + bean.getCity();
        }
        if (!TextUtils.isEmpty(bean.getCounty())) {
            if (!"".equals(addressStr)) {
                addressStr = addressStr + "-";
            }
            addressStr = addressStr + bean.getCounty();
        }
        if (!TextUtils.isEmpty(bean.getAddr())) {
            if (!"".equals(addressStr)) {
                addressStr = addressStr + "-";
            }
            addressStr = addressStr + bean.getAddr();
        }
        addressTv.setText(addressStr);
        receiveTv.setBackgroundResource(R.drawable.gift_click_btn_green_bg);
        receiveTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        addressRl.setVisibility(View.VISIBLE);
        addressNull.setVisibility(View.GONE);
    }

    @Override
    public void getAddressResult(List<GiftAddressBean.DataBean> addressList) {
        // Takes the first entry whose status is "1". If the list is non-empty but none matches,
        // the address row is still shown while addressBean stays null, so receive reports that no
        // address is chosen.
        if (addressList != null && addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                if ("1".equals(addressList.get(i).getStatus())) {
                    addressBean = addressList.get(i);
                    addressId = addressBean.getId();
                    setAddress(addressBean);
                    break;
                }
            }
            addressRl.setVisibility(View.VISIBLE);
            addressNull.setVisibility(View.GONE);
        } else {
            // A null or empty list shows the create-address prompt instead.
            addressRl.setVisibility(View.GONE);
            addressNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void receiveResult() {
        // Posted before the dialog so that screens listening for REFRESH reload the claim state.
        EventBus.getDefault().post(InviteFriendsActivity.REFRESH);//通知其他页面刷新
        // Both buttons finish this screen; only confirm opens the invitation record page first.
        DialogCommonUtil.receiveSuccess(this, "可在邀请好友活动页中，\n领取记录查看详情。", new DialogCommonUtil.OnDoubleClick() {
            @Override
            public void DilaogSureClick() {
                ARouter.getInstance().build("/personalcenter/InvitationRecordActivity")
                        .navigation();
                finish();
            }

            @Override
            public void DilaogCancleClick() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getRefresh(MallAddressListBean.DataBean bean) {
        if (bean != null) {
            addressId = bean.getId();
            addressBean = new GiftAddressBean.DataBean();
            addressBean.setId(bean.getId());
            addressBean.setUid(bean.getUid() + "");
            addressBean.setName(bean.getName());
            addressBean.setPhone(bean.getPhone());
            addressBean.setProvince(bean.getProvince());
            addressBean.setCity(bean.getCity());
            addressBean.setCounty(bean.getCounty());
            addressBean.setAddr(bean.getAddr());
            addressBean.setCreate_time(bean.getCreate_time());
            addressBean.setEdit_time(bean.getEdit_time() + "");
            addressBean.setStatus(bean.getStatus() + "");

            setAddress(addressBean);
        }
    }
}
