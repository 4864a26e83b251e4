/*
 * Creates, edits or deletes an autopsy record form: header fields plus a variable number of result
 * rows, each a picked result and a count, kept by the base class. The routed type decides the
 * flow. "add" fetches a new bill code and the batch details for the chosen date and starts with
 * one blank row. "edit" loads the record by id_2 and rebuilds the rows from it. Result options are
 * loaded once into planList for the row pickers. submit copies each row view back into its bean by
 * index, serializes the beans to JSON and sends an add or edit request; success closes the screen.
 */
package com.obderel.breed.activity.biological_safety.autopsy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailItemBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.PlanListBean;
import com.obderel.lib_common.bean.breed.SeexDetailListBean;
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
 * desc   : 剖检记录单页面
 */
public class AutopsyDetailActivity extends ReportDetailItemBaseActivity<SeexDetailListBean.DataBeanX.DataBean> {

    private SelectTextView date_stv;
    private InputEditTextView vbillcode_iedt;
    private InputEditTextView batch_num_iedt;
    private InputEditTextView varieties_iedt; // 品种
    private InputEditTextView day_old_iedt; // 日龄
    private InputEditTextView in_num_iedt; // 进雏数量
    private InputEditTextView remarks_iedt;

    /**
     * Set only by getSeexDetailList. Edit-mode submit refuses to send without it and takes the
     * record id from it.
     */
    private SeexDetailListBean.DataBeanX.InfoBean infoBean;
    /**
     * Picker options filled by getPlanList; until that response arrives the list is empty and the
     * row picker only shows a toast.
     */
    private List<SelectorPickerUtil.DataBean> planList = new ArrayList<>();

    /**
     * Routed value, "add" or "edit"; any other value makes initData and submit do nothing
     * mode-specific.
     */
    @Autowired
    String type;
    /**
     * Filled from the route key "id"; used to load the detail and to delete.
     */
    @Autowired(name = "id")
    String id_2;

    /**
     * Only the variety name is shown. This id is set from the batch info or the loaded detail and
     * sent on submit, and stays null if neither response has filled it.
     */
    private String varieties_id;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_autopsy_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        batch_num_iedt = findViewById(R.id.batch_num_inputView);
        varieties_iedt = findViewById(R.id.varieties_inputView);
        day_old_iedt = findViewById(R.id.day_old_inputView);
        in_num_iedt = findViewById(R.id.in_num_inputView);
        remarks_iedt = findViewById(R.id.remarks_inputView);

        showAddReportItemView();

        initSelectListener();

