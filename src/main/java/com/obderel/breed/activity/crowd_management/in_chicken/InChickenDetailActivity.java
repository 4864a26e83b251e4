/*
 * Adds or edits one chick-intake batch record: type "add" starts an empty form, and type "edit"
 * fills the form from the injected bean. initReportDetailLayout finds the form views, sets the
 * intake date to today and wires the pickers plus a watcher that keeps the in-house count equal to
 * intake plus gifted minus dead in transit. initData then loads the variety and supplier option
 * lists. The daily and weekly standard lists depend on varieties_id, so they are fetched again
 * whenever a variety is picked. submit checks the form and sends an add or edit request, delete
 * sends a removal after confirmation, and each closes the screen only on a "200" reply.
 */
package com.obderel.breed.activity.crowd_management.in_chicken;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.lib_common.bean.breed.BreedIcListBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.CommonSupplierBean;
import com.obderel.lib_common.bean.breed.DayStandardBean;
import com.obderel.lib_common.bean.breed.VarietiesListBean;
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
 * 进鸡批次单的新增、编辑
 */
@Route(path = "/breed/InChickenDetailActivity")
public class InChickenDetailActivity extends ReportDetailBaseActivity {
    /**
     * Mode string read by initData and submit. Only "add" and "edit" are handled; any other value
     * leaves the form at its defaults, and submit sends nothing once its checks pass.
     */
    @Autowired
    String type;
    /**
     * Record being edited. It is read in edit mode, by delete for its id, and by submit's edit
     * branch for its id and original bill code.
     */
    @Autowired
    BreedIcListBean.DataBeanX.DataBean bean;

    private SelectTextView chicket_time_stv;//入雏日期
    private InputEditTextView vbillcode_iedt;//单号
    private InputEditTextView batch_iedt;//栋舍
    private InputEditTextView batch_num_iedt;//批次号
    private InputEditTextView batch_desc_iedt;//批次说明
    private SelectTextView varieties_stv;//品种
    /**
     * Id of the chosen variety. An empty value means none is chosen, which submit rejects. It is
     * also the filter that both standard-list requests send.
     */
    private String varieties_id = "";
    /**
     * Picker options filled by getVarietiesList. The list stays empty until that request succeeds,
     * and while it is empty a tap shows a toast instead of the picker.
     */
    private List<SelectorPickerUtil.DataBean> varietiesList = new ArrayList<>();
    private SelectTextView supplier_stv;//供应商
    /**
     * Empty until a supplier is picked or copied from bean; submit refuses the form while it is
     * empty.
     */
    private String supplier_id = "";
    private List<SelectorPickerUtil.DataBean> supplierList = new ArrayList<>();
    private InputEditTextView day_old_iedt;//日龄
    private SelectTextView day_name_stv;//日养殖标准
    /**
     * Set back to empty whenever a new variety is picked, so a standard chosen for the previous
     * variety can't be sent.
     */
    private String day_id = "";
    /**
     * Filled by getDayStandard for the current varieties_id. In add mode no fetch happens until a
     * variety is picked, so the list stays empty until then.
     */
    private List<SelectorPickerUtil.DataBean> dayNameList = new ArrayList<>();
    private SelectTextView week_name_stv;//周养殖标准
    /**
     * Cleared together with day_id when the variety changes, and checked for emptiness by submit.
     */
    private String week_id = "";
    private List<SelectorPickerUtil.DataBean> weekNameList = new ArrayList<>();
    private InputEditTextView sunrise_stock_iedt;//进鸡数量
    private InputEditTextView give_num_iedt;//赠鸡数量
    private InputEditTextView die_num_iedt;//途中死亡数
    private InputEditTextView in_num_iedt;//入舍数量

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_in_chicken_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        chicket_time_stv = findViewById(R.id.chicket_time_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        batch_iedt = findViewById(R.id.batch_inputView);
        batch_num_iedt = findViewById(R.id.batch_num_inputView);
        batch_desc_iedt = findViewById(R.id.batch_desc_inputView);
        varieties_stv = findViewById(R.id.varieties_selectView);
        supplier_stv = findViewById(R.id.supplier_selectView);
        day_old_iedt = findViewById(R.id.day_old_inputView);
        day_name_stv = findViewById(R.id.day_name_selectView);
        week_name_stv = findViewById(R.id.week_name_selectView);
        sunrise_stock_iedt = findViewById(R.id.sunrise_stock_inputView);
        give_num_iedt = findViewById(R.id.give_num_inputView);
        die_num_iedt = findViewById(R.id.die_num_inputView);
        in_num_iedt = findViewById(R.id.in_num_inputView);

        // Defaults the intake date to today in the "common" format. Edit mode overwrites it from
        // bean, and the date dialog opens on whatever this field shows.
        chicket_time_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        initSelectListener();
    }

