/*
 * Shows one variable-cost form that creates a new record or edits an existing one, depending on
 * whether the injected type is "add" or "edit". The base detail class calls initReportDetailLayout
 * to bind the views and set defaults. It calls initData to load batch numbers and then either a
 * new document number or the stored record. It calls submit or delete when the user acts. Submit
 * sends every field with id_2, which is emptied in add mode, and closes the screen when the server
 * answers with code "200".
 */
package com.obderel.breed.activity.breeding_benefit.change_costs;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.CostChangeByIdBean;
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
 * This path must match the string that the list screen builds; otherwise navigation from the list
 * finds no target.
 */
@Route(path = "/breed/ChangeCostsDetailActivity")
public class ChangeCostsDetailActivity extends ReportDetailBaseActivity {
    private SelectTextView date_stv;
    private com.obderel.lib_common.view.InputEditTextView document_nur_iedt;
    private SelectTextView month_stv;
    private SelectTextView batch_num_stv;
    private InputEditTextView feed_iedt;
    private InputEditTextView vaccinal_iedt;
    private InputEditTextView vet_drugs_iedt;
    private InputEditTextView coal_iedt;
    private InputEditTextView person_iedt;
    private InputEditTextView make_iedt;
    private InputEditTextView manager_iedt;
    private InputEditTextView man_share_iedt;
    private InputEditTextView int_share_iedt;
    private InputEditTextView other_iedt;
    private InputEditTextView remark_iedt;

    // Filled from the intent extras "type" and "id" by the ARouter injector
    String type;
    String id_2;
    /**
     * Starts empty and is refilled by the getUserBreedInfo callback in initData; until that
     * callback runs, tapping the batch field shows a toast instead of a picker.
     */
    private List<String> batchNumList = new ArrayList<>();

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_change_costs_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        document_nur_iedt = findViewById(R.id.document_nur_inputView);
        month_stv = findViewById(R.id.month_selectView);
        batch_num_stv = findViewById(R.id.batch_num_selectView);
        feed_iedt = findViewById(R.id.feed_inputView);
        vaccinal_iedt = findViewById(R.id.vaccinal_inputView);
        vet_drugs_iedt = findViewById(R.id.vet_drugs_inputView);
        coal_iedt = findViewById(R.id.coal_inputView);
        person_iedt = findViewById(R.id.person_inputView);
        make_iedt = findViewById(R.id.make_inputView);
        manager_iedt = findViewById(R.id.manager_inputView);
        man_share_iedt = findViewById(R.id.man_share_inputView);
        int_share_iedt = findViewById(R.id.int_share_inputView);
        other_iedt = findViewById(R.id.other_inputView);
        remark_iedt = findViewById(R.id.remark_inputView);

        // Listeners are attached first, and then the defaults are written.
        initSelectListener();

