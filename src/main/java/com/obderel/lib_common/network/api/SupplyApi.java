/*
 * Declares the Retrofit calls for supply listings. They page through listings near given
 * coordinates, fetch a second paged list keyed by ticket, and view one listing. They also publish
 * chicken or egg listings, resolve an address to coordinates, and add, list and remove collected
 * listings. Each method returns an RxJava Observable that performs the request when subscribed and
 * emits the parsed bean. Every method is tagged url_name:new, which the interceptor in ServerUtils
 * removes while keeping the request on BASE_URL_new. Every call except getLatLng sends a ticket,
 * and all parameters are strings.
 */
package com.obderel.lib_common.network.api;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.GetLatLngBean;
import com.obderel.lib_common.bean.supply.MyPublishSupplyListBean;
import com.obderel.lib_common.bean.supply.MySupplyCollectBean;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.bean.supply.SupplyCommentListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SupplyApi {

    /**
     * Fetches one page of listings for the given coordinates as GET query parameters; page, lat
     * and lon travel as strings, so the caller formats the numbers.
     */
    @Headers({ "url_name:new"})
    @GET("api/v1/supply/getSupplyCommentList")
    Observable<SupplyCommentListBean> getSupplyCommentList(@Query("ticket") String ticket,
                                                           @Query("page") String page,
                                                           @Query("lat") String lat,
                                                           @Query("lon") String lon);

    /**
     * Sends ticket and page as a form-encoded POST body rather than in the query string.
     */
    @Headers({ "url_name:new"})
    @POST("api/v1/supply/getUserSupplyCommentList")
    @FormUrlEncoded
    Observable<MyPublishSupplyListBean> getUserSupplyCommentList(@Field("ticket") String ticket,
                                                                 @Field("page") String page);

    /**
     * Loads one listing by id, again sending the caller's lat and lon alongside it.
     */
    @Headers({ "url_name:new"})
    @POST("api/v1/supply/getSupplyCommentDetail")
    @FormUrlEncoded
    Observable<SupplyCommentDetailBean> getSupplyCommentDetail(@Field("ticket") String ticket,
                                                               @Field("id") String id,
                                                               @Field("lat") String lat,
                                                               @Field("lon") String lon);

    @Headers({ "url_name:new"})
    @POST("api/v1/supply/addSupplyComment")
    @FormUrlEncoded
    Observable<SuccessBean> addSupplyCommentChicken(@Field("ticket") String ticket,
                                                    @Field("id") String id,
                                                    @Field("type") String type,
                                                    @Field("title") String title,
                                                    @Field("pictures") String pictures,
                                                    @Field("day_old") String day_old,
                                                    @Field("feeds") String feeds,
                                                    @Field("in_date") String in_date,
                                                    @Field("out_date") String out_date,
                                                    @Field("in_num") String in_num,
                                                    @Field("hand_num") String hand_num,
                                                    @Field("immune") String immune,
                                                    @Field("farm_name") String farm_name,
                                                    @Field("farm_content") String farm_content,
                                                    @Field("phone") String phone,
                                                    @Field("price") String price,
                                                    @Field("unit") String unit,
                                                    @Field("address") String address,
                                                    @Field("lat") String lat,
                                                    @Field("lon") String lon);

    /**
     * Sends egg fields such as egg_color, pro_date and egg_weight in place of the chicken fields,
     * and takes no id parameter.
     */
    @Headers({ "url_name:new"})
    @POST("api/v1/supply/addSupplyComment")
    @FormUrlEncoded
    Observable<SuccessBean> addSupplyCommentEgg(@Field("ticket") String ticket,
                                                @Field("type") String type,
                                                @Field("title") String title,
                                                @Field("pictures") String pictures,
                                                @Field("egg_color") String egg_color,
                                                @Field("pro_date") String pro_date,
                                                @Field("egg_weight") String egg_weight,
                                                @Field("stock") String stock,
                                                @Field("farm_name") String farm_name,
                                                @Field("farm_content") String farm_content,
                                                @Field("phone") String phone,
                                                @Field("price") String price,
                                                @Field("unit") String unit,
                                                @Field("address") String address,
                                                @Field("lat") String lat,
                                                @Field("lon") String lon);

    /**
     * The only call here without a ticket; it sends a free-text address and expects coordinates
     * back in GetLatLngBean.
     */
    @Headers({ "url_name:new"})
    @POST("api/v1/search/getLatLng")
    @FormUrlEncoded
    Observable<GetLatLngBean> getLatLng(@Field("address") String address);

    /**
     * Lists collected listings with a GET under the search path, not the supply path.
     */
    @Headers({ "url_name:new"})
    @GET("api/v1/search/supplyCollect")
    Observable<MySupplyCollectBean> supplyCollect(@Query("ticket") String ticket);

    /**
     * The Java parameter id is sent under the form name sup_id.
     */
    @Headers({ "url_name:new"})
    @POST("api/v1/supply/addSupplyCollect")
    @FormUrlEncoded
    Observable<SuccessBean> addSupplyCollec(@Field("ticket") String ticket,
                                            @Field("sup_id") String id);

    /**
     * Mirrors addSupplyCollec on the delete path, with the same ticket and sup_id fields.
     */
    @Headers({ "url_name:new"})
    @POST("api/v1/supply/delSupplyCollect")
    @FormUrlEncoded
    Observable<SuccessBean> delSupplyCollect(@Field("ticket") String ticket,
                                             @Field("sup_id") String id);
}
