/*
 * A screen for adding or editing one medication record: a header (date, bill code, flock batch,
 * variety, day age, remarks) and a list of medicine rows kept by ReportDetailItemBaseActivity.
 * initData loads the purpose list and the medicine list. In add mode it then fetches a new bill
 * code and the batch info for the date; in edit mode it loads the saved record. Row pickers read
 * the shared lists materialList, pomList, dosesUnitList and roiList, and choosing a medicine
 * copies its defaults into the row's bean. submit checks each row view, writes its values into the
 * matching bean and posts the list as JSON; editing needs infoBean to have loaded first.
 */
package com.obderel.breed.activity.biological_safety.medication;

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
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.MedDetailListBean;
import com.obderel.lib_common.bean.breed.PomListBean;
import com.obderel.lib_common.bean.breed.ProtectwareBean;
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
 * 用药记录单明细（添加、编辑）
 */
public class MedicationDetailActivity extends ReportDetailItemBaseActivity<MedDetailListBean.DataBeanX.DataBean> {

    @Override
    public String getTitleText() {
        // Title shown in the base screen's header bar.
        return "用药记录单";
    }

    /**
     * Set from the "type" Intent extra by the ARouter injector; any other value makes initData and
     * submit do nothing mode-specific.
     */
    String type;//add=新增, edit=修改

    /**
     * Record id from the "id" Intent extra; it is the key sent both to load the detail in edit
     * mode and to delete the record.
     */
    String id_2;//id

    private SelectTextView date_stv;//日期
    private InputEditTextView vbillcode_iedt;//单据编号
    private InputEditTextView batch_num_iedt;//批次编号
    private InputEditTextView varieties_iedt;//品种
    private InputEditTextView day_old_iedt;//日龄
    private InputEditTextView remarks_iedt;//备注
    /**
     * Header of the loaded record, set only by getMedDetailList; submit refuses to edit while it
     * is still null and sends its id as the record key.
     */
    private MedDetailListBean.DataBeanX.InfoBean infoBean;//基本信息

    /**
     * Rebuilt on each successful getProtectware call; every entry carries its ProtectwareBean
     * ListBean as the bean, which selectMaterialName casts back to read the medicine's defaults.
     */
    private List<SelectorPickerUtil.DataBean> materialList = new ArrayList<>();//药品名称（选择）
    /**
     * Filled with five fixed units in initReportDetailLayout; the chosen text itself is stored as
     * doses_unit.
     */
    private List<String> dosesUnitList = new ArrayList<>();//剂量单位（选择）
    /**
     * Fixed route texts; the chosen text itself, not an id, is later saved through setRoi_id.
     */
    private List<String> roiList = new ArrayList<>();//用药途径（选择）
    /**
     * Filled from getPomList with id and name pairs; the picked id goes into the row view's tag
     * and the name into its text.
     */
    private List<SelectorPickerUtil.DataBean> pomList = new ArrayList<>();//用药目的（选择）

    @Override
    public int getReportDetailLayoutId() {
        // Layout holding the header fields; the rows are added into the container the base class
        // provides.
        return R.layout.breed_activity_medication_detail;
    }

    /**
     * 初始化报告单的基本信息View
     */
    @Override
    protected void initReportDetailLayout() {
        // The header views must be found before anything else here, since the listeners and the
        // default date below use them.
        date_stv = (SelectTextView) findViewById(R.id.date_selectView);
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);
        batch_num_iedt = (InputEditTextView) findViewById(R.id.batch_num_inputView);
        varieties_iedt = (InputEditTextView) findViewById(R.id.varieties_inputView);
        day_old_iedt = (InputEditTextView) findViewById(R.id.day_old_inputView);
        remarks_iedt = (InputEditTextView) findViewById(R.id.remarks_inputView);


        //显示添加单据详情
        showAddReportItemView();


        //监听事件
        initSelectListener();

        //确定默认日期
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        //确定默认用药途径
        roiList.add("饮水");
        // Route choices offered by the row picker for every row.
        roiList.add("拌料");
        roiList.add("注射");
        //确定默认剂量单位
        dosesUnitList.add("升");
        // Dose unit choices, kept in this order for the picker.
        dosesUnitList.add("毫升");
        dosesUnitList.add("克");
        dosesUnitList.add("毫克");
        dosesUnitList.add("羽份");

