/*
 * Add-or-edit screen for one fixed-cost record: date, document number, month, batch number, five
 * cost amounts and a remark. The type extra picks the mode: "add" hides delete and asks the server
 * for a new document number, "edit" relabels submit and loads the record named by id_2, and any
 * other value does neither. batchNumList is shared between the breed-info callback in initData,
 * which fills it, and the batch picker, which reads it. The views must be bound in
 * initReportDetailLayout before initData's callbacks write into them. submit and delete send
 * requests with id_2 and close the screen only when the server answers code "200".
 */
package com.obderel.breed.activity.breeding_benefit.fixed_costs;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.CostFixedByIdBean;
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

@Route(path = "/breed/FixedCostsDetailActivity")
public class FixedCostsDetailActivity extends ReportDetailBaseActivity {

    /**
     * 单据日期
     */
    private SelectTextView date_stv;
    /**
     * 单据号
     */
    private InputEditTextView document_nur_iedt;
    /**
     * 月份
     */
    private SelectTextView month_stv;
    /**
     * 批次号
     */
    private SelectTextView batch_num_stv;

    /**
     * Amount inputs for the five cost items; submit sends their text unchanged, and edit mode
     * fills them from the loaded record.
     */
    private InputEditTextView baby_chick_iedt;
    private InputEditTextView rent_iedt;
    private InputEditTextView land_iedt;
    private InputEditTextView plant_iedt;
    private InputEditTextView equ_iedt;
    /**
     * 备注
     */
    private InputEditTextView remark_iedt;

    /**
     * 批次列表
     */
    private List<String> batchNumList = new ArrayList<>();

    /**
     * 操作类型
     */
    @Autowired
    String type;

