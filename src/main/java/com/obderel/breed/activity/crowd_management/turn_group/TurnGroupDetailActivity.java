/*
 * Shows and submits the form for one transfer-group batch record, in add or edit mode chosen by
 * the injected type string. initData starts several independent network requests whose success
 * callbacks fill the farm/area/house tree, the current batch's details and the day and week
 * standard lists. The click listeners from initSelectListener read those lists, so a picker only
 * opens once its list has arrived. The chosen ids live in plain fields shared by the pickers,
 * setDetailData and submit. submit validates the form, serializes the source batch details into a
 * one-item JSON array and posts an add or edit request; delete posts a removal after confirmation.
 */
package com.obderel.breed.activity.crowd_management.turn_group;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.DayStandardBean;
import com.obderel.lib_common.bean.breed.FarmAreaBatchListBean;
import com.obderel.lib_common.bean.breed.TurnChtDetailListBean;
import com.obderel.lib_common.bean.breed.WeekStandardBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectDateUtil;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.SoftInputFromWindowUtil;
import com.obderel.lib_common.utils.TextUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>Description:转群批次单详情页</p>
 */

public class TurnGroupDetailActivity extends ReportDetailBaseActivity {
    @Override
    public int getReportDetailLayoutId() {
        return  R.layout.breed_activity_turn_group_detail;
    }
    private SelectTextView create_time_stv;//日期
    private InputEditTextView vbillcode_iedt;//单号
    private InputEditTextView out_batch_num_iedt;//转出批次号
    private InputEditTextView varieties_iedt;//品种
    /**
     * Empty until getChicketbyBatchIdList or setDetailData fills it. getDayStandard and
     * getWeekStandard send whatever value it holds when they are called, which is why both are
     * only called after one of those two has run.
     */
    private String varieties_id = "";
    private InputEditTextView day_old_iedt;//转出日龄
    private SelectTextView chicken_time_stv;//出雏日期
    private InputEditTextView out_in_num_iedt;//转出存栏量
    private SelectTextView day_name_stv;//日养殖标准
    /**
     * Stays empty until the user picks a day standard or edit mode loads one; submit refuses to
     * send while it is empty.
     */
    private String day_id = "";
    /**
     * Picker rows for the day standard; getDayStandard replaces the contents only when the server
     * returns a non-empty list, and the picker refuses to open while it is empty.
     */
    private List<SelectorPickerUtil.DataBean> dayNameList = new ArrayList<>();
    private SelectTextView week_name_stv;//周养殖标准
    private String week_id = "";
    private List<SelectorPickerUtil.DataBean> weekNameList = new ArrayList<>();
    private SelectTextView farm_area_batch_stv;//转入鸡场 场区 栋舍
    /**
     * Target farm, area and house picked in the three-level picker or loaded from the edit bean.
     * batch_id here is the destination house, not the source batch, which is always read from
     * SharesPreferencesConfig.
     */
    private String farm_id = "", farm_name = "", area_id = "", area_name = "", batch_id = "", batch_name = "";
    /**
     * The three lists are parallel: areaList.get(i) holds the areas of farmList.get(i), and
     * batchList.get(i).get(j) holds the houses of area j of farm i. Picking farm 1, area 0, house
     * 2 reads batchList.get(1).get(0).get(2).
     */
    private List<SelectorPickerUtil.DataBean> farmList = new ArrayList<>();
    private List<List<SelectorPickerUtil.DataBean>> areaList = new ArrayList<>();
    private List<List<List<SelectorPickerUtil.DataBean>>> batchList = new ArrayList<>();
    private InputEditTextView batch_num_iedt;//转入批次号
    private InputEditTextView in_num_iedt;//转入数量
    private InputEditTextView remarks_iedt;//备注
    /**
     * Ids of the source batch that are not shown on screen; they are copied into the submitted
     * info JSON and stay null until batch info or the edit bean sets them.
     */
    private String ic_id, feed_regulations_id, immune_id, durg_id;
    @Override
    protected void initReportDetailLayout() {
        // The view ids come from the layout named by getReportDetailLayoutId; every listener and
        // setter below needs these lookups to have run first.
        create_time_stv = (SelectTextView) findViewById(R.id.create_time_selectView);
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);
        out_batch_num_iedt = (InputEditTextView) findViewById(R.id.out_batch_num_inputView);
        varieties_iedt = (InputEditTextView) findViewById(R.id.varieties_inputView);
        day_old_iedt = (InputEditTextView) findViewById(R.id.day_old_inputView);
        chicken_time_stv = (SelectTextView) findViewById(R.id.chicken_time_selectView);
        out_in_num_iedt = (InputEditTextView) findViewById(R.id.out_in_num_inputView);
        day_name_stv = (SelectTextView) findViewById(R.id.day_name_selectView);
        week_name_stv = (SelectTextView) findViewById(R.id.week_name_selectView);
        farm_area_batch_stv = (SelectTextView) findViewById(R.id.farm_area_batch_selectView);
        batch_num_iedt = (InputEditTextView) findViewById(R.id.batch_num_inputView);
        in_num_iedt = (InputEditTextView) findViewById(R.id.in_num_inputView);
        remarks_iedt = (InputEditTextView) findViewById(R.id.remarks_inputView);

