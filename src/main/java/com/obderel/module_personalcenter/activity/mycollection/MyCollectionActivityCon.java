/*
 * Pairs the collection screen's view and presenter: the presenter's getCollectionConfigList fetch
 * ends by handing the category list to the view's getCollectionConfigListResult.
 */
package com.obderel.module_personalcenter.activity.mycollection;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.CollectionConfigBean;

import java.util.List;

public interface MyCollectionActivityCon {

    public interface View extends BaseViewImp{

        void getCollectionConfigListResult(List<CollectionConfigBean.DataBean> data);
    }
    public abstract class Presenter extends BasePresenter<MyCollectionActivityCon.View>{
        public abstract void getCollectionConfigList(boolean isLoading ,boolean isError);
    }
}
