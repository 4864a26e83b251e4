/*
 * Shows one egg income record as a form and either creates or edits it, chosen by the routed type
 * extra ("add" or "edit") and the record id. initReportDetailLayout binds the fields, fills date
 * and month with today and builds the fixed three-entry egg type list. initData loads the batch
 * number choices, then either fetches a new document number or loads the existing record into the
 * form. The pickers, the loaded record and submit share eggs_type_id and the field texts, and
 * submit sends them all to one add-or-edit call keyed by id_2. Submit and delete close the screen
 * only when the server answers code "200".
 */
package com.obderel.breed.activity.breeding_benefit.eggs_income;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.SellEggByIdBean;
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
 * The list screen opens this activity with this same path string, so the two must change together.
 */
@Route(path = "/breed/EggsIncomeDetailActivity")
public class EggsIncomeDetailActivity extends ReportDetailBaseActivity {
    //日期
    private SelectTextView date_stv;
    //单据号
    private InputEditTextView document_nur_iedt;
    //月份
    private SelectTextView month_stv;
    //批次号
    private SelectTextView batch_num_stv;
    /**
     * Batch numbers offered by the batch picker. initData fills it asynchronously, so it stays
     * empty until that reply arrives, and the picker shows a toast instead of opening.
     */
    private List<String> batchNumList = new ArrayList<>();
    //类型
    private SelectTextView eggs_type_stv;
    /**
     * Id of the chosen egg type, "1" to "3". The type picker or the loaded record sets it, and
     * submit sends it as is, so it is still null if the user never picks a type in add mode.
     */
    private String eggs_type_id;
    /**
     * Fixed type choices built in initReportDetailLayout; the index returned by the type picker
     * maps directly to an entry here.
     */
    private List<SelectorPickerUtil.DataBean> eggsTypeList = new ArrayList<>();
    //蛋系列
    private InputEditTextView egg_range_iedt;
    //斤/只数
    private InputEditTextView num_iedt;
    //鸡斧
    private InputEditTextView axe_iedt;
    //价格
    private InputEditTextView price_iedt;
    //备注
    private InputEditTextView remark_iedt;

    /**
     * 状态：
     * add 新增
     * edit 编辑
     */
    @Autowired(name = "type")
    String type;

    /**
     * id
     */
    @Autowired(name = "id")
    String id_2;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_eggs_income_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        //日期
        date_stv = findViewById(R.id.date_selectView);
        //单据号
        document_nur_iedt = findViewById(R.id.document_nur_inputView);
        //月份
        month_stv = findViewById(R.id.month_selectView);
        //批次号
        batch_num_stv = findViewById(R.id.batch_num_selectView);
        //类型
        eggs_type_stv = findViewById(R.id.eggs_type_selectView);
        //蛋系列
        egg_range_iedt = findViewById(R.id.egg_range_inputView);
        //斤/只数
        num_iedt = findViewById(R.id.num_inputView);
        //鸡斧
        axe_iedt = findViewById(R.id.axe_inputView);
        //价格
        price_iedt = findViewById(R.id.price_inputView);
        //备注
        remark_iedt = findViewById(R.id.remark_inputView);


        initSelectListener();
        // The date defaults to today in the "common" format, and the month is derived from that
        // same string by formatYYYYMM with a "-" separator, so both start on the current day.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        month_stv.setTitleText(DataUtil.formatYYYYMM(DataUtil.getDate(new Date(), "common"), "-"));
        // The ids 1, 2 and 3 here must match the hard-coded mapping in getSelleById, which turns a
        // loaded type id back into the same labels.
        SelectorPickerUtil.DataBean dataBean_one = new SelectorPickerUtil.DataBean();
        dataBean_one.setId("1");
        dataBean_one.setName("合格");
        eggsTypeList.add(dataBean_one);

        SelectorPickerUtil.DataBean dataBean_two = new SelectorPickerUtil.DataBean();
        dataBean_two.setId("2");
        dataBean_two.setName("破碎");
        eggsTypeList.add(dataBean_two);

