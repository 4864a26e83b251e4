/*
 * Wraps an AddressWheelView in a PopupWindow that opens at the bottom of the screen. The caller
 * supplies province data with setProvince, can preselect names with defaultValue, then calls show.
 * The confirm text dismisses the popup and passes the wheel's three current names to the
 * registered listener. The cancel text only dismisses. The wheel and popup are built once in the
 * constructor and reused every time the popup is shown.
 */
package com.obderel.lib_common.view.Adress_Wheel.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obderel.lib_common.R;
import com.obderel.lib_common.view.Adress_Wheel.model.AddressDtailsEntity;
import com.obderel.lib_common.view.Adress_Wheel.view.listener.OnAddressChangeListener;

import java.util.List;

/**
 * 从底部弹出的省市区选择器，点确定时回调完整的省市区名称
 */
public class ChooseAddressWheel {

    private PopupWindow popupWindow;
    private AddressWheelView wheelView;
    private OnAddressChangeListener onAddressChangeListener;

    public ChooseAddressWheel(Activity context) {
        // Inflated with a null parent because the PopupWindow, not a view group, supplies the
        // width and height below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_address, null);
        wheelView = (AddressWheelView) view.findViewById(R.id.address_wheel);
        // The final true makes the popup focusable, so it takes key and touch focus while it is
        // shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here the fully transparent color 0, is set so that outside
        // touches can dismiss the popup together with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_vertical_popuwindow);
        view.findViewById(R.id.address_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.address_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports; with no listener registered, the confirm press
                // only closes the popup.
                popupWindow.dismiss();
                if (onAddressChangeListener != null) {
                    onAddressChangeListener.onAddressChange(wheelView.getProvince(), wheelView.getCity(), wheelView.getArea());
                }
            }
        });
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    /**
     * 设置省市区数据
     */
    public void setProvince(List<AddressDtailsEntity.ProvinceEntity> province) {
        wheelView.setProvince(province);
    }

    /**
     * 默认选中的省市区
     */
    public void defaultValue(String province, String city, String area) {
        wheelView.setValue(province, city, area);
    }

    /**
     * The anchor only supplies the window to attach to; the popup is placed at the bottom of that
     * window, not next to the anchor.
     */
    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
