package com.obderel.lib_common.network.api;

import com.obderel.lib_common.bean.AntListBean;
import com.obderel.lib_common.bean.AntrecdDetailListBean;
import com.obderel.lib_common.bean.breed.AbnormalIndexBean;
import com.obderel.lib_common.bean.breed.AddAndEditMatBean;
import com.obderel.lib_common.bean.breed.AddAndEditSupBean;
import com.obderel.lib_common.bean.breed.AntrecdListBean;
import com.obderel.lib_common.bean.breed.AreaPersonInfoBean;
import com.obderel.lib_common.bean.breed.BacthNumListBean;
import com.obderel.lib_common.bean.breed.BreedIcListBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.ColumnDistributionBean;
import com.obderel.lib_common.bean.breed.CommonSupplierBean;
import com.obderel.lib_common.bean.breed.CostChangeBean;
import com.obderel.lib_common.bean.breed.CostChangeByIdBean;
import com.obderel.lib_common.bean.breed.CostFixedBean;
import com.obderel.lib_common.bean.breed.CostFixedByIdBean;
import com.obderel.lib_common.bean.breed.DayDetailListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailListBean;
import com.obderel.lib_common.bean.breed.DayStandardBean;
import com.obderel.lib_common.bean.breed.DaybillListBean;
import com.obderel.lib_common.bean.breed.DisiDetailListBean;
import com.obderel.lib_common.bean.breed.DisiListBean;
import com.obderel.lib_common.bean.breed.DistypeListBean;
import com.obderel.lib_common.bean.breed.DouBean;
import com.obderel.lib_common.bean.breed.EveDetailListBean;
import com.obderel.lib_common.bean.breed.FarmAreaBatchListBean;
import com.obderel.lib_common.bean.breed.FarmBatchSelectBean;
import com.obderel.lib_common.bean.breed.FeedTypeListBean;
import com.obderel.lib_common.bean.breed.GetAntListBean;
import com.obderel.lib_common.bean.breed.GetBatchInfoListBean;
import com.obderel.lib_common.bean.breed.GetCodeBean;
import com.obderel.lib_common.bean.breed.GetImmListBean;
import com.obderel.lib_common.bean.breed.GetMedListBean;
import com.obderel.lib_common.bean.breed.IcLogInfoBean;
import com.obderel.lib_common.bean.breed.ImmDetailListBean;
import com.obderel.lib_common.bean.breed.ImmListBean;
import com.obderel.lib_common.bean.breed.LightDetailListBean;
import com.obderel.lib_common.bean.breed.LightListBean;
import com.obderel.lib_common.bean.breed.MatClassBean;
import com.obderel.lib_common.bean.breed.MatListBean;
import com.obderel.lib_common.bean.breed.MaterialListBean;
import com.obderel.lib_common.bean.breed.MedDetailListBean;
import com.obderel.lib_common.bean.breed.MedListBean;
import com.obderel.lib_common.bean.breed.OutChicketDetailListBean;
import com.obderel.lib_common.bean.breed.OutChicketListBean;
import com.obderel.lib_common.bean.breed.PlanListBean;
import com.obderel.lib_common.bean.breed.PomListBean;
import com.obderel.lib_common.bean.breed.ProtectByareawareBean;
import com.obderel.lib_common.bean.breed.ProtectwareBean;
import com.obderel.lib_common.bean.breed.PrtReocrdDetailListBean;
import com.obderel.lib_common.bean.breed.PrtReocrdListBean;
import com.obderel.lib_common.bean.breed.PublicDistypeListBean;
import com.obderel.lib_common.bean.breed.PudisiDetailListBean;
import com.obderel.lib_common.bean.breed.PudisiListBean;
import com.obderel.lib_common.bean.breed.RoiListBean;
import com.obderel.lib_common.bean.breed.RouterBean;
import com.obderel.lib_common.bean.breed.SeexDetailListBean;
import com.obderel.lib_common.bean.breed.SeexListBean;
import com.obderel.lib_common.bean.breed.SellChickenBean;
import com.obderel.lib_common.bean.breed.SellChickenByIdBean;
import com.obderel.lib_common.bean.breed.SellDungBean;
import com.obderel.lib_common.bean.breed.SellDungByIdBean;
import com.obderel.lib_common.bean.breed.SellEggBean;
import com.obderel.lib_common.bean.breed.SellEggByIdBean;
import com.obderel.lib_common.bean.breed.SellOtherBean;
import com.obderel.lib_common.bean.breed.SellOtherByIdBean;
import com.obderel.lib_common.bean.breed.SglBean;
import com.obderel.lib_common.bean.breed.SupClassBean;
import com.obderel.lib_common.bean.breed.SupListBean;
import com.obderel.lib_common.bean.breed.SuppleBean;
import com.obderel.lib_common.bean.breed.TemRedDetailListBean;
import com.obderel.lib_common.bean.breed.TemRedListBean;
import com.obderel.lib_common.bean.breed.TotalNumBean;
import com.obderel.lib_common.bean.breed.TurnChtDetailListBean;
import com.obderel.lib_common.bean.breed.TyListBean;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.bean.breed.UserBreedInfoBean;
import com.obderel.lib_common.bean.breed.VarietiesListBean;
import com.obderel.lib_common.bean.breed.WeekDetailListBean;
import com.obderel.lib_common.bean.breed.WeekStandardBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the breeding endpoints. Retrofit's create() builds each method into an HTTP
 * call, and no request is sent until the returned Observable is subscribed.
 */
