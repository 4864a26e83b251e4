/*
 * Shows, creates, edits and deletes one group culling record (群淘单). The Intent's type chooses the
 * mode: "add" fetches a new bill code and fills the batch, breed, age and stock fields from the
 * stored batch for the chosen date, while "edit" loads the saved record by id_2. Typing an out
 * count recomputes the current stock as stock minus out. submit checks the out count, packs the
 * row fields into a one-element JSON array and posts it to the add or edit endpoint. varieties_id
 * and l_id are not shown on screen; they carry ids from whichever load ran last into that request.
 */
package com.obderel.breed.activity.crowd_management.del_group;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.OutChicketDetailListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectDateUtil;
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
 * 群淘单详情
 */
@Route(path = "/breed/DelGroupDetailActivity")
public class DelGroupDetailActivity extends ReportDetailBaseActivity{
    /**
     * Holds the record date as text. It starts as today, and its text is sent both as the record
     * date and as the date for the batch lookup.
     */
    private SelectTextView date_stv; //群淘日期
    private InputEditTextView vbillcode_iedt; //群淘单号
    private InputEditTextView batch_num_iedt; //批次号
    private InputEditTextView varieties_iedt; //	品种
    /**
     * Set by the batch lookup or by the detail load, whichever ran last, and sent on submit; it
     * stays empty until one of them succeeds.
     */
    private String varieties_id = ""; //品种ID
    private InputEditTextView week_day_iedt; //	周日龄
    private InputEditTextView day_old_iedt; //	日龄
    private InputEditTextView in_num_iedt; //	存栏数量
    private InputEditTextView out_num_iedt; //群淘数量
    private InputEditTextView curr_num_iedt; //当前存栏
    private InputEditTextView explain_iedt;	// 说明
    private InputEditTextView remarks_iedt;// 备注

    /**
     * Record id from the "id" extra. Only the edit-mode load and delete use it, and it is null
     * when the Intent has no such extra.
     */
    @Autowired(name = "id")
    String id_2;

    /**
     * Only "add" and "edit" are acted on; any other value makes both initData and submit do
     * nothing.
     */
    @Autowired
    String type;

    /**
     * Primary key of the detail row, copied into the JSON row on submit. In add mode it comes from
     * the batch lookup's id, and in edit mode from the saved row.
     */
    private String l_id = "";//字表主键ID
    /**
     * Header of the loaded record, replaced when the edit-mode load succeeds; its id identifies
     * the record in the edit request.
     */
    private OutChicketDetailListBean.DataBeanX.InfoBean infoDetailBean = new OutChicketDetailListBean.DataBeanX.InfoBean();

