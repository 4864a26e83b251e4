/*
 * Screen for creating, editing or deleting a henhouse disinfection record: a header (date, bill
 * code, remarks) plus any number of item rows, one per disinfectant used. The type extra chooses
 * the mode: "add" fetches a new bill code and starts with one empty row, and "edit" loads the
 * saved record into the header and rows. Three picker lists (disinfection types, methods, and
 * materials available on the chosen date) are loaded from the server and shared by every row.
 * Choosing a material fills that row's view and its backing data bean. submit copies each row's
 * views back into the matching bean by index, then posts the whole list as JSON. Each row's tag
 * links it to its data bean and doubles as the request code when launching the add-material
 * screen, so a returned material can be selected in the right row.
 */
package com.obderel.breed.activity.biological_safety.chicken_disinfection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailItemBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.DisiDetailListBean;
import com.obderel.lib_common.bean.breed.DistypeListBean;
import com.obderel.lib_common.bean.breed.ProtectwareBean;
import com.obderel.lib_common.bean.breed.TyListBean;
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
 * Row views in getReportViewGroup and beans in getReportItemList are handled by the same index, so
 * both must stay in the same order.
 */
public class ChickenDisinfectionDetailActivity extends ReportDetailItemBaseActivity<DisiDetailListBean.DataBeanX.DataBean> {
    private SelectTextView date_stv;
    private InputEditTextView vbillcode_iedt;
    private InputEditTextView remarks_iedt;