public interface BreedApi {
  //========================养殖管理===============================
  //##############群##########################################################
  /**
   * @param batch_id 批次ID
   * @param now_time 当前程序时间
   */
  @Headers("url_name:breed")
  @GET("api/Beginning/getProtectware") Observable<ProtectwareBean> getProtectware(
      @Query("batch_id") String batch_id, @Query("now_time") String now_time);

  /**
   * @param area_id area_id区域id
   * @param now_time 当前程序时间
   */
  @Headers("url_name:breed")
  @GET("api/Beginning/getProtectByareaware") Observable<ProtectByareawareBean>
  getProtectByareaware(@Query("area_id") String area_id,@Query("now_time") String now_time);

  /**
   * 鸡群中心-移入页面列表
   * @param start_time 开始时间(选填)
   * @param end_time 结束时间(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/getTurnChtDetailList")
  Observable<TurnChtDetailListBean> getTurnChtDetailList(@Field("start_time") String start_time,
      @Field("end_time") String end_time, @Field("page") String page,
      @Field("pageSize") String pageSize, @Field("batch_id") String batch_id);

  /**
   * 鸡群中心-移出详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Chickengroup/getOutChicketDetailList")
  Observable<OutChicketDetailListBean> getOutChicketDetailList(@Query("id") String id);

  /**
   * 鸡群中心-移出页面列表
   * @param start_time 开始时间(选填)
   * @param end_time 结束时间(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/getOutChicketList")
  Observable<OutChicketListBean> getOutChicketList(@Field("start_time") String start_time,
      @Field("end_time") String end_time, @Field("page") String page,
      @Field("pageSize") String pageSize, @Field("batch_id") String batch_id);

  /**
   * 鸡群中心-种苗录入页面列表
   * @param start_time 开始时间(选填)
   * @param end_time 结束时间(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/getBreedIcList")
  Observable<BreedIcListBean> getBreedIcList(@Field("start_time") String start_time,
      @Field("end_time") String end_time, @Field("page") String page,
      @Field("pageSize") String pageSize, @Field("batch_id") String batch_id);

  /**
   * 鸡群中心-移入页面修改
   * @param id id
   * @param vbillcode 转入单编号
   * @param batch_num 批次号
   * @param varieties_id 品种id
   * @param day_old 日龄
   * @param chicket_time 入雏日期
   * @param out_batch_id 转出批次ID
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/editTurnChtInfo") Observable<BreedSuccessBean> editTurnChtInfo(
      @Field("id") String id,
      @Field("create_time") String create_time,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id")String varieties_id,
      @Field("day_old") String day_old,
      @Field("chicket_time") String chicket_time,
      @Field("day_id") String day_id,
      @Field("week_id") String week_id,
      @Field("out_batch_id") String out_batch_id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("in_num") String in_num,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 鸡群中心-移入页面添加
   * @param vbillcode 转入单编号
   * @param batch_num 批次号
   * @param varieties_id 品种id
   * @param day_old 日龄
   * @param chicket_time 入雏日期
   * @param out_batch_id 转出批次ID
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/addTurnChtInfo") Observable<BreedSuccessBean> addTurnChtInfo(
      @Field("create_time") String create_time,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id")String varieties_id,
      @Field("day_old") String day_old,
      @Field("chicket_time") String chicket_time,
      @Field("day_id") String day_id,
      @Field("week_id") String week_id,
      @Field("out_batch_id") String out_batch_id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("in_num") String in_num,
      @Field("remarks") String remarks,
      @Field("info") String info
  );
  /**
   * 上架鸡按周期修改
   * @param id id
   * @param farm_id 农场ID 必填
   * @param area_id 区域ID 必填
   * @param batch_id 批次ID 必填
   * @param batch 批次名称 必填
   * @param batch_num 批次号 必填
   * @param batch_desc 批次说明
   * @param varieties_id 品种 取数名称 必填
   * @param supplier_id 供应商 取数名称 必填
   * @param chicket_time 入雏日期 必填
   * @param day_old 日龄 必填
   * @param day_id 天龄 必填
   * @param week_id 周龄 必填
   * @param sunrise_stock 期初存栏 必填
   * @param give_num 每日给料数 必填
   * @param die_num 每日死亡数 必填
   * @param in_num 每日上架数 必填
   * @param status 状态
   * @param vbillcode 单据编号
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/editBreedIcInfo") Observable<BreedSuccessBean> editBreedIcInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("batch") String batch,
      @Field("batch_num") String batch_num,
      @Field("batch_desc") String batch_desc,
      @Field("varieties_id")String varieties_id,
      @Field("supplier_id") String supplier_id,
      @Field("chicket_time") String chicket_time,
      @Field("day_old") String day_old,
      @Field("day_id") String day_id,
      @Field("week_id") String week_id,
      @Field("sunrise_stock") String sunrise_stock,
      @Field("give_num") String give_num,
      @Field("die_num") String die_num,
      @Field("in_num") String in_num,
      @Field("status") String status,
      @Field("vbillcode") String vbillcode
  );
  /**
   * 上架鸡按周期添加
   * @param farm_id 农场ID 必填
   * @param area_id 区域ID 必填
   * @param batch_id 批次ID 必填
   * @param batch 批次名称 必填
   * @param batch_num 批次号 必填
   * @param batch_desc 批次说明
   * @param varieties_id 品种 取数名称 必填
   * @param supplier_id 供应商 取数名称 必填
   * @param chicket_time 入雏日期 必填
   * @param day_old 日龄 必填
   * @param day_id 天龄 必填
   * @param week_id 周龄 必填
   * @param sunrise_stock 期初存栏 必填
   * @param give_num 每日给料数 必填
   * @param die_num 每日死亡数 必填
   * @param in_num 每日上架数 必填
   * @param status 状态
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/addBreedIcInfo") Observable<BreedSuccessBean> addBreedIcInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("batch") String batch,
      @Field("batch_num") String batch_num,
      @Field("batch_desc") String batch_desc,
      @Field("varieties_id")String varieties_id,
      @Field("supplier_id") String supplier_id,
      @Field("chicket_time") String chicket_time,
      @Field("day_old") String day_old,
      @Field("day_id") String day_id,
      @Field("week_id") String week_id,
      @Field("sunrise_stock") String sunrise_stock,
      @Field("give_num") String give_num,
      @Field("die_num") String die_num,
      @Field("in_num") String in_num,
      @Field("status") String status
  );

  /**
   * 鸡群中心-移出页面添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/addOutChicketInfo") Observable<BreedSuccessBean> addOutChicketInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("week_day") String week_day,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 鸡群中心-移出页面修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/editOutChicketInfo") Observable<BreedSuccessBean> editOutChicketInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("week_day") String week_day,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * (删)上架鸡按周期删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/delBreedIc") Observable<BreedSuccessBean> delBreedIc(
      @Field("id") String id
  );
  /**
   * (删)转入鸡按周期删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/delTurnCht") Observable<BreedSuccessBean> delTurnCht(
      @Field("id") String id
  );

  /**
   * (删)转出鸡按周期删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Chickengroup/delOutChicket") Observable<BreedSuccessBean> delOutChicket(
      @Field("id") String id
  );

  //##############管控管理#####################################################
  /**
   * 检查管控-抗体检测-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/Security/getAntrecdList")
  Observable<AntrecdListBean> getAntrecdList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 检查管控-抗体检测-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Security/getAntrecdDetailList")
  Observable<AntrecdDetailListBean> getAntrecdDetailList(
      @Query("id") String id);

  /**
   * 检查管控-抗体检测-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/addAntrecdInfo") Observable<BreedSuccessBean> addAntrecdInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-抗体检测-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/editAntrecdInfo") Observable<BreedSuccessBean> editAntrecdInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-抗体检测-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/delAntrecd") Observable<BreedSuccessBean> delAntrecd(
      @Field("id") String id
  );

  /**
   * 检查管控-NDV免疫记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/Security/getImmList")
  Observable<ImmListBean> getImmList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 检查管控-免疫记录-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Security/getImmDetailList")
  Observable<ImmDetailListBean> getImmDetailList(
      @Query("id") String id);

  /**
   * 检查管控-免疫记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/addImmInfo") Observable<BreedSuccessBean> addImmInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-免疫记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/editImmInfo") Observable<BreedSuccessBean> editImmInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-免疫记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/delImm") Observable<BreedSuccessBean> delImm(
      @Field("id") String id
  );
  /**
   * 检查管控-抽样检测-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/Security/getSeexList")
  Observable<SeexListBean> getSeexList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 检查管控-抽样检测-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Security/getSeexDetailList")
  Observable<SeexDetailListBean> getSeexDetailList(
      @Query("id") String id);

  /**
   * 检查管控-抽样检测-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/addSeexInfo") Observable<BreedSuccessBean> addSeexInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("in_num") String in_num,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-抽样检测-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/editSeexInfo") Observable<BreedSuccessBean> editSeexInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("in_num") String in_num,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-抽样检测-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/delSeex") Observable<BreedSuccessBean> delSeex(
      @Field("id") String id
  );
  /**
   * 检查管控-消毒记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page page
   * @param pageSize pageSize
   * @param area_id area_id
   */
  @Headers("url_name:breed") @GET("api/Security/getPudisiList")
  Observable<PudisiListBean> getPudisiList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("area_id")String area_id);

  /**
   * 检查管控-消毒记录-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Security/getPudisiDetailList")
  Observable<PudisiDetailListBean> getPudisiDetailList(
      @Query("id") String id);

  /**
   * 检查管控-消毒记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/addPudisiInfo") Observable<BreedSuccessBean> addPudisiInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("area_name") String area_name,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-消毒记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/editPudisiInfo") Observable<BreedSuccessBean> editPudisiInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("area_name") String area_name,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-消毒记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/delPudisi") Observable<BreedSuccessBean> delPudisi(
      @Field("id") String id
  );
  /**
   * 检查管控-消灾记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/Security/getDisiList")
  Observable<DisiListBean> getDisiList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 检查管控-消灾记录-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Security/getDisiDetailList")
  Observable<DisiDetailListBean> getDisiDetailList(
      @Query("id") String id);

  /**
   * 检查管控-消灾记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/addDisiInfo") Observable<BreedSuccessBean> addDisiInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-消灾记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/editDisiInfo") Observable<BreedSuccessBean> editDisiInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-消灾记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/delDisi") Observable<BreedSuccessBean> delDisi(
      @Field("id") String id
  );
  /**
   * 检查管控-用药记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Security/getMedList")
  Observable<MedListBean> getMedList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 检查管控-用药记录-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Security/getMedDetailList")
  Observable<MedDetailListBean> getMedDetailList(
      @Query("id") String id);

  /**
   * 检查管控-用药记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/addMedInfo") Observable<BreedSuccessBean> addMedInfo(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("in_num") String in_num,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-用药记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/editMedInfo") Observable<BreedSuccessBean> editMedInfo(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("in_num") String in_num,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 检查管控-用药记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Security/delMed") Observable<BreedSuccessBean> delMed(
      @Field("id") String id
  );

  /**
   * @return 获得抗体种类列表
   */
  @Headers("url_name:breed") @GET("api/Safetys/getAntList")
  Observable<AntListBean> getAntList();


  /**
   * @return 获得消灾种类列表
   */
  @Headers("url_name:breed") @GET("api/Safetys/getDistypeList")
  Observable<DistypeListBean> getDistypeList();

  /**
   * 获取计划内容列表
   */
  @Headers("url_name:breed") @GET("api/Safetys/getPlanList")
  Observable<PlanListBean> getPlanList();

  /**
   * 获取备注内容列表
   */
  @Headers("url_name:breed") @GET("api/Safetys/getRoiList")
  Observable<RoiListBean> getRoiList();

  /**
   * 获取通用消毒类型列表
   */
  @Headers("url_name:breed") @GET("api/Safetys/getPublicDistypeList")
  Observable<PublicDistypeListBean> getPublicDistypeList();

  /**
   * 获取备注内容列表
   */
  @Headers("url_name:breed") @GET("api/Safetys/getPomList")
  Observable<PomListBean> getPomList();

  /**
   * 获取通用型和种类
   */
  @Headers("url_name:breed") @GET("api/Safetys/getTyList")
  Observable<TyListBean> getTyList();

  //###########日常管理#######################################################
  /**
   * 日常-饲喂管理-日爬栏记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getDayDetailList")
  Observable<DayDetailListBean> getDayDetailList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 日常-饲喂管理-日记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addDay") Observable<BreedSuccessBean> addDay(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-日记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editDay") Observable<BreedSuccessBean> editDay(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-日记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/delDay") Observable<BreedSuccessBean> delDay(
      @Field("id") String id
  );

  /**
   * 日常-饲喂管理-周称重记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getWeekDetailList")
  Observable<WeekDetailListBean> getWeekDetailList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 日常-饲喂管理-周记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addWeek") Observable<BreedSuccessBean> addWeek(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-周记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editWeek") Observable<BreedSuccessBean> editWeek(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-周记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/delWeek") Observable<BreedSuccessBean> delWeek(
      @Field("id") String id
  );

  /**
   * 日常-饲喂管理-温度湿度记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getTemRedList")
  Observable<TemRedListBean> getTemRedList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 日常-饲喂管理-温度湿度记录-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Feeding/getTemRedDetailList")
  Observable<TemRedDetailListBean> getTemRedDetailList(
      @Query("id") String id);

  /**
   * 日常-饲喂管理-温度湿度记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addTemRed") Observable<BreedSuccessBean> addTemRed(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-温度湿度记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editTemRed") Observable<BreedSuccessBean> editTemRed(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-温度湿度记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/delTemRed") Observable<BreedSuccessBean> delTemRed(
      @Field("id") String id
  );
  /**
   * 日常-饲喂管理-疾病巡查表-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getDayFormDetailList")
  Observable<DayFormDetailListBean> getDayFormDetailList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);
  /**
   * 日常-饲喂管理-记录(疾病巡查表)
   * @param now_time 当前程序时间
   * @param farm_id 农场id（不传为总概览）
   * @param page 页码
   * @param pageSize 每页条数
   */
  @Headers("url_name:breed")
  @GET("api/Feeding/getDayFormDetailList") Observable<DayFormDetailListBean> getDayFormDetailList(
      @Query("now_time") String now_time,
      @Query("farm_id") String farm_id,
      @Query("page") String page,
      @Query("pageSize") String pageSize);

  /**
   * 日常-饲喂管理-疾病巡查表-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addDayform") Observable<BreedSuccessBean> addDayform(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("person_name") String person_name,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-疾病巡查表-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editDayform") Observable<BreedSuccessBean> editDayform(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("person_name") String person_name,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-疾病巡查表-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/delDayform") Observable<BreedSuccessBean> delDayform(
      @Field("id") String id
  );
  /**
   * 日常-饲喂管理-用药记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param farm_id 农场ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getPrtReocrdList")
  Observable<PrtReocrdListBean> getPrtReocrdList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("farm_id")String farm_id);

  /**
   * 日常-饲喂管理-记录详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Feeding/getPrtReocrdDetailList")
  Observable<PrtReocrdDetailListBean> getPrtReocrdDetailList(
      @Query("id") String id);

  /**
   * 日常-饲喂管理-记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addPrtReocrd") Observable<BreedSuccessBean> addPrtReocrd(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editPrtReocrd") Observable<BreedSuccessBean> editPrtReocrd(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/delPrtReocrd") Observable<BreedSuccessBean> delPrtReocrd(
      @Field("id") String id
  );
  /**
   * 日常-饲喂管理-补光记录-列表
   * @param start_time start_time(选填)
   * @param end_time end_time(选填)
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getltList")
  Observable<LightListBean> getltList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 日常-饲喂管理-补光记录-详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/Feeding/getltDetailList")
  Observable<LightDetailListBean> getltDetailList(
      @Query("id") String id);

  /**
   * 日常-饲喂管理-补光记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addlt") Observable<BreedSuccessBean> addlt(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-补光记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editlt") Observable<BreedSuccessBean> editlt(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("vbillcode") String vbillcode,
      @Field("batch_num") String batch_num,
      @Field("varieties_id") String varieties_id,
      @Field("day_old") String day_old,
      @Field("remarks") String remarks,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-补光记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/dellt") Observable<BreedSuccessBean> dellt(
      @Field("id") String id
  );
  /**
   * 日常-饲喂管理-巡查记录(耳号分配/免疫记录/喙部修剪/标记采样/免疫记录)
   * @param start_time 查询开始时间
   * @param end_time 查询结束时间
   * @param page 页码
   * @param pageSize 每页条数
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/Feeding/getEveDetailList")
  Observable<EveDetailListBean> getEveDetailList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 日常-饲喂管理-巡查记录-添加
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/addEve") Observable<BreedSuccessBean> addEve(
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-巡查记录-修改
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/editEve") Observable<BreedSuccessBean> editEve(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("area_id") String area_id,
      @Field("batch_id") String batch_id,
      @Field("add_time") String add_time,
      @Field("vbillcode") String vbillcode,
      @Field("charge_uid") String charge_uid,
      @Field("info") String info
  );

  /**
   * 日常-饲喂管理-巡查记录-删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Feeding/delEve") Observable<BreedSuccessBean> delEve(
      @Field("id") String id
  );

  /**
   * 按批次查询鸡群
   * @param batch_id 批次ID
   * @param now_time 当前程序时间
   */
  @Headers("url_name:breed") @GET("api/Feeding/getChicketbyBatchIdList")
  Observable<ChicketbyBatchIdListBean> getChicketbyBatchIdList(
      @Query("batch_id") String batch_id,
      @Query("now_time") String now_time);

  //###########日报###########################################################
  /**
   * 日报-抗体列表
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/dailys/getAntList") Observable<GetAntListBean> getAntList(
      @Field("batch_id") String batch_id,
      @Field("batch_num") String batch_num,
      @Field("page") String page,
      @Field("pageSize") String pageSize);

  /**
   * 日报-免疫列表
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/dailys/getImmList") Observable<GetImmListBean> getImmList(
      @Field("batch_id") String batch_id,
      @Field("batch_num") String batch_num,
      @Field("page") String page,
      @Field("pageSize") String pageSize);

  /**
   * 日报-用药列表
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/dailys/getMedList") Observable<GetMedListBean> getMedList(
      @Field("batch_id") String batch_id,
      @Field("batch_num") String batch_num,
      @Field("page") String page,
      @Field("pageSize") String pageSize);

  /**
   * 日报-批次号列表
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Dailys/getBacthNumList") Observable<BacthNumListBean> getBacthNumList(
      @Field("batch_id") String batch_id);

  /**
   * 日报-批次信息列表
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Dailys/getBatchInfoList") Observable<GetBatchInfoListBean> getBatchInfoList(
      @Field("start_time") String start_time,
      @Field("end_time") String end_time,
      @Field("page") String page,
      @Field("pageSize") String pageSize,
      @Field("batch_id") String batch_id);

  /**
   * 日报-种苗录入日志
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Dailys/getIcLogInfo") Observable<IcLogInfoBean> getIcLogInfo(
      @Field("batch_id") String batch_id,
      @Field("batch_num") String batch_num,
      @Field("now_time") String now_time);

  //###########报表管理###########################################################
  /**
   * 报表管理-鸡群产量表-查询
   * @param page 页码
   */
  @Headers("url_name:breed") @GET("api/Statistics/getDaybillList")
  Observable<DaybillListBean> getDaybillList(
      @Query("page") String page);
  //###########统计分析###########################################################
  /**
   * 统计分析-总生产数/期初存栏/期末存栏
   * @param now_time 当前程序时间(不传为所有)
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Statistics/getTotalNum") Observable<TotalNumBean> getTotalNum(
      @Field("now_time") String now_time);
  /**
   * 统计分析-农场批次选择
   * @param now_time 当前程序时间(不传为所有)
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Statistics/getFarmBatchSelect") Observable<FarmBatchSelectBean> getFarmBatchSelect(
      @Field("now_time") String now_time);

  /**
   *统计分析-大分类占比分布
   * @param now_time 当前程序时间(不传为所有)
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Statistics/getColumnDistribution") Observable<ColumnDistributionBean> getColumnDistribution(
      @Field("now_time") String now_time);
  /**
   *统计分析-异常指标
   * @param now_time 当前程序时间(不传为所有)
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Statistics/getAbnormalIndex") Observable<AbnormalIndexBean> getAbnormalIndex(
      @Field("now_time")String now_time);
  //###########用户拥有权限###########################################################
  /**
   * 获取授权农场批次台账
   * @param ticket 令牌
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/user/getUserAuthList") Observable<UserAuthListBean> getUserAuthList(
      @Field("ticket")String ticket);

  /**
   * 获取移动端路由
   */
  @Headers("url_name:breed") @GET("api/Routers/getRouters_app")
  Observable<RouterBean> getRouters_app();

  //###########设置养殖基本资料###################################################################
  /**
   * 获取限制查看
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getCode_mobile")
  Observable<String> getCode_mobile(
      @Query("mark")String mark);
  /**
   * 获取限制查看
   */
  @Headers("url_name:breed") @GET("api/Basics/getCode")
  Observable<GetCodeBean> getCode(
      @Query("mark")String mark);
  /**获取用户批次
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getUserBreedInfo")
  Observable<UserBreedInfoBean> getUserBreedInfo();
  /**
   * 查询农场区域批次
   */
  @Headers("url_name:breed") @POST("api/Basics/getFarmAreaBatchList")
  Observable<FarmAreaBatchListBean> getFarmAreaBatchList();

  /**
   * 查询品种列表
   */
  @Headers("url_name:breed") @POST("api/Basics/getVarietiesList")
  Observable<VarietiesListBean> getVarietiesList();

  /**
   * 查询区域人员信息
   * @param area_id 区域ID
   */
  @Headers("url_name:breed") @GET("api/Basics/getAreaPersonInfo")
  Observable<AreaPersonInfoBean> getAreaPersonInfo(
      @Query("area_id") String area_id);

  /**
   * 查询日标准
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Basics/getDayStandard") Observable<DayStandardBean> getDayStandard(
      @Field("status") String status,
      @Field("varieties_id") String varieties_id);

  /**
   * 查询周标准
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Basics/getWeekStandard") Observable<WeekStandardBean> getWeekStandard(
      @Field("status") String status,
      @Field("varieties_id") String varieties_id);

  /**
   * 查询饲料类型列表
   */
  @Headers("url_name:breed") @GET("api/Basics/getFeedTypeList")
  Observable<FeedTypeListBean> getFeedTypeList();

  /**
   * 获取单位
   */
  @Headers("url_name:breed") @GET("api/Unit/getDou")
  Observable<DouBean> getDou();

  /**
   * 获取单位
   */
  @Headers("url_name:breed") @GET("api/Unit/getSgl")
  Observable<SglBean> getSgl();


  //#######仓储管理-日常操作##################################
  /**
   * 仓储管理-日常操作-物料类型列表
   */
  @Headers("url_name:breed") @GET("api/Material/getMatClass")
  Observable<MatClassBean> getMatClass(
  );



  /**
   * 仓储管理-日常操作-添加/修改物料
   * @param id 若有，先修改操作。若无，再新增操作。
   * @param code 物料工单编号 必填
   * @param create_name 创建人
   * @param create_time 创建时间 传值类型为“日期”
   * @param name 物料类型名称 必填
   * @param short_name 物料简称 必填
   * @param specs 规格型号
   * @param period 储存期限
   * @param mat_id 物料编号 必填
   * @param stop_time 停仓时间 传值类型为“日期”
   * @param unit_type 单位种类 必填
   * @param unit_id 主计量单位 必填
   * @param double_unit_id 副计量单位 必填
   * @param is_sale 是否可售(0否/1是)
   * @param is_batch 是否生成批次(0否/1是)
   * @param is_buy 是否可采购(0否/1是)
   * @param is_product 是否可生产(0否/1是)
   * @param remarks 备注
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Material/addAndEditMat") Observable<AddAndEditMatBean> addAndEditMat(
      @Field("id") String id,
      @Field("code") String code,
      @Field("create_name") String create_name,
      @Field("create_time") String create_time,
      @Field("name") String name,
      @Field("short_name") String short_name,
      @Field("specs") String specs,
      @Field("period") String period,
      @Field("mat_id") String mat_id,
      @Field("stop_time") String stop_time,
      @Field("unit_type") String unit_type,
      @Field("unit_id") String unit_id,
      @Field("double_unit_id") String double_unit_id,
      @Field("is_sale") String is_sale,
      @Field("is_batch") String is_batch,
      @Field("is_buy") String is_buy,
      @Field("is_product") String is_product,
      @Field("remarks") String remarks
  );



  /**
   * 仓储管理-日常操作-删除物料（可以批量删除）
   * @param id 物料ID列表
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Material/delMat") Observable<BreedSuccessBean> delMat(
      @Field("id") List<Integer> id);




  /**
   * 获取常用供应商列表
   */
  @Headers("url_name:breed") @POST("api/Chickengroup/getCommonSupplier")
  Observable<CommonSupplierBean> getCommonSupplier(
  );




  /**
   * 仓储管理-日常操作-物料工单表-列表
   */
  @Headers("url_name:breed") @GET("api/Feeding/getmaterialList")
  Observable<MaterialListBean> getmaterialList();





  /**
   * 仓储管理-日常操作-物料列表
   * @param page page
   * @param pageSize pageSize
   */
  @Headers("url_name:breed") @GET("api/Material/getMatList")
  Observable<MatListBean> getMatList(
      @Query("page") String page,
      @Query("pageSize") String pageSize);





  /**
   * 仓储管理-日常操作-新增供应商/物流
   * @param id 若有，先修改操作。若无，再新增操作。
   * @param code 编号
   * @param name 名称
   * @param short_name 简称
   * @param province 省编码
   * @param city 市编码
   * @param area 区编码
   * @param sup_id 供应商/物流
   * @param contacts 联系人
   * @param phone 联系电话
   * @param company_id 公司ID
   * @param file_name 附件名称
   * @param file_url 附件地址
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Supple/addAndEditSup") Observable<AddAndEditSupBean> addAndEditSup(
      @Field("id") String id,
      @Field("code") String code,
      @Field("name") String name,
      @Field("short_name") String short_name,
      @Field("province") String province,
      @Field("city") String city,
      @Field("area") String area,
      @Field("sup_id") String sup_id,
      @Field("contacts") String contacts,
      @Field("phone") String phone,
      @Field("company_id") String company_id,
      @Field("file_name") String file_name,
      @Field("file_url") String file_url
  );



  /**
   * 仓储管理-日常操作-供应商/物流删除
   * @param id 记录id
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/Supple/delSup") Observable<BreedSuccessBean> delSup(
      @Field("id") String id);




  /**
   * 仓储管理-日常操作-供应商/物流类型
   */
  @Headers("url_name:breed") @GET("api/Supple/getSupClass")
  Observable<SupClassBean> getSupClass(
  );




  /**
   * 仓储管理-日常操作-供应商/物流列表
   * @param start_time start_time
   * @param end_time end_time
   * @param page page
   * @param pageSize pageSize
   * @param company_id company_id
   */
  @Headers("url_name:breed") @GET("api/Supple/getSupList")
  Observable<SupListBean> getSupList(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("company_id") String company_id);




  /**
   * 获取供应商数据
   */
  @Headers("url_name:breed") @GET("api/Routers/getSupple")
  Observable<SuppleBean> getSupple(
  );


  //###########销售记录#######################################################



  //############移动端销售鸡列表(日常) ##################################
  /**
   * 销售记录-销售鸡(日常)-新增
   * @param id id
   * @param farm_id 农场ID 必填
   * @param batch_id 批次ID 必填
   * @param date 填写日期 必填
   * @param month 月度 自动生成 必填
   * @param batch_num 批次号 必填
   * @param num 销售数量 必填
   * @param price 单价
   * @param remark 备注
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/BreedSell/addAndEditSellc") Observable<BreedSuccessBean> addAndEditSellc(
      @Field("id") String id,
      @Field("farm_id")String farm_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("month") String month,
      @Field("batch_num") String batch_num,
      @Field("num") String num,
      @Field("price") String price,
      @Field("remark") String remark
  );
  /**
   * 销售记录-销售鸡(日常)-删除
   * @param id id 必填
   */
  @Headers("url_name:breed") @GET("api/BreedSell/delSellc")
  Observable<BreedSuccessBean> delSellc(
      @Query("id")String id
  );
  //############移动端销售蛋列表(日常) ##################################
  /**
   * 销售记录-销售蛋（日常)-新增
   * @param id id
   * @param farm_id 农场ID 必填
   * @param batch_id 批次ID 必填
   * @param date 填写日期 必填
   * @param month 月度 自动生成 必填
   * @param batch_num 批次号 必填
   * @param type 类型 必填
   * @param egg_range 范围 必填
   * @param num 数量 必填
   * @param axe 斧数 必填
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/BreedSell/addAndEditSelle") Observable<BreedSuccessBean> addAndEditSelle(
      @Field("id") String id,
      @Field("farm_id")String farm_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("month") String month,
      @Field("batch_num") String batch_num,
      @Field("type") String type,
      @Field("egg_range") String egg_range,
      @Field("num") String num,
      @Field("axe") String axe,
      @Field("e_price") String e_price,
      @Field("remark") String remark
  );

  /**
   * 销售记录-销售蛋（日常)-删除
   * @param id id
   */
  @Headers("url_name:breed") @GET("api/BreedSell/delSelle")
  Observable<BreedSuccessBean> delSelle(
      @Query("id")String id
  );
  //############移动端销售粪便列表(日常） ##################################
  /**
   * 销售记录-销售粪便（日常）-修改
   * @param id id
   * @param farm_id 农场ID 必填
   * @param batch_id 批次ID 必填
   * @param batch_num 批次号 必填
   * @param date 填写日期 必填
   * @param month 月度 自动生成 必填
   * @param num 数量 必填
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/BreedSell/addAndEditSelld") Observable<BreedSuccessBean> addAndEditSelld(
      @Field("id") String id,
      @Field("farm_id")String farm_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("month") String month,
      @Field("batch_num") String batch_num,
      @Field("num") String num,
      @Field("d_price") String d_price,
      @Field("remark") String remark
  );
  /**
   * 销售记录-销售粪便（日常）-删除
   * @param id id
   */
  @Headers("url_name:breed") @GET("api/BreedSell/delSelld")
  Observable<BreedSuccessBean> delSelld(
      @Query("id")String id
  );
  //############移动端销售其它列表(日常） ##################################
  /**
   * 销售记录-销售其它（日常）-修改
   * @param id id
   * @param farm_id 农场ID 必填
   * @param batch_id 批次ID 必填
   * @param batch_num 批次号 必填
   * @param date 填写日期 必填
   * @param month 月度 自动生成 必填
   * @param o_price 本次单价 必填
   * @param remark 备注 必填
   */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/BreedSell/addAndEditSello") Observable<BreedSuccessBean> addAndEditSello(
      @Field("id") String id,
      @Field("farm_id")String farm_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("month") String month,
      @Field("batch_num") String batch_num,
      @Field("o_price") String o_price,
      @Field("remark") String remark
  );

  /**
   * 销售记录-销售其它（日常）-删除
   * @param id id 必填
   */
  @Headers("url_name:breed") @GET("api/BreedSell/delSello")
  Observable<BreedSuccessBean> delSello(
      @Query("id")String id
  );

