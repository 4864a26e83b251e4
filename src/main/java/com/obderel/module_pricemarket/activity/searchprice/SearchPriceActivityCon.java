package com.obderel.module_pricemarket.activity.searchprice;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.pricemarket.CommonSearchBean;
import com.obderel.lib_common.bean.pricemarket.ProvinceListBean;
import com.obderel.lib_common.bean.pricemarket.SearchAreaBean;

public interface SearchPriceActivityCon {
    interface View extends BaseViewImp {
        void getCommonSearchResult(CommonSearchBean.DataBean bean);

        void getProvinceListResult(ProvinceListBean.DataBean bean);

        void getSearchAreaResult(SearchAreaBean bean);
    }

    abstract class Presenter extends BasePresenter<SearchPriceActivityCon.View> {
        /**
         * @param common_search_type 手机上次搜索标识 1>表示蛋价走势  2>表示淘汰单价
         * @param loading            是否显示dialog
         * @param cacheable          是否缓存
         * @desp 获取常用搜索值
         */
        public abstract void getCommonSearch(String common_search_type, boolean loading, boolean cacheable);

        /**
         * @param common_search_type 手机上次搜索标识 1>表示蛋价走势  2>表示淘汰单价
         * @param loading            是否显示dialog
         * @param cacheable          是否缓存
         * @desp 获取所有省的列表
         */
        public abstract void getProvinceList(String common_search_type, boolean loading, boolean cacheable);

        /**
         * @param search_area_type 搜索地区类型
         * @param area             地区
         * @param model            使用模型1>表示蛋价走势  2>表示淘汰单价
         * @param loading          是否显示dialog
         * @param cacheable        是否缓存
         * @desp 根据地区搜索地区列表
         */
        public abstract void getSearchArea(String search_area_type, String area, String model, boolean loading, boolean cacheable);
    }
}
