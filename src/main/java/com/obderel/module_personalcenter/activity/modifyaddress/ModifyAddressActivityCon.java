/*
 * Contract for the edit-address screen: the presenter's editAddress sends the full address with
 * its id and display flags, and the view's editAddressResult is called once the save succeeds.
 */
package com.obderel.module_personalcenter.activity.modifyaddress;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface ModifyAddressActivityCon {

    interface View extends BaseViewImp {
        void editAddressResult();
    }

    abstract class Presenter extends BasePresenter<ModifyAddressActivityCon.View> {
        public abstract void editAddress(String name, String phone, String province, String city, String county, String address, String addressId, boolean isShow, boolean isCancelable);

    }
}