////##################销售查询################################
  /**
   * 查询鸡销售列表
   * @param start_time start_time
   * @param end_time end_time
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSellC")
  Observable<SellChickenBean> getSellC(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 查询鸡销售详情
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSellCById")
  Observable<SellChickenByIdBean> getSellCById(
      @Query("id")String id
  );
  /**
   * 查询销售粪便列表
   * @param start_time start_time
   * @param end_time end_time
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSelld")
  Observable<SellDungBean> getSelld(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 查询销售粪便详情
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSelldById")
  Observable<SellDungByIdBean> getSelldById(
      @Query("id")String id
  );
  /**
   * 查询销售蛋表列表
   * @param start_time start_time
   * @param end_time end_time
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSelle")
  Observable<SellEggBean> getSelle(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 查询销售蛋详情
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSelleById")
  Observable<SellEggByIdBean> getSelleById(
      @Query("id")String id
  );
  /**
   * 查询销售其他表列表
   * @param start_time start_time
   * @param end_time end_time
   * @param page page
   * @param pageSize pageSize
   * @param batch_id batch_id
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSello")
  Observable<SellOtherBean> getSello(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id")String batch_id);

  /**
   * 查询销售其他详情
   */
  @Headers("url_name:breed") @GET("api/BreedSell/getSelloById")
  Observable<SellOtherByIdBean> getSelloById(
      @Query("id")String id
  );


