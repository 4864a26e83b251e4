/*
 * Shows one daily body-weight record form and sends it to the breed API to add, edit or delete a
 * record. initReportDetailLayout binds the views and wires the date picker, initData branches on
 * the routed type, and submit and delete send the server requests. In add mode a bill code, the
 * area's person in charge and a batch row are fetched from the server. In edit mode the routed
 * bean fills the form. Either way the batch row ends up in infoList, which submit serializes with
 * Gson as the record payload.
 */
package com.obderel.breed.activity.feed_management.dailyweight;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
 * 饲养管理-日体重单详情
 */
@Route(path = "/breed/DailyWeightDetailActivity")
public class DailyWeightDetailActivity extends ReportDetailBaseActivity {

    /**
     * Record date; submit sends its text as add_time, and getChicketbyBatchIdList uses it as the
     * date of the batch lookup.
     */
    private SelectTextView add_time_stv;
    private InputEditTextView vbillcode_iedt;
    private InputEditTextView charge_iedt;
    /**
     * Person-in-charge id, set by the area lookup in add mode or from bean in edit mode, and sent
     * with both add and edit; it stays null until one of them sets it.
     */
    private String charge_uid;
    private InputEditTextView batch_num_iedt;
    private InputEditTextView varieties_iedt;
    /**
     * Variety id copied from the batch row or from bean alongside the variety name shown.
     */
    private String varieties_id;
    private InputEditTextView day_old_iedt;
    private InputEditTextView in_num_iedt;
    private InputEditTextView actual_weight_iedt;

    /**
     * Only "add" and "edit" are acted on; for any other value initData does nothing and submit
     * sends no request.
     */
    @Autowired
    String type;
    /**
     * Record routed from the list row for editing; delete and edit use its d_id.
     */
    @Autowired
    DayFormDetailDataBean bean;

    /**
     * Holds at most one batch row, because each writer clears it before adding; submit reads only
     * index 0.
     */
    private List<DayFormDetailDataBean> infoList = new ArrayList<>();