    /**
     * Mode string set from the Intent: "add" and "edit" get their own behaviour, and any other
     * value loads only the picker lists.
     */
    String type;
    /**
     * Record id from the Intent, used to load the detail in edit mode and to delete the record.
     */
    String id_2;
    /**
     * Header of the loaded record; stays null until the edit-mode detail request succeeds, and
     * submit refuses to edit while it is null.
     */
    private DisiDetailListBean.DataBeanX.InfoBean infoBean;
    /**
     * Flag from the material-list response; "1" makes selectMaterialName copy batch, unit-type and
     * stock data into the row.
     */
    private String is_sup;
    /**
     * Materials for the current date, each entry carrying its ProtectwareBean list item as its
     * bean so selectMaterialName can read the details.
     */
    private List<SelectorPickerUtil.DataBean> materialList = new ArrayList<>();
    private List<SelectorPickerUtil.DataBean> distypeList = new ArrayList<>();
    private List<SelectorPickerUtil.DataBean> tyList = new ArrayList<>();

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_chicken_disinfection_detail;
    }

    /**
     * Binds the header views, sets the date to today and, in add mode, adds one empty row so the
     * form is never empty.
     */
    @Override
    protected void initReportDetailLayout() {
        date_stv = (SelectTextView) findViewById(R.id.date_selectView);
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);
        remarks_iedt = (InputEditTextView) findViewById(R.id.remarks_inputView);
        showAddReportItemView();
        initSelectListener();
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        if ("add".equals(type)) {
            addReportBtn();
        }
    }
    private void initSelectListener() {
        //选择日期
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenDisinfectionDetailActivity.this, v);
                // A new date changes which materials are available, so the handler reloads the
                // material list for that date and replaces every row with a single empty one. Rows
                // picked against the old list are discarded.
                SelectDateUtil.selectDate(ChickenDisinfectionDetailActivity.this, "请选择记录日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String dateStr) {
                        date_stv.setTitleText(dateStr);
                        getProtectware("","");
                        clearDataAndView();
                        addReportBtn();
                    }
                }, false, false);
            }
        });
    }
    /**
     * Starts the three picker-list requests. In edit mode the detail request runs as well; its
     * success handler requests materials again, this time for the record's own date.
     */
    @Override
    public void initData() {
        getDistypeList();
        getTyList();
        // Empty id and tag mean no row is auto-selected when the list arrives.
        getProtectware("","");
        if ("add".equals(type)) {
            hindDelBtn();
            // The returned code is shown in the bill-code field and sent back on submit.
            BreedApiUtils.getCode(this, "disi", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            getDisiDetailList();
        }
    }
    /**
     * Validates every row in order and stops with a toast at the first missing required field,
     * before any request is sent. Beans of rows that already passed have been updated by then.
     * When all rows pass, the list is serialised with Gson and sent to the add or edit endpoint,
     * together with the farm, area and batch ids from the stored breed bean.
     */
    @Override
    public void submit() {
        String date = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();
        List<DisiDetailListBean.DataBeanX.DataBean> list = getReportItemList();
        ViewGroup viewGroup = getReportViewGroup();
        // Child i is paired with list.get(i), which relies on rows and beans being added and
        // removed together.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View reportView = viewGroup.getChildAt(i);
            // The type and method ids come from the selectors' tags, which the pickers set, while
            // the names come from the visible text.
            final String dt_id = ((SelectTextView) reportView.findViewById(R.id.dt_name_selectView)).getTag().toString();
            final String dt_name = ((SelectTextView) reportView.findViewById(R.id.dt_name_selectView)).getTitleText();
            final String material_name = ((TextView) reportView.findViewById(R.id.material_name_tv)).getText().toString();
            final String pro_num = ((InputEditTextView) reportView.findViewById(R.id.pro_num_inputView)).getTitleText();
            final String stock_num = ((SelectTextView) reportView.findViewById(R.id.stock_num_selectView)).getTitleText();
            final String manu_time = ((InputEditTextView) reportView.findViewById(R.id.manu_time_inputView)).getTitleText();
            final String quality_time = ((InputEditTextView) reportView.findViewById(R.id.quality_time_inputView)).getTitleText();
            final String maincom = ((InputEditTextView) reportView.findViewById(R.id.maincom_inputView)).getTitleText();
            final String disden = ((InputEditTextView) reportView.findViewById(R.id.disden_inputView)).getTitleText();
            final String dosage = ((InputEditTextView) reportView.findViewById(R.id.dosage_inputView)).getTitleText();
            final String dosage_unit = ((InputEditTextView) reportView.findViewById(R.id.dosage_unit_inputView)).getTitleText();
            final String uwater = ((InputEditTextView) reportView.findViewById(R.id.uwater_inputView)).getTitleText();
            final String tp_id = ((SelectTextView) reportView.findViewById(R.id.ty_name_selectView)).getTag().toString();
            final String ty_name = ((SelectTextView) reportView.findViewById(R.id.ty_name_selectView)).getTitleText();
            final String disi_len = ((InputEditTextView) reportView.findViewById(R.id.disi_len_inputView)).getTitleText();
            if (TextUtils.isEmpty(dt_name)) {
                ToastUtil.initToast("请选择消毒类型");
                return;
            }
            if (TextUtils.isEmpty(material_name)) {
                ToastUtil.initToast("请选择药品名称");
                return;
            }
            // The batch number is required only for a material flagged "1"; selectMaterialName
            // sets this flag when is_sup is "1".
            if ("1".equals(list.get(i).getIs_batch())) {//当前药品有批次号
                if (TextUtils.isEmpty(stock_num)) {
                    ToastUtil.initToast("请选择库存批次号");
                    return;
                }
            }
            if (TextUtils.isEmpty(disden)) {
                ToastUtil.initToast("请输入消毒浓度");
                return;
            }
            if (TextUtils.isEmpty(dosage)) {
                ToastUtil.initToast("请输入用药总量");
                return;
            }
            if (TextUtils.isEmpty(uwater)) {
                ToastUtil.initToast("请输入用水量");
                return;
            }
            // The method is checked through its id tag rather than its name, so a row counts as
            // chosen only if the tag is non-empty.
            if (TextUtils.isEmpty(tp_id)) {
                ToastUtil.initToast("请选择消毒方式");
                return;
            }
            if (TextUtils.isEmpty(disi_len)) {
                ToastUtil.initToast("请输入消毒时长");
                return;
            }
            // Only the fields read from views are copied here; material_id, stock_id, ware_id,
            // mat_id and similar fields were written straight to the bean when they were picked.
            list.get(i).setDt_id(dt_id);
            list.get(i).setDt_name(dt_name);
            list.get(i).setMaterial_name(material_name);
            list.get(i).setPro_num(pro_num);
            list.get(i).setStock_num(stock_num);
            list.get(i).setManu_time(manu_time);
            list.get(i).setQuality_time(quality_time);
            list.get(i).setMaincom(maincom);
            list.get(i).setDisden(disden);
            list.get(i).setDosage(dosage);
            list.get(i).setDosage_unit(dosage_unit);
            list.get(i).setUwater(uwater);
            list.get(i).setTp_id(tp_id);
            list.get(i).setTy_name(ty_name);
            list.get(i).setDisi_len(disi_len);
        }
        String infoResult = new Gson().toJson(list);
        if ("add".equals(type)) {
            // The add and edit branches share the same handling: a code of "200" closes the
            // screen, any other code shows the server message, and a network error is only logged.
            new ObservableUtil<BreedSuccessBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().addDisiInfo(SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(), SharesPreferencesConfig.getBreedBean().getBatch_id(), date, vbillcode, remarks, infoResult)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增鸡舍消毒记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }
                @Override
                public void error(Throwable ex) {
                    try {
                        LogUtils.e("新增鸡舍消毒记录单接口异常：" + ex.getMessage());
                    } catch (Exception e) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Edit needs the loaded record id; if the detail request failed or has not returned
            // yet, nothing is sent.
            if (infoBean == null) {
                ToastUtil.initToast("未获取到鸡舍消毒记录单详情");
                return;
            }
            new ObservableUtil<BreedSuccessBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().editDisiInfo(infoBean.getId(), SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(), SharesPreferencesConfig.getBreedBean().getBatch_id(), date, vbillcode, remarks, infoResult)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑鸡舍消毒记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }
                @Override
                public void error(Throwable ex) {
                    try {
                        LogUtils.e("编辑鸡舍消毒记录单接口异常：" + ex.getMessage());
                    } catch (Exception e) {
                    }
                }
            };
        }
    }
    /**
     * Asks for confirmation, then deletes the record by id_2 and closes the screen on code "200".
     */
    @Override
    public void delete() {
        DialogCommonUtil.initDialog(ChickenDisinfectionDetailActivity.this, "您是否确定要删除当前的鸡舍消毒记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().delDisi(id_2)) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除鸡舍消毒记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void error(Throwable ex) {
                        try {
                            LogUtils.e("删除鸡舍消毒记录单接口异常：" + ex.getMessage());
                        } catch (Exception e) {
                        }
                    }
                };
            }
        });
    }
    /**
     * Appends an empty row; the caption and the empty bean go to the base class, which adds the
     * view and the bean.
     */
    @Override
    public void addReportBtn() {
        SoftInputFromWindowUtil.hideSoftInput(ChickenDisinfectionDetailActivity.this);
        addItemView("消毒记录单", new DisiDetailListBean.DataBeanX.DataBean());
    }
    /**
     * Builds one row view from a bean, whether the bean is empty or loaded. Picker ids go into
     * view tags and the row tag goes onto the views whose clicks must find their row again.
     */
    @Override
    public View addReportItemView(DisiDetailListBean.DataBeanX.DataBean data) {
        View reportView = LayoutInflater.from(this).inflate(R.layout.breed_item_chicken_disinfection, null);
        ((TextView) reportView.findViewById(R.id.material_name_label_tv)).setText(DataUtil.isMandatory(ChickenDisinfectionDetailActivity.this, "药品名称"));
        final SelectTextView dt_name_stv = (SelectTextView) reportView.findViewById(R.id.dt_name_selectView);
        dt_name_stv.setTitleText(data.getDt_name());
        // The type id travels in the tag so submit can read it later without a separate lookup.
        dt_name_stv.setTag(TextUtil.stringData(data.getDt_id()));
        final TextView material_name_tv = (TextView) reportView.findViewById(R.id.material_name_tv);
        material_name_tv.setText(data.getMaterial_name());
        // The row tag lets the material click handler find this row's index and bean.
        material_name_tv.setTag(getItemTag());
        ((InputEditTextView) reportView.findViewById(R.id.pro_num_inputView)).setTitleText(data.getPro_num());
        final SelectTextView stock_num_stv = (SelectTextView) reportView.findViewById(R.id.stock_num_selectView);
        stock_num_stv.setTitleText(data.getStock_num());
        // The stock selector also carries the row tag, which the click handler turns into a
        // position via getItemPos.
        stock_num_stv.setTag(getItemTag());
        ((InputEditTextView) reportView.findViewById(R.id.manu_time_inputView)).setTitleText(data.getManu_time());
        ((InputEditTextView) reportView.findViewById(R.id.quality_time_inputView)).setTitleText(data.getQuality_time());
        ((InputEditTextView) reportView.findViewById(R.id.maincom_inputView)).setTitleText(data.getMaincom());
        ((InputEditTextView) reportView.findViewById(R.id.disden_inputView)).setTitleText(data.getDisden());
        ((InputEditTextView) reportView.findViewById(R.id.dosage_inputView)).setTitleText(data.getDosage());
        ((InputEditTextView) reportView.findViewById(R.id.dosage_unit_inputView)).setTitleText(data.getDosage_unit());
        ((InputEditTextView) reportView.findViewById(R.id.uwater_inputView)).setTitleText(data.getUwater());
        final SelectTextView ty_name_stv = (SelectTextView) reportView.findViewById(R.id.ty_name_selectView);
        ty_name_stv.setTitleText(data.getTy_name());
        ty_name_stv.setTag(TextUtil.stringData(data.getTp_id()));
        ((InputEditTextView) reportView.findViewById(R.id.disi_len_inputView)).setTitleText(data.getDisi_len());

        // The picker is only shown once the type list has loaded and is non-empty; otherwise a
        // toast explains that nothing is available.
        dt_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenDisinfectionDetailActivity.this, v);
                if (distypeList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(ChickenDisinfectionDetailActivity.this, "消毒类型", distypeList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            // Looked up through reportView, the row this listener was built for,
                            // so the choice lands in the clicked row.
                            SelectTextView dt_name_stv = (SelectTextView) reportView.findViewById(R.id.dt_name_selectView);
                            dt_name_stv.setTitleText(distypeList.get(options1).getName());
                            dt_name_stv.setTag(TextUtil.stringData(distypeList.get(options1).getId()));
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的消毒类型");
                }

            }
        });
        // The material choice is handed to selectMaterialName with this view's row tag, which
        // fills the whole row and its bean.
        material_name_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenDisinfectionDetailActivity.this, v);
                if (materialList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(ChickenDisinfectionDetailActivity.this, "药品名称", materialList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View view) {
                            selectMaterialName(options1, v.getTag().toString());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的药品");
                }
            }
        });
        // The add-material button carries the row tag too; it becomes the request code so the
        // result can be matched to this row.
        reportView.findViewById(R.id.add_material_name_tv).setTag(getItemTag());
        reportView.findViewById(R.id.add_material_name_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //添加药品信息
                Postcard postcard = ARouter.getInstance().build("/breed/MaterialDetailActivity");
                postcard.withString("type", "add");
                postcard.withBoolean("isForResult", true);
                // completion resolves the route to a destination class and fills the extras, so a
                // plain Intent can be built and the result captured.
                LogisticsCenter.completion(postcard);        // 完成跳转
                Intent intent = new Intent(ChickenDisinfectionDetailActivity.this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());           // 携带参数
                // The row tag must parse as an integer here; onActivityResult finds the row again
                // by comparing it with requestCode.
                startActivityForResult(intent, Integer.parseInt(v.getTag().toString()));
            }
        });

        // Batch selection depends on the material: a material must be chosen first and must be
        // flagged as batched, and the options come from the batch list selectMaterialName stored
        // in the bean.
        stock_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenDisinfectionDetailActivity.this, v);
                final int pos = getItemPos(v.getTag().toString());
                if (TextUtils.isEmpty(getReportItemList().get(pos).getMaterial_id())) {
                    ToastUtil.initToast("请选择药品名称");
                    return;
                }
                if (!"1".equals(getReportItemList().get(pos).getIs_batch())) {
                    ToastUtil.initToast("当前药品没有批次号");
                    return;
                }
                final List<SelectorPickerUtil.DataBean> list = getReportItemList().get(pos).getBatchNumList();
                SelectorPickerUtil.SelectorPickerOne(ChickenDisinfectionDetailActivity.this, "库存批次号", list, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(final int options1, View v) {
                        ((SelectTextView) reportView.findViewById(R.id.stock_num_selectView)).setTitleText(list.get(options1).getName());
                        // Picking a batch sets both the stock id and the warehouse id taken from
                        // the chosen batch entry.
                        getReportItemList().get(pos).setStock_id(list.get(options1).getId());
                        // The cast holds because selectMaterialName builds each option with a
                        // BatchNumListBean as its bean.
                        ProtectwareBean.DataBean.ListBean.BatchNumListBean bean = (ProtectwareBean.DataBean.ListBean.BatchNumListBean) list.get(options1).getBean();
                        getReportItemList().get(pos).setWare_id(bean.getWare_id());
                    }
                });
            }
        });
        // Same pattern as the type picker: the method name is shown and its id is stored in the
        // tag that submit validates.
        ty_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ChickenDisinfectionDetailActivity.this, v);
                if (tyList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(ChickenDisinfectionDetailActivity.this, "消毒方式", tyList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View view) {
                            // v is the clicked selector itself, and a View's findViewById matches
                            // its own id first, so this returns that same selector.
                            SelectTextView ty_name_stv = (SelectTextView) v.findViewById(R.id.ty_name_selectView);
                            ty_name_stv.setTitleText(tyList.get(options1).getName());
                            ty_name_stv.setTag(TextUtil.stringData(tyList.get(options1).getId()));
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的消毒方式");
                }
            }
        });
        return reportView;
    }
    /**
     * Applies material option options1 to the row with the given tag, writing both the views and
     * the bean. Example: tag "3" maps via getItemPos to position p; the material's period and
     * dosage unit then fill p's quality-time and dosage-unit fields.
     */
    private void selectMaterialName(int options1, String tag) {
        final int pos = getItemPos(tag);
        // The row view is fetched by the same position as the bean, which relies on the row and
        // bean orders matching.
        final View reportView = getItemViewLayout().getChildAt(pos);
        ((TextView) reportView.findViewById(R.id.material_name_tv)).setText(materialList.get(options1).getName());
        getReportItemList().get(pos).setMaterial_id(materialList.get(options1).getId());
        ((SelectTextView) reportView.findViewById(R.id.stock_num_selectView)).setTitleText("");
        getReportItemList().get(pos).setStock_id(null);
        getReportItemList().get(pos).setWare_id(null);
        final ProtectwareBean.DataBean.ListBean bean = (ProtectwareBean.DataBean.ListBean) materialList.get(options1).getBean();
        ((InputEditTextView) reportView.findViewById(R.id.quality_time_inputView)).setTitleText(bean.getPeriod());
        getReportItemList().get(pos).setQuality_time(bean.getPeriod());
        ((InputEditTextView) reportView.findViewById(R.id.dosage_unit_inputView)).setTitleText(bean.getDou_unit_name());
        getReportItemList().get(pos).setDosage_unit(bean.getDou_unit_name());
        // When is_sup is "1", the material's remarks become the main component and its production
        // date fills the manufacture field, and the unit type, mat_id and batch flag are copied
        // into the bean. Otherwise only the list item's own remarks are used and the batch flag is
        // left unchanged.
        if ("1".equals(is_sup)) {
            ((InputEditTextView) reportView.findViewById(R.id.maincom_inputView)).setTitleText(bean.getMaterial().getRemarks());
            getReportItemList().get(pos).setMaincom(bean.getMaterial().getRemarks());
            ((InputEditTextView) reportView.findViewById(R.id.manu_time_inputView)).setTitleText(bean.getPro_date());

            getReportItemList().get(pos).setUnit_type(bean.getMaterial().getUnit_type());
            getReportItemList().get(pos).setMat_id(bean.getMat_id());
            getReportItemList().get(pos).setIs_batch(bean.getMaterial().getIs_batch());
            // A material without batches has no batch pick to supply a warehouse id, so the
            // warehouse id is taken straight from the list item.
            if (!"1".equals(getReportItemList().get(pos).getIs_batch())) {//没有批次号
                getReportItemList().get(pos).setWare_id(bean.getWare_id());
            }
            // Builds the stock picker options: id, batch number as label, and the batch entry
            // itself as the bean.
            List<SelectorPickerUtil.DataBean> list = new ArrayList<>();
            for (ProtectwareBean.DataBean.ListBean.BatchNumListBean batchNumListBean : bean.getBatch_num_list()) {
                SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                dataBean.setId(batchNumListBean.getId());
                dataBean.setName(batchNumListBean.getBatch_num());
                dataBean.setBean(batchNumListBean);
                list.add(dataBean);
            }
            getReportItemList().get(pos).setBatchNumList(list);
        } else {
            ((InputEditTextView) reportView.findViewById(R.id.maincom_inputView)).setTitleText(bean.getRemarks());
            getReportItemList().get(pos).setMaincom(bean.getRemarks());
        }
    }
    @Override
    public String getTitleText() {
        return "鸡舍消毒记录单";
    }
    //获取消毒类型列表
    private void getDistypeList() {
        // Fills distypeList with id/name pairs on code "200"; clearing first keeps a repeated call
        // from duplicating entries.
        new ObservableUtil<DistypeListBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().getDistypeList()) {
            @Override
            public void success(DistypeListBean bean) {
                LogUtils.i("获取消毒类型列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    distypeList.clear();
                    for (DistypeListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(dataBean.getId());
                        data.setName(dataBean.getName());
                        distypeList.add(data);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }
            @Override
            public void error(Throwable ex) {
                try {
                    LogUtils.e("获取消毒类型列表接口异常：" + ex.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }
    //获取消毒方式列表
    private void getTyList() {
        // Fills tyList with id/name pairs for the method picker, in the same way as the type list.
        new ObservableUtil<TyListBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().getTyList()) {
            @Override
            public void success(TyListBean bean) {
                LogUtils.i("获取消毒方式列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    tyList.clear();
                    for (TyListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(dataBean.getId());
                        data.setName(dataBean.getName());
                        tyList.add(data);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }
            @Override
            public void error(Throwable ex) {
                try {
                    LogUtils.e("获取消毒方式列表接口异常：" + ex.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }
    //获取药品名称
    private void getProtectware(final String id, final String tag) {
        // Loads the materials for the current batch on the date shown at call time. If id is
        // non-empty and found, that option is applied to the row with the given tag.
        new ObservableUtil<ProtectwareBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().getProtectware(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ProtectwareBean bean) {
                LogUtils.i("获取药品名称列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // is_sup is replaced on every response and is read later by
                    // selectMaterialName.
                    is_sup = bean.getData().getIs_sup();
                    materialList.clear();
                    // -1 means no match; if several entries share the id, the last one wins.
                    int position = -1;
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        ProtectwareBean.DataBean.ListBean dataBean = bean.getData().getList().get(i);
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(dataBean.getId());
                        data.setName(dataBean.getName());
                        data.setBean(dataBean);
                        materialList.add(data);
                        if (id.equals(dataBean.getId())) {
                            position = i;
                        }
                    }
                    // The empty-id guard keeps plain list reloads (id "") from selecting anything,
                    // even if an entry has an empty id.
                    if (!TextUtils.isEmpty(id) && position >= 0) {
                        selectMaterialName(position, tag);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable ex) {
                try {
                    LogUtils.e("获取药品名称列表接口异常：" + ex.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }
    //获取鸡舍消毒记录单详情
    private void getDisiDetailList() {
        // Loads the saved record: header fields, a material list for its date, and one row per
        // saved item.
        new ObservableUtil<DisiDetailListBean>(ChickenDisinfectionDetailActivity.this, true, false, ServerUtils.getBreedApi().getDisiDetailList(id_2)) {
            @Override
            public void success(DisiDetailListBean bean) {
                LogUtils.i("获取鸡舍消毒记录单详情：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    infoBean = bean.getData().getInfo();
                    // Passes whether the record's creator equals the stored user's create_by to
                    // the base class; getCreate_by must not be null here.
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
                    date_stv.setTitleText(infoBean.getDate());
                    // Runs after the date is set so the material list matches the record's date
                    // instead of today's.
                    getProtectware("","");
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());
                    remarks_iedt.setTitleText(infoBean.getRemarks());
                    // Clears the existing rows before rebuilding so rows and beans stay paired by
                    // index.
                    clearDataAndView();
                    for (DisiDetailListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        addItemView("消毒记录单", dataBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable ex) {
                try {
                    LogUtils.e("获取鸡舍消毒记录单详情接口异常：" + ex.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }
    /**
     * Handles the add-material screen's result. Example: resultCode 2001 with requestCode 3 finds
     * the row tagged "3" and reloads materials with the new id, which selectMaterialName then
     * applies to that row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2001 is handled here; data is read only in this branch.
        if (resultCode == 2001) {
            ViewGroup viewGroup = getReportViewGroup();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View reportView = viewGroup.getChildAt(i);
                // Matching uses each row view's tag, so the row view must carry the same tag that
                // was set on its add button.
                if (String.valueOf(requestCode).equals(reportView.getTag().toString())) {
                    getProtectware(data.getStringExtra("id"), reportView.getTag().toString());
                }
            }
        }
    }
}
