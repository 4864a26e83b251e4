/*
 * Shows one by-product outbound record sheet for adding, editing or deleting; the type extra
 * ("add" or "edit") picks the mode and id_2 carries the record id. The header holds the date, bill
 * code and remarks, while the base class keeps a list of item beans alongside one inflated row
 * view per bean. addReportItemView builds each row, and submit reads the rows back. Setup binds
 * the header and loads the by-product picker list, then either adds a blank row and fetches a new
 * bill code (add) or loads the saved sheet into the header and rows (edit). Submit validates every
 * row, writes it into its bean and sends the beans as JSON; a "200" reply closes the screen.
 */
package com.obderel.breed.activity.feed_management.by_product;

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
import com.obderel.lib_common.bean.breed.MaterialListBean;
import com.obderel.lib_common.bean.breed.PrtReocrdDetailListBean;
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
 * @ClassName: ByProductDetailActivity
 * @Description: 副产品出库记录单
 */
@Route(path = "/breed/ByProductDetailActivity")
public class ByProductDetailActivity extends ReportDetailItemBaseActivity<PrtReocrdDetailListBean.DataBeanX.DataBean> {
    /**
     * Only "add" and "edit" are acted on; with any other value, initData and submit do nothing.
     */
    @Autowired(name = "type")
    String type;
    /**
     * Record id from the "id" extra; getPrtReocrdDetailList uses it to load the sheet in edit
     * mode, and delete uses it to remove the sheet.
     */
    @Autowired(name = "id")
    String id_2;

    private SelectTextView add_time_stv;
    private InputEditTextView vbillcode_iedt;
    private InputEditTextView remarks_iedt;
    /**
     * Header of the loaded sheet. It stays null until the edit-mode detail response succeeds, and
     * edit submission needs its id.
     */
    private PrtReocrdDetailListBean.DataBeanX.InfoBean infoBean;
    /**
     * Picker entries built from the by-product list response. The list stays empty until that
     * response succeeds, and while empty the picker will not open.
     */
    private List<SelectorPickerUtil.DataBean> materialList = new ArrayList<>();

