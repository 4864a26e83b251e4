/*
 * Runs a public disinfection record form in one of two modes chosen by the injected type: "add"
 * starts with one blank item line, a fetched bill code and the stored area, while "edit" loads a
 * saved record by id and rebuilds one item line per saved bean. Three lookups fill the pickers for
 * disinfection type, disinfection method and medicine, and the medicine lookup also sets is_sup,
 * which decides how much a chosen medicine fills in. Each line's pickers write their results into
 * that line's bean, found through a position tag. submit walks the lines in order, checks them,
 * copies their text into the beans at the same index and posts the whole list as JSON.
 */
package com.obderel.breed.activity.biological_safety.public_disinfection;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailItemBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ProtectByareawareBean;
import com.obderel.lib_common.bean.breed.ProtectwareBean;
import com.obderel.lib_common.bean.breed.PublicDistypeListBean;
import com.obderel.lib_common.bean.breed.PudisiDetailListBean;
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
 * @description 公共消毒记录单
 */
public class PublicDisinfectionDetailActivity extends ReportDetailItemBaseActivity<PudisiDetailListBean.DataBeanX.DataBean> {

    /**
     * Mode switch set from the intent by inject; only "add" and "edit" are acted on, and any other
     * value, null included, skips both mode branches in initData and submit.
     */
    @Autowired
    String type;

    /**
     * Record id from the intent, used to load the detail in edit mode and as the key for delete;
     * edit requests send infoBean.getId() instead.
     */
    @Autowired
    String id;

    private SelectTextView date_stv;// 单据日期
    private InputEditTextView vbillcode_iedt;// 单据号
    private InputEditTextView area_name_iedt;// 场区
    private InputEditTextView remarks_iedt;// 备注

    /**
     * Filled by getProtectByareaware; every option keeps its full ListBean through setBean, which
     * selectMaterialName casts back to read period, unit, remarks and batch data.
     */
    private List<SelectorPickerUtil.DataBean> materialList = new ArrayList<>();// 药品列表
    private List<SelectorPickerUtil.DataBean> distypeList = new ArrayList<>();// 消毒类型列表
    private List<SelectorPickerUtil.DataBean> tyList = new ArrayList<>();// 消毒方式列表
    /**
     * Set only by a successful detail load; an edit submit is refused while it is still null.
     */
    private PudisiDetailListBean.DataBeanX.InfoBean infoBean;// 实体
    /**
     * In add mode taken from the stored breed bean, in edit mode from the loaded record; sent with
     * both add and edit requests but not with the medicine lookup.
     */
    private String area_id;//  场区
    /**
     * Flag from the latest medicine lookup; "1" makes selectMaterialName copy the material's
     * remarks, production date, ids, is_batch and the batch list, otherwise only the list entry's
     * remarks fill the main component field.
     */
    private String is_sup;

    @Override
    public String getTitleText() {
        return "公共消毒记录单";
    }

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_public_disinfection_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        area_name_iedt = findViewById(R.id.area_name_inputView);
        remarks_iedt = findViewById(R.id.remarks_inputView);

        showAddReportItemView();
        initSelectListener();

        // The record date starts as today; the medicine lookup sends this text as its date, so its
        // content decides which medicines are offered.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));

