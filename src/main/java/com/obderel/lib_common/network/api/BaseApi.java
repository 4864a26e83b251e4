/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each abstract method maps a
 * relative path, an HTTP verb and its parameters onto a request, and returns an RxJava Observable
 * that emits the response body parsed into the named bean type. The endpoints span login,
 * messages, news, video, supply and demand, orders, addresses and device monitoring. Every method
 * carries a fixed url_name header whose value is new, breed or iot, sorting the endpoints into
 * three groups. The methods share no state and need no call order between them. Most pass the
 * caller's ticket as a query parameter or a form field.
 */
package com.obderel.lib_common.network.api;

import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.bean.app.IndexDataBean;
import com.obderel.lib_common.bean.app.KeyAreaBean;
import com.obderel.lib_common.bean.app.MessageNumBean;
import com.obderel.lib_common.bean.app.PageIndexNewsBean;
import com.obderel.lib_common.bean.app.SearchAllBean;
import com.obderel.lib_common.bean.app.SearchHistoryBean;
import com.obderel.lib_common.bean.app.UnMsgBean;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.common.DemandBean;
import com.obderel.lib_common.bean.common.MallAddressListBean;
import com.obderel.lib_common.bean.common.SignBean;
import com.obderel.lib_common.bean.common.StringBean;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.iot.CameraVideoListBean;
import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceShadowInfoAndroidBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;
import com.obderel.lib_common.bean.iot.NewDataPhoneBean;
import com.obderel.lib_common.bean.iot.NewDataPhoneV2Bean;
import com.obderel.lib_common.bean.iot.ShadowHistoryBean;
import com.obderel.lib_common.bean.login.LoginBean;
import com.obderel.lib_common.bean.login.UserUidBean;
import com.obderel.lib_common.bean.messgaecenter.BreedMessageDetailsBean;
import com.obderel.lib_common.bean.messgaecenter.MessageCenterBean;
import com.obderel.lib_common.bean.messgaecenter.MessageTypeContentBean;
import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;
import com.obderel.lib_common.bean.newsinformation.NewsMessageBean;
import com.obderel.lib_common.bean.newsinformation.NewsTagBean;
import com.obderel.lib_common.bean.personalcenter.CollectionConfigBean;
import com.obderel.lib_common.bean.personalcenter.GiftAddressBean;
import com.obderel.lib_common.bean.personalcenter.HeadBean;
import com.obderel.lib_common.bean.personalcenter.InvitationRecordBean;
import com.obderel.lib_common.bean.personalcenter.InviteFriendsBean;
import com.obderel.lib_common.bean.personalcenter.InvitePrizeBean;
import com.obderel.lib_common.bean.personalcenter.LogisticsDetailBean;
import com.obderel.lib_common.bean.personalcenter.MyCollArticleBean;
import com.obderel.lib_common.bean.personalcenter.MyCollVideoBean;
import com.obderel.lib_common.bean.personalcenter.PrizeDetailBean;
import com.obderel.lib_common.bean.personalcenter.ScoreBean;
import com.obderel.lib_common.bean.personalcenter.ShareRegisterBean;
import com.obderel.lib_common.bean.pricemarket.CommonSearchBean;
import com.obderel.lib_common.bean.pricemarket.ProvinceListBean;
import com.obderel.lib_common.bean.pricemarket.QuotationBean;
import com.obderel.lib_common.bean.pricemarket.SearchAreaBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supplydemand_old.ChickenDemandDetailsBean;
import com.obderel.lib_common.bean.supplydemand_old.ChickenFarmBean;
import com.obderel.lib_common.bean.supplydemand_old.ChickenFarmDetailBean;
import com.obderel.lib_common.bean.supplydemand_old.ChickenSupplyDetailsBean;
import com.obderel.lib_common.bean.supplydemand_old.ChickenSurrogateDetailsBean;
import com.obderel.lib_common.bean.supplydemand_old.ChooseChickenFarmBean;
import com.obderel.lib_common.bean.supplydemand_old.EggsDemandDetailsBean;
import com.obderel.lib_common.bean.supplydemand_old.EggsSupplyDetailsBean;
import com.obderel.lib_common.bean.supplydemand_old.FarmDetailListBean;
import com.obderel.lib_common.bean.supplydemand_old.LeavemsgBean;
import com.obderel.lib_common.bean.supplydemand_old.MyBuyOrSellOrderDetailBean;
import com.obderel.lib_common.bean.supplydemand_old.MyPublishDemandBean;
import com.obderel.lib_common.bean.supplydemand_old.MyPublishSupplyBean;
import com.obderel.lib_common.bean.supplydemand_old.MySellOrderBean;
import com.obderel.lib_common.bean.supplydemand_old.PayBean;
import com.obderel.lib_common.bean.supplydemand_old.ShareBean;
import com.obderel.lib_common.bean.supplydemand_old.SupplyDemandServiceBannerBean;
import com.obderel.lib_common.bean.supplydemand_old.WeixinPayBean;
import com.obderel.lib_common.bean.videocourse.BreedVideoBean;
import com.obderel.lib_common.bean.videocourse.GoChickFarmBean;
import com.obderel.lib_common.bean.videocourse.GoldTeacherBean;
import com.obderel.lib_common.bean.videocourse.IndexVideoBean;
import com.obderel.lib_common.bean.videocourse.PopupNewVideoGroupCommentsListGsonBean;
import com.obderel.lib_common.bean.videocourse.VideoHotNewBean;
import com.obderel.lib_common.bean.videocourse.VideoLectureBean;
import com.obderel.lib_common.bean.videocourse.VideoNewBean;
import com.obderel.lib_common.downloadmanager.VersionForceUpdateBean;
import com.obderel.lib_common.iotbean.GetCodeBean;
import com.obderel.lib_common.iotbean.GetDeviceListBean;
import com.obderel.lib_common.iotbean.IOTSuccessBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaseApi {

    //发送验证码
    @FormUrlEncoded
    @POST("api/v1/user/sendVerCode")
    @Headers({"url_name:new"})
    Observable<BaseBean> sendVerCode(@HeaderMap() Map<String, String> head,
                                     @Field("phone") String phone);

    //发送验证码
    @FormUrlEncoded
    @POST("api/v1/user/sendVerCodes")
    @Headers({"url_name:new"})
    Observable<BaseBean> sendVerCodes(@HeaderMap() Map<String, String> head,
                                      @Field("phone") String phone);

    /*****************************************************  登陆模块 接口  *************************/
    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("api/v1/user/login")
    @Headers({"url_name:new"})
    Observable<LoginBean> login(@Field("user_name") String user_name,
                                @Field("user_pwd") String user_pwd,
                                @Field("decive") String decive);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/v1/user/register")
    @Headers({"url_name:new"})
    Observable<BaseBean> register(@Field("user_name") String user_name,
                                  @Field("user_pwd") String user_pwd,
                                  @Field("code") String code);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/v1/user/forgetPassword")
    @Headers({"url_name:new"})
    Observable<BaseBean> forgetPassword(@Field("mobile_phone") String mobile_phone,
                                        @Field("password") String password,
                                        @Field("code") String code);

    /**
     * 根据 user 获取uid
     */
    @GET("api/v1/user/uid")
    @Headers({"url_name:new"})
    Observable<UserUidBean> getUserUid(@Query("ticket") String ticket);

    /******************************************************信息中心****************************************** */

    /**
     * 信息中心--消息列表
     */
    @GET("api/v1/message/message_list_news")
    @Headers({"url_name:new"})
    Observable<MessageTypeContentBean> getMessageList(@Query("ticket") String ticket,
                                                      @Query("type") String type);

    /**
     * 信息中心--养殖消息列表
     */
    @GET("api/v1/message/breed_message_list")
    @Headers({"url_name:new"})
    Observable<BreedMessageDetailsBean> getBreedMessageList(@Query("ticket") String ticket,
                                                            @Query("page") String page);

    /******************************************************新的养殖信息****************************************** */


    @FormUrlEncoded
    @POST("api/v3/message/breed_msg_type")
    @Headers({"url_name:new"})
    Observable<MessageCenterBean> getMessageType(@Field("ticket") String ticket,
                                                 @Field("type") String type);

    /**
     * 信息中心--获取消息数量
     */
    @FormUrlEncoded
    @POST("api/v3/message/getMessageNum")
    @Headers({"url_name:new"})
    Observable<MessageNumBean> getMessageNum(@Field("ticket") String ticket);

    /******************************************************新闻资讯****************************************** */


    /**
     * 新闻资讯列表
     */
    @GET("api/v1/news/getNews")
    @Headers({"url_name:new"})
    Observable<NewsMessageBean> getNews(@Query("ticket") String ticket,
                                        @Query("category") String category,
                                        @Query("page") String page);

    /**
     * 新闻资讯标签
     */
    @GET("api/v1/news/getType")
    @Headers({"url_name:new"})
    Observable<NewsTagBean> getType();

    /**
     * 物流详情
     */
    @FormUrlEncoded
    @POST("api/v3/getLogistics")
    @Headers({"url_name:new"})
    Observable<LogisticsDetailBean> getLogistics(@Field("ticket") String ticket,
                                                 @Field("order_number") String order_number);


    /**
     * 信息中心--获取未读消息
     */
    @FormUrlEncoded
    @POST("api/v2/message/message_not_read_new")
    @Headers({"url_name:new"})
    Observable<UnMsgBean> getUnMsg(@Field("ticket") String ticket);

    /******************************************************预警信息****************************************** */

    /**
     * 信息中心--养殖信息获取预警列表数据
     */
    @FormUrlEncoded
    @POST("api/Message/getFarmMessage")
    @Headers({"url_name:breed"})
    Observable<WarningMessageBean> getFarmMessage(@Field("id") String id);

    /**
     * 信息中心--获取养殖场列表信息
     */
    @FormUrlEncoded
    @POST("api/user/getUserAuthList")
    @Headers({"url_name:breed"})
    Observable<UserAuthListBean> getUserAuthList(@Field("ticket") String ticket);

    /******************************************************邀请****************************************** */

    /**
     * 获取已获奖列表
     */
    @FormUrlEncoded
    @POST("api/v3/getInvitePrizeList")
    @Headers({"url_name:new"})
    Observable<InvitePrizeBean>getInvitePrizeList(@Field("ticket") String ticket);

    /**
     * 已获奖人列表
     */
    @FormUrlEncoded
    @POST("api/v3/getHasReceive")
    @Headers({"url_name:new"})
    Observable<InviteFriendsBean>getHasReceive(@Field("ticket") String ticket);

    //邀请码注册
    @FormUrlEncoded
    @POST("api/v3/shareRegister")
    @Headers({"url_name:new"})
    Observable<ShareRegisterBean>shareRegister(@Field("ticket") String ticket);

    /**
     * 获取邀请成功列表
     */
    @FormUrlEncoded
    @POST("api/v3/userHasReceive")
    @Headers({"url_name:new"})
    Observable<InvitationRecordBean>userHasReceive(@Field("ticket") String ticket);

    /**
     * 获取奖品详情
     */
    @GET("api/v3/getPrizeDetail")
    @Headers({"url_name:new"})
    Observable<PrizeDetailBean> getPrizeDetail(@Query("ticket") String ticket,
                                               @Query("id") String id);


    /**
     * 领取奖品
     */
    @FormUrlEncoded
    @POST("api/v3/receive")
    @Headers({"url_name:new"})
    Observable<SuccessBean> receive(@Field("ticket") String ticket,
                                    @Field("name") String name,
                                    @Field("invite_num") String invite_num,
                                    @Field("phone") String phone,
                                    @Field("addr") String addr,
                                    @Field("prize_id") String prize_id);


    /******************************************************设置头像****************************************** */



    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("api/v1/User/setUserImages")
    @Headers({"url_name:new"})
    Observable<HeadBean> setUserImages(@Field("ticket") String ticket,
                                       @Field("base64_string") String base64_string);

    /**
     * 上传 base64 图片
     */
    @FormUrlEncoded
    @POST("api/v1/Icon/get_img")
    @Headers({"url_name:new"})
    Observable<StringBean> getImg(@Field("ticket") String ticket,
                                  @Field("base_64") String base_64);


    /**
     * 设置昵称   修改个人信息
     */
    @FormUrlEncoded
    @POST("api/v1/User/setUserInfo_new")
    @Headers({"url_name:new"})
    Observable<SuccessBean> setUserInfo(@Field("ticket") String ticket,
                                        @Field("uid") String uid,
                                        @Field("real_name") String real_name,
                                        @Field("area") String area,
                                        @Field("account") String account,
                                        @Field("sale_phone") String sale_phone,
                                        @Field("nick_name") String nick_name);

    /**
     * 获取行情重点区域列表
     */
    @POST("api/v4/Quotation/getKeyAreaList")
    @Headers({"url_name:new"})
    Observable<KeyAreaBean> getKeyAreaList();

    /**
     * 获取行情省份列表
     */
    @FormUrlEncoded
    @POST("api/v4/Quotation/provinceList")
    @Headers({"url_name:new"})
    Observable<ProvinceListBean> getProvinceList(@Field("model") String model);


    /**
     * 获取行情数据
     */
    @FormUrlEncoded
    @POST("api/v4/Quotation/quotation")
    @Headers({"url_name:new"})
    Observable<QuotationBean> getQuotation(@Field("ticket") String ticket,
                                           @Field("page") String page,
                                           @Field("province") String province,
                                           @Field("now_time") String now_time);


    /**
     * 获取出栏信息行情
     */
    @FormUrlEncoded
    @POST("api/v4/OutChicken/outQuotation")
    @Headers({"url_name:new"})
    Observable<QuotationBean> getOutQuotation(@Field("ticket") String ticket,
                                              @Field("page") String page,
                                              @Field("province") String province,
                                              @Field("now_time") String now_time);

    /**
     * 签到状态判断
     */
    @GET("api/v1/Score/sign_pd")
    @Headers({"url_name:new"})
    Observable<BaseBean> getSignPd(@Query("ticket") String ticket);

    /**
     * 获取积分
     */
    @GET("api/v1/Score/getScores")
    @Headers({"url_name:new"})
    Observable<ScoreBean> getScores(@Query("ticket") String ticket);

    /**
     * 获取保存搜索历史
     */
    @FormUrlEncoded
    @POST("api/v1/search/getSearchHistory")
    @Headers({"url_name:new"})
    Observable<SearchHistoryBean> getSearchHistory(@Field("ticket") String ticket);

    /**
     * 清空搜索历史
     */
    @FormUrlEncoded
    @POST("api/v1/search/clearSearchHistory")
    @Headers({"url_name:new"})
    Observable<SuccessBean> clearSearchHistory(@Field("ticket") String ticket);

    /**
     * 全站搜索
     */
    @GET("api/v1/search/searchAll")
    @Headers({"url_name:new"})
    Observable<SearchAllBean> getSearchAll(@Query("ticket") String ticket,
                                           @Query("title") String title,
                                           @Query("page") String page);

    /**
     * 搜索视频
     */
    @GET("api/v1/video/getVideo_new")
    @Headers({"url_name:new"})
    Observable<VideoNewBean> getVideoNew(@Query("ticket") String ticket,
                                         @Query("v_id") String v_id);

    /**
     * 视频观看上报
     */
    @GET("api/v1/video/chick_new")
    @Headers({"url_name:new"})
    Observable<SuccessBean> chick_new(@Query("ticket") String ticket,
                                      @Query("video_id") String video_id,
                                      @Query("sign") String sign);

    /**
     * 获取视频一级评论
     *
     */
    @GET("api/v1/video/getCommentV5")
    @Headers({"url_name:new"})
    Observable<PopupNewVideoGroupCommentsListGsonBean> getNewVideoComments(
            @Query("v_id") String v_id,
            @Query("to_comment_id") String to_comment_id,
            @Query("teach_id") String teach_id);


    /**
     * 一级评论提交
     *
     */
    @GET("api/v1/video/addCommentV5")
    @Headers({"url_name:new"})
    Observable<SuccessBean> setNewVideoComments(@Query("to_comment_id") String to_comment_id,
                                                @Query("content") String content,
                                                @Query("teach_id") String teach_id,
                                                @Query("v_id") String v_id);

    /**
     * 老师入口数据
     *
     */
    @GET("api/v1/video/teacher_new")
    @Headers({"url_name:new"})
    Observable<GoldTeacherBean> getVideoTeacherNew();

    /**
     * 老师专属视频列表
     */
    @GET("api/v1/video/breed_video_new")
    @Headers({"url_name:new"})
    Observable<BreedVideoBean> getBreedVideo(@Query("ticket") String ticket,
                                             @Query("type") String type,
                                             @Query("page") String page);

    /**
     * 热门视频列表
     *
     */
    @GET("api/v1/video/getHot_new")
    @Headers({"url_name:new"})
    Observable<VideoHotNewBean> getHotVideo();


    /**
     * 晒鸡场数据统计
     *
     */
    @GET("api/v1/video/share_log")
    @Headers({"url_name:new"})
    Observable<GoChickFarmBean> goChickFarm();

    /**
     * 获取视频banner
     *
     */
    @GET("api/v1/video/getBanner")
    @Headers({"url_name:new"})
    Observable<IndexVideoBean> getVideoBanner();

    /**
     * 获取单个老师的视频
     *
     */
    @GET("api/v1/video/getOneTeachVideo")
    @Headers({"url_name:new"})
    Observable<VideoLectureBean> getOneTeachVideo(@Query("teach_id") String teach_id);


    /**
     * 添加红线收藏
     */
    @GET("api/v1/news/addNewsCollect")
    @Headers({"url_name:new"})
    Observable<CollectionPraiseBean> addNewsCollect(@Query("ticket") String ticket,
                                                    @Query("news_id") String news_id);

    /**
     * 添加视频收藏
     */
    @GET("api/v1/search/addVideoCollect")
    @Headers({"url_name:new"})
    Observable<VideoNewBean> addVideoCollect(@Query("ticket") String ticket,
                                             @Query("video_id") String video_id);

    /**
     * 添加文章点赞
     */
    @GET("api/v1/news/addArticlePraise")
    @Headers({"url_name:new"})
    Observable<CollectionPraiseBean> addArticlePraise(@Query("ticket") String ticket,
                                                      @Query("news_id") String news_id);

    /**
     * 删除红线文章收藏
     */
    @GET("api/v1/news/delNewsCollect")
    @Headers({"url_name:new"})
    Observable<CollectionPraiseBean> delNewsCollect(@Query("ticket") String ticket,
                                                    @Query("news_id") String news_id);


    /**
     * 删除视频收藏
     */
    @GET("api/v1/search/delVideoCollect")
    @Headers({"url_name:new"})
    Observable<VideoNewBean> delVideoCollect(@Query("ticket") String ticket,
                                             @Query("video_id") String video_id);

    /**
     * 删除文章点赞
     */
    @GET("api/v1/news/delArticlePraise")
    @Headers({"url_name:new"})
    Observable<CollectionPraiseBean> delArticlePraise(@Query("ticket") String ticket,
                                                      @Query("news_id") String news_id);

    /**
     * 我的--新闻收藏
     */
    @GET("api/v1/search/newsCollect")
    @Headers({"url_name:new"})
    Observable<MyCollArticleBean> getNewsCollect(@Query("ticket") String ticket);


    /**
     * 我的--视频收藏
     */
    @GET("api/v1/search/videoCollect")
    @Headers({"url_name:new"})
    Observable<MyCollVideoBean> getVideoCollect(@Query("ticket") String ticket,
                                                @Query("page") String page);

    /**
     * 我的--收藏配置列表
     */
    @FormUrlEncoded
    @POST("api/v1/news/getCollectionConfigList")
    @Headers({"url_name:new"})
    Observable<CollectionConfigBean> getCollectionConfigList(@Field("ticket") String ticket);


    /**
     * 用户中心--获取用户信息
     */
    @GET("api/v1/User/getUserInfo")
    @Headers({"url_name:new"})
    Observable<UserInfoBean> getUserInfo(@Query("ticket") String ticket);

    /**
     * 版本强制更新信息
     */
    @GET("api/v3/version/force_update")
    @Headers({"url_name:new"})
    Observable<VersionForceUpdateBean> getVersionForceUpdate();




    /*****************************************************  AppFragment 接口  *************************/

    /**
     * 获取首页banner图片
     */
    @GET("api/v1/news/getbanner")
    @Headers({"url_name:new"})
    Observable<IndexDataBean> getPageIndexBanner();

    /**
     * 获取首页新闻列表
     */
    @GET("api/v1/news/getRedlineTopNew")
    @Headers({"url_name:new"})
    Observable<PageIndexNewsBean> getPageIndexNews(@Query("ticket") String ticket, @Query("page") int page);


    /**
     * 商城--热门搜索
     */
    @FormUrlEncoded
    @POST("api/v4/Quotation/commonSearch")
    @Headers({"url_name:new"})
    Observable<CommonSearchBean> getCommonSearch(@Field("ticket") String ticket,
                                                 @Field("type") String type);


    /**
     * 商城--检测区域是否可用
     */
    @FormUrlEncoded
    @POST("api/v4/Quotation/searchArea")
    @Headers({"url_name:new"})
    Observable<SearchAreaBean> getSearchArea(@Field("ticket") String ticket,
                                             @Field("type") String type,
                                             @Field("area") String area,
                                             @Field("model") String model);


    /*********************************************淘汰鸡****************************/

    /**
     * 供求-代养详情
     */
    @GET("api/v2_1/Supply/rearDetailList")
    @Headers({"url_name:new"})
    Observable<ChickenSurrogateDetailsBean> rearDetailList(@Query("ticket") String ticket,
                                                           @Query("id") String id,
                                                           @Query("lat") String lat,
                                                           @Query("lon") String lon);

    /**
     * 供求-支付新建接口
     */

    @FormUrlEncoded
    @POST("api/v2_1/Pay/ali_pay")
    @Headers({"url_name:new"})
    Observable<PayBean> aliPay(
            @Field("str") String str
    );

    /**
     * 供求-微信支付新建接口
     */

    @FormUrlEncoded
    @POST("api/v2_1/Pay/wx_pay")
    @Headers({"url_name:new"})
    Observable<WeixinPayBean> wxPay(
            @Field("str") String str
    );

    /**
     * 供求-微信  与微信服务器沟通  回调用
     */

    @FormUrlEncoded
    @POST("api/v2_1/Pay/confirmPayment")
    @Headers({"url_name:new"})
    Observable<SuccessBean> confirmPayment(
            @Field("str") String str
    );

    /**
     * 加入鸡 获取自有鸡场列表 下拉
     */

    @GET("api/v2_1/Supply/chickList")
    @Headers({"url_name:new"})
    Observable<ChooseChickenFarmBean> getChickenFarmList(@Query("ticket") String ticket);


    /**
     * 加入鸡 添加自有鸡场
     */

    @FormUrlEncoded
    @POST("api/v2_1/Supply/addChickFarm")
    @Headers({"url_name:new"})
    Observable<ChickenFarmBean> addChickenFarm(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("name") String name,
            @Field("head_name") String head_name,
            @Field("chicket_farm_log") String chicket_farm_log,
            @Field("chicket_farm_picture") String chicket_farm_picture,
            @Field("chicket_info") String chicket_info,
            @Field("phone") String phone,
            @Field("lat") String lat,
            @Field("lon") String lon,
            @Field("chicket_position") String chicket_position
    );

    /**
     * 获取鸡场详情信息
     *
     * @param farm_id 鸡场id
     */
    @GET("api/v2_1/Supply/get_farm")
    @Headers({"url_name:new"})
    Observable<ChickenFarmDetailBean> getFarmDetail(@Query("farm_id") String farm_id,
                                                    @Query("lon") String lon,
                                                    @Query("lat") String lat);

    /**
     * 获取鸡场详情详情列表
     */
    @GET("api/v2_1/Supply/get_farm_list")
    @Headers({"url_name:new"})
    Observable<FarmDetailListBean> getFarmList(@Query("farm_id") String farm_id,
                                               @Query("type") String type,
                                               @Query("lat") String lat,
                                               @Query("lon") String lon);


    //获取我的供应列表
    @FormUrlEncoded
    @POST("api/v2_1/Supply/supplyList")
    @Headers({"url_name:new"})
    Observable<MyPublishSupplyBean> getSupplyList(
            @Field("ticket") String ticket,
            @Field("type") String type,
            @Field("page") String page,
            @Field("lat") String lat,
            @Field("lon") String lon);


    //删除供需信息
    @FormUrlEncoded
    @POST("api/v2_1/Supply/del_supply")
    @Headers({"url_name:new"})
    Observable<SuccessBean> deleteSupply(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("type") String type);


    //供求-刷新我的供应
    @FormUrlEncoded
    @POST("api/v2_1/Supply/refresh")
    @Headers({"url_name:new"})
    Observable<SuccessBean> refreshSupply(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("type") String type);

    //供求-卖出商品
    @FormUrlEncoded
    @POST("api/v2_1/Supply/sell_out")
    @Headers({"url_name:new"})
    Observable<SuccessBean> sellOut(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("type") String type);

    //获取我的采购列表
    @FormUrlEncoded
    @POST("api/v1/Supply/demandList")
    @Headers({"url_name:new"})
    Observable<DemandBean> getDemandList(
            @Field("ticket") String ticket,
            @Field("type") String type,
            @Field("page") String page);

    //供求-采购列表
    @GET("api/v2_1/Supply/demandList")
    @Headers({"url_name:new"})
    Observable<MyPublishDemandBean> demandList(
            @Query("type") String type,
            @Query("page") String page);


    //获取供求轮播图列表

    @POST("api/v2_1/Supply/getBanner")
    @Headers({"url_name:new"})
    Observable<SupplyDemandServiceBannerBean> getSupplyDemandBanner();

    //供求-刷新我的采购
    @FormUrlEncoded
    @POST("api/v2_1/Supply/demand_refresh")
    @Headers({"url_name:new"})
    Observable<SuccessBean> refreshDemand(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("type") String type);


    //删除供需信息

    @FormUrlEncoded
    @POST("api/v2_1/Supply/del_demad")
    @Headers({"url_name:new"})
    Observable<SuccessBean> deleteDemand(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("type") String type);


    //供求-完成我的采购
    @FormUrlEncoded
    @POST("api/v2_1/Supply/demand_complete")
    @Headers({"url_name:new"})
    Observable<SuccessBean> completeDemand(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("type") String type);

    //供求-鸡仔供应详情
    @GET("api/v2_1/supply/supplyDetailList")
    @Headers({"url_name:new"})
    Observable<ChickenSupplyDetailsBean> supplyDetailList(
            @Query("ticket") String ticket,
            @Query("id") String id,
            @Query("lat") String lat,
            @Query("lon") String lon);


    //供求-淘汰鸡采购详情
    @GET("api/v2_1/Supply/demand_chicket")
    @Headers({"url_name:new"})
    Observable<ChickenDemandDetailsBean> demandChicket(
            @Query("ticket") String ticket,
            @Query("id") String id,
            @Query("lat") String lat,
            @Query("lon") String lon);

    //供求-响应列表
    @GET("api/v2_1/Supply/my_demandList")
    @Headers({"url_name:new"})
    Observable<MyPublishDemandBean> getMyDemandList(
            @Query("ticket") String ticket,
            @Query("page") String page);

    //供求-我的团购订单
    @GET("api/v2_1/Groupbuy/getGroupOrder")
    @Headers({"url_name:new"})
    Observable<MySellOrderBean> getMyPickUpOrder(
            @Query("ticket") String ticket,
            @Query("page") String page);

    //供求-我的出售订单
    @GET("api/v2_1/Groupbuy/getSellOrder")
    @Headers({"url_name:new"})
    Observable<MySellOrderBean> getMySellOrder(
            @Query("ticket") String ticket,
            @Query("page") String page);

    //供求-订单详情
    @GET("api/v2_1/Groupbuy/orderDetail")
    @Headers({"url_name:new"})
    Observable<MyBuyOrSellOrderDetailBean> myBuyOrSellOrderDetail(
            @Query("ticket") String ticket,
            @Query("order_id") String order_id);

    //供求-修改订单价格
    @FormUrlEncoded
    @POST("api/v2_1/GroupBuy/editOrderPrice")
    @Headers({"url_name:new"})
    Observable<SuccessBean> modifyPrice(
            @Field("ticket") String ticket,
            @Field("order_id") String order_id,
            @Field("count_price") String count_price,
            @Field("order_price") String order_price);

    //供求-确认订单
    @FormUrlEncoded
    @POST("api/v2_1/Groupbuy/confirmOrder")
    @Headers({"url_name:new"})
    Observable<SuccessBean> confirmOrder(
            @Field("ticket") String ticket,
            @Field("order_id") String order_id);

    //供求-完成订单
    @FormUrlEncoded
    @POST("api/v2_1/Groupbuy/completeOrder")
    @Headers({"url_name:new"})
    Observable<SuccessBean> completeOrder(
            @Field("ticket") String ticket,
            @Field("order_id") String order_id);

    //获取鸡仔供应留言列表
    @GET("api/v2_1/supply/common_list")
    @Headers({"url_name:new"})
    Observable<LeavemsgBean> commonList(@Query("ticket") String ticket,
                                        @Query("id") String id,
                                        @Query("type") String type
    );

    //供应留言
    @FormUrlEncoded
    @POST("api/v2_1/supply/addCommon")
    @Headers({"url_name:new"})
    Observable<LeavemsgBean> addCommon(@Field("ticket") String ticket,
                                       @Field("supply_id") String supply_id,
                                       @Field("type") String type,
                                       @Field("content") String content
    );

    //供求--回复留言
    @FormUrlEncoded
    @POST("api/v2_1/supply/addCommon")
    @Headers({"url_name:new"})
    Observable<LeavemsgBean> addReplay(@Field("ticket") String ticket,
                                       @Field("supply_id") String supply_id,
                                       @Field("p_id") String p_id,
                                       @Field("type") String type,
                                       @Field("content") String content
    );

    //鸡仔供应收藏合并版
    @FormUrlEncoded
    @POST("api/v2_1/supply/collection_supply")
    @Headers({"url_name:new"})
    Observable<StringBean> collectionSupply(@Field("ticket") String ticket,
                                            @Field("supply_id") String supply_id,
                                            @Field("type") String type
    );

    //供求-留言删除

    @FormUrlEncoded
    @POST("api/v2_1/supply/delCommon")
    @Headers({"url_name:new"})
    Observable<LeavemsgBean> delCommon(@Field("ticket") String ticket,
                                       @Field("id") String id,
                                       @Field("type") String type
    );

    /*******************************************************************蛋鸡************************************/
    //获取供应分享信息
    @FormUrlEncoded
    @POST("api/v1/supply/getsupplyShare")
    @Headers({"url_name:new"})
    Observable<ShareBean> getsupplyShare(@Field("type") String type);

    /**
     * 鸡蛋-供应详情
     */
    @FormUrlEncoded
    @POST("api/v1/Supply/eggSupplyDetail")
    @Headers({"url_name:new"})
    Observable<EggsSupplyDetailsBean> eggSupplyDetail(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("lat") String lat,
            @Field("lon") String lon);

    // 鸡蛋-我的 编辑地址
    @FormUrlEncoded
    @POST("api/v1/Groupbuy/editAddress")
    @Headers({"url_name:new"})
    Observable<SuccessBean> editAddress(
            @Field("ticket") String ticket,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("addr") String addr,
            @Field("addr_id") String addr_id);

    // 鸡蛋-需求详情
    @FormUrlEncoded
    @POST("api/v1/Supply/eggDemandDetail")
    @Headers({"url_name:new"})
    Observable<EggsDemandDetailsBean> eggDemandDetail(
            @Field("ticket") String ticket,
            @Field("id") String id,
            @Field("lat") String lat,
            @Field("lon") String lon);

    /*******************************************************************蛋鸡************************************/

    /**
     * 我的--上传反馈
     */
    @FormUrlEncoded
    @POST("api/v1/FeedBack/feedBack")
    @Headers({"url_name:new"})
    Observable<SuccessBean> feedBack(@Field("cate_name") String cate_name,
                                     @Field("title") String title,
                                     @Field("phone") String phone,
                                     @Field("content") String content);


    /**
     * 校验购买数量
     */
    @FormUrlEncoded
    @POST("api/v2_1/mall/check_num")
    @Headers({"url_name:new"})
    Observable<SuccessBean> checkNum(@Field("spec_ids") String spec_ids,
                                     @Field("number") String number);

    /**
     * 获取积分签到
     */
    @FormUrlEncoded
    @POST("api/v1/Score/sign")
    @Headers({"url_name:new"})
    Observable<SignBean> sign(@Field("ticket") String ticket);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/v2_1/Groupbuy/cancelOrder")
    @Headers({"url_name:new"})
    Observable<SuccessBean> cancelOrderDetail(@Field("ticket") String ticket,
                                              @Field("order_id") String order_id);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("api/v2_1/mall/createOrder")
    @Headers({"url_name:new"})
    Observable<SuccessBean> createOrder(@Field("ticket") String ticket,
                                        @Field("out_chicket_date") String out_chicket_date,
                                        @Field("id") String id,
                                        @Field("type") String type,
                                        @Field("address_id") String address_id,
                                        @Field("remarks") String remarks,
                                        @Field("number") String number,
                                        @Field("in_chicket_date") String in_chicket_date,
                                        @Field("varieties_id") String varieties_id,
                                        @Field("spec_ids") String spec_ids);

    /**
     * 获取我的地址列表
     */
    @GET("api/v1/mall/getAddress")
    @Headers({"url_name:new"})
    Observable<GiftAddressBean> getAddress(@Query("ticket") String ticket);

    /**
     * 设置默认地址
     */
    @GET("api/v1/mall/DefaultAddress")
    @Headers({"url_name:new"})
    Observable<SuccessBean> setDefaultAddress(@Query("ticket") String ticket,
                                              @Query("addr_id") String addr_id,
                                              @Query("status") String status);

    /**
     * 删除地址
     */
    @GET("api/v1/mall/delAddress")
    @Headers({"url_name:new"})
    Observable<SuccessBean> delAddress(@Query("ticket") String ticket,
                                       @Query("addr_id") String addr_id);

    /**
     * 获取我的地址列表
     */
    @GET("api/v1/mall/getAddress")
    @Headers({"url_name:new"})
    Observable<MallAddressListBean> getAddressList(@Query("ticket") String ticket);


    /************************************************物联网**********************************************/

    /**
     * 获取设备列表
     */
    @GET("getDeviceList")
    @Headers({"url_name:iot"})
    Observable<GetDeviceListBean> getDeviceList(@Query("userid") String userid);

    /**
     * 查询统计信息
     */
    @GET("getCountInfo")
    @Headers({"url_name:iot"})
    Observable<CountInfoBean> getCountInfo(@Query("userid") String userid);

    /**
     * 获取获所有设备名称等简要信息
     */
    @GET("getDeviceShadowInfoAndroid")
    @Headers({"url_name:iot"})
    Observable<DeviceShadowInfoAndroidBean> getDeviceShadowInfoAndroid(@Query("userid") String userid);

    /**
     * 获取设备预警列表
     */
    @GET("getDeviceWarningList")
    @Headers({"url_name:iot"})
    Observable<DeviceWarningListBean> getDeviceWarningList(@Query("userid") String userid,
                                                           @Query("pageNum") String pageNum,
                                                           @Query("pageSize") String pageSize);

    /**
     * 刷用户
     */
    @FormUrlEncoded
    @POST("brushUser")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> brushUser(@Field("bs") String bs,
                                         @Field("phone") String phone,
                                         @Field("userid") String userid,
                                         @Field("farm_id") String farm_id,
                                         @Field("farm_name") String farm_name,
                                         @Field("batch_id") String batch_id,
                                         @Field("batch_name") String batch_name);

    /**
     * 编辑设备
     */
    @FormUrlEncoded
    @POST("updateDevice")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> updateDevice(@Field("userid") String userid,
                                            @Field("node_id") String node_id,
                                            @Field("code") String code,
                                            @Field("device_id") String device_id,
                                            @Field("device_name") String device_name,
                                            @Field("description") String description,
                                            @Field("farm_id") String farm_id,
                                            @Field("farm_name") String farm_name,
                                            @Field("batch_id") String batch_id,
                                            @Field("batch_name") String batch_name,
                                            @Field("warning_type") String warning_type,
                                            @Field("phone") String phone,
                                            @Field("offline_phone") String offline_phone,
                                            @Field("warning_bs") String warning_bs,
                                            @Field("offline_bs") String offline_bs,
                                            @Field("warning_defined") String warning_defined,
                                            @Field("max_temp") String max_temp,
                                            @Field("min_temp") String min_temp,
                                            @Field("max_humi") String max_humi,
                                            @Field("min_humi") String min_humi);

    /**
     * 删除设备
     */
    @FormUrlEncoded
    @POST("deleteDevice")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> deleteDevice(@Field("userid") String userid,
                                            @Field("node_id") String node_id,
                                            @Field("project_id") String project_id);

    /**
     * 创建设备
     */
    @FormUrlEncoded
    @POST("createDevice")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> createDevice(@Field("userid") String userid,
                                            @Field("node_id") String node_id,
                                            @Field("code") String code,
                                            @Field("device_name") String device_name,
                                            @Field("description") String description,
                                            @Field("farm_id") String farm_id,
                                            @Field("farm_name") String farm_name,
                                            @Field("batch_id") String batch_id,
                                            @Field("batch_name") String batch_name,
                                            @Field("warning_type") String warning_type,
                                            @Field("phone") String phone,
                                            @Field("offline_phone") String offline_phone,
                                            @Field("warning_bs") String warning_bs,
                                            @Field("offline_bs") String offline_bs,
                                            @Field("warning_defined") String warning_defined,
                                            @Field("max_temp") String max_temp,
                                            @Field("min_temp") String min_temp,
                                            @Field("max_humi") String max_humi,
                                            @Field("min_humi") String min_humi);

    /**
     * 获取设备编码
     */
    @GET("getCode")
    @Headers({"url_name:iot"})
    Observable<GetCodeBean> getCode(@Query("userid") String userid);

    /**
     * 查询历史数据
     */
    @GET("getShadowHistory")
    @Headers({"url_name:iot"})
    Observable<ShadowHistoryBean> getShadowHistory(@Query("userid") String userid,
                                                   @Query("batch_id") String batch_id,
                                                   @Query("farm_id") String farm_id,
                                                   @Query("hour") String hour,
                                                   @Query("type") String type);

    /**
     * 获取最新数据
     */
    @GET("getNewDataPhone")
    @Headers({"url_name:iot"})
    Observable<NewDataPhoneBean> getNewDataPhone(@Query("userid") String userid);

    /**
     * 获取最新数据（新版）
     */
    @GET("getNewDataPhoneV2")
    @Headers({"url_name:iot"})
    Observable<NewDataPhoneV2Bean> getNewDataPhoneV2(@Query("userid") String userid);

    /**
     * 添加监控
     */
    @FormUrlEncoded
    @POST("camera/createDevice")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> createCameraDevice(@Field("userid") String userid,
                                                  @Field("node_id") String node_id,
                                                  @Field("code") String code,
                                                  @Field("device_name") String device_name,
                                                  @Field("description") String description,
                                                  @Field("farm_id") String farm_id,
                                                  @Field("farm_name") String farm_name,
                                                  @Field("batch_id") String batch_id,
                                                  @Field("batch_name") String batch_name);

    /**
     * 编辑监控
     */
    @FormUrlEncoded
    @POST("camera/updateDevice")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> updateCameraDevice(@Field("userid") String userid,
                                                  @Field("node_id") String node_id,
                                                  @Field("code") String code,
                                                  @Field("device_id") String device_id,
                                                  @Field("device_name") String device_name,
                                                  @Field("description") String description,
                                                  @Field("farm_id") String farm_id,
                                                  @Field("farm_name") String farm_name,
                                                  @Field("batch_id") String batch_id,
                                                  @Field("batch_name") String batch_name);

    /**
     * 删除监控
     */
    @FormUrlEncoded
    @POST("camera/deleteDevice")
    @Headers({"url_name:iot"})
    Observable<IOTSuccessBean> deleteCameraDevice(@Field("userid") String userid,
                                                  @Field("node_id") String node_id,
                                                  @Field("project_id") String project_id);

    /**
     * 获取监控视频列表
     */
    @GET("camera/getVideoList")
    @Headers({"url_name:iot"})
    Observable<CameraVideoListBean> getCameraVideoList(@Query("batch_id") String batch_id);

    /**
     * 获取监控设备编码
     */
    @GET("camera/getCode")
    @Headers({"url_name:iot"})
    Observable<GetCodeBean> getCameraCode(@Query("userid") String userid);

}