    private void initSelectListener() {
        chicket_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(InChickenDetailActivity.this, v);
                // The shown date is passed as the dialog's starting value, and the chosen date
                // string replaces it.
                SelectDateUtil.selectDate(InChickenDetailActivity.this, "请选择入雏日期", chicket_time_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        chicket_time_stv.setTitleText(date);
                    }
                }, false, false);
            }
        });
        varieties_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(InChickenDetailActivity.this, v);
                // varietiesList is filled asynchronously, so a tap before getVarietiesList
                // succeeds, or after it fails, only shows a toast.
                if (varietiesList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(InChickenDetailActivity.this, "品种", varietiesList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            // position indexes varietiesList, the same list that was handed to the
                            // picker.
                            varieties_id = varietiesList.get(position).getId();
                            varieties_stv.setTitleText(varietiesList.get(position).getName());
                            // 养殖标准随品种变化，重新选择
                            day_id = "";
                            day_name_stv.setTitleText("");
                            week_id = "";
                            week_name_stv.setTitleText("");
                            getDayStandard();
                            getWeekStandard();
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的品种");
                }
            }
        });
        supplier_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(InChickenDetailActivity.this, v);
                if (supplierList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(InChickenDetailActivity.this, "供应商", supplierList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            supplier_id = supplierList.get(position).getId();
                            supplier_stv.setTitleText(supplierList.get(position).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的供应商");
                }
            }
        });
        day_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(InChickenDetailActivity.this, v);
                // In add mode this list gets its first entries only after a variety is picked and
                // getDayStandard succeeds.
                if (dayNameList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(InChickenDetailActivity.this, "日养殖标准", dayNameList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            day_id = dayNameList.get(position).getId();
                            day_name_stv.setTitleText(dayNameList.get(position).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的日养殖标准");
                }
            }
        });
        week_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(InChickenDetailActivity.this, v);
                if (weekNameList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(InChickenDetailActivity.this, "周养殖标准", weekNameList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            week_id = weekNameList.get(position).getId();
                            week_name_stv.setTitleText(weekNameList.get(position).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的周养殖标准");
                }
            }
        });
        //入舍数量 = 进鸡数量 + 赠鸡数量 - 途中死亡数
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, so the in-house field follows each keystroke,
                // including partly typed numbers.
                computeInNum();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // in_num_iedt itself is not watched, so a value typed into it directly stays until one of
        // these three fields changes.
        sunrise_stock_iedt.getEditText().addTextChangedListener(watcher);
        give_num_iedt.getEditText().addTextChangedListener(watcher);
        die_num_iedt.getEditText().addTextChangedListener(watcher);
    }

    private void computeInNum() {
        // Worked example: intake 1000, gifted 20 and dead 5 give 1000 + 20 - 5 = 1015. Each text
        // goes through TextUtil.number before parsing. The result can come out zero or negative,
        // and submit then refuses it.
        int in_num = Integer.parseInt(TextUtil.number(sunrise_stock_iedt.getTitleText()))
                + Integer.parseInt(TextUtil.number(give_num_iedt.getTitleText()))
                - Integer.parseInt(TextUtil.number(die_num_iedt.getTitleText()));
        in_num_iedt.setTitleText(in_num + "");
    }

    @Override
    public void initData() {
        // Both option lists are requested in either mode, because neither depends on the chosen
        // variety.
        getVarietiesList();
        getCommonSupplier();
        if ("add".equals(type)) {
            hindDelBtn();
            //单号保存时由服务器生成
            vbillcode_iedt.setVisibility(View.GONE);
            // The house field starts with the batch name from the stored breed settings, the same
            // object that supplies the farm, area and batch ids in submit.
            batch_iedt.setTitleText(SharesPreferencesConfig.getBreedBean().getBatch_name());
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            // Passes whether the record's creator equals the creator in the stored breed settings.
            // The getCreate_by call on bean means edit mode needs a non-null bean that has a
            // creator.
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            // setDetailData must run before the two fetches, because it sets varieties_id from
            // bean and both requests filter on that id. The current day and week choices come from
            // bean, so they show before the lists arrive.
            setDetailData();
            getDayStandard();
            getWeekStandard();
        }
    }

    private void setDetailData() {
        chicket_time_stv.setTitleText(bean.getChicket_time());
        vbillcode_iedt.setTitleText(bean.getVbillcode());
        batch_iedt.setTitleText(bean.getBatch_name());
        batch_num_iedt.setTitleText(bean.getBatch_num());
        batch_desc_iedt.setTitleText(bean.getBatch_desc());
        // Ids are set along with the names, because submit checks and sends only the ids. An
        // untouched edit form therefore passes without opening any picker.
        varieties_id = bean.getVarieties_id();
        varieties_stv.setTitleText(bean.getVarieties_name());
        supplier_id = bean.getSupplier_id();
        supplier_stv.setTitleText(bean.getSupplier_name());
        day_old_iedt.setTitleText(bean.getDay_old());
        day_id = bean.getDay_id();
        day_name_stv.setTitleText(bean.getDay_name());
        week_id = bean.getWeek_id();
        week_name_stv.setTitleText(bean.getWeek_name());
        sunrise_stock_iedt.setTitleText(bean.getSunrise_stock());
        give_num_iedt.setTitleText(bean.getGive_num());
        die_num_iedt.setTitleText(bean.getDie_num());
        // The stored in-house count is set after the three fields the watcher listens to, so the
        // saved value is what the field shows when this method returns.
        in_num_iedt.setTitleText(bean.getIn_num());
    }

    @Override
    public void submit() {
        String chicket_time = chicket_time_stv.getTitleText();
        String batch = batch_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String batch_desc = batch_desc_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String sunrise_stock = sunrise_stock_iedt.getTitleText();
        // The optional counts go through TextUtil.number. sunrise_stock does not, and is instead
        // required to be non-empty.
        String give_num = TextUtil.number(give_num_iedt.getTitleText());
        String die_num = TextUtil.number(die_num_iedt.getTitleText());
        String in_num = TextUtil.number(in_num_iedt.getTitleText());
        // The checks run in form order and stop at the first failure with a toast. A request is
        // sent only when every check passes.
        if (TextUtils.isEmpty(batch_num)) {
            ToastUtil.initToast("请输入批次号");
        } else if (TextUtils.isEmpty(varieties_id)) {
            ToastUtil.initToast("请选择品种");
        } else if (TextUtils.isEmpty(supplier_id)) {
            ToastUtil.initToast("请选择供应商");
        } else if (TextUtils.isEmpty(day_old)) {
            ToastUtil.initToast("请输入日龄");
        } else if (TextUtils.isEmpty(day_id)) {
            ToastUtil.initToast("请选择日养殖标准");
        } else if (TextUtils.isEmpty(week_id)) {
            ToastUtil.initToast("请选择周养殖标准");
        } else if (TextUtils.isEmpty(sunrise_stock)) {
            ToastUtil.initToast("请输入进鸡数量");
        } else if (Integer.parseInt(in_num) <= 0) {
            ToastUtil.initToast("入舍数量必须大于0");
        } else if ("add".equals(type)) {
            // The add request sends the farm, area and batch ids from the stored breed settings
            // together with the form values, and no bill code. The constant "1" is passed as it
            // is.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().addBreedIcInfo(
                    SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(), batch, batch_num, batch_desc, varieties_id,
                    supplier_id, chicket_time, day_old, day_id, week_id, sunrise_stock, give_num, die_num, in_num, "1")) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("新增进鸡批次单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    // A failure is only logged: no toast is shown and the screen stays open.
                    try {
                        LogUtils.e("新增进鸡批次单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        } else if ("edit".equals(type)) {
            // The edit request also sends bean's id and bean's original bill code; the text of the
            // bill code field is never read.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().editBreedIcInfo(bean.getId(),
                    SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(), batch, batch_num, batch_desc, varieties_id,
                    supplier_id, chicket_time, day_old, day_id, week_id, sunrise_stock, give_num, die_num, in_num, "1",
                    bean.getVbillcode())) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("编辑进鸡批次单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑进鸡批次单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        }
    }

    @Override
    public void delete() {
        // The request is built only inside the dialog's confirm callback. It uses bean's id, so
        // bean must be set, as it is in edit mode.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的进鸡批次单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(InChickenDetailActivity.this, true, false, ServerUtils.getBreedApi().delBreedIc(bean.getId())) {
                    @Override
                    public void success(BreedSuccessBean breedSuccessBean) {
                        LogUtils.i("删除进鸡批次单：" + breedSuccessBean.toString());
                        if ("200".equals(breedSuccessBean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(breedSuccessBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除进鸡批次单接口异常：" + e.getMessage());
                        } catch (Exception e1) {

                        }
                    }
                };
            }
        });
    }

    //获取品种列表
    private void getVarietiesList() {
        new ObservableUtil<VarietiesListBean>(this, true, false, ServerUtils.getBreedApi().getVarietiesList()) {
            @Override
            public void success(VarietiesListBean varietiesListBean) {
                LogUtils.i("品种列表：" + varietiesListBean.toString());
                if ("200".equals(varietiesListBean.getCode())) {
                    // The list is cleared only on a "200" reply, so a failed refresh keeps the
                    // previous options. Each entry is copied into a picker item that holds just
                    // its id and name.
                    varietiesList.clear();
                    for (VarietiesListBean.DataBean dataBean : varietiesListBean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(dataBean.getId());
                        pickerBean.setName(dataBean.getName());
                        varietiesList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(varietiesListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("品种列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    //获取常用供应商列表
    private void getCommonSupplier() {
        new ObservableUtil<CommonSupplierBean>(this, true, false, ServerUtils.getBreedApi().getCommonSupplier()) {
            @Override
            public void success(CommonSupplierBean commonSupplierBean) {
                LogUtils.i("常用供应商列表：" + commonSupplierBean.toString());
                if ("200".equals(commonSupplierBean.getCode())) {
                    // Like the variety list, the old options are replaced only when the reply code
                    // is "200".
                    supplierList.clear();
                    for (CommonSupplierBean.DataBean dataBean : commonSupplierBean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(dataBean.getId());
                        pickerBean.setName(dataBean.getName());
                        supplierList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(commonSupplierBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("常用供应商列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    //获取日养殖标准下拉列表
    private void getDayStandard() {
        // Sends varieties_id as it is at call time, which is bean's value in edit mode or the
        // newly picked one. The constant first argument is passed as it is.
        new ObservableUtil<DayStandardBean>(this, true, false, ServerUtils.getBreedApi().getDayStandard("1", varieties_id)) {
            @Override
            public void success(DayStandardBean dayStandardBean) {
                LogUtils.i("获取日养殖标准列表：" + dayStandardBean.toString());
                if ("200".equals(dayStandardBean.getCode())) {
                    // Replaces the day options with this reply's entries; a failed reply leaves
                    // the current list in place.
                    dayNameList.clear();
                    for (DayStandardBean.DataBean dataBean : dayStandardBean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(dataBean.getId());
                        pickerBean.setName(dataBean.getName());
                        dayNameList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(dayStandardBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取日养殖标准列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    //获取周养殖标准下拉列表
    private void getWeekStandard() {
        // Same request shape as getDayStandard, filtered on the same varieties_id.
        new ObservableUtil<WeekStandardBean>(this, true, false, ServerUtils.getBreedApi().getWeekStandard("1", varieties_id)) {
            @Override
            public void success(WeekStandardBean weekStandardBean) {
                LogUtils.i("获取周养殖标准列表：" + weekStandardBean.toString());
                if ("200".equals(weekStandardBean.getCode())) {
                    // Replaces the week options only on a "200" reply.
                    weekNameList.clear();
                    for (WeekStandardBean.DataBean dataBean : weekStandardBean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(dataBean.getId());
                        pickerBean.setName(dataBean.getName());
                        weekNameList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(weekStandardBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取周养殖标准列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "进鸡批次单";
    }
}
