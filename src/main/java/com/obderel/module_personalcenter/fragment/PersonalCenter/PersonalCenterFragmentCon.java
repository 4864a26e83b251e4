/*
 * Contract for the personal-center screen: the fragment implements View to receive results, and
 * Presenter sends the matching requests. Each request takes the user ticket plus dialog and cancel
 * flags, and the fragment always passes false and true for those flags.
 */
package com.obderel.module_personalcenter.fragment.PersonalCenter;

import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.ScoreBean;

/**
 * 个人中心 个人中心 Contract
 */

public interface PersonalCenterFragmentCon {
    interface View extends BaseViewImp{

        void getUserInfoResult(UserInfoBean.DataBean data);

        void getScoresResult(ScoreBean.DataBean data);

        /**
         * The fragment treats this reply as its signal to load the user info.
         */
        void getSignPdResult(BaseBean baseBean);

    }

    abstract class Presenter extends BasePresenter<PersonalCenterFragmentCon.View> {
        /**
         * 获取当前用户基本信息接口
         */
        public abstract void getUserInfo(String userTicket, boolean showDialog, boolean cancelable);

        /**
         * 获取用户积分接口
         */
        public abstract void getScores(String userTicket, boolean showDialog, boolean cancelable);

        /**
         * 是否签到
         */
        public abstract void getSignPd(String userTicket, boolean showDialog, boolean cancelable);
    }
}
