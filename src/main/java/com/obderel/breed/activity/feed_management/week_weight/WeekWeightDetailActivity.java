/*
 * Form screen for creating or editing one weekly uniformity record sheet, with the mode chosen by
 * the injected type field ("add" or "edit"). In add mode it fetches a bill code, the area's person
 * in charge and the batch info for the chosen date, and that batch info row becomes the submitted
 * payload. In edit mode the passed bean fills the form and is itself the payload. submit copies
 * the two weight fields into the single row in infoList, serializes the list to JSON and sends it
 * to the add or edit endpoint. Delete asks for confirmation first, and each request closes the
 * screen on code "200" and otherwise shows the server's message.
 */
package com.obderel.breed.activity.feed_management.week_weight;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.AreaPersonInfoBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectDateUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.SoftInputFromWindowUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 周均匀度记录单详情
 */
public class WeekWeightDetailActivity extends ReportDetailBaseActivity {

    /**
     * This shows the record date, and picking a new date fetches the batch info again for that
     * date.
     */
    private SelectTextView add_time_stv;//选择填单日期
    private InputEditTextView vbillcode_iedt;//单据号
    private InputEditTextView charge_iedt;//负责人
    private InputEditTextView batch_num_iedt;//批次号
    private InputEditTextView varieties_iedt;//品种
    private InputEditTextView week_day_iedt;//周龄_天
    private InputEditTextView day_old_iedt;//日龄
    private InputEditTextView in_num_iedt;//入仓数
    private InputEditTextView actual_weight_iedt;//实测重
    private InputEditTextView agroup_weight_iedt;//大群称重

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_week_weight_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        add_time_stv = (SelectTextView) findViewById(R.id.add_time_selectView);
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);
        charge_iedt = (InputEditTextView) findViewById(R.id.charge_inputView);
        batch_num_iedt = (InputEditTextView) findViewById(R.id.batch_num_inputView);
        varieties_iedt = (InputEditTextView) findViewById(R.id.varieties_inputView);
        week_day_iedt = (InputEditTextView) findViewById(R.id.week_day_inputView);
        day_old_iedt = (InputEditTextView) findViewById(R.id.day_old_inputView);
        in_num_iedt = (InputEditTextView) findViewById(R.id.in_num_inputView);
        actual_weight_iedt = (InputEditTextView) findViewById(R.id.actual_weight_inputView);
        agroup_weight_iedt = (InputEditTextView) findViewById(R.id.agroup_weight_inputView);

        initSelectListener();
        // The record date defaults to today, formatted with the "common" pattern, and
        // getChicketbyBatchIdList sends this text as its date.
        add_time_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
    }

    private void initSelectListener() {

        add_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden before the date picker opens.
                SoftInputFromWindowUtil.hideSoftInput(WeekWeightDetailActivity.this, v);
                SelectDateUtil.selectDate(WeekWeightDetailActivity.this, "请选择记录日期", add_time_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        add_time_stv.setTitleText(date);
                        // The batch request sends the shown date, so it is repeated for the new
                        // one, and in add mode this also replaces the payload row.
                        getChicketbyBatchIdList();
                    }
                }, false,false);
            }
        });
    }

    /**
     * Holds at most one row, which is cleared before every add: the sheet sent to the server as a
     * JSON array. It is filled by setDetailData in edit mode or by getChicketbyBatchIdList in add
     * mode, and submit refuses to send while it is empty.
     */
    private List<DayFormDetailDataBean> infoList = new ArrayList<>();

    /**
     * "add" or "edit" selects the mode, and any other value makes initData do nothing and submit
     * send no request.
     */
    String type;
    /**
     * The record opened from the list. It is read only in edit mode and is null when adding.
     */
    DayFormDetailDataBean bean;

    @Override
    public void initData() {
        if ("add".equals(type)) {
            // A new sheet has nothing to delete, so the delete button is hidden.
            hindDelBtn();

            // The bill code is requested with the "weekweigh" key and filled in whenever the reply
            // arrives.
            BreedApiUtils.getCode(this, "weekweigh", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            getAreaPersonInfo();
            // These three requests run with no fixed order between them, and submit stays blocked
            // until this one has filled infoList.
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            // Compares the record's creator with the saved user's creator, and passes the result
            // to isCreateBy.
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            setDetailData();
        }
    }

    private void setDetailData() {
        add_time_stv.setTitleText(bean.getAdd_time());
        vbillcode_iedt.setTitleText(bean.getVbillcode());
        // submit sends charge_uid, so the id is restored from the record as well as the name being
        // shown.
        charge_uid = bean.getCharge_uid();
        charge_iedt.setTitleText(bean.getPerson_name());
        batch_num_iedt.setTitleText(bean.getBatch_num());
        varieties_id = bean.getVarieties_id();
        varieties_iedt.setTitleText(bean.getVarieties_name());
        week_day_iedt.setTitleText(bean.getWeek_day());
        day_old_iedt.setTitleText(bean.getDay_old());
        in_num_iedt.setTitleText(bean.getIn_num());
        actual_weight_iedt.setTitleText(bean.getActual_weight());
        agroup_weight_iedt.setTitleText(bean.getAgroup_weight());

        infoList.clear();
        // The opened record itself is the payload, so fields that are not on the form keep their
        // loaded values when sent back.
        infoList.add(bean);

    }

    @Override
    public void submit() {
        String add_time = add_time_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String actual_weight = actual_weight_iedt.getTitleText();
        String agroup_weight = agroup_weight_iedt.getTitleText();

        // The weights are checked before infoList, so missing input is reported first.
        if (TextUtils.isEmpty(actual_weight)) {
            ToastUtil.initToast("请输入周均匀度");
            return;
        }
        if (TextUtils.isEmpty(agroup_weight)) {
            ToastUtil.initToast("请输入大群称重");
            return;
        }

        // In add mode this stays empty until the batch info request succeeds with at least one
        // row.
        if (infoList.isEmpty()) {
            ToastUtil.initToast("批次信息未获取，请稍后重试");
            return;
        }

        // Only the two weights are copied into the row. The date, bill code and charge uid are
        // sent as separate parameters, not inside the JSON.
        infoList.get(0).setActual_weight(actual_weight);
        infoList.get(0).setAgroup_weight(agroup_weight);
        // Matlist is replaced with a new empty MatlistBean, so whatever it held is not sent.
        infoList.get(0).setMatlist(new DayFormDetailDataBean.MatlistBean());

        // A row with no ic_id gets its own id. For example, a batch info row with id "12" and an
        // empty ic_id is sent with ic_id "12".
        if (TextUtils.isEmpty(infoList.get(0).getIc_id())) {
            infoList.get(0).setIc_id(infoList.get(0).getId());
        }

        Gson gson = new Gson();
        // The whole list is serialized, so the server receives a one-element JSON array.
        String info = gson.toJson(infoList);

        if ("add".equals(type)) {
            // The farm, area and batch ids come from saved preferences, not from the form.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                    .addWeek(SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time,
                            vbillcode, charge_uid, info)) {

                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增周均匀度记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        // Success closes the form, while a failure keeps it open and shows the
                        // server's message.
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    // Failures are only logged, so the form stays open with no message.
                    try {
                        LogUtils.e("新增周均匀度记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // The edit request identifies the sheet by the record's d_id, not its id, and delete
            // does the same.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                    .editWeek(bean.getD_id(),
                            SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            add_time, vbillcode, charge_uid, info)) {

                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑周均匀度记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑周均匀度记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {
                    }
                }
            };
        }
    }

    @Override
    public void delete() {

        // The delete request is sent only after the user confirms in the dialog.
        DialogCommonUtil.initDialog(this,"您是否确定要删除当前的周均匀度记录单",new DialogCommonUtil.OnClick(){

            @Override
            public void DilaogSureClick() {
                // Inside success, bean is the server reply, which hides the record field of the
                // same name.
                new ObservableUtil<BreedSuccessBean>(WeekWeightDetailActivity.this, true, false, ServerUtils.getBreedApi()
                        .delWeek(bean.getD_id())) {

                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除周均匀度记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除周均匀度记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) {
                        }
                    }
                };
            }
        });
    }

    /**
     * Id of the person in charge, sent by submit. It is set by getAreaPersonInfo in add mode or
     * from the record in edit mode, and stays null if the add-mode lookup fails.
     */
    private String charge_uid;

    /**
     * 获取场区负责人
     */
    private void getAreaPersonInfo() {
        new ObservableUtil<AreaPersonInfoBean>(this, true, false, ServerUtils.getBreedApi()
                .getAreaPersonInfo(SharesPreferencesConfig.getBreedBean().getArea_id())) {

            @Override
            public void success(AreaPersonInfoBean bean) {
                LogUtils.i("获取场区负责人：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The name is shown and the id is kept, and only the id is submitted.
                    charge_iedt.setTitleText(bean.getData().getPerson_name());
                    charge_uid = bean.getData().getPerson_id();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取场区负责人接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    private String varieties_id;

    /**
     * 根据栋舍id batch_id 获取 批次号日龄品种等信息
     */
    private void getChicketbyBatchIdList() {
        // Sends the saved batch id and the date text currently shown, so changing the date changes
        // the result.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false, ServerUtils.getBreedApi()
                .getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time_stv.getTitleText())) {

            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Only the first row is used. An empty list leaves both the form and infoList
                    // unchanged.
                    if (bean.getData().size() > 0) {
                        DayFormDetailDataBean dbean = bean.getData().get(0);
                        // In edit mode these fields update on a date change, but infoList keeps
                        // the loaded record, so the new batch values are not sent.
                        batch_num_iedt.setTitleText(dbean.getBatch_num());
                        varieties_id = dbean.getVarieties_id();
                        varieties_iedt.setTitleText(dbean.getVarieties_name());
                        week_day_iedt.setTitleText(dbean.getWeek_day());
                        day_old_iedt.setTitleText(dbean.getDay_old());
                        in_num_iedt.setTitleText(dbean.getIn_num());
                        // 新增时以获取到的批次信息作为提交数据
                        if ("add".equals(type)) {
                            infoList.clear();
                            infoList.add(dbean);
                        }
                    } else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    // Failures are only logged, so the form keeps whatever batch values it already
                    // showed.
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "周均匀度记录单";
    }
}