    @Override
    public String getTitleText() {
        return "日体重记录单";
    }

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_daily_weight_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        add_time_stv = (SelectTextView) findViewById(R.id.add_time_selectView);
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);
        charge_iedt = (InputEditTextView) findViewById(R.id.charge_inputView);
        batch_num_iedt = (InputEditTextView) findViewById(R.id.batch_num_inputView);
        varieties_iedt = (InputEditTextView) findViewById(R.id.varieties_inputView);
        day_old_iedt = (InputEditTextView) findViewById(R.id.day_old_inputView);
        in_num_iedt = (InputEditTextView) findViewById(R.id.in_num_inputView);
        actual_weight_iedt = (InputEditTextView) findViewById(R.id.actual_weight_inputView);

        initSelectListener();

        // Defaults the date to today; setDetailData later overwrites it with the stored date in
        // edit mode.
        add_time_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
    }

    private void initSelectListener() {
        add_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(DailyWeightDetailActivity.this, v);
                // The picker opens on the date currently shown in the field.
                SelectDateUtil.selectDate(DailyWeightDetailActivity.this, "请选择入舍日期",
                        add_time_stv.getTitleText(),
                        new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker startDatePicker, String time) {
                                add_time_stv.setTitleText(time);
                                // Picking a date fetches the batch row again, which replaces
                                // infoList and the batch, variety, day-old and count fields, in
                                // edit mode too; the edit request still uses the routed bean's
                                // d_id.
                                getChicketbyBatchIdList();
                            }
                        }, false, false);
            }
        });
    }

    @Override
    public void initData() {
        // Putting the constant first keeps a null type from throwing.
        if ("add".equals(type)) {
            // 添加
            hindDelBtn();
            // The bill code arrives asynchronously and is shown only when the callback runs.
            BreedApiUtils.getCode(this, "dayweigh", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            // 获取场区负责人信息
            getAreaPersonInfo();
            // 获取批次号日龄品种等信息
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            // 编辑
            setSubmitBtnTitle("修改");
            // 是否有删除的权限
            isCreateBy(bean.getCreate_by()
                    .equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            // 显示数据
            setDetailData();
        }
    }

    /**
     * Stores the routed bean itself as the single infoList entry, so the edits submit makes to
     * that row also change bean.
     */
    private void setDetailData() {
        add_time_stv.setTitleText(bean.getAdd_time());
        vbillcode_iedt.setTitleText(bean.getVbillcode());
        charge_uid = bean.getCharge_uid();
        charge_iedt.setTitleText(bean.getPerson_name());
        batch_num_iedt.setTitleText(bean.getBatch_num());
        varieties_id = bean.getVarieties_id();
        varieties_iedt.setTitleText(bean.getVarieties_name());
        day_old_iedt.setTitleText(bean.getDay_old());
        in_num_iedt.setTitleText(bean.getIn_num());
        actual_weight_iedt.setTitleText(bean.getActual_weight());

        infoList.clear();
        infoList.add(bean);
    }

    @Override
    public void submit() {
        // Checks the weight and that a batch row exists, writes the weight into that row, and
        // posts the row list as JSON together with the header fields; add and edit differ only in
        // endpoint and edit's leading d_id.
        String addTime = add_time_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        batch_num_iedt.getTitleText();
        day_old_iedt.getTitleText();
        in_num_iedt.getTitleText();
        String actualwWeight = actual_weight_iedt.getTitleText();
        // Weight is the only field checked for emptiness; the date, bill code and charge_uid are
        // sent as they are.
        if(TextUtils.isEmpty(actualwWeight)){
            ToastUtil.initToast("请输入实际体重");
            return;
        }
        // infoList is empty until a batch lookup returns at least one row or setDetailData has
        // run.
        if (infoList.isEmpty()) {
            ToastUtil.initToast("未获取到批次信息");
            return;
        }
        infoList.get(0).setActual_weight(actualwWeight);
        // Any material list on the row is replaced with a new empty MatlistBean before
        // serializing.
        infoList.get(0).setMatlist(new DayFormDetailDataBean.MatlistBean());
        // TextUtils.isEmpty covers null and "", so a row whose ic_id is empty and whose id is "15"
        // is sent with ic_id "15".
        if (TextUtils.isEmpty(infoList.get(0).getIc_id())) {
            // ic_id 为空时用 id 赋值
            infoList.get(0).setIc_id(infoList.get(0).getId());
        }
        // The payload is a JSON array holding the one row.
        String data = new Gson().toJson(infoList);

        // Farm, area and batch ids come from the stored breed settings, not from the form.
        if ("add".equals(type)) {
            // 添加
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().addDay(SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            addTime, vbillcode, charge_uid, data)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增日体重记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    // Request failures are only logged, so the form stays open and shows no
                    // message.
                    try {
                        LogUtils.e("新增日体重记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // 编辑
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().editDay(bean.getD_id(),
                            SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            addTime, vbillcode, charge_uid, data)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑日体重记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑日体重记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {
                    }
                }
            };
        }
    }

    @Override
    public void delete() {
        // The delete request is sent only from the dialog's confirm callback, using the routed
        // record's d_id, and a "200" reply closes the screen.
        DialogCommonUtil.initDialog(this,
                "您是否确定要删除当前的日体重记录单",
                new DialogCommonUtil.OnClick() {
                    @Override
                    public void DilaogSureClick() {
                        new ObservableUtil<BreedSuccessBean>(DailyWeightDetailActivity.this, true, false,
                                ServerUtils.getBreedApi().delDay(bean.getD_id())) {
                            @Override
                            public void success(BreedSuccessBean bean) {
                                LogUtils.i("删除日体重记录单：" + bean.toString());
                                if ("200".equals(bean.getCode())) {
                                    finish();
                                } else {
                                    ToastUtil.initToast(bean.getMsg());
                                }
                            }

                            @Override
                            public void error(Throwable e) {
                                try {
                                    LogUtils.e("删除日体重记录单接口异常：" + e.getMessage());
                                } catch (Exception e1) {
                                }
                            }
                        };
                    }
                });
    }

    /*
     * 获取场区负责人信息
     * */
    private void getAreaPersonInfo() {
        // On code "200" both the shown name and charge_uid are set from the response; otherwise
        // charge_uid keeps its previous value.
        new ObservableUtil<AreaPersonInfoBean>(this, true, false,
                ServerUtils.getBreedApi().getAreaPersonInfo(SharesPreferencesConfig
                        .getBreedBean().getArea_id())) {
            @Override
            public void success(AreaPersonInfoBean bean) {
                LogUtils.i("获取场区负责人：" + bean.toString());
                if ("200".equals(bean.getCode())) {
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

    /*
     * 根据栋舍id batch_id 获取 批次号日龄品种等信息
     * */
    private void getChicketbyBatchIdList() {
        // Requests batch rows for the stored batch id and the date currently shown; only the first
        // returned row is used.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false,
                ServerUtils.getBreedApi().getChicketbyBatchIdList(
                        SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // An empty list leaves the fields and infoList unchanged, so a later submit
                    // uses the previous row or stops with the batch-info toast.
                    if (bean.getData().size() > 0) {
                        DayFormDetailDataBean bean1 = bean.getData().get(0);
                        batch_num_iedt.setTitleText(bean1.getBatch_num());
                        varieties_id = bean1.getVarieties_id();
                        varieties_iedt.setTitleText(bean1.getVarieties_name());
                        day_old_iedt.setTitleText(bean1.getDay_old());
                        in_num_iedt.setTitleText(bean1.getIn_num());

                        infoList.clear();
                        infoList.add(bean1);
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
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }
}
