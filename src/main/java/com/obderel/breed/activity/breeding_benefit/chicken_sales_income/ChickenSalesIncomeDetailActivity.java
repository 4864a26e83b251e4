/*
 * Shows one chicken-sales income record, either a new one or an existing one, and saves or deletes
 * it through the breed API. The type field picks the mode. "add" hides the delete button and asks
 * the server for a new document number. "edit" relabels the submit button and loads the record by
 * id_2. initData also fills batchNumList in the background, and the batch picker reads it only
 * when clicked. submit and delete hand their results back asynchronously and close the screen only
 * when the response code is "200".
 */
package com.obderel.breed.activity.breeding_benefit.chicken_sales_income;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.SellChickenByIdBean;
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
 * The list screen navigates to this route path, so the two strings must stay identical.
 */
@Route(path = "/breed/ChickenSalesIncomeDetailActivity")
public class ChickenSalesIncomeDetailActivity extends ReportDetailBaseActivity {
    private SelectTextView date_stv;
    private InputEditTextView document_nur_iedt;
    private SelectTextView month_stv;
    private SelectTextView batch_num_stv;
    private InputEditTextView num_iedt;
    private InputEditTextView price_iedt;
    private InputEditTextView remark_iedt;

    /**
     * Router injection fills this before initData runs. Only "add" and "edit" trigger any loading,
     * so any other value leaves the form at its defaults.
     */
    @Autowired
    String type;
    @Autowired(name = "id")
    String id_2;

