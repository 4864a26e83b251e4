/*
 * Shows one chicken manure income record so it can be created, edited or deleted, through the
 * hooks of a report-detail base screen. initReportDetailLayout binds the form fields, wires the
 * date, month and batch pickers, and defaults date and month to today. initData fetches the batch
 * numbers the picker offers, then branches on the injected type: "add" hides delete and asks for a
 * new document number, while "edit" loads the record by id and fills the fields. submit sends the
 * form through one add-or-edit call and blanks the id in add mode. delete confirms before removing
 * by id, and both calls close the screen on code "200".
 */
package com.obderel.breed.activity.breeding_benefit.chicken_manure_income;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.SellDungByIdBean;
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
 * 鸡粪收入单详情
 */

public class ChickenManureIncomeDetailActivity extends ReportDetailBaseActivity {

    @Override
    public String getTitleText() {
        return "鸡粪收入单";
    }

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_chicken_manure_income_detail;
    }

    /**
     * Picker-backed fields whose title text holds the chosen date, month or batch number; submit
     * reads these titles back as plain strings.
     */
    private SelectTextView date_stv,month_stv,batch_num_stv;
    /**
     * Text fields read by submit through getTitleText, except the document number, which is only
     * filled from the server here.
     */
    private InputEditTextView document_nur_iedt, num_iedt, price_iedt, remark_iedt;

    @Override
    protected void initReportDetailLayout() {
        date_stv = (SelectTextView) findViewById(R.id.date_selectView);
        document_nur_iedt = (InputEditTextView) findViewById(R.id.document_nur_inputView);
        month_stv = (SelectTextView) findViewById(R.id.month_selectView);
        batch_num_stv = (SelectTextView) findViewById(R.id.batch_num_selectView);
        num_iedt = (InputEditTextView) findViewById(R.id.num_inputView);
        price_iedt = (InputEditTextView) findViewById(R.id.price_inputView);
        remark_iedt = (InputEditTextView) findViewById(R.id.remark_inputView);

        initSelectListener();
        // Date defaults to today in DataUtil's "common" format and month to its year-month form
        // joined with "-"; edit mode later overwrites both with the saved record's values.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        month_stv.setTitleText(DataUtil.formatYYYYMM(DataUtil.getDate(new Date(),"common"),"-"));

    }

    private void initSelectListener() {

        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden first so it is closed while the picker dialog is shown.
                SoftInputFromWindowUtil.hideSoftInput(ChickenManureIncomeDetailActivity.this, v);
                // The field's current title is passed in as the starting date, so the dialog opens
                // on the last pick or on the loaded record's date.
                SelectDateUtil.selectDate(ChickenManureIncomeDetailActivity.this, "请选择单据日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String data) {
                        date_stv.setTitleText(data);
                    }
                }, false, false);
            }
        });

        month_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenManureIncomeDetailActivity.this, v);
                SelectDateUtil.showYearMonthDatePickerDialog(ChickenManureIncomeDetailActivity.this, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String data) {
                        month_stv.setTitleText(data);
                    }
                });
            }
        });

        batch_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenManureIncomeDetailActivity.this, v);
                // The list is filled asynchronously by initData; until that response arrives, or
                // if it comes back empty, a tap only shows a toast instead of an empty picker.
                if (batchNumList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerStringOne(ChickenManureIncomeDetailActivity.this, "批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options, View v) {
                            // options is the index of the picked row, so it maps straight into
                            // batchNumList.
                            batch_num_stv.setTitleText(batchNumList.get(options));
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的批次号");
                }
            }
        });

    }

    /**
     * Set from the intent extras by the ARouter injector; type selects "add" or "edit", and any
     * other value, including null, neither hides delete nor loads a record.
     */
    String type;
    String id;
    /**
     * One list instance refilled in place, shared by the fetch callback that writes it and the
     * batch picker that reads it.
     */
    private List<String> batchNumList = new ArrayList<>();

    @Override
    public void initData() {
        BreedApiUtils.getUserBreedInfo(this, new BreedApiUtils.OnGetUserBreedInfoListener() {
            @Override
            public void batchNumList(List<String> list) {
                // Clearing before adding keeps a repeated fetch from duplicating batch numbers.
                batchNumList.clear();
                batchNumList.addAll(list);
            }
        });
        if ("add".equals(type)) {
            hindDelBtn();
            // Asks the server for a fresh document number of the "manure" kind and shows it in the
            // document number field.
            BreedApiUtils.getCode_mobile(ChickenManureIncomeDetailActivity.this, "manure", new BreedApiUtils.OnGetCodeMobileListener() {
                @Override
                public void Code(String code) {
                    document_nur_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            // Edit mode relabels the submit button and loads the saved record so the form starts
            // from its values.
            getSelldById();
        }
    }

    private void getSelldById() {
        new ObservableUtil<SellDungByIdBean>(this, true, false,
                ServerUtils.getBreedApi().getSelldById(id)) {
            @Override
            public void success(SellDungByIdBean sellDungByIdBean) {
                LogUtils.i("获取鸡粪收入记录单详情：" + sellDungByIdBean.toString());
                // Any code other than "200" shows the server message and leaves the default values
                // on screen.
                if (!"200".equals(sellDungByIdBean.getCode())) {
                    ToastUtil.initToast(sellDungByIdBean.getMsg());
                    return;
                }
                // Compares the record's creator with the stored user's create_by and passes the
                // result to isCreateBy; getData() and getCreate_by() must be non-null here or this
                // line throws.
                isCreateBy(sellDungByIdBean.getData().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                date_stv.setTitleText(sellDungByIdBean.getData().getDate());
                document_nur_iedt.setTitleText(sellDungByIdBean.getData().getCode());
                month_stv.setTitleText(sellDungByIdBean.getData().getMonth());
                batch_num_stv.setTitleText(sellDungByIdBean.getData().getBatch_num());
                // Quantity and unit price come back as strings and are shown unchanged.
                num_iedt.setTitleText(sellDungByIdBean.getData().getNum());
                price_iedt.setTitleText(sellDungByIdBean.getData().getD_price());
                remark_iedt.setTitleText(sellDungByIdBean.getData().getRemark());

            }

            @Override
            public void error(Throwable e) {
                // A failed load is logged, a message is shown and the screen closes, so the
                // defaults are never submitted over the saved record.
                try {
                    LogUtils.e("获取鸡粪收入记录单详情接口异常：" + e.getMessage());
                } catch (Exception ex) {
                }
                ToastUtil.initToast("获取鸡粪收入记录单详情失败");
                finish();
            }
        };
    }

    @Override
    public void submit() {
        String date = date_stv.getTitleText();// 单据日期
        String doucumet_m = month_stv.getTitleText();// 月份
        String batch_num = batch_num_stv.getTitleText();// 批次号
        String num = num_iedt.getTitleText();// 数量
        String d_price = price_iedt.getTitleText();// 单价
        String remark = remark_iedt.getTitleText();// 备注
        // Only the batch number is checked; date and month start filled, and an empty quantity,
        // price or remark is sent as it is.
        if (TextUtils.isEmpty(batch_num)) {
            ToastUtil.initToast("请选择批次号");
            return;
        }
        // In add mode the id is sent empty, for example "" instead of null when no id extra came
        // in, while edit mode keeps the injected record id.
        if ("add".equals(type)) {
            id = "";
        }
        // Farm and batch ids come from the stored breed profile, not from the form.
        new ObservableUtil<BreedSuccessBean>(this, true, false,
                ServerUtils.getBreedApi().addAndEditSelld(id,
                        SharesPreferencesConfig.getBreedBean().getFarm_id(),
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        date, doucumet_m, batch_num, num, d_price, remark)) {
            @Override
            public void success(BreedSuccessBean breedSuccessBean) {
                LogUtils.i("新增/编辑鸡粪收入记录单：" + breedSuccessBean.toString());
                // Success closes the screen; any other code keeps it open with the entered values
                // and shows the server message.
                if ("200".equals(breedSuccessBean.getCode())) {
                    finish();
                } else {
                    ToastUtil.initToast(breedSuccessBean.getMsg());
                }
            }

            // A transport failure is only logged, and the screen stays open with what was entered.
            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("新增/编辑鸡粪收入记录单接口异常：" + e.getMessage());
                } catch (Exception ex) {
                }
            }
        };
    }


    @Override
    public void delete() {
        // The delete request is built only inside the confirm callback, so nothing is sent until
        // the user confirms.
        DialogCommonUtil.initDialog(ChickenManureIncomeDetailActivity.this, "您是否确定要删除当前的鸡粪收入记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                // Deletes by the injected id, the same one edit mode loaded the record with.
                new ObservableUtil<BreedSuccessBean>(ChickenManureIncomeDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().delSelld(id)) {
                    @Override
                    public void success(BreedSuccessBean breedSuccessBean) {
                        LogUtils.i("删除鸡粪收入记录单：" + breedSuccessBean.toString());
                        // As with submit, only code "200" closes the screen; otherwise the server
                        // message is shown and the record stays open.
                        if ("200".equals(breedSuccessBean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(breedSuccessBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除鸡粪收入记录单接口异常：" + e.getMessage());
                        } catch (Exception ex) {
                        }
                    }
                };
            }
        });
    }

}