        //初始化时间选择器数据
        create_time_stv.setTitleText(DataUtil.getDate(new Date(),"common"));
        // Both dates start as today in the "common" format. In add mode the first
        // getChicketbyBatchIdList call sends this create date, so the batch details shown are
        // those for today.
        chicken_time_stv.setTitleText(DataUtil.getDate(new Date(),"common"));
        initSelectListener();
    }

    /**
     * 选择事件初始化
     */
    private void initSelectListener(){
        //选择日期
        create_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The soft keyboard is hidden before each picker opens so it does not cover the
                // dialog.
                SoftInputFromWindowUtil.hideSoftInput(TurnGroupDetailActivity.this,v);
                SelectDateUtil.selectDate(TurnGroupDetailActivity.this, "请选择日期", create_time_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        create_time_stv.setTitleText(date);
                        // Batch details depend on the date, so a new date refetches them and,
                        // through that call, the day and week standard lists. In edit mode this
                        // also overwrites the values loaded from the edit bean with the fresh
                        // server data.
                        getChicketbyBatchIdList();//日期发生变化重新请求  根据批次id batch_id 获取 批次号日龄品种等信息
                    }
                }, false, false);
            }
        });
        //选择出雏日期
        chicken_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(TurnGroupDetailActivity.this,v);
                SelectDateUtil.selectDate(TurnGroupDetailActivity.this, "请选择转群日期", chicken_time_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        chicken_time_stv.setTitleText(date);
                    }
                }, false, false);
            }
        });
        //选择日养标准
        day_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(TurnGroupDetailActivity.this,v);
                // The list is filled asynchronously by getDayStandard, so a tap before that
                // response (or after an empty one) only shows a toast.
                if(dayNameList.size()>0){
                    SelectorPickerUtil.SelectorPickerOne(TurnGroupDetailActivity.this, "日养殖标准", dayNameList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int selectOptions1, View v) {
                            // The picker's index refers to the same position in dayNameList, so
                            // the id and the shown name always come from one row.
                            day_id = dayNameList.get(selectOptions1).getId();
                            day_name_stv.setTitleText(dayNameList.get(selectOptions1).getName());
                        }
                    });
                }else {
                    ToastUtil.initToast("没有可以选择的日养殖标准");
                }
            }
        });
        //选择周养殖标准
        week_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(TurnGroupDetailActivity.this,v);
                // Same rule as the day standard: weekNameList must have arrived from
                // getWeekStandard before the picker can open.
                if(weekNameList.size()>0){
                    SelectorPickerUtil.SelectorPickerOne(TurnGroupDetailActivity.this, "周养殖标准", weekNameList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int selectOptions1, View v) {
                            week_id = weekNameList.get(selectOptions1).getId();
                            week_name_stv.setTitleText(weekNameList.get(selectOptions1).getName());
                        }
                    });
                }else {
                    ToastUtil.initToast("没有可以选择的周养殖标准");
                }
            }
        });
        //选择鸡场场区栋舍
        farm_area_batch_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(TurnGroupDetailActivity.this,v);
                // farmList is filled by getFarmAreaBatchList; areaList and batchList were built
                // alongside it, so the three picker indices address matching entries.
                if(farmList.size()>0){
                    SelectorPickerUtil.SelectorPickerThree(TurnGroupDetailActivity.this, "选择鸡场场区栋舍", farmList, areaList, batchList, new SelectorPickerUtil.OnSelectorPickerThreeListener() {
                        @Override
                        public void onOptionsSelectThree(int options1, int options2, int options3, View view) {
                            farm_id = farmList.get(options1).getId();
                            farm_name = farmList.get(options1).getName();
                            area_id = areaList.get(options1).get(options2).getId();
                            area_name = areaList.get(options1).get(options2).getName();
                            batch_id = batchList.get(options1).get(options2).get(options3).getId();
                            batch_name = batchList.get(options1).get(options2).get(options3).getName();
                            // The title is shown as "farm,area,house"; submit only checks that
                            // this title is non-empty, not the ids themselves.
                            farm_area_batch_stv.setTitleText(farm_name + "," + area_name + "," + batch_name);
                        }
                    });
                }else {
                    ToastUtil.initToast("没有可以选择的鸡场场区栋舍");
                }
            }
        });
    }

    /**
     * 逻辑处理代码
     */
    @Override
    public void initData() {
        // The farm/area/house tree is needed in both modes, so it is requested before the mode
        // branch. A type other than "add" or "edit" loads only this tree.
        getFarmAreaBatchList();

        if("add".equals(type)){
            hindDelBtn();
            // Asks the server for a new bill code of kind "chickengroup" and shows it in the
            // read-only code field once it arrives.
            BreedApiUtils.getCode(this, "chickengroup", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            //根据批次id 获取 批次号日龄品种等信息
            getChicketbyBatchIdList();
        }else if("edit".equals(type)){
            setSubmitBtnTitle("修改");
            // Tells the base screen whether the logged-in user created this record, by comparing
            // the record's create_by with the stored breed profile's.
            isCreateBy(bean.getInfo().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            // setDetailData runs first so varieties_id is already set when the two standard-list
            // requests are built just below.
            setDetailData();
            getDayStandard();
            getWeekStandard();
        }
    }

    /**
     * 数据转换添加(获取列表中的bean)
     */
    TurnChtDetailListBean.DataBeanXX.DataBeanX.DataBean bean;
    /**
     * Either "add" or "edit"; any other value leaves the form with no prefilled data and makes
     * submit do nothing after validation.
     */
    String type;
    private void setDetailData(){
        create_time_stv.setTitleText(bean.getInfo().getCreate_time());
        vbillcode_iedt.setTitleText(bean.getInfo().getVbillcode());
        // The source batch number and age come from the outer bean, while the destination fields
        // below come from bean.getInfo().
        out_batch_num_iedt.setTitleText(bean.getBatch_num());
        varieties_id = bean.getInfo().getVarieties_id();
        varieties_iedt.setTitleText(bean.getInfo().getVarieties_name());
        day_old_iedt.setTitleText(bean.getDay_old());
        chicken_time_stv.setTitleText(bean.getChicket_time());
        out_in_num_iedt.setTitleText(bean.getIn_num());
        day_id = bean.getInfo().getDay_id();
        day_name_stv.setTitleText(bean.getInfo().getDay_name());
        week_id = bean.getInfo().getWeek_id();
        week_name_stv.setTitleText(bean.getInfo().getWeek_name());
        farm_id = bean.getInfo().getFarm_id();
        farm_name = bean.getInfo().getFarm_name();
        area_id = bean.getInfo().getArea_id();
        area_name = bean.getInfo().getArea_name();
        batch_id = bean.getInfo().getBatch_id();
        batch_name = bean.getInfo().getBatch_name();
        farm_area_batch_stv.setTitleText(farm_name + "," + area_name + "," + batch_name);
        batch_num_iedt.setTitleText(bean.getInfo().getBatch_num());
        in_num_iedt.setTitleText(bean.getInfo().getIn_num());
        remarks_iedt.setTitleText(bean.getInfo().getRemarks());
        // ic_id is read from the outer bean, unlike the other three hidden ids that come from the
        // info object.
        ic_id = bean.getIc_id();
        feed_regulations_id = bean.getInfo().getFeed_regulations_id();
        immune_id = bean.getInfo().getImmune_id();
        durg_id = bean.getInfo().getDurg_id();
    }

    /**
     * 提交数据代码
     */
    @Override
    public void submit() {
        // All fields are read and the info JSON is built before validation, so a failed check
        // simply discards them.
        String create_time = create_time_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String chicken_time = chicken_time_stv.getTitleText();
        String in_num = in_num_iedt.getTitleText();
        String out_in_num = out_in_num_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        // The server expects info as a JSON array; it always holds exactly one InfoBean. The
        // source farm, area and batch come from the stored breed profile, and out_num is set to
        // the transfer quantity typed into in_num.
        List<InfoBean> list = new ArrayList<>();
        InfoBean bean = new InfoBean();
        bean.setOut_farm_id(SharesPreferencesConfig.getBreedBean().getFarm_id());
        bean.setOut_area_id(SharesPreferencesConfig.getBreedBean().getArea_id());
        bean.setOut_batch_id(SharesPreferencesConfig.getBreedBean().getBatch_id());
        bean.setOut_batch_num(out_batch_num_iedt.getTitleText());
        bean.setDay_old(day_old);
        bean.setOut_in_num(out_in_num);
        bean.setVarieties_id(varieties_id);
        bean.setOut_num(in_num);
        bean.setIc_id(ic_id);
        bean.setFeed_regulations_id(feed_regulations_id);
        bean.setImmune_id(immune_id);
        bean.setDurg_id(durg_id);
        list.add(bean);
        // Gson serializes the InfoBean's private fields by their names, so those names become the
        // JSON keys the server receives.
        String info = new Gson().toJson(list);
        // Checks run in order and stop at the first failure, which shows one toast and sends
        // nothing. For example, in_num "500" with out_in_num "300" passes the earlier checks but
        // fails the stock check below.
        if(TextUtils.isEmpty(day_id)){
            ToastUtil.initToast("请选择日养殖标准");
        }else if(TextUtils.isEmpty(week_id)){
            ToastUtil.initToast("请选择周养殖标准");
        }else if(TextUtils.isEmpty(farm_area_batch_stv.getTitleText())){
            ToastUtil.initToast("请选择转入鸡场场区栋舍");
        }else if(TextUtils.isEmpty(in_num)){
            ToastUtil.initToast("请输入转入数量");
        }else if(Integer.parseInt(TextUtil.number(in_num)) <= 0){
            ToastUtil.initToast("转入数量必须大于0");
        }else if (Integer.parseInt(TextUtil.number(in_num)) > Integer.parseInt(TextUtil.number(out_in_num))){
            ToastUtil.initToast("转入数量不能大于批次存栏量");
        }else {
            if("add".equals(type)){
                // The source batch id sent here is the stored profile's batch id, while farm_id,
                // area_id and batch_id are the target picked by the user. The reply arrives in
                // success or error below.
                new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().addTurnChtInfo(
                        create_time,
                        vbillcode,
                        batch_num,
                        varieties_id,
                        day_old,
                        chicken_time,
                        day_id,
                        week_id,
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        farm_id,
                        area_id,
                        batch_id,
                        in_num,
                        remarks,
                        info
                ) ) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("新增转群批次单：" + bean.toString());
                        // Only code "200" counts as success and closes the screen; any other code
                        // keeps the form open and shows the server message.
                        if("200".equals(bean.getCode())){
                            //关闭界面
                            finish();
                        }else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable t) {
                        // A network failure is only logged; the user sees no toast and the form
                        // stays as it was.
                        try {
                            LogUtils.e("新增转群批次单接口异常：" + t.getMessage());
                        }catch (Exception e){

                        }
                    }
                };
            }else if("edit".equals(type)){
                // this.bean is required here because the local InfoBean variable named bean hides
                // the field for the rest of submit; the record id comes from the edit bean's info.
                new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().editTurnChtInfo(
                        this.bean.getInfo().getId(),
                        create_time,
                        vbillcode,
                        batch_num,
                        varieties_id,
                        day_old,
                        chicken_time,
                        day_id,
                        week_id,
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        farm_id,
                        area_id,
                        batch_id,
                        in_num,
                        remarks,
                        info

                ) ) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("编辑转群批次单：" + bean.toString());
                        if("200".equals(bean.getCode())){
                            //关闭界面
                            finish();
                        }else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable t) {
                        try {
                            LogUtils.e("编辑转群批次单接口异常：" + t.getMessage());
                        }catch (Exception e){

                        }
                    }
                };
            }

        }

    }

    @Override
    public String getTitleText() {
        return "转群批次单";
    }

    @Override
    public void delete() {
        // Nothing is sent until the user confirms the dialog. Inside the confirm callback bean
        // still means the activity field, so the id is taken from the record being edited.
        DialogCommonUtil.initDialog(TurnGroupDetailActivity.this, "您是否确定要删除当前的转群单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(TurnGroupDetailActivity.this, true, false, ServerUtils.getBreedApi().delTurnCht(bean.getInfo().getId())) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除转群批次单：" + bean.toString());
                        if("200".equals(bean.getCode())){
                            //关闭界面
                            finish();
                        }else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable t) {
                        try {
                            LogUtils.e("删除转群批次单接口异常：" + t.getMessage());
                        }catch (Exception e){

                        }
                    }
                };
            }
        });

    }

    /**
     * 初始化  鸡场场区栋舍 数据
     */
    private void getFarmAreaBatchList(){
        // The success callback appends to the three picker lists without clearing them; initData
        // calls this once per screen.
        new ObservableUtil<FarmAreaBatchListBean>(this, true, false, ServerUtils.getBreedApi().getFarmAreaBatchList()) {
            @Override
            public void success(FarmAreaBatchListBean bean) {
                LogUtils.i("鸡场/场区/栋舍列表：" + bean.toString());
                if("200".equals(bean.getCode())){
                    // 代码实现三级列表的绑定
                    for(FarmAreaBatchListBean.DataBean dataBean:bean.getData()){
                        SelectorPickerUtil.DataBean farmBean = new SelectorPickerUtil.DataBean();
                        farmBean.setId(dataBean.getId());
                        farmBean.setName(dataBean.getText());
                        farmList.add(farmBean);
                        //创建选项选项的 数据 集合
                        List<SelectorPickerUtil.DataBean> area_options1Items = new ArrayList<>();
                        //创建选项 选项的 选项的 数据集合
                        List<List<SelectorPickerUtil.DataBean>> breed_options2Items = new ArrayList<>();

                        for (FarmAreaBatchListBean.DataBean.ChildrenBeanX areaBean:dataBean.getChildren()){
                            SelectorPickerUtil.DataBean area_options1 = new SelectorPickerUtil.DataBean();
                            area_options1.setId(areaBean.getId());
                            area_options1.setName(areaBean.getText());
                            area_options1Items.add(area_options1);

                            //创建 选项的 选项的 数据
                            List<SelectorPickerUtil.DataBean> options_breed2Items = new ArrayList<>();
                            // Houses of one area are collected in order, so picker index k matches
                            // the k-th child returned by the server.
                            for (FarmAreaBatchListBean.DataBean.ChildrenBeanX.ChildrenBean breedBean:areaBean.getChildren()){
                                SelectorPickerUtil.DataBean breed_options1 = new SelectorPickerUtil.DataBean();
                                breed_options1.setId(breedBean.getId());
                                breed_options1.setName(breedBean.getText());
                                options_breed2Items.add(breed_options1);
                            }
                            // Added once per area in area order, so the house list at position j
                            // belongs to area j of the same farm.
                            breed_options2Items.add(options_breed2Items);

                        }
                        // areaList and batchList are appended together, right after the farm
                        // itself, so index i means the same farm in all three lists.
                        areaList.add(area_options1Items);
                        batchList.add(breed_options2Items);

                    }
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable t) {
                try {
                    LogUtils.e("鸡场/场区/栋舍列表接口异常：" + t.getMessage());
                }catch (Exception e){

                }
            }
        };
    }

    /**
     * 根据批次id batch_id 获取 批次号日龄品种等信息
     */
    private void getChicketbyBatchIdList(){
        // The query uses the source batch id from the stored profile and the create date currently
        // on screen, so the returned age and stock are for that date.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false, ServerUtils.getBreedApi().getChicketbyBatchIdList(
                SharesPreferencesConfig.getBreedBean().getBatch_id(),
                create_time_stv.getTitleText()
        )) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if("200".equals(bean.getCode())){
                    // Only the first row is used. An empty result leaves every field, and the
                    // standard lists, as they were.
                    if(bean.getData().size() > 0){
                        DayFormDetailDataBean dataBeanX = bean.getData().get(0);
                        //批次号
                        batch_num_iedt.setTitleText(dataBeanX.getBatch_num());
                        out_batch_num_iedt.setTitleText(dataBeanX.getBatch_num());
                        //品种
                        varieties_id = dataBeanX.getVarieties_id();
                        varieties_iedt.setTitleText(dataBeanX.getVarieties_name());
                        //日龄
                        day_old_iedt.setTitleText(dataBeanX.getDay_old());
                        //栋舍存栏  批次
                        out_in_num_iedt.setTitleText(dataBeanX.getIn_num());
                        //蛋鸡品系ic_id
                        ic_id = dataBeanX.getId();
                        //饲料标准id 暂时没在详情界面用
                        feed_regulations_id = dataBeanX.getFeed_regulations_id();
                        //免疫方案id 暂时没在详情界面用
                        immune_id = dataBeanX.getImmune_id();
                        //用药方案id 暂时没在详情界面用
                        durg_id = dataBeanX.getDurg_id();
                        //获取日养殖标准下拉列表
                        getDayStandard();
                        //周养殖标准
                        getWeekStandard();
                    }else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }

                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable t) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + t.getMessage());
                }catch (Exception e){

                }
            }
        };
    }

    /**
     * 获取日养殖标准下拉列表
     */
    private void getDayStandard(){
        // The request is built with varieties_id as it stands when this method runs.
        new ObservableUtil<DayStandardBean>(this, true, false, ServerUtils.getBreedApi().getDayStandard("1",varieties_id)) {
            @Override
            public void success(DayStandardBean bean) {
                LogUtils.i("获取日养殖标准列表：" + bean.toString());
                if("200".equals(bean.getCode())){
                    // A null or empty reply keeps the previous list. A non-empty one is cleared
                    // and rebuilt, but an already chosen day_id is not reset even if it is missing
                    // from the new list.
                    if(bean.getData() != null && bean.getData().size() > 0) {
                        dayNameList.clear();
                        for (DayStandardBean.DataBean dataBean:bean.getData()){
                            SelectorPickerUtil.DataBean dayBean = new SelectorPickerUtil.DataBean();
                            dayBean.setId(dataBean.getId());
                            dayBean.setName(dataBean.getName());
                            dayNameList.add(dayBean);
                        }
                    }
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable t) {
                try {
                    LogUtils.e("获取日养殖标准列表接口异常：" + t.getMessage());
                }catch (Exception e){

                }
            }
        };
    }

    /**
     * 获取周养殖标准下拉列表
     */
    private void getWeekStandard(){
        new ObservableUtil<WeekStandardBean>(this, true, false, ServerUtils.getBreedApi().getWeekStandard("1",varieties_id)) {
            @Override
            public void success(WeekStandardBean bean) {
                LogUtils.i("获取周养殖标准列表：" + bean.toString());
                if("200".equals(bean.getCode())){
                    // Same replacement rule as the day list: weekNameList is only rebuilt from a
                    // non-empty reply, and week_id keeps its value either way.
                    if(bean.getData() != null && bean.getData().size() > 0) {
                        weekNameList.clear();
                        for (WeekStandardBean.DataBean dataBean:bean.getData()){
                            SelectorPickerUtil.DataBean weekBean = new SelectorPickerUtil.DataBean();
                            weekBean.setId(dataBean.getId());
                            weekBean.setName(dataBean.getName());
                            weekNameList.add(weekBean);
                        }
                    }
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable t) {
                try {
                    LogUtils.e("获取周养殖标准列表接口异常：" + t.getMessage());
                }catch (Exception e){

                }
            }
        };
    }

    /**
     * One row of the info JSON array sent with add and edit requests. Gson writes each field under
     * its own name, so renaming a field changes the key the server receives.
     */
    private class InfoBean{
        private String out_farm_id;
        private String out_area_id;
        private String out_batch_id;
        private String out_batch_num;
        private String day_old;
        private String out_in_num;
        private String varieties_id;
        private String out_num;

        private String ic_id;
        private String feed_regulations_id;
        private String immune_id;
        private String durg_id;

        public String getOut_farm_id() {
            return out_farm_id;
        }

        public void setOut_farm_id(String out_farm_id) {
            this.out_farm_id = out_farm_id;
        }

        public String getOut_area_id() {
            return out_area_id;
        }

        public void setOut_area_id(String out_area_id) {
            this.out_area_id = out_area_id;
        }

        public String getOut_batch_id() {
            return out_batch_id;
        }

        public void setOut_batch_id(String out_batch_id) {
            this.out_batch_id = out_batch_id;
        }

        public String getOut_batch_num() {
            return out_batch_num;
        }

        public void setOut_batch_num(String out_batch_num) {
            this.out_batch_num = out_batch_num;
        }

        public String getDay_old() {
            return day_old;
        }

        public void setDay_old(String day_old) {
            this.day_old = day_old;
        }

        public String getOut_in_num() {
            return out_in_num;
        }

        public void setOut_in_num(String out_in_num) {
            this.out_in_num = out_in_num;
        }

        public String getVarieties_id() {
            return varieties_id;
        }

        public void setVarieties_id(String varieties_id) {
            this.varieties_id = varieties_id;
        }

        public String getOut_num() {
            return out_num;
        }

        public void setOut_num(String out_num) {
            this.out_num = out_num;
        }

        public String getIc_id() {
            return ic_id;
        }

        public void setIc_id(String ic_id) {
            this.ic_id = ic_id;
        }

        public String getFeed_regulations_id() {
            return feed_regulations_id;
        }

        public void setFeed_regulations_id(String feed_regulations_id) {
            this.feed_regulations_id = feed_regulations_id;
        }

        public String getImmune_id() {
            return immune_id;
        }

        public void setImmune_id(String immune_id) {
            this.immune_id = immune_id;
        }

        public String getDurg_id() {
            return durg_id;
        }

        public void setDurg_id(String durg_id) {
            this.durg_id = durg_id;
        }
    }
}
