/*
 * Screen for creating, editing or deleting an antibody detection record form. The form has a
 * header (date, bill code, batch number, variety, day age, remarks) and repeated item rows, each
 * holding an antibody type, max, min, average and count. The `type` extra picks the mode. In "add"
 * mode the screen fetches a new bill code and batch info and starts with one empty row; in "edit"
 * mode it loads the record for `id_2` and rebuilds the header and rows from it. `antList`,
 * `varieties_id` and `infoBean` are filled by asynchronous server calls and later read by the row
 * pickers and by `submit`, so their values depend on which responses have arrived.
 */
package com.obderel.breed.activity.biological_safety.antibody_detection;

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
import com.obderel.lib_common.bean.AntListBean;
import com.obderel.lib_common.bean.AntrecdDetailListBean;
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

public class AntibodyDetectionDetailActivity extends ReportDetailItemBaseActivity<AntrecdDetailListBean.DataBeanX.DataBean> {
    private SelectTextView date_stv;
    private InputEditTextView vbillcode_iedt;
    private InputEditTextView batch_num_iedt;
    private InputEditTextView varieties_iedt;
    private InputEditTextView day_old_iedt;
    private InputEditTextView remarks_iedt;

    /**
     * Expected to be "add" or "edit"; any other value skips both branches in `initData` and
     * `submit`, so nothing is loaded or sent.
     */
    @Autowired
    String type;
    /**
     * Record id taken from the intent extra "id"; used to load the detail in edit mode and as the
     * id sent by `delete`.
     */
    @Autowired(name = "id")
    String id_2;

    /**
     * The view shows only the variety name, so its id is kept here; it is written by whichever of
     * `getChicketbyBatchIdList` or `getAntrecdDetailList` responds last and is sent on submit.
     */
    private String varieties_id;

    /**
     * Stays empty until `getAntList` succeeds; while empty, the row picker shows a toast instead
     * of opening.
     */
    private List<SelectorPickerUtil.DataBean> antList = new ArrayList<>(); //抗体类型 数据源
    /**
     * Header of the loaded record, set only in edit mode; edit submission needs its id and stops
     * while it is null.
     */
    private AntrecdDetailListBean.DataBeanX.InfoBean infoBean;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_antibod_detection_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        batch_num_iedt = findViewById(R.id.batch_num_inputView);
        varieties_iedt = findViewById(R.id.varieties_inputView);
        day_old_iedt = findViewById(R.id.day_old_inputView);
        remarks_iedt = findViewById(R.id.remarks_inputView);

        showAddReportItemView();
        initSelectListener();

        // Defaults the date to today before anything loads; edit mode later overwrites it, and the
        // batch-info query uses whatever date is shown here.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));

