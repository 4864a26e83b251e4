/*
 * Contract between the address list screen and its presenter. Each of the three presenter calls
 * sends one request, and its matching view method runs after the server accepts it.
 * getAddressListResult receives the reply's data list unchanged.
 */
package com.obderel.module_personalcenter.activity.addresslist;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.MallAddressListBean;

import java.util.List;

public interface AddressListActivityCon {
    interface View extends BaseViewImp {
        void getAddressListResult(List<MallAddressListBean.DataBean> _datas);

        void setDefaultAddressResult();

        void delAddressResult();
    }

    abstract class Presenter extends BasePresenter<AddressListActivityCon.View> {
        public abstract void getAddressList(boolean needShowLoading, boolean dialogCanCancel);

        /**
         * The list screen passes "1" as status to make an address the default.
         */
        public abstract void setDefaultAddress(String addressID, String status, boolean needShowLoading, boolean dialogCanCancel);

        public abstract void delAddress(String addressID, boolean needShowLoading, boolean dialogCanCancel);
    }
}
