/*
 * Form for one material record: it creates a record, or edits and deletes the record passed in
 * through intent extras. initReportDetailLayout binds the views, styles the radio buttons and
 * installs the pickers. initData starts three list fetches and, in edit mode, fills the form from
 * bean. The pickers read the fetched lists and set mat_id, unit_type, unit_id and double_unit_id.
 * submit sends these with the text fields to one add-or-edit endpoint. A scan screen started with
 * request code 1001 can fill the name field through onActivityResult.
 */
package com.obderel.breed.activity.file_management.material;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.lib_common.bean.breed.AddAndEditMatBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.DouBean;
import com.obderel.lib_common.bean.breed.MatClassBean;
import com.obderel.lib_common.bean.breed.MatListBean;
import com.obderel.lib_common.bean.breed.SglBean;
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
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaterialDetailActivity extends ReportDetailBaseActivity {
    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_material_detail;
    }

    @Override
    public String getTitleText() {
        return "物料档案";
    }

    /**
     * The generated injector assigns these fields directly from the intent extras, so they must
     * not become private. type selects the mode, "add" or "edit", and bean is the record shown in
     * edit mode.
     */
    boolean isForResult;
    String type;
    MatListBean.DataBeanX.DataBean bean;

    /**
     * Set either by the class picker or from bean in edit mode; submit will not send while it is
     * empty.
     */
    private String mat_id;
    /**
     * "1" means a single unit and "2" a double unit, matching the ids in unitTypeList; for those
     * two values exactly one of unit_id and double_unit_id is non-empty.
     */
    private String unit_type;
    private String unit_id;//单计量单位id
    private String double_unit_id;//双计量单位id

    private InputEditTextView code_iedt;
    private EditText name_edt;
    private ImageView scan_qr_img;
    private InputEditTextView short_name_iedt;
    private InputEditTextView specs_iedt;
    private InputEditTextView period_iedt;
    private SelectTextView mat_stv;
    private SelectTextView stop_time_stv;
    private SelectTextView unit_stv;
    private InputEditTextView remarks_iedt;
    private RadioGroup mSaleRg, mBatchRg, mBuyRg, mProductRg;
    private RadioButton mIsSaleRb, mNoSaleRb;
    private RadioButton mIsBatchRb, mNoBatchRb;
    private RadioButton mIsBuyRb, mNoBuyRb;
    private RadioButton mIsProductRb, mNoProductRb;
    /**
     * Picker rows built from server responses. The fetch callbacks clear and refill these same
     * list objects, so references captured elsewhere always see the current contents.
     */
    private List<SelectorPickerUtil.DataBean> matClassList = new ArrayList<>();
    private List<SelectorPickerUtil.DataBean> sglClassList = new ArrayList<>();
    private List<SelectorPickerUtil.DataBean> douList = new ArrayList<>();
    /**
     * First column of the unit picker; its index order must line up with the second-column lists
     * built in the unit click handler.
     */
    private List<SelectorPickerUtil.DataBean> unitTypeList = new ArrayList<>();

    @Override
    protected void initReportDetailLayout() {
        code_iedt = findViewById(R.id.code_inputView);
        name_edt = findViewById(R.id.name_edt);
        scan_qr_img = findViewById(R.id.scan_qr_img);
        short_name_iedt = findViewById(R.id.short_name_inputView);
        specs_iedt = findViewById(R.id.specs_inputView);
        period_iedt = findViewById(R.id.period_inputView);
        mat_stv = findViewById(R.id.mat_selectView);
        stop_time_stv = findViewById(R.id.stop_time_selectView);
        unit_stv = findViewById(R.id.unit_selectView);
        remarks_iedt = findViewById(R.id.remarks_inputView);

        mSaleRg = findViewById(R.id.sale_rg);
        mIsSaleRb = findViewById(R.id.is_sale_rb);
        mNoSaleRb = findViewById(R.id.no_sale_rb);
        mBatchRg = findViewById(R.id.batch_rg);
        mIsBatchRb = findViewById(R.id.is_batch_rb);
        mNoBatchRb = findViewById(R.id.no_batch_rb);
        mBuyRg = findViewById(R.id.buy_rg);
        mIsBuyRb = findViewById(R.id.is_buy_rb);
        mNoBuyRb = findViewById(R.id.no_buy_rb);
        mProductRg = findViewById(R.id.product_rg);
        mIsProductRb = findViewById(R.id.is_product_rb);
        mNoProductRb = findViewById(R.id.no_product_rb);

        // The name label and the four yes/no labels are passed through DataUtil.isMandatory.
        // submit does not reject an unanswered yes/no group; it sends an empty string for it.
        TextView nameLabelTv = findViewById(R.id.name_label_tv);
        nameLabelTv.setText(DataUtil.isMandatory(this,"物料名称"));
        TextView saleLabelTv = findViewById(R.id.sale_label_tv);
        saleLabelTv.setText(DataUtil.isMandatory(this,"是否销售"));
        TextView batchLabelTv = findViewById(R.id.batch_label_tv);
        batchLabelTv.setText(DataUtil.isMandatory(this,"批次管理"));
        TextView buyLabelTv = findViewById(R.id.buy_label_tv);
        buyLabelTv.setText(DataUtil.isMandatory(this,"是否采购"));
        TextView productLabelTv = findViewById(R.id.product_label_tv);
        productLabelTv.setText(DataUtil.isMandatory(this,"是否自产"));


        setRBDrawables();
        initSelectListener();


        // Fixed first column of the unit picker: index 0 has id "1" and index 1 has id "2". The
        // unit handler's second-column order depends on this order.
        SelectorPickerUtil.DataBean bean1 = new SelectorPickerUtil.DataBean();
        bean1.setId("1");
        bean1.setName("单计量单位");
        unitTypeList.add(bean1);
        SelectorPickerUtil.DataBean bean2 = new SelectorPickerUtil.DataBean();
        bean2.setId("2");
        bean2.setName("双计量单位");
        unitTypeList.add(bean2);

    }

    private void initSelectListener() {
        stop_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MaterialDetailActivity.this,v);
                // The date picker opens on the currently shown text, and the picked date string
                // replaces it; submit later reads this shown text as stop_time.
                SelectDateUtil.selectDate(MaterialDetailActivity.this, "请选择停用时间", stop_time_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        stop_time_stv.setTitleText(date);
                    }
                },false,false);
            }
        });
        scan_qr_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // LogisticsCenter.completion resolves the route, so the postcard's destination
                // class and extras can go into a plain Intent; the result then returns to this
                // activity's onActivityResult with request code 1001.
                Postcard postcard = ARouter.getInstance().build("/common/ScanQRCodeActivity");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(MaterialDetailActivity.this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 1001);
            }
        });
        mat_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MaterialDetailActivity.this,v);
                // getMatClass fills this list asynchronously, so until its response arrives, or if
                // it fails, the user only gets a toast.
                if (matClassList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(MaterialDetailActivity.this, "存货分类", matClassList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int item, View v) {
                            // item indexes matClassList. The id is kept for submit and the name is
                            // shown.
                            mat_id = matClassList.get(item).getId();
                            mat_stv.setTitleText(matClassList.get(item).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的物料分类");
                }
            }
        });
        unit_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MaterialDetailActivity.this,v);
                // The second column is chosen by first-column position: index 0 is sglClassList
                // and index 1 is douList, matching the ids "1" and "2". For example, item 1 with
                // options2 3 stores douList.get(3)'s id in double_unit_id, clears unit_id and
                // shows "双计量单位-" plus that row's name.
                List<List<SelectorPickerUtil.DataBean>> list = new ArrayList<>();
                list.add(sglClassList);
                list.add(douList);
                // unitTypeList is filled only in initReportDetailLayout, with its two fixed
                // entries.
                if (unitTypeList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerTwo(MaterialDetailActivity.this, "计量单位", unitTypeList, list, new SelectorPickerUtil.OnSelectorPickerTwoListener() {
                        @Override
                        public void onOptionsSelectTwo(int item, int options2, View v) {
                            unit_type = unitTypeList.get(item).getId();
                            String unitName = unitTypeList.get(item).getName();
                            // Blanking the other id means the request carries only the id of the
                            // chosen unit kind.
                            if ("1".equals(unit_type)) {
                                unit_id = list.get(item).get(options2).getId();
                                double_unit_id = "";
                            } else if ("2".equals(unit_type)) {
                                unit_id = "";
                                double_unit_id = list.get(item).get(options2).getId();
                            }
                            String name = list.get(item).get(options2).getName();
                            unit_stv.setTitleText(unitName + "-" + name);
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的物料分类");
                }
            }
        });
    }

    @Override
    public void initData() {
        // The three fetches run independently, so each picker shows whatever has arrived by the
        // time it is tapped.
        getMatClass();
        getSgl();
        getDou();
        // Add mode calls hindDelBtn. Edit mode relabels the submit button, passes isCreateBy
        // whether bean's creator matches the stored user's create_by, and fills the form. Any
        // other type leaves the form blank.
        if ("add".equals(type)) {
            hindDelBtn();
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            // In edit mode bean and its create_by must be non-null, or this line throws
            // NullPointerException.
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            setDetailData();
        }
    }

    /**
     * Writes into the views bound in initReportDetailLayout, so that method must have run first.
     * The unit label uses the same prefixes as the picker, and the matching id is restored. An
     * unchanged record therefore resubmits with the same unit_type and ids.
     */
    private void setDetailData() {
        code_iedt.setTitleText(bean.getCode());
        name_edt.setText(bean.getName());
        short_name_iedt.setTitleText(bean.getShort_name());
        specs_iedt.setTitleText(bean.getSpecs());
        period_iedt.setTitleText(bean.getPeriod());
        mat_id = bean.getMat_id();
        mat_stv.setTitleText(bean.getClass_name());
        stop_time_stv.setTitleText(bean.getStop_time());
        unit_type = bean.getUnit_type();
        // A unit_type other than "1" or "2" sets neither id, and the unit label keeps its layout
        // text.
        if ("1".equals(unit_type)) {
            double_unit_id = "";
            unit_id = bean.getUnit_id();
            unit_stv.setTitleText("单计量单位" + "-" + bean.getUnit_name());
        } else if ("2".equals(unit_type)) {
            unit_id = "";
            double_unit_id = bean.getDouble_unit_id();
            unit_stv.setTitleText("双计量单位" + "-" + bean.getDou_unit_name());
        }
        remarks_iedt.setTitleText(bean.getRemarks());
        // For each yes/no flag, "1" checks yes and "0" checks no. Any other value leaves the group
        // as the layout set it.
        if ("1".equals(bean.getIs_sale())) {
            mSaleRg.check(R.id.is_sale_rb);
        } else if ("0".equals(bean.getIs_sale())) {
            mSaleRg.check(R.id.no_sale_rb);
        }
        if ("1".equals(bean.getIs_batch())) {
            mBatchRg.check(R.id.is_batch_rb);
        } else if ("0".equals(bean.getIs_batch())) {
            mBatchRg.check(R.id.no_batch_rb);
        }
        if ("1".equals(bean.getIs_buy())) {
            mBuyRg.check(R.id.is_buy_rb);
        } else if ("0".equals(bean.getIs_buy())) {
            mBuyRg.check(R.id.no_buy_rb);
        }
        if ("1".equals(bean.getIs_product())) {
            mProductRg.check(R.id.is_product_rb);
        } else if ("0".equals(bean.getIs_product())) {
            mProductRg.check(R.id.no_product_rb);
        }
    }

    @Override
    public void submit() {
        String code = code_iedt.getTitleText();
        String name = name_edt.getText().toString();
        String short_name = short_name_iedt.getTitleText();
        String specs = specs_iedt.getTitleText();
        String period = period_iedt.getTitleText();
        mat_stv.getTitleText();
        String stop_time = stop_time_stv.getTitleText();
        String unit = unit_stv.getTitleText();
        String remarks = remarks_iedt.getTitleText();
        // Each yes/no group maps to "1", "0", or "" when nothing is checked, and these strings go
        // into the request unchanged.
        String is_sale = mSaleRg.getCheckedRadioButtonId() == R.id.is_sale_rb ? "1" : mSaleRg.getCheckedRadioButtonId() == R.id.no_sale_rb ? "0" : "";
        String is_batch = mBatchRg.getCheckedRadioButtonId() == R.id.is_batch_rb ? "1" : mBatchRg.getCheckedRadioButtonId() == R.id.no_batch_rb ? "0" : "";
        String is_buy = mBuyRg.getCheckedRadioButtonId() == R.id.is_buy_rb ? "1" : mBuyRg.getCheckedRadioButtonId() == R.id.no_buy_rb ? "0" : "";
        String is_product = mProductRg.getCheckedRadioButtonId() == R.id.is_product_rb ? "1" : mProductRg.getCheckedRadioButtonId() == R.id.no_product_rb ? "0" : "";
        // The checks cover code, name, short name, specs, class id, stop time and the shown unit
        // text. Period, remarks and the four flags may be empty. The unit check tests the label
        // text, not unit_type or the ids.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.initToast("请输入物料编号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入物料名称");
            return;
        }
        if (TextUtils.isEmpty(short_name)) {
            ToastUtil.initToast("请输入物料简称");
            return;
        }
        if (TextUtils.isEmpty(specs)) {
            ToastUtil.initToast("请输入规格型号");
            return;
        }
        if (TextUtils.isEmpty(mat_id)) {
            ToastUtil.initToast("请选择存货分类");
            return;
        }
        if (TextUtils.isEmpty(stop_time)) {
            ToastUtil.initToast("请选择停用时间");
            return;
        }
        if (TextUtils.isEmpty(unit)) {
            ToastUtil.initToast("请选择计量单位");
            return;
        }

        // An empty id means add. In edit mode the record's own id tells the endpoint which record
        // to update.
        String id="";
        if ("edit".equals(type)){
            id=bean.getId();
        }

        // Also sends the current user's create_by and the current time, formatted by DataUtil with
        // the "common" pattern.
        Observable<AddAndEditMatBean> observable = ServerUtils.getBreedApi().addAndEditMat(id,code,
                SharesPreferencesConfig.getBreedBean().getCreate_by(),
                new DataUtil().getDate(new Date(), "common"),
                name, short_name, specs, period, mat_id, stop_time, unit_type, unit_id, double_unit_id, is_sale, is_batch,
                is_buy, is_product, remarks);
        // Inside these callbacks, the parameter named bean is the response and shadows the
        // activity's bean field.
        new ObservableUtil<AddAndEditMatBean>(this, true, false, observable) {
            @Override
            public void success(AddAndEditMatBean bean) {
                LogUtils.i("新增/编辑物料档案：" + bean.toString());
                // On code "200", if the screen was opened for a result, it returns the saved
                // record's id with result code 2001 before finishing, so the caller can use the
                // new or edited record. Any other code shows the server message and keeps the form
                // open.
                if ("200".equals(bean.getCode())) {

                    if (isForResult){
                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getData().getId());
                        setResult(2001, intent);
                    }
                    finish();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // On a network failure the form stays open, so the user can submit again.
                try {
                    LogUtils.e("新增/编辑物料档案接口异常：" + e.getMessage());
                    ToastUtil.initToast("保存失败，请重试");
                } catch (Exception e1) {

                }
            }
        };

    }

    @Override
    public void delete() {
        // The id is parsed before the confirmation dialog opens, so a value Integer.parseInt
        // cannot read throws here, before the dialog is shown. The endpoint takes a list; this
        // sends one element.
        List<Integer> idList = new ArrayList<>();
        idList.add(Integer.parseInt(TextUtil.number(bean.getId())));
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的物料档案", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                Observable<BreedSuccessBean> observable = ServerUtils.getBreedApi().delMat(idList);
                new ObservableUtil<BreedSuccessBean>(MaterialDetailActivity.this, true, false, observable) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除物料档案：" + bean.toString());
                        // On "200" the screen finishes without setting a result, unlike submit.
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A network error here is only logged, with no toast.
                        try {
                            LogUtils.e("删除物料档案接口异常：" + e.getMessage());
                        } catch (Exception e1) {

                        }
                    }
                };
            }
        });
    }

    /**
     * Maps each entry's id and value into a picker row. The list is cleared first so a repeated
     * call does not duplicate rows. On a non-200 code the old rows stay and the server message is
     * shown.
     */
    private void getMatClass() {
        Observable<MatClassBean> observable = ServerUtils.getBreedApi().getMatClass();
        new ObservableUtil<MatClassBean>(this, true, false, observable) {
            @Override
            public void success(MatClassBean bean) {
                LogUtils.i("获取存货分类列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    matClassList.clear();
                    for (MatClassBean.DataBean data : bean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(data.getId());
                        pickerBean.setName(data.getValue());
                        matClassList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取存货分类列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    /**
     * Same mapping into sglClassList, which the unit picker uses as the second column for
     * first-column index 0.
     */
    private void getSgl() {
        Observable<SglBean> observable = ServerUtils.getBreedApi().getSgl();
        new ObservableUtil<SglBean>(this, true, false, observable) {
            @Override
            public void success(SglBean bean) {
                LogUtils.i("获取单计量单位列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    sglClassList.clear();
                    for (SglBean.DataBean data : bean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(data.getId());
                        pickerBean.setName(data.getValue());
                        sglClassList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取单计量单位列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    /**
     * Same mapping into douList, which the unit picker uses as the second column for first-column
     * index 1.
     */
    private void getDou() {
        Observable<DouBean> observable = ServerUtils.getBreedApi().getDou();
        new ObservableUtil<DouBean>(this, true, false, observable) {
            @Override
            public void success(DouBean bean) {
                LogUtils.i("获取双计量单位列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    douList.clear();
                    for (DouBean.DataBean data : bean.getData()) {
                        SelectorPickerUtil.DataBean pickerBean = new SelectorPickerUtil.DataBean();
                        pickerBean.setId(data.getId());
                        pickerBean.setName(data.getValue());
                        douList.add(pickerBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取双计量单位列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // A result_type of 1 means the scan succeeded and result_string replaces the name. A
            // missing result_type defaults to 0 and counts as a failure.
            int type = data.getIntExtra("result_type", 0);
            if (type == 1) {
                String result = data.getStringExtra("result_string");
                name_edt.setText(result);
            } else {
                ToastUtil.initToast("二维码识别失败");
            }
        }
    }

    /**
     * Each of the eight radio buttons gets its own drawable loaded from the same resource, sized
     * 15 dp square and placed on the left. setCompoundDrawables draws with the bounds already on
     * the drawable, so setBounds must come first or the icon has no size.
     */
    private void setRBDrawables() {
        Drawable drawable_sale_is = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_sale_is.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mIsSaleRb.setCompoundDrawables(drawable_sale_is, null, null, null);

        Drawable drawable_sale_no = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_sale_no.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mNoSaleRb.setCompoundDrawables(drawable_sale_no, null, null, null);

        Drawable drawable_batch_is = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_batch_is.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mIsBatchRb.setCompoundDrawables(drawable_batch_is, null, null, null);

        Drawable drawable_batch_no = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_batch_no.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mNoBatchRb.setCompoundDrawables(drawable_batch_no, null, null, null);

        Drawable drawable_buy_is = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_buy_is.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mIsBuyRb.setCompoundDrawables(drawable_buy_is, null, null, null);

        Drawable drawable_buy_no = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_buy_no.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mNoBuyRb.setCompoundDrawables(drawable_buy_no, null, null, null);

        Drawable drawable_product_is = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_product_is.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mIsProductRb.setCompoundDrawables(drawable_product_is, null, null, null);

        Drawable drawable_product_no = getResources().getDrawable(R.drawable.breed_select_radio_button);
        drawable_product_no.setBounds(0, 0, UnitUtil.dip2px(this, 15), UnitUtil.dip2px(this, 15));
        mNoProductRb.setCompoundDrawables(drawable_product_no, null, null, null);

    }

}