        // Add mode starts with one blank item row so the user has something to fill in.
        if ("add".equals(type)) {
            addReportBtn();
        }
    }

    //初始化 选择器
    private void initSelectListener() {
        // Choosing a new date re-queries batch number, variety and day age for that date, then
        // discards every row and starts again with one blank row, so values typed earlier are
        // lost.
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(AntibodyDetectionDetailActivity.this,v);

                // The currently shown date is passed in as the picker's starting value.
                SelectDateUtil.selectDate(AntibodyDetectionDetailActivity.this, "请选择记录日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, String time) {
                        date_stv.setTitleText(time);
                        getChicketbyBatchIdList();
                        clearDataAndView();
                        addReportBtn();
                    }
                },false,false);
            }
        });
    }

    @Override
    public void initData() {
        //抗体类型列表
        getAntList();

        //进入页面类型:add 新增,edit 修改
        if ("add".equals(type)){
            hindDelBtn();
            //获取抗体检测记录表单号
            BreedApiUtils.getCode(AntibodyDetectionDetailActivity.this, "antrecd", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });

            //获取批次号、品种、日龄
            getChicketbyBatchIdList();
        }else if ("edit".equals(type)){
            setSubmitBtnTitle("修改");
            //获取抗体检测记录列表详情
            getAntrecdDetailList();
        }
    }

    @Override
    public void submit() {
        // The header values are read as displayed text and sent as strings, with no checks on
        // them.
        String date = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        // Rows are matched by position: child i of the view group writes into `dataList.get(i)`,
        // so the row list and the row views must stay in the same count and order.
        List<AntrecdDetailListBean.DataBeanX.DataBean> dataList = getReportItemList();
        ViewGroup viewGroup = getReportViewGroup();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            // The tag carries the antibody type id set in `addReportItemView` or by the picker; a
            // row whose type was never chosen fails the empty check below.
            String ant_id = ((SelectTextView) view.findViewById(R.id.ant_name_selectView)).getTag().toString();
            String ant_name = ((SelectTextView) view.findViewById(R.id.ant_name_selectView)).getTitleText();
            String max_val = ((InputEditTextView) view.findViewById(R.id.max_val_inputView)).getTitleText();
            String min_val = ((InputEditTextView) view.findViewById(R.id.min_val_inputView)).getTitleText();
            String aver_val = ((InputEditTextView) view.findViewById(R.id.aver_val_inputView)).getTitleText();
            String num = ((InputEditTextView) view.findViewById(R.id.num_inputView)).getTitleText();

            // Validation stops at the first failing row and sends nothing; count and remarks may
            // be left empty.
            if (TextUtils.isEmpty(ant_id)) {
                ToastUtil.initToast("请选择抗体类型");
                return;
            }
            if (TextUtils.isEmpty(max_val)) {
                ToastUtil.initToast("请输入抗体最大值");
                return;
            }
            if (TextUtils.isEmpty(min_val)) {
                ToastUtil.initToast("请输入抗体最小值");
                return;
            }
            if (TextUtils.isEmpty(aver_val)) {
                ToastUtil.initToast("请输入抗体平均值");
                return;
            }

            // Updates the row beans in place, then all of them are serialized together. For
            // example, two rows become a JSON array of two objects in `jsonArray`.
            dataList.get(i).setAnt_id(ant_id);
            dataList.get(i).setAnt_name(ant_name);
            dataList.get(i).setMax_val(max_val);
            dataList.get(i).setMin_val(min_val);
            dataList.get(i).setAver_val(aver_val);
            dataList.get(i).setNum(num);
        }
        String jsonArray = new Gson().toJson(dataList);

        //新增抗体检测记录单
        if ("add".equals(type)){
            // Farm, area and batch ids come from the stored breed settings. On code "200" the
            // screen closes; any other code shows the server message, and network errors are only
            // logged.
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().addAntrecdInfo(SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date,vbillcode,batch_num,varieties_id,day_old,remarks,jsonArray)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增抗体检测记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    }else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("新增抗体检测记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) { }
                }
            };
        }else if ("edit".equals(type)){
            // `infoBean` is set only after the detail load succeeds, so editing before that
            // response (or after a failed load) is refused.
            if (infoBean == null) {
                ToastUtil.initToast("未获取到抗体检测记录单详情");
                return;
            }
            //编辑抗体检测记录单
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().editAntrecdInfo(infoBean.getId(),SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date,vbillcode,batch_num,varieties_id,day_old,remarks,jsonArray)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑抗体检测记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    }else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑抗体检测记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) { }
                }
            };
        }
    }

    @Override
    public void delete() {
        // Nothing is deleted until the user confirms the dialog; the request uses `id_2` directly,
        // not `infoBean`.
        DialogCommonUtil.initDialog(AntibodyDetectionDetailActivity.this, "您是否确定要删除当前的抗体检测记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(AntibodyDetectionDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().delAntrecd(id_2)) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除抗体检测记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        }else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除抗体检测记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) { }
                    }
                };
            }
        });
    }

    @Override
    public String getTitleText() {
        return "抗体检测记录单";
    }

    //添加新的 ReportItem 视图
    @Override
    public void addReportBtn() {
        SoftInputFromWindowUtil.hideSoftInput(this);

        // A fresh empty bean makes the new row open blank; `addItemView` receives both the bean
        // and the form name.
        AntrecdDetailListBean.DataBeanX.DataBean dataBean = new AntrecdDetailListBean.DataBeanX.DataBean();
        addItemView("抗体检测记录单", dataBean);
    }

    //新增 ReportItem 的 View 并 为其添加操作事件监听
    @Override
    public View addReportItemView(AntrecdDetailListBean.DataBeanX.DataBean dataBean) {
        // Each row is inflated without a parent here; the returned view is added to the form
        // elsewhere.
        View view = LayoutInflater.from(this).inflate(R.layout.breed_item_antibody_detection, null);
        SelectTextView ant_name_stv = view.findViewById(R.id.ant_name_selectView);
        ant_name_stv.setTitleText(dataBean.getAnt_name());
        // The id is kept in the tag because the selector shows only the name; `submit` reads it
        // back from there.
        ant_name_stv.setTag(TextUtil.stringData(dataBean.getAnt_id()));        //将 id 隐藏起来
        ((InputEditTextView) view.findViewById(R.id.max_val_inputView)).setTitleText(dataBean.getMax_val());
        ((InputEditTextView) view.findViewById(R.id.min_val_inputView)).setTitleText(dataBean.getMin_val());
        ((InputEditTextView) view.findViewById(R.id.aver_val_inputView)).setTitleText(dataBean.getAver_val());
        ((InputEditTextView) view.findViewById(R.id.num_inputView)).setTitleText(dataBean.getNum());

        ant_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(AntibodyDetectionDetailActivity.this,v);

                // An empty `antList` means the types have not loaded yet or the load failed, so a
                // toast is shown instead of the picker.
                if (antList.size()>0) {
                    SelectorPickerUtil.SelectorPickerOne(AntibodyDetectionDetailActivity.this, "抗体类型", antList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int i, View v) {
                            // Looks the selector up again through this row's own `view`, so a
                            // choice updates only the row that was tapped.
                            SelectTextView ant_name_stv = view.findViewById(R.id.ant_name_selectView);
                            ant_name_stv.setTitleText(antList.get(i).getName());
                            // Replaces the tag with the chosen type's id so the name and id stay
                            // in step for `submit`.
                            ant_name_stv.setTag(antList.get(i).getId());
                        }
                    });
                }else {
                    ToastUtil.initToast("没有可选择的抗体类型");
                }
            }
        });

        return view;
    }

    /**
     * 获取抗体类型列表
     */
    private void getAntList() {
        new ObservableUtil<AntListBean>(this, true, false,
            ServerUtils.getBreedApi().getAntList()) {
            @Override
            public void success(AntListBean bean) {
                LogUtils.i("获取抗体类型列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Clears the list first so that a repeated load does not duplicate the picker
                    // entries.
                    antList.clear();

                    // Each server entry is copied into a picker bean keeping only its id and name;
                    // list order is the order shown in the picker.
                    for (AntListBean.DataBeanX.DataBean data : bean.getData().getData()) {
                        SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                        dataBean.setId(data.getId());
                        dataBean.setName(data.getName());
                        antList.add(dataBean);
                    }
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取抗体类型列表接口异常：" + e.getMessage());
                } catch (Exception e1) { }
            }
        };
    }

    /**
     * 获取抗体检测记录列表详情
     */
    private void getAntrecdDetailList() {
        new ObservableUtil<AntrecdDetailListBean>(this, true, false,
                ServerUtils.getBreedApi().getAntrecdDetailList(id_2)) {
            @Override
            public void success(AntrecdDetailListBean bean) {
                LogUtils.i("获取抗体检测详情：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Stored for `submit`, which needs the record id to edit.
                    infoBean = bean.getData().getInfo();

                    //判断当前登录用户是否有编辑/删除的权限
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));

                    date_stv.setTitleText(infoBean.getDate());
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());
                    batch_num_iedt.setTitleText(infoBean.getBatch_num());
                    varieties_id = infoBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoBean.getVarieties_name());
                    day_old_iedt.setTitleText(infoBean.getDay_old());
                    remarks_iedt.setTitleText(infoBean.getRemarks());

                    // Removes existing rows, including the blank one, before rebuilding one row
                    // per server entry, so a reload does not duplicate rows.
                    clearDataAndView();
                    for (AntrecdDetailListBean.DataBeanX.DataBean data : bean.getData().getData()) {
                        addItemView("抗体检测记录单", data);
                    }
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取抗体检测详情接口异常：" + e.getMessage());
                } catch (Exception e1) { }
            }
        };
    }

    /**
     * 根据栋舍id batch_id 获取 批次号日龄品种等信息
     */
    private void getChicketbyBatchIdList() {
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false,
                ServerUtils.getBreedApi().getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(),date_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Only the first entry is used; an empty list leaves the batch, variety and
                    // day-age fields and `varieties_id` unchanged.
                    if (bean.getData().size()>0){
                        DayFormDetailDataBean data = bean.getData().get(0);
                        batch_num_iedt.setTitleText(data.getBatch_num());
                        varieties_id = data.getVarieties_id();
                        varieties_iedt.setTitleText(data.getVarieties_name());
                        day_old_iedt.setTitleText(data.getDay_old());
                    }else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                }else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + e.getMessage());
                } catch (Exception e1) { }
            }
        };
    }

}
