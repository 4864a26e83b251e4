/*
 * Contract pairing the address screen's view callbacks with a presenter that loads the address
 * list and sets the default address; isShow and cancelable are passed on to the request callback.
 */
package com.obderel.module_personalcenter.activity.chooseshippingaddress;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.MallAddressListBean;

import java.util.List;

public interface ChooseShippingAddressActivityCon {

    interface View extends BaseViewImp {
        void getAddressListResult(List<MallAddressListBean.DataBean> data);
        void setDefaultAddressResult();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAddressList(boolean isShow, boolean cancelable);
        public abstract void setDefaultAddress(String id, String status, boolean isShow, boolean cancelable);
    }

}