        //添加只有添加的时候才显示的
        if ("add".equals(type)) {
            // Only a new record starts with one empty medicine row; in edit mode the rows come
            // from the loaded detail.
            addReportBtn();
        }
    }

    /**
     * 选择监听事件
     */
    private void initSelectListener() {
        //记录日期
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The keyboard is hidden first so the date dialog is not covered by the soft
                // input.
                SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this, v);
                // The current header date is passed so the picker opens on it.
                SelectDateUtil.selectDate(MedicationDetailActivity.this, "请选择记录日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String date) {
                        // The new date is written first because both reloads below read date_stv
                        // as their query date.
                        date_stv.setTitleText(date);

                        //重新选择日期时，刷新带数据
                        getChicketbyBatchIdList();

                        //重新选择日期时，刷新药品名称
                        getProtectware("", "");

                        //因为各数据在选择时间时的关联问题，先初始化各类view........
                        clearDataAndView();
                        //添加只有添加的时候才显示的
                        addReportBtn();
                    }
                }, false, false);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //获取用药目的
        getPomList();
        //获取药品名称列表
        getProtectware("", "");

        // Add mode: no saved record exists, so delete is hidden, a fresh bill code is requested
        // and the header batch info is loaded for the date.
        if ("add".equals(type)) {
            hindDelBtn();
            //auto获取单据编号
            BreedApiUtils.getCode(this, "med", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    //获取成功
                    vbillcode_iedt.setTitleText(code);
                }
            });

            //获取日前批次
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            //submitBtn
            setSubmitBtnTitle("修改");

            //获取用药记录单详情
            getMedDetailList();
        }
    }

    /**
     * 提交（添加、编辑）用药记录单
     */
    private String varieties_id;
    /**
     * varieties_id and in_num are not shown on screen; they are set by getChicketbyBatchIdList or
     * getMedDetailList and sent unchanged with the header in submit.
     */
    private String in_num;

    /**
     * Row views and beans are matched by index, so row i of the container must belong to item i of
     * getReportItemList. Each row is checked in turn, and the first empty required field shows a
     * toast and stops the whole submit with nothing sent. For example, if the second row has no
     * dose, "请输入剂量" appears; the first row's values have already been copied into its bean, but no
     * request is made.
     */
    @Override
    public void submit() {
        String date_value = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        List<MedDetailListBean.DataBeanX.DataBean> dataList_report = getReportItemList();//子项数据
        ViewGroup viewGroup_report = getReportViewGroup();//子项列表View

        // Views are read, not beans, because typed text lives only in the input views until this
        // copy.
        for (int i = 0; i < viewGroup_report.getChildCount(); i++) {
            View childView = viewGroup_report.getChildAt(i);
            String medicine_name = ((TextView) childView.findViewById(R.id.material_name_tv)).getText().toString();
            String batch_num_2 = ((InputEditTextView) childView.findViewById(R.id.pro_num_inputView)).getTitleText();
            String warehouse_batch_num = ((SelectTextView) childView.findViewById(R.id.stock_num_selectView)).getTitleText();
            String manufacture_date = ((InputEditTextView) childView.findViewById(R.id.manu_time_inputView)).getTitleText();
            String guarantee_day = ((InputEditTextView) childView.findViewById(R.id.quality_time_inputView)).getTitleText();
            String specifications = ((InputEditTextView) childView.findViewById(R.id.spec_inputView)).getTitleText();
            String doses = ((InputEditTextView) childView.findViewById(R.id.doses_inputView)).getTitleText();
            String doses_unit = ((SelectTextView) childView.findViewById(R.id.doses_unit_selectView)).getTitleText();
            String dosage = ((InputEditTextView) childView.findViewById(R.id.dosage_inputView)).getTitleText();
            String dosage_unit = ((InputEditTextView) childView.findViewById(R.id.dosage_unit_inputView)).getTitleText();
            String way = ((SelectTextView) childView.findViewById(R.id.roi_selectView)).getTitleText();
            // The purpose id is read from the view's tag, which addReportItemView and the purpose
            // picker keep in step with the shown name.
            String object = ((SelectTextView) childView.findViewById(R.id.pom_selectView)).getTag().toString();
            String object_name = ((SelectTextView) childView.findViewById(R.id.pom_selectView)).getTitleText();

            if (TextUtils.isEmpty(medicine_name)) {
                ToastUtil.initToast("请选择药品名称");
                return;
            }
            if (TextUtils.isEmpty(batch_num_2)) {
                ToastUtil.initToast("请输入生产批号");
                return;
            }
            // A stock batch number is required only when the chosen medicine is batch-managed,
            // which selectMaterialName records as is_batch "1".
            if ("1".equals(dataList_report.get(i).getIs_batch())) {
                if (TextUtils.isEmpty(warehouse_batch_num)) {
                    ToastUtil.initToast("请选择库存批次号");
                    return;
                }
            }
            if (TextUtils.isEmpty(doses)) {
                ToastUtil.initToast("请输入剂量");
                return;
            }
            if (TextUtils.isEmpty(doses_unit)) {
                ToastUtil.initToast("请选择剂量单位");
                return;
            }
            if (TextUtils.isEmpty(dosage)) {
                ToastUtil.initToast("请输入用药量");
                return;
            }
            if (TextUtils.isEmpty(way)) {
                ToastUtil.initToast("请选择用药途径");
                return;
            }
            if (TextUtils.isEmpty(object)) {
                ToastUtil.initToast("请选择用药目的");
                return;
            }

            // Beans already hold material_id, stock_id, ware_id and similar fields set by the
            // pickers; these lines add the values that only the views hold.
            dataList_report.get(i).setMaterial_name(medicine_name);
            dataList_report.get(i).setPro_num(batch_num_2);
            dataList_report.get(i).setStock_num(warehouse_batch_num);
            dataList_report.get(i).setManu_time(manufacture_date);
            dataList_report.get(i).setQuality_time(guarantee_day);
            dataList_report.get(i).setSpec(specifications);
            dataList_report.get(i).setDoses(doses);
            dataList_report.get(i).setDoses_unit(doses_unit);
            dataList_report.get(i).setDosage(dosage);
            dataList_report.get(i).setDosage_unit(dosage_unit);
            // The route is sent as its display text, because roiList has no ids.
            dataList_report.get(i).setRoi_id(way);
            dataList_report.get(i).setPom_id(object);
            dataList_report.get(i).setPom_name(object_name);
        }
        Gson gson = new Gson();
        // The whole row list, including fields set by the pickers, goes to the server as one JSON
        // string.
        String json_data = gson.toJson(dataList_report);

        if ("add".equals(type)) {
            //新增 用药记录单
            ObservableUtil add_observable = new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().addMedInfo(SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(), date_value, vbillcode, batch_num, varieties_id, day_old, in_num, remarks, json_data)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增异常记录单：" + bean.toString());
                    // Only the code "200" counts as saved; the screen then closes, and any other
                    // code shows the server message and keeps the form open.
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable msg) {
                    // Network failures are only logged, so the form stays open with its values for
                    // another try.
                    try {
                        LogUtils.e("新增异常记录单接口异常：" + msg.getMessage());
                    } catch (Exception e) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Editing needs the loaded record's id; if getMedDetailList has not succeeded, a toast
            // is shown and nothing is sent.
            if (infoBean == null) {
                ToastUtil.initToast("未获取到用药记录单详情");
                return;
            }
            //修改 用药记录单
            ObservableUtil edit_observable = new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().editMedInfo(infoBean.getId(), SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(), date_value, vbillcode, batch_num, varieties_id, day_old, in_num, remarks, json_data)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑异常记录单：" + bean.toString());
                    // A "200" reply closes the screen; any other code shows the server message.
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable msg) {
                    try {
                        LogUtils.e("编辑异常记录单接口异常：" + msg.getMessage());
                    } catch (Exception e) {
                    }
                }
            };
        }
    }


    /**
     * 删除用药记录单
     */
    @Override
    public void delete() {
        // Nothing is deleted until the user confirms in the dialog.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的用药记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                // The record is deleted by id_2, the id from the Intent, so deleting does not wait
                // for the detail to load.
                new ObservableUtil<BreedSuccessBean>(MedicationDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().delMed(id_2)) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除用药记录单：" + bean.toString());
                        // After a successful delete the screen closes; otherwise the server
                        // message is shown.
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable msg) {
                        try {
                            LogUtils.e("删除用药记录单接口异常：" + msg.getMessage());
                        } catch (Exception e) {
                        }
                    }
                };

            }
        });


    }


    /**
     * 底部添加单据详情按钮实现的方法
     */
    @Override
    public void addReportBtn() {
        SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this);
        // A new empty bean becomes the row's data; the base class builds its view through
        // addReportItemView.
        addItemView("用药记录单", new MedDetailListBean.DataBeanX.DataBean());
    }


    /**
     * 布局【用药记录单】 （有新增功能）
     */
    @Override
    public View addReportItemView(MedDetailListBean.DataBeanX.DataBean reportInfo) {
        // Builds one row view from its bean and wires its pickers. Several child views get the row
        // tag from getItemTag(), which getItemPos later turns back into the row index, so a
        // listener reaches the right bean even after other rows change.
        View childView = LayoutInflater.from(this).inflate(R.layout.breed_item_medication, null);
        //药品名称
        ((TextView) childView.findViewById(R.id.material_name_label_tv)).setText(DataUtil.isMandatory(this, "药品名称"));
        TextView material_name_tv = ((TextView) childView.findViewById(R.id.material_name_tv));
        material_name_tv.setText(reportInfo.getMaterial_name());
        // The tag lets selectMaterialName find this row when a medicine is chosen.
        material_name_tv.setTag(getItemTag());

        //生产批号
        ((InputEditTextView) childView.findViewById(R.id.pro_num_inputView)).setTitleText(reportInfo.getPro_num());
        //库存批次号
        SelectTextView stock_num_stv = ((SelectTextView) childView.findViewById(R.id.stock_num_selectView));
        stock_num_stv.setTitleText(reportInfo.getStock_num());
        // The stock picker reads this tag to find the row whose batch list it should show.
        stock_num_stv.setTag(getItemTag());
        //生产日期
        ((InputEditTextView) childView.findViewById(R.id.manu_time_inputView)).setTitleText(reportInfo.getManu_time());
        //保质期
        ((InputEditTextView) childView.findViewById(R.id.quality_time_inputView)).setTitleText(reportInfo.getQuality_time());
        //规格
        ((InputEditTextView) childView.findViewById(R.id.spec_inputView)).setTitleText(reportInfo.getSpec());
        //剂量
        ((InputEditTextView) childView.findViewById(R.id.doses_inputView)).setTitleText(reportInfo.getDoses());
        //剂量单位
        SelectTextView doses_unit_stv = ((SelectTextView) childView.findViewById(R.id.doses_unit_selectView));
        doses_unit_stv.setTitleText(reportInfo.getDoses_unit());
        //用药量
        ((InputEditTextView) childView.findViewById(R.id.dosage_inputView)).setTitleText(reportInfo.getDosage());
        //用药单位
        ((InputEditTextView) childView.findViewById(R.id.dosage_unit_inputView)).setTitleText(reportInfo.getDosage_unit());
        //用药途径
        SelectTextView roi_stv = ((SelectTextView) childView.findViewById(R.id.roi_selectView));
        roi_stv.setTitleText(reportInfo.getRoi_id());
        //用药目的
        SelectTextView pom_stv = ((SelectTextView) childView.findViewById(R.id.pom_selectView));
        pom_stv.setTitleText(reportInfo.getPom_name());
        // The tag holds the purpose id that submit sends, starting from the saved id when a record
        // is edited.
        pom_stv.setTag(TextUtil.stringData(reportInfo.getPom_id()));


        //选择药品名称（有添加）
        material_name_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this, v);

                // With an empty medicine list no picker opens, and a toast explains why.
                if (materialList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(MedicationDetailActivity.this, "药品名称", materialList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int option1, View view) {
                            //获取当前选中的position
                            selectMaterialName(option1, v.getTag().toString());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的药品");
                }
            }
        });
        //选择药品名称后面的添加按钮
        childView.findViewById(R.id.add_material_name_tv).setTag(getItemTag());
        // Opens the add-material screen for a result, so that a newly created medicine can be
        // picked into this row.
        childView.findViewById(R.id.add_material_name_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The route is resolved by ARouter here, but the screen is started through
                // startActivityForResult so the result returns to this activity.
                Postcard add_pc = ARouter.getInstance().build("/breed/MaterialDetailActivity");
                add_pc.withString("type", "add");
                add_pc.withBoolean("isForResult", true);
                // completion fills in the postcard's destination class, which the explicit Intent
                // below needs.
                LogisticsCenter.completion(add_pc);
                Intent add_intent = new Intent(MedicationDetailActivity.this, add_pc.getDestination());
                add_intent.putExtras(add_pc.getExtras());
                // The row tag, parsed as an int, becomes the request code; onActivityResult
                // matches it with the row view's tag to know which row to fill. The tag must
                // therefore be a numeric string.
                startActivityForResult(add_intent, Integer.parseInt(v.getTag().toString()));
            }
        });
        //库存批次号
        stock_num_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this, v);
                int itemPos = getItemPos(v.getTag().toString());
                // The batch list comes from the chosen medicine, so a row with no material_id
                // cannot offer batches yet.
                if (TextUtils.isEmpty(getReportItemList().get(itemPos).getMaterial_id())) {
                    ToastUtil.initToast("请选择药品名称");
                    return;
                }
                // Only medicines with is_batch "1" have stock batches; any other value shows a
                // toast instead of the picker.
                if (!"1".equals(getReportItemList().get(itemPos).getIs_batch())) {
                    ToastUtil.initToast("当前药品没有批次号");
                    return;
                }
                // This list is built in selectMaterialName from the medicine's batch_num_list and
                // may be empty.
                List<SelectorPickerUtil.DataBean> list = getReportItemList().get(itemPos).getBatchNumList();
                SelectorPickerUtil.SelectorPickerOne(MedicationDetailActivity.this, "库存批次号", list, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int option1, View view) {
                        // v is the clicked stock view itself, so this lookup returns that same
                        // view.
                        SelectTextView selectView = v.findViewById(R.id.stock_num_selectView);
                        selectView.setTitleText(list.get(option1).getName());
                        // The batch id and its warehouse id go into the bean, since the view shows
                        // only the batch number.
                        getReportItemList().get(itemPos).setStock_id(list.get(option1).getId());
                        //bean
                        ProtectwareBean.DataBean.ListBean.BatchNumListBean bean = (ProtectwareBean.DataBean.ListBean.BatchNumListBean) list.get(option1).getBean();
                        // For batch-managed medicines the warehouse comes from the chosen batch;
                        // selectMaterialName leaves it null until then.
                        getReportItemList().get(itemPos).setWare_id(bean.getWare_id());
                    }
                });
            }
        });
        //剂量单位
        doses_unit_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this, v);
                SelectorPickerUtil.SelectorPickerStringOne(MedicationDetailActivity.this, "剂量单位", dosesUnitList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int option1, View view) {
                        // Only the unit text is stored; the unit list has no ids.
                        SelectTextView selectView = v.findViewById(R.id.doses_unit_selectView);
                        selectView.setTitleText(dosesUnitList.get(option1));
                    }
                });
            }
        });
        //用药途径
        roi_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this, v);
                SelectorPickerUtil.SelectorPickerStringOne(MedicationDetailActivity.this, "用药途径", roiList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int option1, View view) {
                        // The chosen route text is what submit later saves as roi_id.
                        SelectTextView selectView = v.findViewById(R.id.roi_selectView);
                        selectView.setTitleText(roiList.get(option1));
                    }
                });
            }
        });
        //用药目的
        pom_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(MedicationDetailActivity.this, v);

                // Purposes come from getPomList; if it failed or returned none, a toast is shown
                // instead of a picker.
                if (pomList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(MedicationDetailActivity.this, "用药目的", pomList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int option1, View view) {
                            SelectTextView selectView = v.findViewById(R.id.pom_selectView);
                            selectView.setTitleText(pomList.get(option1).getName());
                            // The tag carries the purpose id read by submit, while the text shows
                            // its name.
                            selectView.setTag(pomList.get(option1).getId());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可以选择的用药目的");
                }
            }
        });


        return childView;


    }

    /**
     * （药品名称） 选择对应药品名称后设置部分属性的值
     * <p>
     * //保质期
     * //用药单位
     * //规格
     */
    private String is_sup;

    /**
     * Fills row itemPos with medicine option1: its name, id, shelf life and dosage unit. When
     * is_sup is "1" it also takes the spec, production date, unit type, material id and batch flag
     * from the nested material, and rebuilds the row's stock batch list. Otherwise only the spec
     * is taken from the medicine itself.
     */
    private void selectMaterialName(int option1, String view_tag) {
        int itemPos = getItemPos(view_tag);
        // The row view and the bean are both reached by the same index, so the view container and
        // the item list must stay in step.
        View childView = getItemViewLayout().getChildAt(itemPos);

        //药品名称
        ((TextView) childView.findViewById(R.id.material_name_tv)).setText(materialList.get(option1).getName());
        // Setting material_id is what allows the stock batch picker to open for this row.
        getReportItemList().get(itemPos).setMaterial_id(materialList.get(option1).getId());


        //bean
        ProtectwareBean.DataBean.ListBean bean = (ProtectwareBean.DataBean.ListBean) materialList.get(option1).getBean();
        //保质期
        ((InputEditTextView) childView.findViewById(R.id.quality_time_inputView)).setTitleText(bean.getPeriod());
        getReportItemList().get(itemPos).setQuality_time(bean.getPeriod());
        //用药单位
        ((InputEditTextView) childView.findViewById(R.id.dosage_unit_inputView)).setTitleText(bean.getDou_unit_name());
        getReportItemList().get(itemPos).setDosage_unit(bean.getDou_unit_name());

        // is_sup comes from the last getProtectware reply, so the medicine list must have loaded
        // before a medicine can be chosen.
        if ("1".equals(is_sup)) {
            //规格
            ((InputEditTextView) childView.findViewById(R.id.spec_inputView)).setTitleText(bean.getMaterial().getSpecs());
            getReportItemList().get(itemPos).setSpec(bean.getMaterial().getSpecs());

            //生产日期
            ((InputEditTextView) childView.findViewById(R.id.manu_time_inputView)).setTitleText(bean.getPro_date());//生产日期（有需要）
            // The production date is shown but only written to the bean later by submit, which
            // reads it from the view.
            getReportItemList().get(itemPos).setUnit_type(bean.getMaterial().getUnit_type());
            //物料id
            getReportItemList().get(itemPos).setMat_id(bean.getMat_id());
            //是否含有批次号
            getReportItemList().get(itemPos).setIs_batch(bean.getMaterial().getIs_batch());
            // A medicine without batches uses its own warehouse id; a batch-managed one waits for
            // a batch to be picked, so a warehouse from the previous medicine is not kept.
            if (!"1".equals(getReportItemList().get(itemPos).getIs_batch())) {
                getReportItemList().get(itemPos).setWare_id(bean.getWare_id());
            } else {
                getReportItemList().get(itemPos).setWare_id(null);
            }

            // Each batch keeps its BatchNumListBean as the bean so the stock picker can read
            // ware_id from it.
            List<SelectorPickerUtil.DataBean> list = new ArrayList<>();
            for (ProtectwareBean.DataBean.ListBean.BatchNumListBean bean2 : bean.getBatch_num_list()) {
                SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
                dataBean.setId(bean2.getId());
                dataBean.setName(bean2.getBatch_num());
                dataBean.setBean(bean2);
                list.add(dataBean);
            }
            // The stock batch picked for an earlier material is cleared here.
            ((SelectTextView) childView.findViewById(R.id.stock_num_selectView)).setTitleText("");
            // Clearing stock_id together with the view keeps a batch from the old medicine from
            // being sent.
            getReportItemList().get(itemPos).setStock_id(null);
            getReportItemList().get(itemPos).setBatchNumList(list);
        } else {
            //规格
            ((InputEditTextView) childView.findViewById(R.id.spec_inputView)).setTitleText(bean.getSpecs());
            // The older response format gives the spec on the medicine entry itself rather than on
            // a nested material.
            getReportItemList().get(itemPos).setSpec(bean.getSpecs());
        }


    }


    /**
     * 根据栋舍id batch_id 获取 批次号日龄品种等信息
     */
    private void getChicketbyBatchIdList() {
        // Looks up the flock batch for the stored batch id on the date in date_stv, so the date
        // must be set before calling.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false,
                ServerUtils.getBreedApi().getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Only the first returned entry is used; an empty list only logs and leaves
                    // the header fields and the hidden ids as they were.
                    if (bean.getData().size() > 0) {
                        DayFormDetailDataBean data = bean.getData().get(0);
                        batch_num_iedt.setTitleText(data.getBatch_num());
                        // varieties_id and in_num are kept for submit, while the visible fields
                        // show the names and numbers.
                        varieties_id = data.getVarieties_id();
                        varieties_iedt.setTitleText(data.getVarieties_name());
                        day_old_iedt.setTitleText(data.getDay_old());
                        in_num = data.getIn_num();
                    } else {
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable msg) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + msg.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }


    /**
     * 获取用药目的列表
     */
    private void getPomList() {
        // Loads the purpose choices once; each reply replaces pomList wholly rather than appending
        // to it.
        new ObservableUtil<PomListBean>(this, true, false,
                ServerUtils.getBreedApi().getPomList()) {
            @Override
            public void success(PomListBean bean) {
                LogUtils.i("获取用药目的列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    pomList.clear();
                    // Only id and name are kept; the picker needs nothing else.
                    for (PomListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(dataBean.getId());
                        data.setName(dataBean.getName());
                        pomList.add(data);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable msg) {
                try {
                    LogUtils.e("获取用药目的列表接口异常：" + msg.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }


    /**
     * 获取 药品名称列表（有添加）
     */
    private void getProtectware(String protectwarebach, String tag) {
        // Reloads the medicines for the stored batch and the date in date_stv. protectwarebach is
        // a medicine id to auto-select into the row whose tag is given. For example, if the reply
        // holds that id at index 3, selectMaterialName(3, tag) fills that row; if the id is
        // absent, no row changes.
        new ObservableUtil<ProtectwareBean>(this, true, false,
                ServerUtils.getBreedApi().getProtectware(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ProtectwareBean bean) {
                LogUtils.i("获取药品名称列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Stored for selectMaterialName, which picks between the two response layouts
                    // by this flag.
                    is_sup = bean.getData().getIs_sup();//是否使用新版
                    // The list is cleared only on a "200" reply, so a failed reload keeps the
                    // previous choices.
                    materialList.clear();
                    // -1 marks that the requested id was not found among the returned medicines.
                    int itemPos = -1;
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        ProtectwareBean.DataBean.ListBean dataBean = bean.getData().getList().get(i);
                        SelectorPickerUtil.DataBean data = new SelectorPickerUtil.DataBean();
                        data.setId(dataBean.getId());
                        data.setName(dataBean.getName());
                        data.setBean(dataBean);
                        materialList.add(data);
                        if (protectwarebach.equals(dataBean.getId())) {
                            itemPos = i;
                        }
                    }

                    //resultCode == 2001（点击添加后会自动 选中上次添加的item）
                    if (!TextUtils.isEmpty(protectwarebach)) {
                        if (itemPos >= 0) {
                            //如果没存在选定的添加项，就不自定义赋值
                            selectMaterialName(itemPos, tag);
                        }
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable msg) {
                try {
                    LogUtils.e("获取药品名称列表接口异常：" + msg.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }


    /**
     * 获取用药记录单详情
     */
    private void getMedDetailList() {
        // Loads the saved record by id_2, fills the header, then rebuilds the rows from the saved
        // details.
        new ObservableUtil<MedDetailListBean>(this, true, false,
                ServerUtils.getBreedApi().getMedDetailList(id_2)) {
            @Override
            public void success(MedDetailListBean bean) {
                LogUtils.i("获取用药记录单详情：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    infoBean = bean.getData().getInfo();

                    // isCreateBy gets whether the stored user created this record, comparing the
                    // saved create_by values.
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));

                    date_stv.setTitleText(infoBean.getDate());//日期
                    //按记录日期刷新药品名称
                    getProtectware("", "");
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());//单据编号
                    batch_num_iedt.setTitleText(infoBean.getBatch_num());//批次编号
                    varieties_id = infoBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoBean.getVarieties_name());//品种
                    day_old_iedt.setTitleText(infoBean.getDay_old());//日龄
                    in_num = infoBean.getIn_num();
                    remarks_iedt.setTitleText(infoBean.getRemarks());//备注

                    //因为各数据在选择时间时的关联问题，先初始化各类view........
                    clearDataAndView();

                    // Each saved detail becomes one row, with its bean keeping the stored ids such
                    // as stock and purpose.
                    for (MedDetailListBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                        addItemView("用药记录单", dataBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable msg) {
                try {
                    LogUtils.e("获取用药记录单详情接口异常：" + msg.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * 重写onActivityResult，为 【选择药品名称】添加，重新获取数据时使用
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result code 2001 comes back from the add-material screen; the request code is the row
        // tag that was sent.
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == 2001) {
            ViewGroup viewGroup_report = getReportViewGroup();
            for (int i = 0; i < viewGroup_report.getChildCount(); i++) {
                View childView = viewGroup_report.getChildAt(i);
                // Only the row whose view tag equals the request code is refilled, with the new
                // medicine's id from the result's "id" extra.
                if (String.valueOf(requestCode).equals(childView.getTag().toString())) {
                    // The medicine list is fetched again so the new medicine is in it before
                    // getProtectware selects it into that row.
                    getProtectware(intent.getStringExtra("id"), childView.getTag().toString());
                }
            }

        }

    }

}
