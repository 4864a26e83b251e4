/*
 * Drives a form for an immune record: a header (record date, bill code, batch number, variety, day
 * age, remarks) plus a variable list of vaccine rows, created or edited depending on the routed
 * type extra. Header data and lookup lists come from network calls started in initData, and again
 * whenever the record date changes, since batch info and materials are fetched per batch id and
 * date. Each row's view and its bean in getReportItemList() share a position; row tags from
 * getItemTag() are mapped back to that position by getItemPos, and picker selections write both
 * the view and the bean. submit copies view text into the beans, serializes them to JSON and posts
 * them with the header fields.
 */
package com.obderel.breed.activity.biological_safety.immune;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailItemBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.ImmDetailListBean;
import com.obderel.lib_common.bean.breed.ProtectwareBean;
import com.obderel.lib_common.bean.breed.RoiListBean;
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
 * Typed by the row bean, so the base class's item list, addItemView and addReportItemView all work
 * on ImmDetailListBean.DataBeanX.DataBean.
 */
public class ImmuneDetailActivity extends ReportDetailItemBaseActivity<ImmDetailListBean.DataBeanX.DataBean> {

    /**
     * Mode injected by ARouter: "add" creates a new record, "edit" loads and updates the record
     * named by id_2; any other value triggers neither branch in initData or submit.
     */
    @Autowired(name = "type")
    String type;
    /**
     * Server id of the record being edited or deleted; used by getImmDetailList and delete.
     */
    @Autowired(name = "id")
    String id_2;


    private SelectTextView date_stv;
    private InputEditTextView vbillcode_iedt;//单据编号
    private InputEditTextView batch_num_iedt;//批次号
    private InputEditTextView varieties_iedt;//品种
    private InputEditTextView day_old_iedt;//日龄
    private InputEditTextView remarks_iedt;//备注

    /**
     * Header of the loaded record; it stays null until getImmDetailList succeeds, and submit in
     * edit mode does nothing while it is null because its id is required.
     */
    private ImmDetailListBean.DataBeanX.InfoBean infoBean;

    /**
     * Variety id sent on submit; filled by the batch lookup in add mode or by the loaded record in
     * edit mode, never typed by the user.
     */
    private String varieties_id;

    /**
     * Replaced wholesale by each successful getProtectware call; each entry keeps its
     * ProtectwareBean list item as its bean, which selectMaterialName casts back.
     */
    private List<SelectorPickerUtil.DataBean> materialList = new ArrayList<>();//药品名称数据源
    /**
     * Flag returned with the material list; when it is "1", selecting a material also fills
     * batch-tracking fields and the stock batch picker.
     */
    private String is_sup;

    /**
     * Fixed choices for the dose unit picker, filled in initReportDetailLayout.
     */
    private List<String> dosesUnitList = new ArrayList<>();//剂量单位数据源
    /**
     * Route options from getRoiList; the picked entry's id goes into the row's route view tag and
     * its name into its text.
     */
    private List<SelectorPickerUtil.DataBean> roiList = new ArrayList<>();//接种途径数据源

