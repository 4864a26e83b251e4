/*
 * Contract between the add-address screen and its presenter: the presenter's editAddress sends the
 * address fields, and the view's editAddressResult is called back after the server accepts the
 * save.
 */
package com.obderel.module_personalcenter.activity.addaddress;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface AddAddressActivityCon {
    interface View extends BaseViewImp {
        void editAddressResult();
    }

    abstract class Presenter extends BasePresenter<AddAddressActivityCon.View> {
        public abstract void editAddress(String name, String phone, String province, String city, String county,
                                         String addr, String addressID, boolean needShowLoading, boolean dialogCanCancel);
    }
}