    /**
     * Options for the batch picker, replaced wholesale each time the batch info callback fires.
     * Until that callback fires it stays empty, and the picker then shows a toast instead of a
     * list.
     */
    private List<String> batchNumList = new ArrayList<>();

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_chicken_sales_income_detail;
    }

    @Override
    public String getTitleText() {
        return "卖鸡收入记录单";
    }

    /**
     * Views must be bound before initSelectListener runs, because the listeners capture these
     * fields. Both date fields then default to today.
     */
    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        document_nur_iedt = findViewById(R.id.document_nur_inputView);
        month_stv = findViewById(R.id.month_selectView);
        batch_num_stv = findViewById(R.id.batch_num_selectView);
        num_iedt = findViewById(R.id.num_inputView);
        price_iedt = findViewById(R.id.price_inputView);
        remark_iedt = findViewById(R.id.remark_inputView);

        initSelectListener();

        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        // The month field reuses today's date string, reformatted to year and month with a "-"
        // separator by DataUtil.
        month_stv.setTitleText(DataUtil.formatYYYYMM(DataUtil.getDate(new Date(), "common"), "-"));
    }

    /**
     * Every picker first hides the soft keyboard, so the dialog is not covered by an open input.
     */
    private void initSelectListener() {
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSalesIncomeDetailActivity.this, v);
                // The current title text is passed as the picker's starting date, so reopening
                // shows the last chosen day.
                SelectDateUtil.selectDate(ChickenSalesIncomeDetailActivity.this, "请选择单据日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String fullDate) {
                        date_stv.setTitleText(fullDate);
                    }
                }, false, false);
            }
        });
        month_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSalesIncomeDetailActivity.this, v);
                SelectDateUtil.showYearMonthDatePickerDialog(ChickenSalesIncomeDetailActivity.this, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String fullDate) {
                        month_stv.setTitleText(fullDate);
                    }
                });
            }
        });
        batch_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenSalesIncomeDetailActivity.this, v);
                // Guards against opening a picker with no rows, for example before
                // getUserBreedInfo has returned.
                if (batchNumList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerStringOne(ChickenSalesIncomeDetailActivity.this, "批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            // The position index maps straight back into the same list the picker
                            // was built from.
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
     * The batch request runs in both modes and is not awaited, so an edit record can show its
     * stored batch before the list arrives.
     */
    @Override
    public void initData() {
        BreedApiUtils.getUserBreedInfo(this, new BreedApiUtils.OnGetUserBreedInfoListener() {
            @Override
            public void batchNumList(List<String> list) {
                batchNumList.clear();
                batchNumList.addAll(list);
            }
        });

        if ("add".equals(type)) {
            hindDelBtn();
            // Only a new record gets a freshly issued document number. In edit mode the number
            // comes from the loaded record instead.
            BreedApiUtils.getCode_mobile(this, "chicken", new BreedApiUtils.OnGetCodeMobileListener() {
                @Override
                public void Code(String code) {
                    document_nur_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            getSellCById();
        }
    }

    /**
     * Only the batch number is checked here. Date, month, count, price and remark are sent as
     * typed, including empty strings.
     */
    @Override
    public void submit() {
        String date_st = date_stv.getTitleText();
        String month_st = month_stv.getTitleText();
        String batch_num_st = batch_num_stv.getTitleText();
        String num_st = num_iedt.getTitleText();
        String price_st = price_iedt.getTitleText();
        String remark_st = remark_iedt.getTitleText();

        if (TextUtils.isEmpty(batch_num_st)) {
            ToastUtil.initToast("请选择批次号");
            return;
        }

        // The same endpoint serves both add and edit. Add mode always sends an empty id, even if
        // an "id" extra was supplied.
        if ("add".equals(type)) {
            id_2 = "";
        }

        // Farm and batch ids come from the stored breed bean, not from the form. The batch text
        // chosen above goes separately as batch_num_st.
        new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().addAndEditSellc(id_2,
                SharesPreferencesConfig.getBreedBean().getFarm_id(),
                SharesPreferencesConfig.getBreedBean().getBatch_id(),
                date_st, month_st, batch_num_st,
                num_st,
                price_st,
                remark_st)) {
            @Override
            public void success(BreedSuccessBean data) {
                LogUtils.i("新增/编辑卖鸡收入记录单：" + data.toString());
                // A transport success can still carry a business failure. Any code other than
                // "200" keeps the screen open and shows the server message.
                if ("200".equals(data.getCode())) {
                    finish();
                } else {
                    ToastUtil.initToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // The catch keeps a failure while building the log line from crashing the error
                // path. No message is shown to the user here.
                try {
                    LogUtils.e("新增/编辑卖鸡收入记录单接口异常：" + e.getMessage());
                } catch (Exception e2) {

                }
            }
        };
    }

    /**
     * Deletion happens only after the user confirms the dialog, and it uses id_2 as loaded for
     * this record.
     */
    @Override
    public void delete() {
        //删除
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的卖鸡收入记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                // The activity is passed explicitly because "this" inside the dialog callback is
                // the listener, not the screen.
                new ObservableUtil<BreedSuccessBean>(ChickenSalesIncomeDetailActivity.this, true, false, ServerUtils.getBreedApi().delSellc(id_2)) {
                    @Override
                    public void success(BreedSuccessBean data) {
                        LogUtils.i("删除卖鸡收入记录单：" + data.toString());
                        if ("200".equals(data.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(data.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除卖鸡收入记录单接口异常：" + e.getMessage());
                        } catch (Exception e2) {

                        }
                    }
                };
            }
        });
    }

    /**
     * Called only in edit mode. It overwrites every form field, including the default dates set in
     * initReportDetailLayout.
     */
    private void getSellCById() {
        new ObservableUtil<SellChickenByIdBean>(this, true, false, ServerUtils.getBreedApi().getSellCById(id_2)) {
            @Override
            public void success(SellChickenByIdBean data) {
                LogUtils.i("获取卖鸡收入记录单详情：" + data.toString());
                if ("200".equals(data.getCode())) {
                    // Passes whether the record's creator equals the creator stored in the local
                    // breed bean, letting the base activity adjust the screen to match.
                    isCreateBy(data.getData().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                    date_stv.setTitleText(data.getData().getDate());
                    document_nur_iedt.setTitleText(data.getData().getCode());
                    month_stv.setTitleText(data.getData().getMonth());
                    batch_num_stv.setTitleText(data.getData().getBatch_num());
                    num_iedt.setTitleText(data.getData().getNum());
                    price_iedt.setTitleText(data.getData().getPrice());
                    remark_iedt.setTitleText(data.getData().getRemark());
                } else {
                    ToastUtil.initToast(data.getMsg());
                }
            }

            // Unlike submit and delete, a failed load closes the screen, so an empty form is never
            // left open for editing.
            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取卖鸡收入记录单详情接口异常：" + e.getMessage());
                } catch (Exception e2) {

                }
                ToastUtil.initToast("获取卖鸡收入记录单详情失败");
                finish();
            }
        };
    }
}