    private String in_num;


    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_immune_detail;
    }

    @Override
    public String getTitleText() {
        return "免疫记录单";
    }

    @Override
    protected void initReportDetailLayout() {
        date_stv = findViewById(R.id.date_selectView);
        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        batch_num_iedt = findViewById(R.id.batch_num_inputView);
        varieties_iedt = findViewById(R.id.varieties_inputView);
        day_old_iedt = findViewById(R.id.day_old_inputView);
        remarks_iedt = findViewById(R.id.remarks_inputView);
        showAddReportItemView();

        initSelectListener();

        // The date starts as today, so the first batch and material lookups, which send this text,
        // query the current day.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));//初始化记录日期
        dosesUnitList.add("升");
        dosesUnitList.add("毫升");
        dosesUnitList.add("克");
        dosesUnitList.add("毫克");
        dosesUnitList.add("羽份");

        // A new record starts with one blank row; edit mode builds its rows from the loaded record
        // instead.
        if ("add".equals(type)) {
            addReportBtn();
        }
    }

    private void initSelectListener() {
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ImmuneDetailActivity.this, v);
                // The current date text is passed as the picker's starting value.
                SelectDateUtil.selectDate(ImmuneDetailActivity.this, "请选择记录日期", date_stv.getTitleText(),new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        date_stv.setTitleText(date);
                        // A new date changes which batch data and materials apply, so both are
                        // reloaded for it, and the existing rows are dropped and replaced by one
                        // blank row.
                        getChicketbyBatchIdList();

                        getProtectware("", "");//获取药名列表
                        clearDataAndView();
                        addReportBtn();
                    }
                }, false, false);
            }
        });
    }

    @Override
    public void initData() {
        // Lookup lists load first in both modes; in edit mode the material list is fetched again
        // by getImmDetailList once the record's own date is known.
        getRoiList();
        getProtectware("", "");
        if ("add".equals(type)) {
            // Nothing exists to delete yet, so the delete button is hidden.
            hindDelBtn();
            // The server issues the bill code for type "imm"; it arrives asynchronously and
            // overwrites the field text.
            BreedApiUtils.getCode(this, "imm", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            getImmDetailList();
        }
    }


    @Override
    public void submit() {
        String date = date_stv.getTitleText();//记录日期
        String vbillcode = vbillcode_iedt.getTitleText();//单据编号
        String batchNum = batch_num_iedt.getTitleText();//批次号
        String dayOld = day_old_iedt.getTitleText();//日龄
        String remarks = remarks_iedt.getTitleText();//备注

        List<ImmDetailListBean.DataBeanX.DataBean> itemList = getReportItemList();//子items数据

        ViewGroup viewGroup = getReportViewGroup();
        // Rows are read by child index and written into itemList at the same index, so the row
        // views and the bean list must stay in the same order and count.
        for (int x = 0; x < viewGroup.getChildCount(); x++) {
            View view = viewGroup.getChildAt(x);
            String materialName = ((TextView) view.findViewById(R.id.material_name_tv)).getText().toString();//疫苗名称
            String pro_num = ((InputEditTextView) view.findViewById(R.id.pro_num_inputView)).getTitleText();//生产批号
            String stock_num = ((SelectTextView) view.findViewById(R.id.stock_num_selectView)).getTitleText();//库存批次号
            String manu_time = ((InputEditTextView) view.findViewById(R.id.manu_time_inputView)).getTitleText();//生产日期
            String quality_time = ((InputEditTextView) view.findViewById(R.id.quality_time_inputView)).getTitleText();//保质期
            String doses = ((InputEditTextView) view.findViewById(R.id.doses_inputView)).getTitleText();//剂量
            String doses_unit = ((SelectTextView) view.findViewById(R.id.doses_unit_selectView)).getTitleText();//剂量单位
            String dosage = ((InputEditTextView) view.findViewById(R.id.dosage_inputView)).getTitleText();//用药量
            String dosage_unit = ((InputEditTextView) view.findViewById(R.id.dosage_unit_inputView)).getTitleText();//用药量单位
            // The route id lives in the view's tag, not its text; an empty tag means no route was
            // picked, which the check below rejects.
            String roi_id = ((SelectTextView) view.findViewById(R.id.roi_selectView)).getTag().toString();//接种途径id
            String roi_name = ((SelectTextView) view.findViewById(R.id.roi_selectView)).getTitleText();

            // Checks run in this order and stop at the first missing field of the first incomplete
            // row, showing one toast and sending nothing; values already copied into earlier rows'
            // beans stay copied. Production date, shelf life and dosage unit are not required.
            if (TextUtils.isEmpty(materialName)) {
                ToastUtil.initToast("请选择疫苗名称");
                return;
            } else if (TextUtils.isEmpty(pro_num)) {
                ToastUtil.initToast("请输入生产批号");
                return;
            } else if ("1".equals(itemList.get(x).getIs_batch()) && TextUtils.isEmpty(stock_num)) {
                ToastUtil.initToast("请选择库存批次号");
                return;
            } else if (TextUtils.isEmpty(doses)) {
                ToastUtil.initToast("请输入剂量");
                return;
            } else if (TextUtils.isEmpty(doses_unit)) {
                ToastUtil.initToast("请选择剂量单位");
                return;
            } else if (TextUtils.isEmpty(dosage)) {
                ToastUtil.initToast("请输入用药量");
                return;
            } else if (TextUtils.isEmpty(roi_id)) {
                ToastUtil.initToast("请选择接种途径");
                return;
            } else {
                // Only view-held values are copied here; material_id, stock_id, ware_id, spec and
                // the other ids were stored on the bean when pickers were used, and all of them go
                // into the JSON.
                itemList.get(x).setMaterial_name(materialName);
                itemList.get(x).setPro_num(pro_num);
                itemList.get(x).setStock_num(stock_num);
                itemList.get(x).setManu_time(manu_time);
                itemList.get(x).setQuality_time(quality_time);
                itemList.get(x).setDoses(doses);
                itemList.get(x).setDoses_unit(doses_unit);
                itemList.get(x).setDosage(dosage);
                itemList.get(x).setDosage_unit(dosage_unit);
                itemList.get(x).setRoi_id(roi_id);
                itemList.get(x).setRoi_name(roi_name);
            }
        }
        Gson gson = new Gson();
        // The whole row list, including fields never shown, becomes a single JSON string
        // parameter.
        String json = gson.toJson(itemList);

        if ("add".equals(type)) {//新增
            // Farm, area and batch ids come from the stored breed settings, not from the form.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().addImmInfo(
                    SharesPreferencesConfig.getBreedBean().getFarm_id(),
                    SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),
                    date, vbillcode, batchNum, varieties_id, dayOld, remarks, json)) {
                @Override
                public void success(BreedSuccessBean dataBean) {
                    LogUtils.i("新增免疫记录单：" + dataBean.toString());
                    // Only a "200" code closes the screen; any other code shows the server message
                    // and leaves the form open for another try.
                    if ("200".equals(dataBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(dataBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable errorMsg) {
                    // Transport errors are only logged; the user gets no toast here.
                    try {
                        LogUtils.e("新增免疫记录单接口异常：" + errorMsg.getMessage());
                    } catch (Exception e) {

                    }
                }
            };
        } else if ("edit".equals(type)) {//修改
            // Without the loaded header there is no record id to update.
            if (infoBean == null) {
                return;
            }
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().editImmInfo(
                    infoBean.getId(),
                    SharesPreferencesConfig.getBreedBean().getFarm_id(),
                    SharesPreferencesConfig.getBreedBean().getArea_id(),
                    SharesPreferencesConfig.getBreedBean().getBatch_id(),
                    date, vbillcode, batchNum, varieties_id, dayOld, remarks, json)) {
                @Override
                public void success(BreedSuccessBean dataBean) {
                    LogUtils.i("编辑免疫记录单：" + dataBean.toString());
                    if ("200".equals(dataBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(dataBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable errorMsg) {
                    try {
                        LogUtils.e("编辑免疫记录单接口异常：" + errorMsg.getMessage());
                    } catch (Exception e) {

                    }
                }
            };

        }
    }

    @Override
    public void delete() {
        // The delete request runs only after the user confirms in the dialog.
        DialogCommonUtil.initDialog(ImmuneDetailActivity.this, "您是否确定要删除当前的免疫记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(ImmuneDetailActivity.this, true, false, ServerUtils.getBreedApi().delImm(id_2)) {
                    @Override
                    public void success(BreedSuccessBean dataBean) {
                        LogUtils.i("删除免疫记录单：" + dataBean.toString());
                        if ("200".equals(dataBean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(dataBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg) {
                        try {
                            LogUtils.e("删除免疫记录单接口异常：" + errorMsg.getMessage());
                        } catch (Exception e) {

                        }
                    }
                };
            }
        });
    }

    @Override
    public void addReportBtn() {
        SoftInputFromWindowUtil.hideSoftInput(ImmuneDetailActivity.this);
        // Each new row starts from an empty bean; the base class pairs it with the view built by
        // addReportItemView.
        addItemView("免疫记录单", new ImmDetailListBean.DataBeanX.DataBean());
    }

    @Override
    public View addReportItemView(final ImmDetailListBean.DataBeanX.DataBean dataBean) {
        // Inflated without a parent, so the base class decides where the row is attached.
        View view = LayoutInflater.from(this).inflate(R.layout.breed_item_immune, null);

        ((TextView) view.findViewById(R.id.material_name_label_tv)).setText(DataUtil.isMandatory(ImmuneDetailActivity.this, "疫苗名称"));

        final TextView materialName = view.findViewById(R.id.material_name_tv);
        materialName.setText(dataBean.getMaterial_name());

        // getItemTag gives this row an id that getItemPos later turns back into the row's
        // position, so pickers find the matching bean and view.
        materialName.setTag(getItemTag());

        final InputEditTextView pro_num = view.findViewById(R.id.pro_num_inputView);
        pro_num.setTitleText(dataBean.getPro_num());

        final SelectTextView stock_num = view.findViewById(R.id.stock_num_selectView);
        stock_num.setTitleText(dataBean.getStock_num());
        stock_num.setTag(getItemTag());

        final InputEditTextView manu_time = view.findViewById(R.id.manu_time_inputView);
        manu_time.setTitleText(dataBean.getManu_time());

        final InputEditTextView quality_time = view.findViewById(R.id.quality_time_inputView);//保质期
        quality_time.setTitleText(dataBean.getQuality_time());

        final InputEditTextView doses = view.findViewById(R.id.doses_inputView);//剂量
        doses.setTitleText(dataBean.getDoses());

        final SelectTextView doses_unit = view.findViewById(R.id.doses_unit_selectView);//剂量单位
        doses_unit.setTitleText(dataBean.getDoses_unit());

        final InputEditTextView dosage = view.findViewById(R.id.dosage_inputView);//用药量
        dosage.setTitleText(dataBean.getDosage());

        final InputEditTextView dosage_unit = view.findViewById(R.id.dosage_unit_inputView);//用药量单位
        dosage_unit.setTitleText(dataBean.getDosage_unit());

        final SelectTextView roi = view.findViewById(R.id.roi_selectView);
        roi.setTitleText(dataBean.getRoi_name());
        // The route id is kept in the tag and read back by submit; the title shows only the name.
        roi.setTag(TextUtil.stringData(dataBean.getRoi_id()));

        materialName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ImmuneDetailActivity.this, v);
                // With no materials loaded yet, for example before getProtectware returns, only a
                // toast is shown.
                if (materialList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(ImmuneDetailActivity.this, "疫苗名称", materialList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View selectView) {
                            // v is the material name view, so its tag identifies this row.
                            selectMaterialName(options1,v.getTag().toString());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的疫苗");
                }
            }
        });

        View addView = view.findViewById(R.id.add_material_name_tv);
        addView.setTag(getItemTag());
        addView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // completion fills the postcard's destination class so a plain Intent can be built
                // and started for a result; the row tag, parsed as an integer, becomes the request
                // code, so the tag must hold an integer string.
                Postcard parcelableNavigation = ARouter.getInstance().build("/breed/MaterialDetailActivity");
                parcelableNavigation.withString("type", "add");
                parcelableNavigation.withBoolean("isForResult", true);
                LogisticsCenter.completion(parcelableNavigation);
                Intent intent = new Intent(ImmuneDetailActivity.this, parcelableNavigation.getDestination());
                intent.putExtras(parcelableNavigation.getExtras());
                startActivityForResult(intent, Integer.parseInt(v.getTag().toString()));
            }
        });

        stock_num.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ImmuneDetailActivity.this, v);
                // The position is looked up at click time from the row tag.
                final int pos = getItemPos(v.getTag().toString());
                // A stock batch can be chosen only after a material is picked and only when that
                // material is batch-tracked; the choices come from the bean's list, built by
                // selectMaterialName.
                if (TextUtils.isEmpty(getReportItemList().get(pos).getMaterial_id())) {
                    ToastUtil.initToast("请选择药品名称");
                } else if (!"1".equals(getReportItemList().get(pos).getIs_batch())) {
                    ToastUtil.initToast("当前药品没有批次号");
                } else {
                    final List<SelectorPickerUtil.DataBean> list = getReportItemList().get(pos).getBatchNumList();
                    // In the callback v is the stock view itself; findViewById returns the view
                    // when its own id matches, so the text lands on it.
                    SelectorPickerUtil.SelectorPickerOne(ImmuneDetailActivity.this, "库存批次号", list, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View selectView) {
                            ((SelectTextView)v.findViewById(R.id.stock_num_selectView)).setTitleText(list.get(options1).getName());
                            //保存选择的数据
                            getReportItemList().get(pos).setStock_id(list.get(options1).getId());
                            // Each batch entry carries its source bean, whose warehouse id is
                            // stored alongside the chosen stock id.
                            ProtectwareBean.DataBean.ListBean.BatchNumListBean batchNumListBean = (ProtectwareBean.DataBean.ListBean.BatchNumListBean) list.get(options1).getBean();
                            getReportItemList().get(pos).setWare_id(batchNumListBean.getWare_id());
                        }
                    });
                }
            }
        });

        doses_unit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ImmuneDetailActivity.this, v);
                // Unit choices are the fixed dosesUnitList; only the text is set, and submit reads
                // it from the view.
                SelectorPickerUtil.SelectorPickerStringOne(ImmuneDetailActivity.this, "剂量单位", dosesUnitList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View selectView) {
                        ((SelectTextView) v.findViewById(R.id.doses_unit_selectView)).setTitleText(dosesUnitList.get(options1));
                    }
                });
            }
        });

        roi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ImmuneDetailActivity.this, v);
                SelectorPickerUtil.SelectorPickerOne(ImmuneDetailActivity.this, "接种途径", roiList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View selectView) {
                        // v is the route view itself, found again by its own id; the id goes to
                        // the tag for submit.
                        SelectTextView selectTextView = (SelectTextView) v.findViewById(R.id.roi_selectView);
                        selectTextView.setTitleText(roiList.get(options1).getName());
                        selectTextView.setTag(roiList.get(options1).getId());
                    }
                });
            }
        });

        return view;
    }

    /*
    * 选择药品名称
    * */
    private void selectMaterialName(int options1, String tag) {

        // tag is the row's tag, translated to the index used for both the row view and its bean.
        int pos = getItemPos(tag);

        // Row views and beans are addressed by the same position.
        View layout = getItemViewLayout().getChildAt(pos);

        ((TextView) layout.findViewById(R.id.material_name_tv)).setText(materialList.get(options1).getName());

        getReportItemList().get(pos).setMaterial_id(materialList.get(options1).getId());//获取选择的药品id

        // The picker entry's bean is the server list item saved by getProtectware.
        ProtectwareBean.DataBean.ListBean listBean = (ProtectwareBean.DataBean.ListBean) materialList.get(options1).getBean();

        ((InputEditTextView) layout.findViewById(R.id.quality_time_inputView)).setTitleText(listBean.getPeriod());//保质期
        // Shelf life and dosage unit are written to the view and the bean; submit later copies the
        // view text over the bean again.
        getReportItemList().get(pos).setQuality_time(listBean.getPeriod());//保质期

        ((InputEditTextView) layout.findViewById(R.id.dosage_unit_inputView)).setTitleText(listBean.getDou_unit_name());//用药量单位
        getReportItemList().get(pos).setDosage_unit(listBean.getDou_unit_name());//用药量单位

        // With is_sup "1", each material carries stock detail: spec, unit type, mat id, batch
        // flag, production date and its batch numbers.
        if ("1".equals(is_sup)) {
            getReportItemList().get(pos).setSpec(listBean.getMaterial().getSpecs());

            ((InputEditTextView) layout.findViewById(R.id.manu_time_inputView)).setTitleText(listBean.getPro_date());
            getReportItemList().get(pos).setUnit_type(listBean.getMaterial().getUnit_type());//单位类型
            getReportItemList().get(pos).setMat_id(listBean.getMat_id());
            getReportItemList().get(pos).setIs_batch(listBean.getMaterial().getIs_batch());//是否有批次号
            ((SelectTextView) layout.findViewById(R.id.stock_num_selectView)).setTitleText("");
            // Any earlier stock choice belongs to the previous material, so the shown batch number
            // and its stock and warehouse ids are cleared.
            getReportItemList().get(pos).setStock_id(null);
            getReportItemList().get(pos).setWare_id(null);

            // A material without batch numbers takes its warehouse id directly from the list item,
            // since no batch pick will supply one.
            if (!"1".equals(getReportItemList().get(pos).getIs_batch())) {//无批次号的设置当前批次号仓库id
                getReportItemList().get(pos).setWare_id(listBean.getWare_id());
            }

            // Builds this row's stock batch picker data: batch number as name, batch id as id, and
            // the entry itself as bean so its warehouse id can be read when picked.
            List<SelectorPickerUtil.DataBean> list = new ArrayList<>();
            for (ProtectwareBean.DataBean.ListBean.BatchNumListBean batchNumListBean : listBean.getBatch_num_list()) {
                SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                data.setId(batchNumListBean.getId());
                data.setName(batchNumListBean.getBatch_num());
                data.setBean(batchNumListBean);
                list.add(data);
            }
            getReportItemList().get(pos).setBatchNumList(list);//设置当前项的批次号
        } else {
            // Otherwise only the spec is taken, from the list item itself; is_batch and the batch
            // list keep whatever values they had.
            getReportItemList().get(pos).setSpec(listBean.getSpecs());
        }
    }


    /**
     * 根据栋舍id batch_id 获取 批次号日龄品种等信息
     */
    private void getChicketbyBatchIdList() {
        // Queried by the stored batch id and the current record date text.
        new ObservableUtil<ChicketbyBatchIdListBean>(ImmuneDetailActivity.this, true, false, ServerUtils.getBreedApi().
                getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean listBean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + listBean.toString());
                if ("200".equals(listBean.getCode())) {
                    // Only the first returned entry is used; an empty list leaves the header
                    // fields unchanged and is only logged.
                    if (listBean.getData().size() > 0) {
                        DayFormDetailDataBean dataBean = listBean.getData().get(0);
                        batch_num_iedt.setTitleText(dataBean.getBatch_num());
                        varieties_id = dataBean.getVarieties_id();
                        varieties_iedt.setTitleText(dataBean.getVarieties_name());
                        day_old_iedt.setTitleText(dataBean.getDay_old());

                        in_num = dataBean.getIn_num();//进雏数据
                    } else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                } else {
                    ToastUtil.initToast(listBean.getMsg());
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + errorMsg.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    /**
     * 获取接种途径
     */
    private void getRoiList() {
        new ObservableUtil<RoiListBean>(this, true, false, ServerUtils.getBreedApi().getRoiList()) {
            @Override
            public void success(RoiListBean bean) {
                LogUtils.i("获取接种途径列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Clearing before refilling keeps repeated calls from duplicating routes.
                    roiList.clear();
                    for (RoiListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(dataBean.getId());
                        data.setName(dataBean.getName());
                        roiList.add(data);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                try {
                    LogUtils.e("获取接种途径列表接口异常：" + errorMsg.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    /**
     * 获取药品名称列表
     */
    private void getProtectware(final String id, final String tag) {
        // Materials depend on the batch and the current record date, which is why date changes and
        // record loading refetch them. id and tag are optional: when id is non-empty and found in
        // the new list, that material is selected for the row with that tag, as onActivityResult
        // does after a material is created.
        new ObservableUtil<ProtectwareBean>(this, true, false, ServerUtils.getBreedApi().getProtectware(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ProtectwareBean immuneBean) {
                LogUtils.i("获取药品名称列表：" + immuneBean.toString());
                if ("200".equals(immuneBean.getCode())) {
                    is_sup = immuneBean.getData().getIs_sup();
                    // is_sup is updated before any selection, so selectMaterialName sees the flag
                    // that belongs to this list.
                    materialList.clear();
                    int pos = -1;
                    for (int x = 0; x < immuneBean.getData().getList().size(); x++) {
                        ProtectwareBean.DataBean.ListBean listBean = immuneBean.getData().getList().get(x);
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(listBean.getId());
                        data.setName(listBean.getName());
                        data.setBean(listBean);
                        materialList.add(data);

                        // If several entries share the id, the last one wins; a match at indices 1
                        // and 3 selects index 3.
                        if (id.equals(listBean.getId())) {//选择指定的药品
                            pos = x;
                        }
                    }
                    // An empty id, as in the initial and date-change calls, selects nothing even
                    // though the list is refreshed.
                    if (!TextUtils.isEmpty(id) && pos >= 0) {
                        selectMaterialName(pos, tag);
                    }
                } else {
                    ToastUtil.initToast(immuneBean.getMsg());
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                try {
                    LogUtils.e("获取药品名称列表接口异常：" + errorMsg.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }

    /**
     * 获取免疫记录单详情
     */
    private void getImmDetailList() {
        new ObservableUtil<ImmDetailListBean>(this, true, false, ServerUtils.getBreedApi().getImmDetailList(id_2)) {
            @Override
            public void success(ImmDetailListBean bean) {
                LogUtils.i("获取免疫记录单详情：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The header is kept first; submit in edit mode needs its id.
                    infoBean = bean.getData().getInfo();
                    // isCreateBy receives whether the record's creator equals the stored user's
                    // create_by value.
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));

                    // The record's date is set before getProtectware so the material list is
                    // fetched for that date rather than today.
                    date_stv.setTitleText(infoBean.getDate());//记录日期
                    getProtectware("", "");//获取药名列表
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());//单据编号
                    batch_num_iedt.setTitleText(infoBean.getBatch_num());//批次号
                    varieties_id = infoBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoBean.getVarieties_name());//品种
                    day_old_iedt.setTitleText(infoBean.getDay_old());//日龄
                    remarks_iedt.setTitleText(infoBean.getRemarks());//备注

                    // Rows already shown are cleared, then one row is added per detail bean
                    // returned with the record.
                    clearDataAndView();//清除数据和页面

                    for (ImmDetailListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {//子item
                        addItemView("免疫记录单", dataBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable errorMsg) {
                try {
                    LogUtils.e("获取免疫记录单详情接口异常：" + errorMsg.getMessage());
                } catch (Exception e) {

                }
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the result code this screen handles; any other result is ignored.
        if (resultCode == 2001) {
            ViewGroup viewGroup = getReportViewGroup();
            for (int x = 0; x < viewGroup.getChildCount(); x++) {
                View view = viewGroup.getChildAt(x);
                // The request code was the row tag, so the row whose root view tag matches it gets
                // the new material: the list is refetched and the returned id selected for that
                // tag.
                if (String.valueOf(requestCode).equals(view.getTag().toString())) {
                    getProtectware(data.getStringExtra("id"), view.getTag().toString());
                }
            }
        }
    }
}