        // The defaults are today's date in the "common" format and the month taken from that same
        // date; in edit mode both are overwritten once the record loads.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        month_stv.setTitleText(DataUtil.formatYYYYMM(DataUtil.getDate(new Date(), "common"), "-"));
    }

    private void initSelectListener() {
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChangeCostsDetailActivity.this, view);
                // The picker starts from the date currently shown, and the picked text is written
                // back into the same field.
                SelectDateUtil.selectDate(ChangeCostsDetailActivity.this, "请选择单据日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, String data) {
                        date_stv.setTitleText(data);
                    }
                }, false, false);
            }
        });
        month_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChangeCostsDetailActivity.this, view);
                SelectDateUtil.showYearMonthDatePickerDialog(ChangeCostsDetailActivity.this, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, String month) {
                        month_stv.setTitleText(month);
                    }
                });
            }
        });
        batch_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(ChangeCostsDetailActivity.this, view);
                // An empty list means the batch numbers have not arrived yet or there are none; in
                // both cases the user gets a toast and no picker.
                if (batchNumList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerStringOne(ChangeCostsDetailActivity.this, "批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View view) {
                            // options1 is the picked index into batchNumList, so the field can
                            // only show one of the loaded batch numbers.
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
        // Batch numbers are loaded in both modes; clear followed by addAll replaces any earlier
        // list instead of adding to it.
        BreedApiUtils.getUserBreedInfo(ChangeCostsDetailActivity.this, new BreedApiUtils.OnGetUserBreedInfoListener() {
            @Override
            public void batchNumList(List<String> batchNum) {
                batchNumList.clear();
                batchNumList.addAll(batchNum);
            }
        });
        // A type other than "add" or "edit", including null when the extra is missing, loads
        // neither a document number nor a record.
        if ("add".equals(type)) {
            hindDelBtn();
            // In add mode the delete button is hidden, and a document number is requested with the
            // key "change" and written into the document field when it arrives.
            BreedApiUtils.getCode_mobile(ChangeCostsDetailActivity.this, "change", new BreedApiUtils.OnGetCodeMobileListener() {
                @Override
                public void Code(String code) {
                    document_nur_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            // Edit mode relabels the submit button and fills the form from the server using id_2.
            setSubmitBtnTitle("修改");
            getCostoById();
        }
    }

    private void getCostoById() {
        new ObservableUtil<CostChangeByIdBean>(ChangeCostsDetailActivity.this, true, false, ServerUtils.getBreedApi().getCostoById(id_2)) {
            @Override
            public void success(final CostChangeByIdBean costChangeByIdBean) {
                LogUtils.i("获取变动成本记录单详情：" + costChangeByIdBean.toString());
                // A non-200 answer shows the server message and leaves the form at its defaults,
                // while the screen stays open.
                if (!"200".equals(costChangeByIdBean.getCode())) {
                    ToastUtil.initToast(costChangeByIdBean.getMsg());
                    return;
                }
                // Tells the base class whether the record's creator equals the stored user's
                // create_by; getCreate_by() must be non-null here, since equals is called on it.
                isCreateBy(costChangeByIdBean.getData().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                date_stv.setTitleText(costChangeByIdBean.getData().getDate());
                document_nur_iedt.setTitleText(costChangeByIdBean.getData().getCode());
                month_stv.setTitleText(costChangeByIdBean.getData().getMonth());
                batch_num_stv.setTitleText(costChangeByIdBean.getData().getBatch_num());
                feed_iedt.setTitleText(costChangeByIdBean.getData().getFeed());
                vaccinal_iedt.setTitleText(costChangeByIdBean.getData().getVaccinal());
                vet_drugs_iedt.setTitleText(costChangeByIdBean.getData().getVet_drugs());
                coal_iedt.setTitleText(costChangeByIdBean.getData().getCoal());
                person_iedt.setTitleText(costChangeByIdBean.getData().getPerson());
                make_iedt.setTitleText(costChangeByIdBean.getData().getMake());
                manager_iedt.setTitleText(costChangeByIdBean.getData().getManager());
                // Each of int_share and man_share is read into its own field, and submit sends
                // them in the same int_share, man_share order.
                int_share_iedt.setTitleText(costChangeByIdBean.getData().getInt_share());
                man_share_iedt.setTitleText(costChangeByIdBean.getData().getMan_share());
                other_iedt.setTitleText(costChangeByIdBean.getData().getOther());
                remark_iedt.setTitleText(costChangeByIdBean.getData().getRemark());
            }

            @Override
            public void error(Throwable throwable) {
                try{
                    LogUtils.e("获取变动成本记录单详情接口异常：" + throwable.getMessage());
                }catch (Exception e){
                }
                // A failed load shows a toast and then closes the screen, so an edit never goes on
                // with an unfilled form.
                ToastUtil.initToast("获取变动成本记录单详情失败");
                finish();
            }
        };
    }

    @Override
    public void submit() {
        String date = date_stv.getTitleText();
        String month = month_stv.getTitleText();
        String batch_num = batch_num_stv.getTitleText();
        String feed = feed_iedt.getTitleText();
        String vaccinal = vaccinal_iedt.getTitleText();
        String vet_drugs = vet_drugs_iedt.getTitleText();
        String coal = coal_iedt.getTitleText();
        String person = person_iedt.getTitleText();
        String make = make_iedt.getTitleText();
        String manager = manager_iedt.getTitleText();
        String int_share = int_share_iedt.getTitleText();
        String man_share = man_share_iedt.getTitleText();
        String other = other_iedt.getTitleText();
        String remark = remark_iedt.getTitleText();
        // The batch number is the only field checked; every other value is sent as typed, even
        // when it is empty.
        if(TextUtils.isEmpty(batch_num)){
            ToastUtil.initToast("请选择批次号");
            return;
        }

        // Add mode sends an empty id, while edit mode still holds the injected record id; both go
        // through the same addAndEditCosto call.
        if ("add".equals(type)) {
            id_2 = "";
        }
        // Farm id and batch id come from the stored breed info, not from the form, and the batch
        // number picked in the form is sent separately as batch_num.
        new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                .addAndEditCosto(id_2, SharesPreferencesConfig.getBreedBean().getFarm_id(),
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        date, month, batch_num, feed,
                        vaccinal, vet_drugs, coal, person,
                        make, manager, int_share, man_share, other, remark)) {
            @Override
            public void success(BreedSuccessBean breedSuccessBean) {
                LogUtils.i("新增/编辑变动成本记录单：" + breedSuccessBean.toString());
                // Only code "200" closes the screen; any other code shows the server message and
                // keeps the form open for another try.
                if ("200".equals(breedSuccessBean.getCode())) {
                    finish();
                } else {
                    ToastUtil.initToast(breedSuccessBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                // A network failure is only logged, so the form stays open with no message shown.
                try{
                    LogUtils.e("新增/编辑变动成本记录单接口异常：" + throwable.getMessage());
                }catch (Exception e){
                }
            }
        };
    }

    @Override
    public void delete() {
        // Nothing is sent until the user confirms the dialog, and the request then uses id_2, the
        // injected record id.
        DialogCommonUtil.initDialog(ChangeCostsDetailActivity.this, "您是否确定要删除当前的变动成本记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(ChangeCostsDetailActivity.this, true, false, ServerUtils.getBreedApi().delCosto(id_2)) {
                    @Override
                    public void success(BreedSuccessBean breedSuccessBean) {
                        LogUtils.i("删除变动成本记录单：" + breedSuccessBean.toString());
                        if ("200".equals(breedSuccessBean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(breedSuccessBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        try{
                            LogUtils.e("删除变动成本记录单接口异常：" + throwable.getMessage());
                        }catch (Exception e){
                        }
                    }
                };
            }
        });
    }

    private void getCode_mobile() {
        // Requests a document number with the key "chicken" and only logs the returned string; no
        // field is filled from it.
        new ObservableUtil<String>(ChangeCostsDetailActivity.this, true, false, ServerUtils.getBreedApi().getCode_mobile("chicken")) {
            @Override
            public void success(String breedSuccessBean) {
                LogUtils.i("获取单据号：" + breedSuccessBean.toString());
            }

            @Override
            public void error(Throwable throwable) {
                try{
                    LogUtils.e("获取单据号接口异常：" + throwable.getMessage());
                }catch (Exception e){
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "变动成本单";
    }

    private class InfoBean {

    }

}