        SelectorPickerUtil.DataBean dataBean_three = new SelectorPickerUtil.DataBean();
        dataBean_three.setId("3");
        dataBean_three.setName("次");
        eggsTypeList.add(dataBean_three);
    }

    /**
     * 选择监听
     */
    private void initSelectListener() {
        //日期
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(EggsIncomeDetailActivity.this, view);
                // The picker is seeded with the date currently shown, so reopening it starts where
                // the user left off; the chosen string replaces the title directly.
                SelectDateUtil.selectDate(EggsIncomeDetailActivity.this, "请选择单据日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        date_stv.setTitleText(date);
                    }
                }, false, false);
            }
        });

        //月份
        month_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(EggsIncomeDetailActivity.this, view);
                // Unlike the date picker, the month picker is not seeded with the month currently
                // shown.
                SelectDateUtil.showYearMonthDatePickerDialog(EggsIncomeDetailActivity.this, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        month_stv.setTitleText(date);
                    }
                });
            }
        });

        //批次号
        batch_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(EggsIncomeDetailActivity.this, view);
                // Avoids opening an empty picker when the batch list has not loaded yet or came
                // back empty.
                if (batchNumList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerStringOne(EggsIncomeDetailActivity.this, "批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            // options1 is an index into batchNumList as it stood when the picker
                            // opened.
                            batch_num_stv.setTitleText(batchNumList.get(options1));
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的批次号");
                }
            }
        });

        //类型
        eggs_type_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(EggsIncomeDetailActivity.this, view);
                SelectorPickerUtil.SelectorPickerOne(EggsIncomeDetailActivity.this, "类型", eggsTypeList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View v) {
                        // The id and the label are both kept: the id goes to the server on submit,
                        // and the label is what the user sees.
                        eggs_type_id = eggsTypeList.get(options1).getId();
                        eggs_type_stv.setTitleText(eggsTypeList.get(options1).getName());
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // The batch list is requested on every entry, whatever the mode. The callback clears and
        // refills the existing list rather than replacing it, so the list the picker reads gets
        // the new entries.
        BreedApiUtils.getUserBreedInfo(EggsIncomeDetailActivity.this, new BreedApiUtils.OnGetUserBreedInfoListener() {
            @Override
            public void batchNumList(List<String> batchNumList) {
                EggsIncomeDetailActivity.this.batchNumList.clear();
                EggsIncomeDetailActivity.this.batchNumList.addAll(batchNumList);
            }
        });

        // Any type other than "add" or "edit" leaves the form with its defaults and fetches
        // nothing beyond the batch list.
        if ("add".equals(type)) {
            // A new record has no server id yet, so hindDelBtn is called here.
            hindDelBtn();
            // 接口请求编号
            BreedApiUtils.getCode_mobile(EggsIncomeDetailActivity.this, "egg", new BreedApiUtils.OnGetCodeMobileListener() {
                @Override
                public void Code(String code) {
                    document_nur_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            // 编辑
            setSubmitBtnTitle("修改");
            // Edit mode fills the form from the server, using id_2 as the record id.
            getSelleById();
        }
    }

    @Override
    public String getTitleText() {
        return "鸡蛋收入记录单";
    }

    @Override
    public void submit() {
        // Values are read from the views at submit time, so both picker choices and text loaded by
        // getSelleById are included.
        String date = date_stv.getTitleText();
        String month = month_stv.getTitleText();
        String batchNum = batch_num_stv.getTitleText();
        String eggRange = egg_range_iedt.getTitleText();
        String num = num_iedt.getTitleText();
        String axe = axe_iedt.getTitleText();
        String price = price_iedt.getTitleText();
        String remark = remark_iedt.getTitleText();
        // Batch number is the only field checked before sending; every other field may be empty.
        if (TextUtils.isEmpty(batchNum)) {
            ToastUtil.initToast("请选择批次号");
            return;
        }
        // Blanking id_2 makes the combined add-and-edit call create a new record. In edit mode the
        // loaded id is kept, so the same call updates that record.
        if ("add".equals(type)) {
            id_2 = "";
        }
        // Farm id and batch id come from the stored breed settings, not from the form; the batch
        // number picked in the form is sent as its own parameter.
        new ObservableUtil<BreedSuccessBean>(EggsIncomeDetailActivity.this, true, false, ServerUtils.getBreedApi().addAndEditSelle(id_2, SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getBatch_id(), date, month, batchNum, eggs_type_id, eggRange, num, axe, price, remark)) {
            @Override
            public void success(BreedSuccessBean bean) {
                LogUtils.i("新增/编辑鸡蛋收入记录单：" + bean.toString());
                // A reply counts as success only when its code string is exactly "200"; any other
                // code keeps the form open and shows the server's message.
                if ("200".equals(bean.getCode())) {
                    finish();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable error) {
                // A network error is only logged, so the user stays on the form with no visible
                // message.
                try {
                    LogUtils.e("新增/编辑鸡蛋收入记录单接口异常：" + error.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    @Override
    public void delete() {
        // Nothing is sent until the user confirms in the dialog, and the delete uses the same id_2
        // that edit mode loaded.
        DialogCommonUtil.initDialog(EggsIncomeDetailActivity.this, "您是否确定要删除当前的鸡蛋收入记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                // As in submit, the screen closes only on code "200"; any other code shows the
                // server message, and a network error is only logged.
                new ObservableUtil<BreedSuccessBean>(EggsIncomeDetailActivity.this, true, false, ServerUtils.getBreedApi().delSelle(id_2)) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除鸡蛋收入记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable error) {
                        try {
                            LogUtils.e("删除鸡蛋收入记录单接口异常：" + error.getMessage());
                        } catch (Exception e) {

                        }
                    }
                };
            }
        });
    }

    /**
     * 获取鸡蛋收入记录单详情
     */
    private void getSelleById() {
        new ObservableUtil<SellEggByIdBean>(EggsIncomeDetailActivity.this, true, false, ServerUtils.getBreedApi().getSelleById(id_2)) {
            @Override
            public void success(SellEggByIdBean bean) {
                LogUtils.i("获取鸡蛋收入记录单详情：" + bean.toString());
                if (!"200".equals(bean.getCode())) {
                    ToastUtil.initToast(bean.getMsg());
                    return;
                }
                // Passes to isCreateBy whether the record's creator equals the create_by value in
                // the stored breed settings.
                isCreateBy(bean.getData().getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                date_stv.setTitleText(bean.getData().getDate());
                document_nur_iedt.setTitleText(bean.getData().getCode());
                month_stv.setTitleText(bean.getData().getMonth());
                batch_num_stv.setTitleText(bean.getData().getBatch_num());
                // The type id is kept for resubmission and mapped to the same labels as
                // eggsTypeList. An id outside "1" to "3" leaves the type label blank or as it was.
                eggs_type_id = bean.getData().getType();
                if ("1".equals(eggs_type_id)) {
                    eggs_type_stv.setTitleText("合格");
                } else if ("2".equals(eggs_type_id)) {
                    eggs_type_stv.setTitleText("破碎");
                } else if ("3".equals(eggs_type_id)) {
                    eggs_type_stv.setTitleText("次");
                }
                egg_range_iedt.setTitleText(bean.getData().getEgg_range());
                num_iedt.setTitleText(bean.getData().getNum());
                axe_iedt.setTitleText(bean.getData().getAxe());
                price_iedt.setTitleText(bean.getData().getE_price());
                remark_iedt.setTitleText(bean.getData().getRemark());
            }

            @Override
            public void error(Throwable error) {
                try {
                    LogUtils.e("获取鸡蛋收入记录单详情接口异常：" + error.getMessage());
                } catch (Exception e) {

                }
                // Unlike submit and delete failures, a failed load both tells the user and closes
                // the screen.
                ToastUtil.initToast("获取鸡蛋收入记录单详情失败");
                finish();
            }
        };
    }
}
