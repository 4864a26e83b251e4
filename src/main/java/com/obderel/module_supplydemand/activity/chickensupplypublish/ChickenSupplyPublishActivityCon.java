/*
 * Defines the contract for the chicken-supply publish screen: a View that receives results and a
 * Presenter that sends the matching server requests. Each Presenter method takes showIndeterminate
 * and showCancel, which the implementation passes to its request callback. On success, each one
 * reports back through the View method of the same name with a Result suffix.
 */
package com.obderel.module_supplydemand.activity.chickensupplypublish;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.GetLatLngBean;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;

public interface ChickenSupplyPublishActivityCon {
    interface View extends BaseViewImp {
        void getLatLngResult(GetLatLngBean.DataBean dataBean);

        /**
         * Receives the whole SuccessBean rather than its data, and the presenter does not check
         * its retcode first, so the view has to inspect it.
         */
        void addSupplyCommentChickenResult(SuccessBean successBean);

        void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean dataBean);

        /**
         * imageUri is the uri argument given to getImg, passed back unchanged so the view can pair
         * the returned imageUrl with the local image it uploaded.
         */
        void getImgResult(String imageUrl, String imageUri);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 根据马路/弄/村，来得到经纬度
         */
        public abstract void getLatLng(String address, boolean showIndeterminate, boolean showCancel);

        /**
         * 新建鸡源求购
         */
        public abstract void addSupplyCommentChicken(String title, String publishType, String contact, String
                phone, String address, String lat, String lon, String min_chickHouse,
                                                     String return_egg, String pro_date,
                                                     String cycle_week, String production_day, String age_week, String
                                                             price, String stock,
                                                     String pics, String other_requirement, String videos, boolean
                                                             showIndeterminate, boolean showCancel);

        /**
         * 获取鸡源询价单详情
         */
        public abstract void getSupplyCommentDetail(String id, boolean showIndeterminate, boolean showCancel);


        /**
         * 上传图片
         */
        public abstract void getImg(String file, String uri, boolean showIndeterminate, boolean showCancel);
    }
}
