/*
 * Contract between the breed message screen and its presenter: the presenter fetches a page and
 * reports each response through getBreedMessageListResult.
 */
package com.obderel.moudule_messagecenter.activity.breedmsgdetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.messgaecenter.BreedMessageDetailsBean;

public interface BreedMessageDetailsActivityCon {
    interface View extends BaseViewImp {
        void getBreedMessageListResult(BreedMessageDetailsBean breedMessageDetailsBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取养殖管理消息列表
         *
         * @param isShowDialog 是否展示加载中操作
         * @param isShowError  是否展示异常信息
         */
        public abstract void getBreedMessageList(String pageNume, boolean isShowDialog, boolean isShowError);


    }
}
