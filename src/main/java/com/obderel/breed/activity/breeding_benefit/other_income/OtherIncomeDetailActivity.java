/*
 * Shows one other-income record for creating or editing and sends it to the breed API. The routed
 * type decides the mode: "add" calls hindDelBtn and fetches a new document number, "edit" loads
 * the record by the routed id and fills the fields, and any other value does neither. Three select
 * views open a date picker, a year-month picker and a batch picker. The batch choices come from an
 * asynchronous user-info call into batchNumList, which initData fills and the batch listener
 * reads. submit and delete both use the routed id and close the screen only when the server
 * answers code "200".
 */
package com.obderel.breed.activity.breeding_benefit.other_income;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.SellOtherByIdBean;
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
 * 其他收入记录
 */
public class OtherIncomeDetailActivity extends ReportDetailBaseActivity {
    private SelectTextView batch_num_stv, month_stv, date_stv;
    private InputEditTextView remark_iedt, price_iedt, document_nur_iedt;
    /**
     * Filled asynchronously by initData and empty until that reply arrives; while it is empty the
     * batch picker only shows a toast.
     */
    private List<String> batchNumList = new ArrayList<>();

    // 修改其他收入记录，需要将id传来
    @Autowired
    String type;
    /**
     * Injected from the route extras; in add mode submit overwrites it with an empty string before
     * sending.
     */
    @Autowired
    String id;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_other_income_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        document_nur_iedt = findViewById(R.id.document_nur_inputView);
        month_stv = findViewById(R.id.month_selectView);
        batch_num_stv = findViewById(R.id.batch_num_selectView);
        price_iedt = findViewById(R.id.price_inputView);
        remark_iedt = findViewById(R.id.remark_inputView);

        initSelectListener();
        // Both date fields start at today, with the month reduced to year and month joined by "-"
        // through DataUtil.formatYYYYMM. In edit mode getSelloById later overwrites them with the
        // saved values, but if that load reports a non-200 code these defaults stay.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        month_stv.setTitleText(DataUtil.formatYYYYMM(DataUtil.getDate(new Date(), "common"),"-"));
    }

    private void initSelectListener() {
        // 日期
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(OtherIncomeDetailActivity.this, v);
                // The current title is passed as the picker's initial date, so reopening the
                // picker starts at the last choice; the picked string replaces the title as is.
                SelectDateUtil.selectDate(OtherIncomeDetailActivity.this, "请选择单据日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        date_stv.setTitleText(date);
                    }
                }, false, false);
            }
        });
        // 月份
        month_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(OtherIncomeDetailActivity.this, v);
                SelectDateUtil.showYearMonthDatePickerDialog(OtherIncomeDetailActivity.this, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        month_stv.setTitleText(date);
                    }
                });
            }
        });
        // 批次号
        batch_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(OtherIncomeDetailActivity.this, v);
                // The list may still be empty if the user-info request has not answered yet or
                // returned nothing, so the picker opens only when there is at least one entry.
                if (batchNumList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerStringOne(OtherIncomeDetailActivity.this, "批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            // options1 is an index into batchNumList, so the shown text is exactly
                            // that list entry.
                            batch_num_stv.setTitleText(batchNumList.get(options1));
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的批次号");
                }
            }
        });

    }

    @Override
    public void initData() {
        BreedApiUtils.getUserBreedInfo(this, new BreedApiUtils.OnGetUserBreedInfoListener() {
            @Override
            public void batchNumList(List<String> data) {
                // Clearing first keeps the list from holding duplicates if the callback fires more
                // than once.
                batchNumList.clear();
                batchNumList.addAll(data);
            }
        });
        // Calling equals on the constant keeps a null type from throwing; with null or any other
        // value neither branch runs.
        if ("add".equals(type)) {// 新增
            hindDelBtn();
            // The document number is fetched with the "other" key and only displayed; submit does
            // not send it.
            BreedApiUtils.getCode_mobile(this, "other", new BreedApiUtils.OnGetCodeMobileListener() {
                @Override
                public void Code(String code) {
                    document_nur_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {// 编辑
            setSubmitBtnTitle("修改");
            getSelloById();
        }
    }

    /**
     * 获取其他收入记录详情
     */
    private void getSelloById() {
        new ObservableUtil<SellOtherByIdBean>(this, true, false, ServerUtils.getBreedApi().getSelloById(id)) {
            @Override
            public void success(SellOtherByIdBean bean) {
                LogUtils.i("获取其他收入记录单详情：" + bean.toString());
                // Any code other than the string "200" shows the server message and leaves the
                // fields at their defaults.
                if (!"200".equals(bean.getCode())) {
                    ToastUtil.initToast(bean.getMsg());
                    return;
                }
                // Compares the record's creator with the create_by of the stored breed bean and
                // passes the result to isCreateBy.
                isCreateBy(bean.getData().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                date_stv.setTitleText(bean.getData().getDate());
                document_nur_iedt.setTitleText(bean.getData().getCode());
                month_stv.setTitleText(bean.getData().getMonth());
                batch_num_stv.setTitleText(bean.getData().getBatch_num());
                price_iedt.setTitleText(bean.getData().getO_price());
                remark_iedt.setTitleText(bean.getData().getRemark());
            }

            @Override
            public void error(Throwable e) {
                // A failed load is logged, a message is shown and the screen closes, so the
                // defaults are never submitted over the saved record.
                try {
                    LogUtils.e("获取其他收入记录单详情接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
                ToastUtil.initToast("获取其他收入记录单详情失败");
                finish();
            }
        };
    }

    @Override
    public void submit() {
        String date = date_stv.getTitleText();
        String month = month_stv.getTitleText();
        String batch_num = batch_num_stv.getTitleText();
        String price = price_iedt.getTitleText();
        String remark = remark_iedt.getTitleText();
        // Only the batch number is checked; date, month, price and remark are sent even when
        // empty.
        if (TextUtils.isEmpty(batch_num)) {
            ToastUtil.initToast("请选择批次号");
            return;
        }
        // 新增时id置空
        if ("add".equals(type))
            id = "";
        // A single endpoint serves both modes. It receives the record id, the farm and batch ids
        // from the stored breed bean, and the form values; the document number field is not part
        // of the request.
        new ObservableUtil<BreedSuccessBean>(this, true, false,
                ServerUtils.getBreedApi().addAndEditSello(id, SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        date, month, batch_num, price, remark)) {
            @Override
            public void success(BreedSuccessBean bean) {
                LogUtils.i("新增/编辑其他收入记录单：" + bean.toString());
                // Only a "200" reply closes the screen; otherwise the server message is shown and
                // the form stays open for another try.
                if ("200".equals(bean.getCode())) {
                    finish();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Network failures are only logged, with no message to the user, and the screen
                // stays open.
                try {
                    LogUtils.e("新增/编辑其他收入记录单接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    public void delete() {
        // Nothing is sent until the user confirms in the dialog; the request uses the routed id
        // that edit mode loaded.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的其他收入记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(OtherIncomeDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().delSello(id)) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除其他收入记录单：" + bean.toString());
                        // As with submit, only "200" closes the screen, and any other code leaves
                        // the record shown with the server message.
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除其他收入记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) {

                        }
                    }
                };
            }
        });
    }

    @Override
    public String getTitleText() {
        return "其他收入记录单";
    }
}