    /**
     * First row of the loaded record's detail list, replaced by the edit-mode load.
     */
    private OutChicketDetailListBean.DataBeanX.DataBean dataBean = new OutChicketDetailListBean.DataBeanX.DataBean();


    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_del_group_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        // The views are bound here, before any listener or loader writes to them.
        date_stv = (SelectTextView) findViewById(R.id.date_selectView);
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);
        batch_num_iedt = (InputEditTextView) findViewById(R.id.batch_num_inputView);
        varieties_iedt = (InputEditTextView) findViewById(R.id.varieties_inputView);
        week_day_iedt = (InputEditTextView) findViewById(R.id.week_day_inputView);
        day_old_iedt = (InputEditTextView) findViewById(R.id.day_old_inputView);
        in_num_iedt = (InputEditTextView) findViewById(R.id.in_num_inputView);
        out_num_iedt = (InputEditTextView) findViewById(R.id.out_num_inputView);
        curr_num_iedt = (InputEditTextView) findViewById(R.id.curr_num_inputView);
        explain_iedt = (InputEditTextView) findViewById(R.id.explain_inputView);
        remarks_iedt = (InputEditTextView) findViewById(R.id.remarks_inputView);
        // Defaults the date to today, formatted with DataUtil's "common" pattern.
        date_stv.setTitleText(DataUtil.getDate(new Date(),"common"));
        initSelectListener();//日期的点击事件
    }
    //====日期的点击事件
    private void initSelectListener() {
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Hides the soft keyboard so it does not cover the date picker.
                SoftInputFromWindowUtil.hideSoftInput(DelGroupDetailActivity.this,v);
                // The picker opens on the date currently shown.
                SelectDateUtil.selectDate(DelGroupDetailActivity.this, "请选择淘鸡日期", date_stv.getTitleText(),
                        new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, String date) {
                                date_stv.setTitleText(date);
                                // A new date reloads batch info, because the day age depends on
                                // the date. In edit mode this also overwrites the fields that the
                                // detail load filled.
                                getChicketbyBatchIdList(); //根据淘鸡时间调用接口显示日龄信息
                            }
                        }, false, false);

            }
        });
        //群淘数量编辑框----根据存栏数量与群淘数量显示当前存栏
        out_num_iedt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the current stock on every change to the out count field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                computeCurrNum();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    //====根据存栏数量与群淘数量显示当前存栏
    private void computeCurrNum() {
        // Both texts pass through TextUtil.number before being parsed. The result is stock minus
        // out: stock 500 and out 120 shows 380, while out 600 would show -100, a case that submit
        // rejects.
        String stockNum = TextUtil.number(in_num_iedt.getTitleText());
        String outNum = TextUtil.number(out_num_iedt.getTitleText());
        int currNum = Integer.parseInt(stockNum) - Integer.parseInt(outNum);
        curr_num_iedt.setTitleText(currNum+"");
    }

    @Override
    public void initData() {
        // In add mode the bill code request and the batch lookup run independently and fill
        // different fields, so their completion order does not matter.
        if("add".equals(type)){
            //隐藏删除按钮
            hindDelBtn();
            //获取群淘单单号
            BreedApiUtils.getCode(this, "chickenout", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            //根据批次id调用接口显示信息
            getChicketbyBatchIdList();
        }else if("edit".equals(type)){
            //修改按钮
            setSubmitBtnTitle("修改");
            //调用接口获取群淘单信息显示
            getOutChicketDetailList();
        }
    }

    @Override
    public String getTitleText() {
        return "群淘单";
    }

    @Override
    public void submit() {
        // All field texts are read before validation, so the values sent are the ones shown at the
        // moment of submit.
        final String data = date_stv.getTitleText();
        final String food_code = vbillcode_iedt.getTitleText();
        final String batch_num = batch_num_iedt.getTitleText();
        final String week_day = week_day_iedt.getTitleText();
        final String day_old = day_old_iedt.getTitleText();
        final String in_number = in_num_iedt.getTitleText();
        final String out_number = out_num_iedt.getTitleText();
        final String curr_number = curr_num_iedt.getTitleText();
        final String explain = explain_iedt.getTitleText();
        final String remarks = remarks_iedt.getTitleText();

        //将数据封装成json数组字符串进行传递
        List<InfoBean> infoBeanList = new ArrayList<>();
        InfoBean  infoBean = new InfoBean();
        infoBean.setFarm_id(SharesPreferencesConfig.getBreedBean().getFarm_id());
        infoBean.setArea_id(SharesPreferencesConfig.getBreedBean().getArea_id());
        infoBean.setBatch_id(SharesPreferencesConfig.getBreedBean().getBatch_id());
        infoBean.setBatch_num(batch_num);
        infoBean.setIn_num(in_number);
        infoBean.setOut_num(out_number);
        infoBean.setCurr_num(curr_number);
        infoBean.setExplain(explain);
        infoBean.setL_id(l_id);
        infoBeanList.add(infoBean);
        Gson gson = new Gson();
        // Gson names the JSON keys after InfoBean's field names, so renaming a field changes the
        // request payload.
        final String json_data = gson.toJson(infoBeanList);

        // Checks run in order: empty, then not above zero, then above stock. For example, out 0
        // stops at the second check, and out 600 against stock 500 stops at the third.
        if (TextUtils.isEmpty(out_number)) {
            ToastUtil.initToast("请输入群淘数量"); return;
        }
        if(Integer.parseInt(TextUtil.number(out_number)) <= 0){
            ToastUtil.initToast("群淘数量必须大于0");return;
        }
        if(Integer.parseInt(TextUtil.number(out_number)) > Integer.parseInt(TextUtil.number(in_number))){
            ToastUtil.initToast("群淘数量不能大于存栏数量");return;
        }
        // Add and edit take the same parameters, except that edit first passes the id from the
        // loaded record header.
        if("add".equals(type)){
            new ObservableUtil<BreedSuccessBean>(this,true,false,ServerUtils.getBreedApi().addOutChicketInfo(
                    SharesPreferencesConfig.getBreedBean().getFarm_id(),SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),data,food_code,batch_num,varieties_id,
                    week_day,day_old,remarks,json_data
            )) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增转群批次单："+bean.toString());
                    // Only the string code "200" counts as success and closes the screen; any
                    // other code shows the server message and keeps the form open.
                    if("200".equals(bean.getCode())){
                        finish();
                    }else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }
                @Override
                public void error(Throwable e) {
                    // On failure the error is only logged and the form stays open for another try.
                    try {
                        LogUtils.e("新增转群批次单接口异常："+e.getMessage());
                    }catch (Exception e1){

                    }
                }

            };
        }else if("edit".equals(type)){
            // Sends the loaded header's id, which is set only after getOutChicketDetailList
            // succeeds.
            new ObservableUtil<BreedSuccessBean>(this,true,false,ServerUtils.getBreedApi().editOutChicketInfo(
                    infoDetailBean.getId(),SharesPreferencesConfig.getBreedBean().getFarm_id(),SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),data,food_code,batch_num,varieties_id,
                    week_day,day_old,remarks,json_data
            )) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑转群批次单："+bean.toString());
                    if("200".equals(bean.getCode())){
                        finish();
                    }else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }
                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑转群批次单接口异常："+e.getMessage());
                    }catch (Exception e1){

                    }
                }

            };

        }
    }

    /**
     * Row object serialized by Gson into json_data; each field becomes one JSON key with the same
     * name.
     */
    private class InfoBean{
        /**
         * farm_id : 枢纽id
         * area_id  : 大棚id
         * batch_id 	: 批次id
         * batch_num	 : 批次号
         * in_num	 : 存栏数量
         * out_num  : 群淘数
         * curr_num  : 当前数量
         * explain :说明
         * l_id: 字表需要传入的主键ID
         */
        private String farm_id;
        private String area_id;
        private String batch_id;
        private String batch_num;
        private String in_num;
        private String out_num;
        private String curr_num;
        private String explain;
        /**
         * Detail-row key, so the server can match this row to its detail table entry.
         */
        private String l_id;

        public String getFarm_id() {
            return farm_id;
        }

        public void setFarm_id(String farm_id) {
            this.farm_id = farm_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getBatch_num() {
            return batch_num;
        }

        public void setBatch_num(String batch_num) {
            this.batch_num = batch_num;
        }

        public String getIn_num() {
            return in_num;
        }

        public void setIn_num(String in_num) {
            this.in_num = in_num;
        }

        public String getOut_num() {
            return out_num;
        }

        public void setOut_num(String out_num) {
            this.out_num = out_num;
        }

        public String getCurr_num() {
            return curr_num;
        }

        public void setCurr_num(String curr_num) {
            this.curr_num = curr_num;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getL_id() {
            return l_id;
        }

        public void setL_id(String l_id) {
            this.l_id = l_id;
        }
    }

    @Override
    public void delete() {
        // Deletion runs only after the user confirms in the dialog.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的群淘单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                // Deletes by the id from the Intent, not by the id in the loaded header.
                new ObservableUtil<BreedSuccessBean>(DelGroupDetailActivity.this,true,false,ServerUtils.getBreedApi().delOutChicket(id_2)) {

                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除群淘批次单："+bean.toString());
                        if("200".equals(bean.getCode())){
                            finish();
                        }else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除群淘批次单接口异常："+e.getMessage());
                        }catch (Exception e1){

                        }
                    }
                };
            }
        });
    }

    //获取编辑的详情数据
    private void getOutChicketDetailList(){
        // Loads the saved record for edit mode using id_2.
        new ObservableUtil<OutChicketDetailListBean>(this,true,false,ServerUtils.getBreedApi().getOutChicketDetailList(
                id_2
        )) {
            @Override
            public void success(OutChicketDetailListBean bean) {
                LogUtils.i("获取编辑的详情数据："+bean.toString());
                if("200".equals(bean.getCode())){
                    // The header fills the date, bill code, remarks, breed and age fields, and the
                    // first row of the data list fills the stock, out count, current stock and
                    // explanation. get(0) is taken without a size check, so this step expects at
                    // least one row.
                    infoDetailBean = bean.getData().getInfo();
                    dataBean = bean.getData().getData().get(0);
                    // Passes whether the record's creator matches the stored user's create_by to
                    // the base class.
                    isCreateBy(infoDetailBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                    date_stv.setTitleText(infoDetailBean.getDate()); //群淘日期
                    vbillcode_iedt.setTitleText(infoDetailBean.getVbillcode()); //群淘单号
                    remarks_iedt.setTitleText(infoDetailBean.getRemarks());// 备注
                    // Keeps the breed id so that an unchanged record resubmits the same breed.
                    varieties_id = infoDetailBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoDetailBean.getVarieties_name()); //	品种
                    week_day_iedt.setTitleText(infoDetailBean.getWeek_day()); //	周日龄
                    day_old_iedt.setTitleText(infoDetailBean.getDay_old()); //	日龄
                    batch_num_iedt.setTitleText(dataBean.getBatch_num()); //批次号
                    in_num_iedt.setTitleText(dataBean.getIn_num()); //	存栏数量
                    out_num_iedt.setTitleText(dataBean.getOut_num()); //群淘数量
                    curr_num_iedt.setTitleText(dataBean.getCurr_number()); //当前存栏
                    explain_iedt.setTitleText(dataBean.getExplain());	// 说明
                    // Keeps the row key for the JSON row sent on edit.
                    l_id = dataBean.getL_id();
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }
            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取编辑的详情数据接口异常："+e.getMessage());
                }catch (Exception e1){

                }
            }
        };
    }

    //获取批次号：
    private void getChicketbyBatchIdList(){
        // Looks up batch info for the stored batch id on the date currently shown.
        new ObservableUtil<ChicketbyBatchIdListBean>(this,true,false,ServerUtils.getBreedApi().getChicketbyBatchIdList(
                SharesPreferencesConfig.getBreedBean().getBatch_id(),date_stv.getTitleText()
        )) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息："+bean.toString());
                if("200".equals(bean.getCode())){
                    // Only the first entry is used. An empty list is just logged, and the fields
                    // keep their values.
                    if (bean.getData().size() > 0){
                        DayFormDetailDataBean dayFormDetailDataBean = bean.getData().get(0);
                        batch_num_iedt.setTitleText(dayFormDetailDataBean.getBatch_num()); //批次号
                        varieties_id = dayFormDetailDataBean.getVarieties_id();
                        varieties_iedt.setTitleText(dayFormDetailDataBean.getVarieties_name()); //	品种
                        week_day_iedt.setTitleText(dayFormDetailDataBean.getWeek_day()); //	周日龄
                        day_old_iedt.setTitleText(dayFormDetailDataBean.getDay_old()); //	日龄
                        in_num_iedt.setTitleText(dayFormDetailDataBean.getIn_num()); //	存栏数量
                        // Current stock is reset to the full stock here, then recomputed from the
                        // out count if one has already been entered.
                        curr_num_iedt.setTitleText(dayFormDetailDataBean.getIn_num()); //当前存栏
                        if (!TextUtils.isEmpty(out_num_iedt.getTitleText())) {
                            computeCurrNum();
                        }
                        // This id becomes l_id, the row key sent on submit.
                        l_id = dayFormDetailDataBean.getId(); //主键ID

                    }else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                }else {
                    // A non-"200" code shows the server message and leaves the fields unchanged.
                    ToastUtil.initToast(bean.getMsg());
                }
            }
            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常："+e.getMessage());
                }catch (Exception e1){

                }
            }
        };
    }

}