        // 默认当日时间
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));

        // Add mode starts with one blank result row; edit mode gets its rows from the loaded
        // detail.
        if ("add".equals(type)) {
            addReportBtn();
        }
    }

    private void initSelectListener() {
        // 记录日期选择
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(AutopsyDetailActivity.this, view);

                SelectDateUtil.selectDate(AutopsyDetailActivity.this, "请选择记录日期",
                        date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, String time) {
                                date_stv.setTitleText(time);
                                // A new date refetches the batch details for that date and
                                // replaces all rows with one blank row. This also runs in edit
                                // mode, discarding the loaded rows.
                                getChicketbyBatchIdList();
                                clearDataAndView();
                                addReportBtn();
                            }
                        }, false, false);
            }
        });
    }

    @Override
    public void initData() {
        // Result options are requested in both modes.
        getPlanList();

        if ("add".equals(type)) {
            hindDelBtn(); // 隐藏删除按钮
            // Requests a code of type "seex" and shows it as the bill number.
            BreedApiUtils.getCode(this, "seex", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            getSeexDetailList();
        }
    }

    @Override
    public void submit() {
        // Header values are sent as read; only the rows are checked below.
        String date = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String in_num = in_num_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        // The beans from getReportItemList are matched to the row views by position, so view i
        // writes into bean i; both lists must keep the same count and order.
        List<SeexDetailListBean.DataBeanX.DataBean> dataBeanList = getReportItemList();

        ViewGroup report_list = getReportViewGroup();
        for (int i = 0; i < report_list.getChildCount(); i++) {
            View view = report_list.getChildAt(i);
            // Every row's tag is set in addReportItemView, either from the saved plan_id or from a
            // later pick.
            String plan_id = ((SelectTextView) view.findViewById(R.id.plan_name_selectView))
                    .getTag().toString();
            String plan_name = ((SelectTextView) view.findViewById(R.id.plan_name_selectView))
                    .getTitleText();
            String onlys = ((InputEditTextView) view.findViewById(R.id.onlys_inputView))
                    .getTitleText();

            // The first row missing a result or a count stops submit with a toast; rows before it
            // have already been written into their beans, but nothing is sent.
            if (TextUtils.isEmpty(plan_name)) {
                ToastUtil.initToast("请选择剖检结果");
                return;
            } else if (TextUtils.isEmpty(onlys)) {
                ToastUtil.initToast("请输入只数");
                return;
            }

            dataBeanList.get(i).setPlan_id(plan_id);
            dataBeanList.get(i).setPlan_name(plan_name);
            dataBeanList.get(i).setOnlys(onlys);
        }

        // All row beans go to the server as one JSON array.
        String list = new Gson().toJson(dataBeanList);

        if ("add".equals(type)) {
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                    .addSeexInfo(SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date, vbillcode, batch_num, varieties_id, day_old, in_num,
                            remarks, list)) {
                @Override
                public void success(BreedSuccessBean data) {
                    LogUtils.i("新增剖检记录单：" + data.toString());
                    if ("200".equals(data.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(data.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("新增剖检记录单接口异常：" + e.getMessage());
                    } catch (Exception e2) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Edit needs the loaded detail, because the record id comes from infoBean.
            if (infoBean == null) {
                ToastUtil.initToast("未获取到剖检记录单详情");
                return;
            }
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                    .editSeexInfo(infoBean.getId(), SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date, vbillcode, batch_num, varieties_id, day_old, in_num,
                            remarks, list)) {
                @Override
                public void success(BreedSuccessBean data) {
                    LogUtils.i("编辑剖检记录单：" + data.toString());
                    if ("200".equals(data.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(data.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑剖检记录单接口异常：" + e.getMessage());
                    } catch (Exception e2) {
                    }
                }
            };
        }
    }

    @Override
    public void delete() {
        // Deletion runs only after the dialog is confirmed. It uses the routed id_2, so it does
        // not depend on the detail having loaded.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的剖检记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(AutopsyDetailActivity.this,
                        true, false, ServerUtils.getBreedApi()
                        .delSeex(id_2)) {
                    @Override
                    public void success(BreedSuccessBean data) {
                        LogUtils.i("删除剖检记录单：" + data.toString());
                        if ("200".equals(data.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(data.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除剖检记录单接口异常：" + e.getMessage());
                        } catch (Exception e2) {
                        }
                    }
                };
            }
        });
    }

    @Override
    public void addReportBtn() {
        SoftInputFromWindowUtil.hideSoftInput(AutopsyDetailActivity.this);
        // A new empty bean makes the row start blank, and addItemView adds it to the rows submit
        // reads.
        addItemView("剖检记录单", new SeexDetailListBean.DataBeanX.DataBean());
    }

    @Override
    public View addReportItemView(SeexDetailListBean.DataBeanX.DataBean dataBean) {
        View view = LayoutInflater.from(AutopsyDetailActivity.this)
                .inflate(R.layout.breed_item_autopsy, null);
        SelectTextView plan = view.findViewById(R.id.plan_name_selectView);
        plan.setTitleText(dataBean.getPlan_name());
        // The tag starts as the row's saved plan_id, and submit reads it back as plan_id unless a
        // result is picked in this row.
        plan.setTag(TextUtil.stringData(dataBean.getPlan_id()));
        InputEditTextView onlys = view.findViewById(R.id.onlys_inputView);
        onlys.setTitleText(dataBean.getOnlys());

        // 剖检结果 选择
        plan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(AutopsyDetailActivity.this, v);

                // With no options loaded yet or none returned, a toast replaces the picker.
                if (planList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(AutopsyDetailActivity.this,
                            "剖检结果", planList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                                @Override
                                public void onOptionsSelectOne(int optionsOne, View v2) {
                                    // 获取当前视图对象
                                    SelectTextView stv = v.findViewById(R.id.plan_name_selectView);
                                    stv.setTitleText(planList.get(optionsOne).getName());
                                    // The chosen option's id replaces the tag that submit reads as
                                    // plan_id.
                                    stv.setTag(planList.get(optionsOne).getId());
                                }
                            });
                } else {
                    ToastUtil.initToast("没有可选择的剖检结果");
                }
            }
        });

        return view;
    }

    /**
     * 根据栋舍id batch_id 获取 批次号日龄品种等信息
     */
    private void getChicketbyBatchIdList() {
        // Batch details are looked up by the saved batch id and the chosen date; only the first
        // returned entry is used.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false, ServerUtils.getBreedApi()
                .getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        date_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean data) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + data.toString());
                if ("200".equals(data.getCode())) {
                    // An empty answer leaves the header fields and varieties_id as they were.
                    if (data.getData().size() > 0) {
                        DayFormDetailDataBean dataDTO = data.getData().get(0);
                        batch_num_iedt.setTitleText(dataDTO.getBatch_num());
                        varieties_id = dataDTO.getVarieties_id();
                        varieties_iedt.setTitleText(dataDTO.getVarieties_name());
                        day_old_iedt.setTitleText(dataDTO.getDay_old());
                        in_num_iedt.setTitleText(dataDTO.getIn_num());
                    } else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                } else {
                    ToastUtil.initToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + e.getMessage());
                } catch (Exception e2) {
                }
            }
        };
    }

    /**
     * 获取 剖检结果 列表
     */
    private void getPlanList() {
        new ObservableUtil<PlanListBean>(this, true, false, ServerUtils.getBreedApi()
                .getPlanList()) {
            @Override
            public void success(PlanListBean data) {
                LogUtils.i("获取剖检结果列表：" + data.toString());
                if ("200".equals(data.getCode())) {
                    // Clearing first keeps a repeated response from duplicating the options.
                    planList.clear();
                    for (PlanListBean.DataBeanX.DataBean dataBean : data.getData().getData()) {
                        SelectorPickerUtil.DataBean bean = new SelectorPickerUtil.DataBean();
                        bean.setId(dataBean.getId());
                        bean.setName(dataBean.getName());
                        planList.add(bean);
                    }
                } else {
                    ToastUtil.initToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取剖检结果列表接口异常：" + e.getMessage());
                } catch (Exception e2) {
                }
            }
        };
    }

    /**
     * 获取剖检记录单详情
     */
    private void getSeexDetailList() {
        new ObservableUtil<SeexDetailListBean>(this, true, false, ServerUtils.getBreedApi()
                .getSeexDetailList(id_2)) {
            @Override
            public void success(SeexDetailListBean data) {
                LogUtils.i("获取剖检记录单详情：" + data.toString());
                if ("200".equals(data.getCode())) {
                    infoBean = data.getData().getInfo();
                    // Tells the base class whether the current user created this record.
                    isCreateBy(infoBean.getCreate_by()
                            .equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                    date_stv.setTitleText(infoBean.getDate());
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());
                    batch_num_iedt.setTitleText(infoBean.getBatch_num());
                    varieties_id = infoBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoBean.getVarieties_name());
                    day_old_iedt.setTitleText(infoBean.getDay_old());
                    in_num_iedt.setTitleText(infoBean.getIn_num());
                    remarks_iedt.setTitleText(infoBean.getRemarks());

                    // Rows are cleared before being rebuilt, one row per returned entry, so a
                    // reload never duplicates them.
                    clearDataAndView();
                    for (SeexDetailListBean.DataBeanX.DataBean dataBean : data.getData().getData()) {
                        addItemView("剖检记录单", dataBean);
                    }
                } else {
                    ToastUtil.initToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取剖检记录单详情接口异常：" + e.getMessage());
                } catch (Exception e2) {
                }
            }
        };
    }

    /**
     * 标题
     */
    @Override
    public String getTitleText() {
        return "剖检记录记录单";
    }
}
