/*
 * Edits an existing delivery address: the form is prefilled from injected extras, a city picker
 * dialog replaces province, city and county, and the confirm button validates the form before
 * asking the presenter to save. cityTxt holds the comma-joined area label and also serves as the
 * check that an area is set. On a successful save, editAddressResult opens the address list and
 * closes this screen.
 */
package com.obderel.module_personalcenter.activity.modifyaddress;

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

public class ModifyAddressActivity extends BaseActivity<ModifyAddressActivityCon.View, ModifyAddressActivityCon.Presenter> implements ModifyAddressActivityCon.View {
    TitleView title_view;
    EditText address_name;
    EditText address_phone;
    TextView addressAreaTv;
    RelativeLayout addressAreaRl;
    EditText address_address;
    Button address_confirm;

    // Filled from the intent extras by the generated ARouter injector
    String name;
    String phone;
    String province;
    String city;
    String county;
    String address;
    String addressId;

    private String cityTxt;
    private CityPickerDialog cityPickerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_modify_add_address;
    }

    @Override
    public ModifyAddressActivityCon.Presenter createPresenter() {
        return new ModifyAddressActivityPre(this);
    }

    @Override
    public void init() {
        // initView must run first because setAddressAreaTv writes into addressAreaTv, and
        // onEditCity must run before any tap so the area row's listener finds a dialog.
        initView();
        setAddressAreaTv();
        onEditCity();
        initListener();
    }

    private void initView() {
        title_view = (TitleView) findViewById(R.id.title_view);
        address_name = (EditText) findViewById(R.id.address_name);
        address_phone = (EditText) findViewById(R.id.address_phone);
        addressAreaTv = (TextView) findViewById(R.id.address_area_tv);
        addressAreaRl = (RelativeLayout) findViewById(R.id.address_area_rl);
        address_address = (EditText) findViewById(R.id.address_address);
        address_confirm = (Button) findViewById(R.id.address_confirm);
        title_view.setTitleText("修改地址");
        title_view.setLeftFinish(this);
        address_confirm.setText("确认修改");
        address_name.setText(name);
        address_phone.setText(phone);
        address_address.setText(address);
    }

    private void initListener() {
        findViewById(R.id.address_area_rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                cityPickerDialog.show();
            }
        });
        findViewById(R.id.address_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String nameText = address_name.getText().toString().trim();
                // Unlike name and address, the phone text is checked as typed, without trimming.
                String phoneText = address_phone.getText().toString();
                String addressText = address_address.getText().toString().trim();
                // Checks run in this order and only the first failure is shown; for example an
                // empty name together with a bad phone reports only the name.
                if (TextUtils.isEmpty(nameText)) {
                    ToastUtil.initToast("请填写收货人姓名！");
                } else if (TextUtils.isEmpty(phoneText)) {
                    ToastUtil.initToast("请填写收货人联系方式！");
                } else if (!StringUtil.isMobile(phoneText)) {
                    ToastUtil.initToast("请填写正确的手机号！");
                } else if (TextUtils.isEmpty(cityTxt)) {
                    ToastUtil.initToast("请选择送货地区！");
                } else if (TextUtils.isEmpty(addressText)) {
                    ToastUtil.initToast("请填写详细收货地址！");
                } else {
                    // Province, city and county are sent from the fields (the extras, or the
                    // picked area), not from cityTxt.
                    getPresenter().editAddress(nameText, phoneText, province, city, county, addressText, addressId, true, false);
                }
            }
        });
    }

    public void onEditCity() {
        cityPickerDialog = new CityPickerDialog(this);
        cityPickerDialog.setCallback(new CityPickerDialog.OnClickCallback() {
            @Override
            public void onSure(String addressProvince, String addressCity, String addressCounty, String addressTown) {
                // Keeps the picked area, then recomputes the label from it.
                province = addressProvince;
                city = addressCity;
                county = addressCounty;
                setAddressAreaTv();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds the label from the current fields: province "P", city "C" and an empty county give
     * "P,C"; with county "X" they give "P,C,X"; an empty province gives "" whatever the city.
     */
    private void setAddressAreaTv() {
        if (TextUtils.isEmpty(province)) {
            cityTxt = "";
        } else if (TextUtils.isEmpty(county)) {
            cityTxt = province + "," + city;
        } else {
            cityTxt = province + "," + city + "," + county;
        }
        addressAreaTv.setText(cityTxt);
    }


    @Override
    public void editAddressResult() {
        // On success the address list route opens, then this activity finishes so it leaves the
        // back stack.
        ARouter.getInstance().build("/personalcenter/AddressListActivity").navigation();
        finish();

    }

    @Override
    public ModifyAddressActivityCon.View createView() {
        return this;
    }
}