////###########固定成本####################################################
/**
 * 增加固定成本
 * @param id 记录id
 * @param farm_id 农场ID
 * @param batch_id 批次ID
 * @param date 填写日期
 * @param month 月度 自动生成
 * @param Batch_num 批次号
 * @param baby_chick 雏鸡款（单位：元）
 * @param rent 房租（单位：元）
 * @param land  土地（单位：元）
 * @param plant 厂房（单位：元）
 * @param equ 设备（单位：元）
 * @param remark 备注
 */
  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/BreedCost/addAndEditCostf") Observable<BreedSuccessBean> addAndEditCostf(
      @Field("id") String id,
      @Field("farm_id") String farm_id,
      @Field("batch_id") String batch_id,
      @Field("date") String date,
      @Field("month")String month,
      @Field("batch_num")String Batch_num,
      @Field("baby_chick") String baby_chick,
      @Field("rent")String  rent,
      @Field("land")String land,
      @Field("plant") String plant,
      @Field("equ") String equ,
      @Field("remark") String  remark
  );

/**
 * 删除固定成本
 * @param id 记录id
 */
  @Headers("url_name:breed")
  @GET("api/BreedCost/delCostf") Observable<BreedSuccessBean> delCostf(
      @Query("id") String id
  );

/**
 * 查询固定成本
 * @param start_time 开始时间
 * @param end_time 结束时间
 * @param page page
 * @param pageSize pageSize
 * @param batch_id 批次ID
 */
  @Headers("url_name:breed") @GET("api/BreedCost/getCostf")
  Observable<CostFixedBean> getCostf(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id") String batch_id);
/**
 * 查询固定成本
 * @param id 记录id
 */
  @Headers("url_name:breed") @GET("api/BreedCost/getCostfById")
  Observable<CostFixedByIdBean> getCostfById(
      @Query("id")String id
  );
//###########变动成本####################################################
  /**
   * 增加变动成本
   * @param id 记录id
   * @param farm_id 农场ID
   * @param batch_id 批次ID
   * @param month 月度 自动生成
   * @param batch_num 批次号
   * @param date 填写日期 自动生成
   * @param feed 饲料费(单位：元)
   * @param vaccinal 免疫疫苗（单位：元）
   * @param vet_drugs 兽药费 （单位：元）
   * @param coal 煤 （单位：元）
   * @param person 人员工资（单位：元）
   * @param make 制度工资（单位：元）
   * @param manager 管理工资（单位：元）
   * @param int_share 固定提成（单位：元）
   * @param man_share 劳动提成（单位：元）
   * @param other 其它 （单位：元）
   * @param remark 备注
   */

  @Headers("url_name:breed") @FormUrlEncoded
  @POST("api/BreedCost/addAndEditCosto") Observable<BreedSuccessBean> addAndEditCosto(
      @Field("id")String id,
      @Field("farm_id")String farm_id,
      @Field("batch_id") String batch_id,
      @Field("date")String date,
      @Field("month")String month,
      @Field("batch_num") String batch_num,
      @Field("feed")String feed,
      @Field("vaccinal")String vaccinal,
      @Field("vet_drugs")String vet_drugs,
      @Field("coal") String  coal,
      @Field("person") String  person,
      @Field("make")String make,
      @Field("manager")String manager,
      @Field("int_share") String int_share,
      @Field("man_share") String man_share,
      @Field("other")String other,
      @Field("remark")String remark
  );

  /**
   * 查询变动固定成本列表
   * @param start_time 开始时间
   * @param end_time 结束时间
   * @param page page
   * @param pageSize pageSize
   * @param batch_id 批次ID
   */
  @Headers("url_name:breed") @GET("api/BreedCost/getCosto")
  Observable<CostChangeBean> getCosto(
      @Query("start_time") String start_time,
      @Query("end_time") String end_time,
      @Query("page") String page,
      @Query("pageSize") String pageSize,
      @Query("batch_id") String batch_id);
  /**
   * 查询变动固定成本详情
   * @param id 记录id
   */
  @Headers("url_name:breed") @GET("api/BreedCost/getCostoById")
  Observable<CostChangeByIdBean> getCostoById(
      @Query("id")String id
  );
  /**
   * 删除变动固定成本
   * @param id 记录id
   */
  @Headers("url_name:breed")
  @GET("api/BreedCost/delCosto") Observable<BreedSuccessBean> delCosto(
      @Query("id") String id
  );

}
