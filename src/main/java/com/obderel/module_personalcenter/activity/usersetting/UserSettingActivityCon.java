/*
 * Contract between the profile screen and its presenter: the presenter loads the profile, saves
 * edits and uploads an avatar, and each call has its own callback on the view.
 */
package com.obderel.module_personalcenter.activity.usersetting;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.HeadBean;

public interface UserSettingActivityCon {
    interface View extends BaseViewImp {
        void getUserInfoResult(UserInfoBean.DataBean data);

        /**
         * Called only after a successful save; the activity posts "refresh" and closes.
         */
        void setUserInfoResult();

        void setUserImagesResult(HeadBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo(boolean isShowProgress, boolean isCanceable);

        /**
         * From the profile screen, account carries the farm scale and sale_phone the text of the
         * person field.
         */
        public abstract void setUserInfo(String userid, String real_name, String address, String account, String sale_phone, String nickname , boolean isShowProgress, boolean isCanceable);

        /**
         * file is the Base64 text of the PNG avatar bytes, not a file path.
         */
        public abstract void setUserImages(String file, boolean isShowProgress, boolean isCanceable);
    }
}