    @Override
    public String getTitleText() {
        return "副产品出库单";
    }

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_by_product_detail;
    }


    @Override
    protected void initReportDetailLayout() {

        add_time_stv = findViewById(R.id.add_time_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        remarks_iedt = findViewById(R.id.remarks_inputView);

        showAddReportItemView();
        initSelectListener();
        // The by-product list is fetched once per screen. Rows built before the reply arrives
        // still benefit, because the picker reads materialList when it is tapped.
        getmaterialList();
        // The date defaults to today; in edit mode the loaded sheet's add_time later overwrites
        // it.
        add_time_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        // Add mode starts with one blank row; in edit mode the rows come only from
        // getPrtReocrdDetailList.
        if ("add".equals(type)) {
            addReportBtn();
        }

    }

    private void initSelectListener(){
        add_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ByProductDetailActivity.this,v);
                // The picker opens on the date currently shown and writes the chosen formatted
                // date back into the same field.
                SelectDateUtil.selectDate(ByProductDetailActivity.this, "请选择记录日期", add_time_stv.getTitleText().toString(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String format) {
                        add_time_stv.setTitleText(format);

                    }
                },false,false);
            }
        });
    }

    @Override
    public void initData() {

        if ("add".equals(type)) {
            hindDelBtn();
            // The bill code for a new sheet is requested with "prtreocrd" and filled into the
            // field when the reply arrives.
            BreedApiUtils.getCode(this, "prtreocrd", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            // Edit mode relabels the submit button and loads the saved sheet so that infoBean
            // becomes available for submit.
            setSubmitBtnTitle("修改");
            getPrtReocrdDetailList();
        }

    }


    @Override
    public void submit() {
        String add_time = add_time_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        String material_id;
        String material_name;
        String num;
        String per_price;
        String price;
        String raw_remarks;

        // Row view i is paired with item bean i, so both must hold the same rows in the same
        // order; a row without a bean at its index would fail at reportItemList.get(i).
        List<PrtReocrdDetailListBean.DataBeanX.DataBean> reportItemList = getReportItemList();
        ViewGroup reportViewGroup = getReportViewGroup();
        for (int i = 0; i < reportViewGroup.getChildCount(); i++) {
            View view = reportViewGroup.getChildAt(i);
            SelectTextView material_stv = view.findViewById(R.id.material_selectView);
            // The material id is read from the row's tag, which is set when the row is built and
            // replaced whenever a by-product is picked.
            material_id = material_stv.getTag().toString();
            material_name = material_stv.getTitleText();
            InputEditTextView num_iet = view.findViewById(R.id.num_inputView);
            num = num_iet.getTitleText();
            InputEditTextView per_price_iet = view.findViewById(R.id.per_price_inputView);
            per_price = per_price_iet.getTitleText();
            InputEditTextView price_iet = view.findViewById(R.id.price_inputView);
            price = price_iet.getTitleText();
            InputEditTextView remarks_iet = view.findViewById(R.id.remarks_inputView);
            raw_remarks = remarks_iet.getTitleText();

            // The first row with a missing by-product, quantity, unit price or amount stops the
            // whole submission with a toast, while rows before it have already been written into
            // their beans. Row remarks are never checked.
            if (TextUtils.isEmpty(material_id)) {
                ToastUtil.initToast("请选择副产品");
                return;
            } else if (TextUtils.isEmpty(num)) {
                ToastUtil.initToast("请输入数量");
                return;
            } else if (TextUtils.isEmpty(per_price)) {
                ToastUtil.initToast("请输入单价");
                return;
            } else if (TextUtils.isEmpty(price)) {
                ToastUtil.initToast("请输入金额");
                return;
            } else {
                reportItemList.get(i).setMaterial_id(material_id);
                reportItemList.get(i).setMaterial_name(material_name);
                reportItemList.get(i).setNum(num);
                reportItemList.get(i).setPer_price(per_price);
                reportItemList.get(i).setPrice(price);
                reportItemList.get(i).setRemarks(raw_remarks);
            }
        }

        // The item beans, now holding the row values, are sent as a single JSON array string in
        // the data parameter.
        Gson gson = new Gson();
        String data = gson.toJson(reportItemList);

        if ("add".equals(type)) {
            // Add sends the farm, area and batch ids from the stored breed settings together with
            // the header fields and the item JSON.
            new ObservableUtil<BreedSuccessBean>(
                    this, true, false, ServerUtils.getBreedApi().addPrtReocrd(
                    SharesPreferencesConfig.getBreedBean().getFarm_id(),
                    SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),
                    add_time,vbillcode,remarks,data
            )) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增副产品出库记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {

                    try {
                        LogUtils.e("新增副产品出库记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Edit needs the sheet loaded by getPrtReocrdDetailList; if that reply has not arrived
            // or failed, submit returns without a message.
            if (infoBean == null) {
                return;
            }
            new ObservableUtil<BreedSuccessBean>(
                    this, true, false, ServerUtils.getBreedApi().editPrtReocrd(
                    infoBean.getId(),
                    SharesPreferencesConfig.getBreedBean().getFarm_id(),
                    SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),
                    add_time,vbillcode,remarks,data
            )) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑副产品出库记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {

                    try {
                        LogUtils.e("编辑副产品出库记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        }
    }

    @Override
    public void delete() {
        // Deletion runs only after the user confirms the dialog, and it targets the id_2 passed in
        // the intent rather than infoBean.
        DialogCommonUtil.initDialog(ByProductDetailActivity.this, "您是否确定要删除当前的副产品出库记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(
                        ByProductDetailActivity.this, true, false, ServerUtils.getBreedApi().delPrtReocrd(id_2
                )) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除副产品出库记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除副产品出库记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) {

                        }
                    }
                };
            }
        });
    }

    @Override
    public void addReportBtn() {
        // Hides the keyboard, then appends a row backed by a fresh empty bean, so the new row's
        // fields start blank.
        SoftInputFromWindowUtil.hideSoftInput(this);
        addItemView("出库记录单", new PrtReocrdDetailListBean.DataBeanX.DataBean());
    }

    @Override
    public View addReportItemView(PrtReocrdDetailListBean.DataBeanX.DataBean bean) {
        // The row is inflated without a parent, so attaching it is left to the caller.
        View view = LayoutInflater.from(this).inflate(R.layout.breed_item_by_product, null);
        SelectTextView material_stv = view.findViewById(R.id.material_selectView);
        material_stv.setTitleText(bean.getMaterial_name());
        // The tag carries the material id that submit later reads back with getTag().toString().
        material_stv.setTag(TextUtil.stringData(bean.getMaterial_id()));
        InputEditTextView num_iet = view.findViewById(R.id.num_inputView);
        num_iet.setTitleText(bean.getNum());
        InputEditTextView per_price_iet = view.findViewById(R.id.per_price_inputView);
        per_price_iet.setTitleText(bean.getPer_price());
        InputEditTextView price_iet = view.findViewById(R.id.price_inputView);
        price_iet.setTitleText(bean.getPrice());
        InputEditTextView remarks_iet = view.findViewById(R.id.remarks_inputView);
        remarks_iet.setTitleText(bean.getRemarks());
        material_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ByProductDetailActivity.this,v);
                // When no by-products are loaded, either because the request is pending or because
                // it failed, a tap shows a toast instead of opening an empty picker.
                if (materialList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(ByProductDetailActivity.this, "副产品", materialList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int OptionsOne, View v) {
                            // A pick changes only the row that was tapped.
                            material_stv.setTitleText(materialList.get(OptionsOne).getName());
                            // OptionsOne indexes materialList; e.g. choosing the third entry sets
                            // this row's name and id tag from materialList.get(2).
                            material_stv.setTag(materialList.get(OptionsOne).getId());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的副产品");
                }

            }
        });
        return view;
    }


    private void getmaterialList() {
        new ObservableUtil<MaterialListBean>(
                this, true, false, ServerUtils.getBreedApi().getmaterialList()
        ) {
            @Override
            public void success(MaterialListBean bean) {
                LogUtils.i("获取副产品列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Clearing first keeps a repeated response from duplicating picker entries.
                    materialList.clear();
                    // Only each item's id and name are copied, since the picker needs nothing
                    // else.
                    for (MaterialListBean.DataBean dataBean : bean.getData()) {
                        SelectorPickerUtil.DataBean bean2 = new SelectorPickerUtil.DataBean();
                        bean2.setId(dataBean.getId());
                        bean2.setName(dataBean.getName());
                        materialList.add(bean2);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {

                try {
                    LogUtils.e("获取副产品列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    private void getPrtReocrdDetailList() {
        new ObservableUtil<PrtReocrdDetailListBean>(
                this, true, false, ServerUtils.getBreedApi().getPrtReocrdDetailList(id_2
        )) {
            @Override
            public void success(PrtReocrdDetailListBean bean) {
                LogUtils.i("获取副产品出库记录单详情：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The header bean is kept because edit submission takes the record id from it.
                    infoBean = bean.getData().getInfo();

                    // Tells the base class whether the sheet's create_by matches the create_by in
                    // the stored breed settings.
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));

                    add_time_stv.setTitleText(infoBean.getAdd_time());
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());
                    remarks_iedt.setTitleText(infoBean.getRemarks());

                    // clearDataAndView runs before the saved items are added, one row per item
                    // through addItemView, so the header and rows reflect only this response.
                    clearDataAndView();
                    for (PrtReocrdDetailListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        addItemView("出库记录单", dataBean);

                    }

                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {

                try {
                    // Any exception thrown while logging is caught and ignored, so a failed detail
                    // load leaves the screen as it was.
                    LogUtils.e("获取副产品出库记录单详情接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

}
