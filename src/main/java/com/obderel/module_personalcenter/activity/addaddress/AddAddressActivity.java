/*
 * Screen that collects a consignee name, phone number, region and detailed address, checks them in
 * order, and asks the presenter to save a new address. init binds views first, then builds the
 * city picker, then attaches listeners. The area row's listener opens cityPickerDialog. The
 * confirm button reads the views and the region fields that the picker fills. The picker's onSure
 * sets provinceStr, cityStr, countyStr and cityTxt, and the confirm handler sends those values.
 * When the presenter reports a successful save, editAddressResult picks the next screen from the
 * injected source and AddAddress fields and closes this one.
 */
package com.obderel.module_personalcenter.activity.addaddress;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.StringUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.lib_common.view.citypicker.CityPickerDialog;
import com.obderel.module_personalcenter.R;

/**
 * 描述: 添加地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressActivityCon.View, AddAddressActivityCon.Presenter> implements AddAddressActivityCon.View {
    TitleView title_view;
    EditText address_name, address_phone, address_address;
    TextView addressAreaTv;
    RelativeLayout addressAreaRl;
    Button address_confirm;
    private CityPickerDialog cityPickerDialog;
    private String provinceStr;
    private String cityStr;
    private String countyStr;
    private String cityTxt;
    /**
     * Filled from the "source" extra by the ARouter injector and read only when AddAddress is
     * true.
     */
    String source;
    /**
     * Defaults to false, and the injector keeps this value when the intent carries no "AddAddress"
     * extra, so a plain launch takes the else branch of editAddressResult.
     */
    boolean AddAddress = false;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_modify_add_address;
    }

    @Override
    public AddAddressActivityCon.Presenter createPresenter() {
        return new AddAddressActivityPre(this);
    }

    @Override
    public void init() {
        // initListener needs the views bound here, and a tap on the area row needs the dialog that
        // onEditCity creates.
        initView();
        onEditCity();
        initListener();
    }

    private void initView() {
        title_view = findViewById(R.id.title_view);
        address_name = findViewById(R.id.address_name);
        address_phone = findViewById(R.id.address_phone);
        addressAreaTv = findViewById(R.id.address_area_tv);
        addressAreaRl = findViewById(R.id.address_area_rl);
        address_address = findViewById(R.id.address_address);
        address_confirm = findViewById(R.id.address_confirm);
        title_view.setTitleText("添加新地址");
        title_view.setLeftFinish(this);
        address_confirm.setText("确认添加");
    }

    private void initListener() {
        addressAreaRl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                cityPickerDialog.show();
            }
        });
        address_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String name = address_name.getText().toString().trim();
                // Unlike name and address, the phone text is not trimmed, so isMobile sees it
                // exactly as typed.
                String phone = address_phone.getText().toString();
                String Address = address_address.getText().toString().trim();

                // Checks run in field order and return at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.initToast("请填写收货人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.initToast("请填写收货人联系方式！");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    ToastUtil.initToast("请填写正确的手机号！");
                    return;
                }
                // cityTxt is set only by the picker's onSure, so it stays null until a region is
                // chosen; TextUtils.isEmpty counts null as empty.
                if (TextUtils.isEmpty(cityTxt)) {
                    ToastUtil.initToast("请选择送货地区！");
                    return;
                }
                if (TextUtils.isEmpty(Address)) {
                    ToastUtil.initToast("请填写详细收货地址！");
                    return;
                }
                // addressID goes out as an empty string, and the flags reach RequestCallback as
                // needShowLoading true and dialogCanCancel false.
                getPresenter().editAddress(name, phone, provinceStr, cityStr, countyStr, Address, "", true, false);
            }
        });
    }

    public void onEditCity() {
        cityPickerDialog = new CityPickerDialog(this);
        cityPickerDialog.setCallback(new CityPickerDialog.OnClickCallback() {
            @Override
            public void onSure(String provice, String city, String area, String street) {
                provinceStr = provice;
                cityStr = city;
                countyStr = area;
                // The street argument is ignored; for example "A", "B", "" gives "A,B", while "A",
                // "B", "C" gives "A,B,C".
                if (TextUtils.isEmpty(area))
                    cityTxt = provice + "," + city;
                else
                    cityTxt = provice + "," + city + "," + area;
                addressAreaTv.setText(cityTxt);
            }

            // Cancelling leaves any earlier selection and the area text as they were.
            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void editAddressResult() {
        // In this branch source must be non-null, since equals is called on it; a value other than
        // the two names opens no screen and only finishes.
        if (AddAddress) {
            if (source.equals("DjMallAddressListActivity"))
                ARouter.getInstance().build("/personalcenter/AddressListActivity").navigation();
            else if (source.equals("ChooseShippingAddressActivity"))
                ARouter.getInstance().build("/personalcenter/ChooseShippingAddressActivity").navigation();
            finish();
        } else {
            // Without the AddAddress flag the screen always returns to the address list.
            ARouter.getInstance().build("/personalcenter/AddressListActivity").navigation();
            finish();
        }
    }

    @Override
    public AddAddressActivityCon.View createView() {
        return this;
    }
}
