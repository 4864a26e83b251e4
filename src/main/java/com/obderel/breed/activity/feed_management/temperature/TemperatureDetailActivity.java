/*
 * Shows one temperature record: header fields plus repeating item rows, each holding a control
 * item and morning, midday and night readings. The ARouter-injected type picks the mode. "add"
 * starts from today's date, a generated bill code and batch data fetched for that date. "edit"
 * loads the stored record by id and rebuilds its rows. submit reads each row view back into its
 * bean by position, validates the rows, sends them as one JSON string and closes on code "200".
 * infoBean, set only by the detail load, supplies the record id that edit and delete send.
 */
package com.obderel.breed.activity.feed_management.temperature;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailItemBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.TemRedDetailListBean;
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
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 温度记录单详情
 */
@Route(path = "/breed/TemperatureDetailActivity")
public class TemperatureDetailActivity extends ReportDetailItemBaseActivity<TemRedDetailListBean.DataBeanX.DataBean> {


    private SelectTextView date_stv;//日期
    private InputEditTextView vbillcode_iedt;//单号
    private InputEditTextView batch_num_iedt;//批次号
    private InputEditTextView varieties_iedt;//品种
    /**
     * Holds the variety id that submit sends, while varieties_iedt only shows the name. Whichever
     * of getChicketbyBatchIdList or getTemRedDetailList answers last sets it, and it stays null
     * until one of them succeeds.
     */
    private String varieties_id;//品种
    private InputEditTextView day_old_iedt;//日龄
    private InputEditTextView remarks_iedt;//备注
    /**
     * Only "add" and "edit" are handled; any other value, or none, skips both branches in
     * initReportDetailLayout, initData and submit.
     */
    @Autowired
    String type;
    /**
     * Filled from the "id" extra; only getTemRedDetailList reads it.
     */
    @Autowired(name = "id")
    String id_2;
    /**
     * Null until getTemRedDetailList succeeds; the edit submit checks for null before using its
     * id.
     */
    private TemRedDetailListBean.DataBeanX.InfoBean infoBean;
    /**
     * Options for the control item picker; the picked index selects the text written into a row.
     */
    private List<String> termValList = new ArrayList<>();//环控项目

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_temperature_detail;
    }

    /**
     * Binds the header views before initSelectListener attaches the date listener, then sets the
     * date to today in DataUtil's "common" format. The five picker options are added here.
     */
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        batch_num_iedt = findViewById(R.id.batch_num_inputView);
        varieties_iedt = findViewById(R.id.varieties_inputView);
        day_old_iedt = findViewById(R.id.day_old_inputView);
        remarks_iedt = findViewById(R.id.remarks_inputView);

        showAddReportItemView();//显示添加按钮

        initSelectListener();

        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        termValList.add("选项显示屏温度（℃）");
        termValList.add("舍外温度（℃）");
        termValList.add("开启风机数量");
        termValList.add("变频转速");
        termValList.add("湿度（%）");
        // Add mode starts with one blank row so the form opens with an item to fill in.
        if ("add".equals(type)) {
            //添加一条记录单项
            addReportBtn();
        }
    }

    private void initSelectListener() {

        // Picking a new date refetches batch number, variety and day age for that date, which
        // overwrites those fields in edit mode as well.
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(TemperatureDetailActivity.this, view);
                // The date shown now is passed as the picker's starting date.
                SelectDateUtil.selectDate(TemperatureDetailActivity.this, "请选择入舍日期", date_stv.getTitleText().toString(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker timePicker, String selectTime) {
                        date_stv.setTitleText(selectTime);
                        getChicketbyBatchIdList();
                    }
                }, false, false);
            }
        });
    }


    @Override
    public void initData() {
        // Add mode hides delete, requests a bill code under the key "temperature" and fetches
        // batch data for the default date. The code arrives asynchronously and fills
        // vbillcode_iedt when it comes.
        if ("add".equals(type)) {
            hindDelBtn();
            //生成单号
            BreedApiUtils.getCode(TemperatureDetailActivity.this, "temperature", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });

            //获取品种
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            // Edit mode relabels submit and loads the record identified by id_2.
            setSubmitBtnTitle("修改");
            getTemRedDetailList();
        }


    }

    @Override
    public void submit() {

        String date = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        // Rows are matched by position: child i of the row container is written into
        // itemList.get(i), so the list must hold an entry for each child, in the same order.
        List<TemRedDetailListBean.DataBeanX.DataBean> itemList = getReportItemList();
        ViewGroup itemView = getReportViewGroup();
        for (int i = 0; i < itemView.getChildCount(); i++) {
            View childView = itemView.getChildAt(i);
            SelectTextView term_val_stv = childView.findViewById(R.id.term_val_selectView);
            InputEditTextView mor_val_iedt = childView.findViewById(R.id.mor_val_inputView);
            InputEditTextView in_val_iedt = childView.findViewById(R.id.in_val_inputView);
            InputEditTextView night_val_iedt = childView.findViewById(R.id.night_val_inputView);
            //环控项目
            String term_val = term_val_stv.getTitleText();
            //早
            String mor_val = mor_val_iedt.getTitleText();
            //中
            String in_val = in_val_iedt.getTitleText();
            //晚
            String night_val = night_val_iedt.getTitleText();

            // Checking stops at the first empty field of the first incomplete row, shows a toast
            // and returns before any request. Rows copied earlier in the loop keep their new
            // values. The header fields are not checked.
            if (TextUtils.isEmpty(term_val)) {
                ToastUtil.initToast("请选择光照记录项");
                return;
            }

            if (TextUtils.isEmpty(mor_val)) {
                ToastUtil.initToast("请输入早");
                return;
            }

            if (TextUtils.isEmpty(in_val)) {
                ToastUtil.initToast("请输入中");
                return;
            }

            if (TextUtils.isEmpty(night_val)) {
                ToastUtil.initToast("请输入晚");
                return;
            }

            // The setters change the beans held in the list from getReportItemList, and that list
            // is serialized below.
            itemList.get(i).setTerm_val(term_val);
            itemList.get(i).setMor_val(mor_val);
            itemList.get(i).setIn_val(in_val);
            itemList.get(i).setNight_val(night_val);
        }
        // All rows go to the server as one JSON array string; two rows, for example, give a
        // two-element array of bean objects.
        Gson gson = new Gson();
        String jsonList = gson.toJson(itemList);

        // Farm, area and batch ids come from the stored breed bean rather than the form. Code
        // "200" closes the screen; any other code shows the server message.
        if ("add".equals(type)) {
            //新增温度记录单
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().addTemRed(SharesPreferencesConfig.getBreedBean().getFarm_id(),
                    SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),
                    date, vbillcode, batch_num, varieties_id, day_old, remarks, jsonList)) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("新增温度记录单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("新增温度记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Edit needs the loaded record's id; if the detail request failed or has not returned
            // yet, submit stops here with a toast.
            if (infoBean == null) {
                ToastUtil.initToast("未获取到温度记录单详情");
                return;
            }
            //编辑温度记录单
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().editTemRed(infoBean.getId(), SharesPreferencesConfig.getBreedBean().getFarm_id(),
                    SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),
                    date, vbillcode, batch_num, varieties_id, day_old, remarks, jsonList)) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("编辑温度记录单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑温度记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {
                    }
                }
            };
        }
    }

    @Override
    public void delete() {
        // Nothing is sent until the dialog's confirm callback runs; the id comes from the record
        // loaded in edit mode.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的温度记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                //删除温度记录单
                new ObservableUtil<BreedSuccessBean>(TemperatureDetailActivity.this, true, false, ServerUtils.getBreedApi().delTemRed(infoBean.getId())) {
                    @Override
                    public void success(BreedSuccessBean breedSuccessBean) {
                        LogUtils.i("删除温度记录单：" + breedSuccessBean.toString());
                        if ("200".equals(breedSuccessBean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(breedSuccessBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除温度记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) {
                        }
                    }
                };
            }
        });
    }

    @Override
    public void addReportBtn() {
        // Closes the keyboard, then appends a row backed by a new empty bean under the title
        // "温度记录单".
        SoftInputFromWindowUtil.hideSoftInput(TemperatureDetailActivity.this);
        addItemView("温度记录单", new TemRedDetailListBean.DataBeanX.DataBean());
    }

    @Override
    public View addReportItemView(TemRedDetailListBean.DataBeanX.DataBean tiemBean) {
        // Builds the view for one row from its bean; inflating with a null parent leaves it to the
        // caller to attach the view.
        View view = LayoutInflater.from(this).inflate(R.layout.breed_item_temperature, null);
        SelectTextView term_val_stv = view.findViewById(R.id.term_val_selectView);
        term_val_stv.setTitleText(tiemBean.getTerm_val());
        InputEditTextView mor_val_iedt = view.findViewById(R.id.mor_val_inputView);
        mor_val_iedt.setTitleText(tiemBean.getMor_val());
        InputEditTextView in_val_iedt = view.findViewById(R.id.in_val_inputView);
        in_val_iedt.setTitleText(tiemBean.getIn_val());
        InputEditTextView night_val_iedt = view.findViewById(R.id.night_val_inputView);
        night_val_iedt.setTitleText(tiemBean.getNight_val());

        term_val_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(TemperatureDetailActivity.this, view);
                SelectorPickerUtil.SelectorPickerStringOne(TemperatureDetailActivity.this, "环控项目", termValList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View v) {
                        // view here is the onMultiClick parameter, which is the clicked selector
                        // itself. findViewById matches a view's own id, so the choice goes into
                        // the row that was tapped.
                        SelectTextView itemTerm_val_stv = view.findViewById(R.id.term_val_selectView);
                        // options1 indexes termValList; for example, 2 gives "开启风机数量".
                        itemTerm_val_stv.setTitleText(termValList.get(options1));
                    }
                });
            }
        });

        return view;
    }

    /***
     * 获取品种
     */
    private void getChicketbyBatchIdList() {
        // Sends the stored batch id with the date now shown, so it must run after date_stv holds
        // the wanted date.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false, ServerUtils.getBreedApi().getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean breedSuccessBean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + breedSuccessBean.toString());
                if ("200".equals(breedSuccessBean.getCode())) {
                    // Only the first entry is used; an empty list is only logged and leaves the
                    // fields as they were.
                    if (breedSuccessBean.getData().size() > 0) {
                        DayFormDetailDataBean data_0 = breedSuccessBean.getData().get(0);
                        //批次号
                        batch_num_iedt.setTitleText(data_0.getBatch_num());
                        //品种
                        varieties_id = data_0.getVarieties_id();
                        varieties_iedt.setTitleText(data_0.getVarieties_name());
                        //日龄
                        day_old_iedt.setTitleText(data_0.getDay_old());
                    } else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                } else {
                    ToastUtil.initToast(breedSuccessBean.getMsg());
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

    /**
     * 获取温度记录单详情
     */
    private void getTemRedDetailList() {
        // Requests the record by id_2; the response holds the header in info and the rows in data.
        new ObservableUtil<TemRedDetailListBean>(this, true, false, ServerUtils.getBreedApi().getTemRedDetailList(id_2)) {
            @Override
            public void success(TemRedDetailListBean temRedDetailListBean) {
                LogUtils.i("获取温度记录单详情：" + temRedDetailListBean.toString());
                if ("200".equals(temRedDetailListBean.getCode())) {
                    infoBean = temRedDetailListBean.getData().getInfo();
                    //详情别人可以查看，只有自己可以编辑和删除
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                    //日期
                    date_stv.setTitleText(infoBean.getDate());
                    //单号
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());
                    //批次号
                    batch_num_iedt.setTitleText(infoBean.getBatch_num());
                    //品种
                    varieties_id = infoBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoBean.getVarieties_name());
                    //日龄
                    day_old_iedt.setTitleText(infoBean.getDay_old());
                    //备注
                    remarks_iedt.setTitleText(infoBean.getRemarks());

                    // Runs before the returned rows are added one by one through addItemView, so
                    // rows from an earlier load are not kept alongside them.
                    clearDataAndView();
                    //显示子数据项
                    for (TemRedDetailListBean.DataBeanX.DataBean itemDataBean : temRedDetailListBean.getData().getData()) {
                        // Each returned item becomes one row, with the same title that
                        // addReportBtn uses.
                        addItemView("温度记录单", itemDataBean);
                    }


                } else {
                    ToastUtil.initToast(temRedDetailListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取温度记录单详情接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "温度记录单";
    }
}
