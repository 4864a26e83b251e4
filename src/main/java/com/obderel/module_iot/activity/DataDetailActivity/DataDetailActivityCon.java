/*
 * Contract between the data-detail screen and its presenter: the presenter fetches the data and
 * hands the result to the view through getNewDataPhoneV2Result.
 */
package com.obderel.module_iot.activity.DataDetailActivity;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.iot.NewDataPhoneV2Bean;

public interface DataDetailActivityCon {

    interface View extends BaseViewImp {
        void getNewDataPhoneV2Result(NewDataPhoneV2Bean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<DataDetailActivityCon.View> {
        public abstract void getNewDataPhoneV2(boolean isFrist,boolean isShowError);
    }
}