        // A new record opens with one blank item line.
        if ("add".equals(type)) {
            addReportBtn();
        }
    }

    private void initSelectListener() {
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(PublicDisinfectionDetailActivity.this, view);
                SelectDateUtil.selectDate(PublicDisinfectionDetailActivity.this, "请选择记录日期",
                        date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, String date) {
                                // Medicines are fetched per date, so a new date starts a new
                                // lookup, then every existing line is cleared and one blank line
                                // is added, since picks made from the old list no longer belong to
                                // that date's list.
                                date_stv.setTitleText(date);

                                getProtectByareaware();// 查询其他数据

                                // 删除其他数据
                                clearDataAndView();
                                // 添加一条记录
                                addReportBtn();
                            }
                        }, false, false);
            }
        });

    }

    /**
     * The type and method lookups start in every mode. The medicine lookup starts here except in
     * edit mode, where getPudisiDetailList starts it only after date_stv holds the record's date,
     * because the lookup sends that text.
     */
    @Override
    public void initData() {
        // 消毒类型
        getPublicDistypeList();
        // 消毒方式
        getTyList();
        // 药品列表
        if (!"edit".equals(type)) {
            getProtectByareaware();
        }

        if ("add".equals(type)) {
            // A record that is still being added has nothing to delete, so the delete button is
            // hidden.
            hindDelBtn();
            area_id = SharesPreferencesConfig.getBreedBean().getArea_id();
            // The bill code arrives asynchronously under the "pudisi" key and is written into the
            // bill number field when it comes back.
            BreedApiUtils.getCode(this, "pudisi", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            area_name_iedt.setTitleText(SharesPreferencesConfig.getBreedBean().getArea_name());
        } else if ("edit".equals(type)) {
            // Edit mode relabels the submit button and loads the saved record, which then fills
            // the header and lines.
            setSubmitBtnTitle("修改");
            getPudisiDetailList();
        }
    }

    @Override
    public void submit() {
        // Header fields are sent as shown; only item lines are checked below.
        String date = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String area_name = area_name_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        List<PudisiDetailListBean.DataBeanX.DataBean> reportItemList = getReportItemList();
        ViewGroup reportViewGroup = getReportViewGroup();

        // Child i of the report view group is paired with getReportItemList().get(i), so views and
        // beans must stay in the same order and count. Checking stops at the first missing field
        // and toasts it; beans of earlier lines may already hold copied values then, but nothing
        // is sent.
        for (int i = 0; i < reportViewGroup.getChildCount(); i++) {
            View childAt = reportViewGroup.getChildAt(i);

            // Type and method ids are read from the view tags that addReportItemView and the
            // pickers set, not from the shown text; a line never picked keeps what
            // TextUtil.stringData made of its bean's id.
            String pdt_id = ((SelectTextView) childAt.findViewById(R.id.pdt_name_selectView)).getTag().toString();
            String pdt_name = ((SelectTextView) childAt.findViewById(R.id.pdt_name_selectView)).getTitleText();
            String material_name = ((SelectTextView) childAt.findViewById(R.id.material_name_selectView)).getTitleText();
            String pro_num = ((InputEditTextView) childAt.findViewById(R.id.pro_num_inputView)).getTitleText();
            String stock_num = ((SelectTextView) childAt.findViewById(R.id.stock_num_selectView)).getTitleText();
            String manu_time = ((InputEditTextView) childAt.findViewById(R.id.manu_time_inputView)).getTitleText();
            String quality_time = ((InputEditTextView) childAt.findViewById(R.id.quality_time_inputView)).getTitleText();
            String maincom = ((InputEditTextView) childAt.findViewById(R.id.maincom_inputView)).getTitleText();
            String disden = ((InputEditTextView) childAt.findViewById(R.id.disden_inputView)).getTitleText();
            String dosage = ((InputEditTextView) childAt.findViewById(R.id.dosage_inputView)).getTitleText();
            String dosage_unit = ((InputEditTextView) childAt.findViewById(R.id.dosage_unit_inputView)).getTitleText();
            String uwater = ((InputEditTextView) childAt.findViewById(R.id.uwater_inputView)).getTitleText();
            String tp_id = ((SelectTextView) childAt.findViewById(R.id.tp_name_selectView)).getTag().toString();
            String tp_name = ((SelectTextView) childAt.findViewById(R.id.tp_name_selectView)).getTitleText();
            String disi_len = ((InputEditTextView) childAt.findViewById(R.id.disi_len_inputView)).getTitleText();

            if (TextUtils.isEmpty(pdt_id)) {
                ToastUtil.initToast("请选择消毒类型");
                return;
            }
            if (TextUtils.isEmpty(material_name)) {
                ToastUtil.initToast("请选择药品名称");
                return;
            }
            if (TextUtils.isEmpty(pro_num)) {
                ToastUtil.initToast("请输入生产批号");
                return;
            }
            // A stock batch number is required only when the line's bean has is_batch "1", which
            // selectMaterialName copies from the material when is_sup is "1" or which a loaded
            // record already carries.
            if ("1".equals(reportItemList.get(i).getIs_batch())) {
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
            if (TextUtils.isEmpty(tp_id)) {
                ToastUtil.initToast("请选择消毒方式");
                return;
            }
            if (TextUtils.isEmpty(disi_len)) {
                ToastUtil.initToast("请输入消毒时长");
                return;
            }

            // Values are copied into a line's bean only after all its checks pass; ids such as
            // material_id, stock_id and ware_id were already set by the pickers and are not read
            // from the views.
            reportItemList.get(i).setPdt_id(pdt_id);
            reportItemList.get(i).setPdt_name(pdt_name);
            reportItemList.get(i).setMaterial_name(material_name);
            reportItemList.get(i).setPro_num(pro_num);
            reportItemList.get(i).setStock_num(stock_num);
            reportItemList.get(i).setManu_time(manu_time);
            reportItemList.get(i).setQuality_time(quality_time);
            reportItemList.get(i).setMaincom(maincom);
            reportItemList.get(i).setDisden(disden);
            reportItemList.get(i).setDosage(dosage);
            reportItemList.get(i).setDosage_unit(dosage_unit);
            reportItemList.get(i).setUwater(uwater);
            reportItemList.get(i).setTp_id(tp_id);
            reportItemList.get(i).setTp_name(tp_name);
            reportItemList.get(i).setDisi_len(disi_len);

        }

        // The whole bean list, picker-set ids included, goes to the server as one JSON string
        // parameter.
        Gson gson = new Gson();
        String json = gson.toJson(reportItemList);
        // Add sends the farm and batch ids from the stored breed bean plus the header fields; a
        // "200" code closes the screen, any other code toasts the server message, and a request
        // error is only logged.
        if ("add".equals(type)) {
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().addPudisiInfo(SharesPreferencesConfig.getBreedBean().getFarm_id(), area_id, area_name, SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date, vbillcode, remarks, json)) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("新增公共消毒记录单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        PublicDisinfectionDetailActivity.this.finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable throwable) {
                    try {
                        LogUtils.e("新增公共消毒记录单接口异常：" + throwable.getMessage());
                    } catch (Exception e) {

                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Edit needs the loaded record's own id, so if the detail request failed or has not
            // returned yet, nothing is sent.
            if (infoBean == null) {
                ToastUtil.initToast("详情数据加载失败");
                return;
            }
            // Same request shape as add, with the loaded record's id in front; replies are handled
            // the same way.
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().editPudisiInfo(infoBean.getId(),
                            SharesPreferencesConfig.getBreedBean().getFarm_id(), area_id, area_name,
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date, vbillcode, remarks, json)) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("编辑公共消毒记录单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        PublicDisinfectionDetailActivity.this.finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable throwable) {
                    try {
                        LogUtils.e("编辑公共消毒记录单接口异常：" + throwable.getMessage());
                    } catch (Exception e) {

                    }
                }
            };
        }

    }

    @Override
    public void delete() {
        // 删除提示弹窗
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的公共消毒记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(PublicDisinfectionDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().delPudisi(PublicDisinfectionDetailActivity.this.id)) {
                    @Override
                    public void success(BreedSuccessBean breedSuccessBean) {
                        LogUtils.i("删除公共消毒记录单：" + breedSuccessBean.toString());
                        if ("200".equals(breedSuccessBean.getCode())) {
                            PublicDisinfectionDetailActivity.this.finish();
                        } else {
                            ToastUtil.initToast(breedSuccessBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        try {
                            LogUtils.e("删除公共消毒记录单接口异常：" + throwable.getMessage());
                        } catch (Exception e) {

                        }
                    }
                };
            }
        });
    }

    @Override
    public void addReportBtn() {
        // The soft keyboard is hidden first, then one empty bean and its view are added under the
        // fixed line title, so every field of the new line starts from the bean's unset values.
        SoftInputFromWindowUtil.hideSoftInput(this);

        PudisiDetailListBean.DataBeanX.DataBean itemBean = new PudisiDetailListBean.DataBeanX.DataBean();

        String itemTitle = "消毒记录单";
        addItemView(itemTitle, itemBean);
    }

    @Override
    public View addReportItemView(PudisiDetailListBean.DataBeanX.DataBean itemBean) {
        // Builds one line's view from a bean, seeding each field from it. The material and stock
        // views are tagged with getItemTag(), which their click handlers turn back into a list
        // position through getItemPos, while the type and method views are tagged with their ids,
        // which submit reads.
        View view = LayoutInflater.from(this).inflate(R.layout.breed_item_public_disinfection, null);

        // 消毒类型
        SelectTextView pdt_name_stv = view.findViewById(R.id.pdt_name_selectView);
        pdt_name_stv.setTitleText(itemBean.getPdt_name());
        pdt_name_stv.setTag(TextUtil.stringData(itemBean.getPdt_id()));
        // 药品名称
        SelectTextView material_name_stv = view.findViewById(R.id.material_name_selectView);
        material_name_stv.setTitleText(itemBean.getMaterial_name());
        material_name_stv.setTag(getItemTag());
        // 生产批号
        InputEditTextView pro_num_iedt = view.findViewById(R.id.pro_num_inputView);
        pro_num_iedt.setTitleText(itemBean.getPro_num());
        // 库存批次号
        SelectTextView stock_num_stv = view.findViewById(R.id.stock_num_selectView);
        stock_num_stv.setTitleText(itemBean.getStock_num());
        stock_num_stv.setTag(getItemTag());
        // 生产日期
        InputEditTextView manu_time_iedt = view.findViewById(R.id.manu_time_inputView);
        manu_time_iedt.setTitleText(itemBean.getManu_time());
        // 有效期
        InputEditTextView quality_time_iedt = view.findViewById(R.id.quality_time_inputView);
        quality_time_iedt.setTitleText(itemBean.getQuality_time());
        InputEditTextView maincom_iedt = view.findViewById(R.id.maincom_inputView);
        maincom_iedt.setTitleText(itemBean.getMaincom());
        // 消毒浓度
        InputEditTextView disden_iedt = view.findViewById(R.id.disden_inputView);
        disden_iedt.setTitleText(itemBean.getDisden());
        // 用药总量
        InputEditTextView dosage_iedt = view.findViewById(R.id.dosage_inputView);
        dosage_iedt.setTitleText(itemBean.getDosage());
        // 药量单位
        InputEditTextView dosage_unit_iedt = view.findViewById(R.id.dosage_unit_inputView);
        dosage_unit_iedt.setTitleText(itemBean.getDosage_unit());
        // 用水量
        InputEditTextView uwater_iedt = view.findViewById(R.id.uwater_inputView);
        uwater_iedt.setTitleText(itemBean.getUwater());
        // 消毒方式
        SelectTextView tp_name_stv = view.findViewById(R.id.tp_name_selectView);
        tp_name_stv.setTitleText(itemBean.getTp_name());
        tp_name_stv.setTag(TextUtil.stringData(itemBean.getTp_id()));
        // 消毒时长
        InputEditTextView disi_len_iedt = view.findViewById(R.id.disi_len_inputView);
        disi_len_iedt.setTitleText(itemBean.getDisi_len());

        // 消毒类型
        pdt_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(PublicDisinfectionDetailActivity.this, view);

                // An empty list, whether the lookup has not returned or failed, only toasts
                // instead of opening the picker.
                if (distypeList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(PublicDisinfectionDetailActivity.this, "消毒类型", distypeList,
                            new SelectorPickerUtil.OnSelectorPickerOneListener() {
                                @Override
                                public void onOptionsSelectOne(int options1, View v) {

                                    // The click parameter view is the type view itself, and
                                    // findViewById on a view whose id matches returns that view;
                                    // its new id tag is what submit reads later.
                                    SelectTextView pdt_name_stv = view.findViewById(R.id.pdt_name_selectView);
                                    pdt_name_stv.setTitleText(distypeList.get(options1).getName());
                                    pdt_name_stv.setTag(TextUtil.stringData(distypeList.get(options1).getId()));
                                }
                            });
                } else {
                    ToastUtil.initToast("没有可选择的消毒类型");
                }
            }
        });
        // 药品名称
        material_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(PublicDisinfectionDetailActivity.this, view);

                // Like the type picker, an empty medicine list only toasts.
                if (materialList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(PublicDisinfectionDetailActivity.this, "药品名称", materialList,
                            new SelectorPickerUtil.OnSelectorPickerOneListener() {
                                @Override
                                public void onOptionsSelectOne(int options1, View v) {
                                    // The clicked material view is passed on because its tag gives
                                    // the line's position.
                                    selectMaterialName(options1, view);
                                }
                            });
                } else {
                    ToastUtil.initToast("没有可选择的药品");
                }
            }
        });
        // 库存批次号
        stock_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(PublicDisinfectionDetailActivity.this, view);

                // The stock view's tag gives the line position; the picker opens only after a
                // medicine was chosen for that line and its bean has is_batch "1", which for a new
                // line is set only when is_sup was "1" at selection time.
                int pos = getItemPos(view.getTag().toString());

                if (TextUtils.isEmpty(getReportItemList().get(pos).getMaterial_id())) {
                    ToastUtil.initToast("请选择药品名称");
                    return;
                }

                if (!"1".equals(getReportItemList().get(pos).getIs_batch())) {
                    ToastUtil.initToast("当前药品没有批次号");
                    return;
                }

                // This option list was built by selectMaterialName for the line's current
                // medicine.
                List<SelectorPickerUtil.DataBean> list = getReportItemList().get(pos).getBatchNumList();

                SelectorPickerUtil.SelectorPickerOne(PublicDisinfectionDetailActivity.this, "库存批次号", list,
                        new SelectorPickerUtil.OnSelectorPickerOneListener() {
                            @Override
                            public void onOptionsSelectOne(int options1, View v) {
                                SelectTextView stock_num_stv = view.findViewById(R.id.stock_num_selectView);
                                // A pick sets the shown batch number, the bean's stock id and its
                                // ware id, the last read from the BatchNumListBean kept on the
                                // option.
                                stock_num_stv.setTitleText(list.get(options1).getName());
                                getReportItemList().get(pos).setStock_id(list.get(options1).getId());

                                ProtectByareawareBean.DataBean.ListBean.BatchNumListBean batchNumListBean = (ProtectByareawareBean.DataBean.ListBean.BatchNumListBean) list.get(options1).getBean();
                                getReportItemList().get(pos).setWare_id(batchNumListBean.getWare_id());
                            }
                        });
            }
        });
        // 消毒方式
        tp_name_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(PublicDisinfectionDetailActivity.this, view);

                // Same pattern as the type picker, filling the method view's text and id tag.
                if (tyList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(PublicDisinfectionDetailActivity.this, "消毒方式", tyList,
                            new SelectorPickerUtil.OnSelectorPickerOneListener() {
                                @Override
                                public void onOptionsSelectOne(int options1, View v) {

                                    SelectTextView tp_name_stv = view.findViewById(R.id.tp_name_selectView);
                                    tp_name_stv.setTitleText(tyList.get(options1).getName());
                                    tp_name_stv.setTag(TextUtil.stringData(tyList.get(options1).getId()));
                                }
                            });
                } else {
                    ToastUtil.initToast("没有可选择的消毒方式");
                }
            }
        });

        return view;
    }

    /**
     * position indexes materialList, and view is the clicked material view, whose tag gives pos,
     * the line index used for both the item view and getReportItemList(). For example, choosing
     * the third medicine on the second line reads materialList.get(2) and writes into
     * getReportItemList().get(1).
     */
    private void selectMaterialName(int position, View view) {
        // 获取当前操作的position
        int pos = getItemPos(view.getTag().toString());
        // 获取当前itemView
        View itemView = getItemViewLayout().getChildAt(pos);

        // 药品名称
        SelectTextView material_name_stv = view.findViewById(R.id.material_name_selectView);
        material_name_stv.setTitleText(materialList.get(position).getName());
        getReportItemList().get(pos).setMaterial_id(materialList.get(position).getId());

        // 库存批次号
        SelectTextView stock_num_stv = itemView.findViewById(R.id.stock_num_selectView);
        // An earlier batch pick belonged to the previous medicine, so its text and stock id are
        // cleared before the new medicine's data is applied.
        stock_num_stv.setTitleText("");
        getReportItemList().get(pos).setStock_id(null);

        // The option carries the full ListBean stored by getProtectByareaware.
        ProtectByareawareBean.DataBean.ListBean bean = (ProtectByareawareBean.DataBean.ListBean) materialList.get(position).getBean();

        // 有效期
        InputEditTextView quality_time_iedt = itemView.findViewById(R.id.quality_time_inputView);
        // Period and unit are written to both the view and the bean in either is_sup case.
        quality_time_iedt.setTitleText(bean.getPeriod());
        getReportItemList().get(pos).setQuality_time(bean.getPeriod());

        // 药量单位
        InputEditTextView dosage_unit_iedt = itemView.findViewById(R.id.dosage_unit_inputView);
        dosage_unit_iedt.setTitleText(bean.getDou_unit_name());
        getReportItemList().get(pos).setDosage_unit(bean.getDou_unit_name());

        // is_sup is whatever the latest medicine lookup returned, so a date change that brings a
        // different flag changes what later picks fill in.
        if ("1".equals(is_sup)) {
            InputEditTextView maincom_iedt = itemView.findViewById(R.id.maincom_inputView);
            maincom_iedt.setTitleText(bean.getMaterial().getRemarks());
            getReportItemList().get(pos).setMaincom(bean.getMaterial().getRemarks());
            // 生产日期
            InputEditTextView manu_time_iedt = itemView.findViewById(R.id.manu_time_inputView);
            // Production date is only shown here; submit copies it into the bean from the field's
            // text.
            manu_time_iedt.setTitleText(bean.getPro_date());

            getReportItemList().get(pos).setUnit_type(bean.getMaterial().getUnit_type());

            getReportItemList().get(pos).setWare_id(bean.getWare_id());
            getReportItemList().get(pos).setMat_id(bean.getMat_id());

            // is_batch decides whether submit demands a stock batch and whether the batch picker
            // opens for this line.
            getReportItemList().get(pos).setIs_batch(bean.getMaterial().getIs_batch());

            if (!"1".equals(getReportItemList().get(pos).getIs_batch())) {
                getReportItemList().get(pos).setWare_id(bean.getWare_id());
            }

            // Each BatchNumListBean becomes a picker option named by its batch number and keeps
            // the bean, so a later pick can read its ware id.
            List<SelectorPickerUtil.DataBean> list = new ArrayList<>();

            for (ProtectByareawareBean.DataBean.ListBean.BatchNumListBean bean1 : bean.getBatch_num_list()) {
                SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                dataBean.setId(bean1.getId());
                dataBean.setName(bean1.getBatch_num());
                dataBean.setBean(bean1);
                list.add(dataBean);
            }
            getReportItemList().get(pos).setBatchNumList(list);
        } else {
            // Without is_sup "1", only the entry's own remarks fill the main component field;
            // is_batch, the ids and the batch list stay as the bean had them.
            InputEditTextView maincom_iedt = itemView.findViewById(R.id.maincom_inputView);
            maincom_iedt.setTitleText(bean.getRemarks());
            getReportItemList().get(pos).setMaincom(bean.getRemarks());
        }
    }

    private void getPublicDistypeList() {
        // On a "200" reply distypeList is cleared and refilled with id and name pairs; any other
        // code keeps the old list and toasts the message, and a request error is only logged.
        new ObservableUtil<PublicDistypeListBean>(this, true, false,
                ServerUtils.getBreedApi().getPublicDistypeList()) {

            @Override
            public void success(PublicDistypeListBean publicDistypeListBean) {
                LogUtils.i("获取公共消毒类型列表：" + publicDistypeListBean.toString());
                if ("200".equals(publicDistypeListBean.getCode())) {
                    distypeList.clear();

                    for (PublicDistypeListBean.DataBeanX.DataBean bean : publicDistypeListBean.getData().getData()) {
                        SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                        dataBean.setId(bean.getId());
                        dataBean.setName(bean.getName());
                        distypeList.add(dataBean);
                    }
                } else {
                    ToastUtil.initToast(publicDistypeListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                try {
                    LogUtils.e("获取公共消毒类型列表接口异常：" + throwable.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    private void getTyList() {
        // Same pattern as the type lookup, filling tyList for the method picker.
        new ObservableUtil<TyListBean>(this, true, false,
                ServerUtils.getBreedApi().getTyList()) {

            @Override
            public void success(TyListBean tyListBean) {
                LogUtils.i("获取消毒方式列表：" + tyListBean.toString());
                if ("200".equals(tyListBean.getCode())) {
                    tyList.clear();

                    for (TyListBean.DataBeanX.DataBean bean : tyListBean.getData().getData()) {
                        SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                        dataBean.setId(bean.getId());
                        dataBean.setName(bean.getName());
                        tyList.add(dataBean);
                    }
                } else {
                    ToastUtil.initToast(tyListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                try {
                    LogUtils.e("获取消毒方式列表接口异常：" + throwable.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    private void getProtectByareaware() {
        // Sends the stored breed bean's area, not area_id, with the date currently shown, so in
        // edit mode the area may differ from the loaded record's area.
        new ObservableUtil<ProtectByareawareBean>(this, true, false,
                ServerUtils.getBreedApi().getProtectByareaware(SharesPreferencesConfig.getBreedBean().getArea_id(), date_stv.getTitleText())) {

            @Override
            public void success(ProtectByareawareBean protectByareawareBean) {
                LogUtils.i("获取药品名称列表：" + protectByareawareBean.toString());
                if ("200".equals(protectByareawareBean.getCode())) {
                    // is_sup is stored before the list is rebuilt, so selections made after this
                    // reply use its flag.
                    is_sup = protectByareawareBean.getData().getIs_sup();
                    // The list is cleared only on a "200" reply; on other codes the previous
                    // medicines remain available.
                    materialList.clear();
                    for (ProtectByareawareBean.DataBean.ListBean bean : protectByareawareBean.getData().getList()) {
                        SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                        dataBean.setId(bean.getId());
                        dataBean.setName(bean.getName());
                        dataBean.setBean(bean);
                        materialList.add(dataBean);
                    }
                } else {
                    ToastUtil.initToast(protectByareawareBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                try {
                    LogUtils.e("获取药品名称列表接口异常：" + throwable.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    private void getPudisiDetailList() {
        // Loads the record by the intent id, fills the header and replaces all lines with the
        // saved ones; a non-"200" reply only toasts and leaves infoBean null, which blocks an edit
        // submit.
        new ObservableUtil<PudisiDetailListBean>(this, true, false,
                ServerUtils.getBreedApi().getPudisiDetailList(id)) {

            @Override
            public void success(PudisiDetailListBean pudisiDetailListBean) {
                LogUtils.i("获取公共消毒记录单详情：" + pudisiDetailListBean.toString());
                if ("200".equals(pudisiDetailListBean.getCode())) {

                    infoBean = pudisiDetailListBean.getData().getInfo();

                    // isCreateBy receives whether the record's creator equals the stored user's
                    // create_by.
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));

                    // The record date must be in date_stv before getProtectByareaware runs,
                    // because that lookup sends the field's text as its date.
                    date_stv.setTitleText(infoBean.getDate());
                    // 药品列表
                    getProtectByareaware();
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());

                    area_id = infoBean.getArea_id();
                    area_name_iedt.setTitleText(infoBean.getArea_name());
                    remarks_iedt.setTitleText(infoBean.getRemarks());

                    // Existing lines are cleared first so that only the saved lines remain, each
                    // built by addReportItemView from its bean under the fixed title.
                    clearDataAndView();

                    for (PudisiDetailListBean.DataBeanX.DataBean dataBean : pudisiDetailListBean.getData().getData()) {
                        addItemView("消毒记录单", dataBean);
                    }
                } else {
                    ToastUtil.initToast(pudisiDetailListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                try {
                    LogUtils.e("获取公共消毒记录单详情接口异常：" + throwable.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }
}
