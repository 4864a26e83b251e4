/*
 * Shows the address wheel layout as a dialog at the bottom of the screen and reports the wheel's
 * selection through OnClickCallback. The constructor reads the region data from the address.txt
 * asset and parses it on the calling thread, once per dialog instance. The parsed result supplies
 * both the province list and the names preselected on the wheel.
 */
package com.obderel.lib_common.view.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obderel.lib_common.R;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressModel;
import com.obderel.lib_common.view.Adress_Wheel.utils.JsonUtil;
import com.obderel.lib_common.view.Adress_Wheel.utils.Utils;
import com.obderel.lib_common.view.Adress_Wheel.view.AddressWheelView;

/**
 * 省市区选择对话框，地区数据读自assets/address.txt
 */
public class CityPickerDialog extends Dialog {

    public interface OnClickCallback {
        void onSure(String province, String city, String area, String street);

        void onCancel();
    }

    private OnClickCallback callback;

    public CityPickerDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.layout_choose_address);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrap-content height makes the dialog sit along
            // the bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.anim_vertical_popuwindow);
        }
        final AddressWheelView wheelView = (AddressWheelView) findViewById(R.id.address_wheel);
        AddressModel model = JsonUtil.parseJson(Utils.readAssert(context, "address.txt"), AddressModel.class);
        // If parsing yields null or any nested field is null, the wheel gets no data and no
        // preselection, and the dialog still opens.
        if (model != null && model.Result != null && model.Result.ProvinceItems != null) {
            wheelView.setProvince(model.Result.ProvinceItems.Province);
            // The preselected names are read from the same parsed result as the province list.
            wheelView.setValue(model.Result.Province, model.Result.City, model.Result.Area);
        }
        findViewById(R.id.address_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first; the callback runs afterwards, and only if one has
                // been set.
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        findViewById(R.id.address_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    // 只选到区，街道为空
                    callback.onSure(wheelView.getProvince(), wheelView.getCity(), wheelView.getArea(), "");
                }
            }
        });
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }
}