    /**
     * 固定成本单id
     */
    @Autowired(name = "id")
    String id_2;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_fixed_costs_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        document_nur_iedt = findViewById(R.id.document_nur_inputView);
        month_stv = findViewById(R.id.month_selectView);
        batch_num_stv = findViewById(R.id.batch_num_selectView);
        baby_chick_iedt = findViewById(R.id.baby_chick_inputView);
        rent_iedt = findViewById(R.id.rent_inputView);
        land_iedt = findViewById(R.id.land_inputView);
        plant_iedt = findViewById(R.id.plant_inputView);
        equ_iedt = findViewById(R.id.equ_inputView);
        remark_iedt = findViewById(R.id.remark_inputView);
        // Runs after every findViewById above, because each listener it attaches uses a bound view
        // field.
        initSelectListener();
        // Both fields start on today: the date in the "common" format, and the month built from
        // that same date string with a "-" separator; edit mode later overwrites both with the
        // saved values.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        month_stv.setTitleText(DataUtil.formatYYYYMM(DataUtil.getDate(new Date(), "common"), "-"));
    }

    /**
     * 监听
     */
    private void initSelectListener() {
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden first, since an input field may still have focus when the
                // picker opens.
                SoftInputFromWindowUtil.hideSoftInput(FixedCostsDetailActivity.this, v);
                // The current field text is the picker's starting value, so reopening starts from
                // the last chosen date; the picked string replaces the text as it is.
                SelectDateUtil.selectDate(FixedCostsDetailActivity.this, "请选择单据日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        date_stv.setTitleText(date);
                    }
                }, false, false);
            }
        });
        /**
         * 点击月份
         */
        month_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(FixedCostsDetailActivity.this, v);
                // The month picker gets no starting value; the string it returns is shown as it
                // is.
                SelectDateUtil.showYearMonthDatePickerDialog(FixedCostsDetailActivity.this, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        month_stv.setTitleText(date);
                    }
                });
            }
        });
        /**
         * 点击批次
         */
        batch_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(FixedCostsDetailActivity.this, v);
                // The list is empty until the getUserBreedInfo callback fills it, so a tap before
                // then, or when there are no batches, shows a message instead of an empty picker.
                if (batchNumList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerStringOne(FixedCostsDetailActivity.this, "批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            // position indexes the same batchNumList that was given to the picker.
                            batch_num_stv.setTitleText(batchNumList.get(position));
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的批次号");
                }
            }
        });
    }

    /**
     * Starts the batch list load and then branches on type; the two requests run independently, so
     * the batch list may arrive before or after the document number or record.
     */
    @Override
    public void initData() {
        /**
         * 获取批次列表
         */
        BreedApiUtils.getUserBreedInfo(this, new BreedApiUtils.OnGetUserBreedInfoListener() {
            @Override
            public void batchNumList(List<String> batchNumList) {
                // Clearing and refilling keeps the same list object that the picker listener
                // reads, and a repeated callback replaces entries instead of appending to them.
                FixedCostsDetailActivity.this.batchNumList.clear();
                FixedCostsDetailActivity.this.batchNumList.addAll(batchNumList);
            }
        });
        /**
         * 判断新增还是编辑
         */
        if ("add".equals(type)) {
            // A new record has nothing to delete, so the delete button is hidden.
            hindDelBtn();
            /**
             * 获取单据号
             */
            BreedApiUtils.getCode_mobile(this, "regular", new BreedApiUtils.OnGetCodeMobileListener() {
                @Override
                public void Code(String code) {
                    // The document number for a new record is requested with the kind "regular"
                    // and shown in the number field.
                    document_nur_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            // Edit mode relabels submit and loads the saved values over the defaults set in
            // initReportDetailLayout.
            setSubmitBtnTitle("修改");
            getCostfById();
        }

    }


    /**
     * 根据id获取固定成本记录单详情
     */
    private void getCostfById() {
        new ObservableUtil<CostFixedByIdBean>(FixedCostsDetailActivity.this, true
                , false, ServerUtils.getBreedApi().getCostfById(id_2)) {
            @Override
            public void success(CostFixedByIdBean bean) {
                LogUtils.i("获取固定成本记录单详情：" + bean.toString());
                // Only the business code "200" counts as success; any other code shows the server
                // message and leaves the default values in the fields.
                if (!"200".equals(bean.getCode())) {
                    ToastUtil.initToast(bean.getMsg());
                    return;
                }
                /**
                 * 判断是否有操作权限
                 */
                isCreateBy(bean.getData().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                // isCreateBy above gets true only when the record's creator equals the creator in
                // stored preferences; the fields below are filled whatever that result is.
                date_stv.setTitleText(bean.getData().getDate());
                document_nur_iedt.setTitleText(bean.getData().getCode());
                month_stv.setTitleText(bean.getData().getMonth());
                batch_num_stv.setTitleText(bean.getData().getBatch_num());
                baby_chick_iedt.setTitleText(bean.getData().getBaby_chick());
                rent_iedt.setTitleText(bean.getData().getRent());
                land_iedt.setTitleText(bean.getData().getLand());
                plant_iedt.setTitleText(bean.getData().getPlant());
                equ_iedt.setTitleText(bean.getData().getEqu());
                remark_iedt.setTitleText(bean.getData().getRemark());
            }

            @Override
            public void error(Throwable e) {
                // A failed load is logged, a message is shown and the screen closes, so the
                // defaults are never submitted over the saved record.
                try {
                    // The log call is wrapped so that an exception while building the message
                    // cannot stop the toast and finish below.
                    LogUtils.e("获取固定成本记录单详情接口异常：" + e.getMessage());
                } catch (Exception ex) {

                }
                ToastUtil.initToast("获取固定成本记录单详情失败");
                finish();
            }
        };
    }

    @Override
    public void submit() {
        // submit reads every field's current text at the moment of the tap, so values from the
        // pickers and inputs are sent as displayed.
        String date = date_stv.getTitleText();
        String month = month_stv.getTitleText();
        String batch_num = batch_num_stv.getTitleText();
        String baby_chick = baby_chick_iedt.getTitleText();
        String rent = rent_iedt.getTitleText();
        String land = land_iedt.getTitleText();
        String plant = plant_iedt.getTitleText();
        String equ = equ_iedt.getTitleText();
        String remark = remark_iedt.getTitleText();
        // The batch number is the only checked field; date, month, amounts and remark are sent
        // even when empty.
        if (TextUtils.isEmpty(batch_num)) {
            ToastUtil.initToast("请选择批次号");
            return;
        }
        if ("add".equals(type)) {
            // In add mode id_2 is cleared so the request carries an empty id; in edit mode it
            // still holds the loaded record's id.
            id_2 = "";
        }
        // Farm id and batch id come from the stored breed info, not from the batch number chosen
        // on screen, and are sent next to it.
        new ObservableUtil<BreedSuccessBean>(FixedCostsDetailActivity.this, true
                , false, ServerUtils.getBreedApi().addAndEditCostf(id_2
                , SharesPreferencesConfig.getBreedBean().getFarm_id()
                , SharesPreferencesConfig.getBreedBean().getBatch_id()
                , date, month, batch_num, baby_chick, rent, land, plant, equ, remark)) {
            @Override
            public void success(BreedSuccessBean bean) {
                LogUtils.i("新增/编辑固定成本记录单：" + bean.toString());
                // Only code "200" closes the screen; other codes keep the form open with the
                // server message, so the user can correct it and submit again.
                if ("200".equals(bean.getCode())) {
                    finish();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    // A network failure is only logged; the form stays open with its values.
                    LogUtils.e("新增/编辑固定成本记录单接口异常：" + e.getMessage());
                } catch (Exception ex) {

                }
            }
        };
    }

    @Override
    public void delete() {
        // Deletion runs only from the dialog's confirm callback and uses id_2, which holds the
        // loaded record's id in edit mode.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的固定成本记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(FixedCostsDetailActivity.this, true
                        , false, ServerUtils.getBreedApi().delCostf(id_2)) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除固定成本记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            // A successful delete closes the detail screen.
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除固定成本记录单接口异常：" + e.getMessage());
                        } catch (Exception ex) {

                        }
                    }
                };
            }
        });
    }

    @Override
    public String getTitleText() {
        return "固定成本单";
    }
}
