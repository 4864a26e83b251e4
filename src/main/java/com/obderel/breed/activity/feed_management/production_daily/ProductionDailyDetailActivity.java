/*
 * Form screen that creates or edits one day's record for a flock batch: counts in, dead, culled
 * and sold, feed used, eggs by grade, water and two health observations. The injected type picks
 * the mode. In add mode it fetches a bill number, the area's responsible person and the batch row
 * for the chosen housing date, and keeps that row in infoList. In edit mode it copies the injected
 * bean into the views and into infoList. Both paths rebuild the material picker options and set
 * feed_amount. submit validates the form, writes it into infoList's row and hands its JSON to
 * submitBtn, which calls the add or edit API; delete removes the injected record.
 */
package com.obderel.breed.activity.feed_management.production_daily;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.AreaPersonInfoBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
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

public class ProductionDailyDetailActivity extends ReportDetailBaseActivity {

    /**
     * Only "add" and "edit" are acted on: initData and submitBtn compare against these exact
     * strings and do nothing for any other value.
     */
    @Autowired
    String type;
    /**
     * Record being edited. setDetailData reads it, submitBtn's edit call uses its d_id and delete
     * uses its id. In edit mode the same object becomes infoList's row, so submit writes the
     * user's values straight into it.
     */
    @Autowired
    DayFormDetailDataBean bean;

    private InputEditTextView in_num_iedt;//入栏数 in_num
    private InputEditTextView death_num_iedt;//死亡数 death_num
    private InputEditTextView eliminate_num_iedt;//淘汰数 eliminate_num
    private InputEditTextView butcher_num_iedt;//外卖/屠宰数 butcher_num
    private InputEditTextView death_reason_iedt;//死因 death_reason
    private TextView material_name_tv;//料号 mat_id
    private TextView add_material_name_tv;
    private InputEditTextView consumption_iedt;//耗料量 consumption
    private InputEditTextView qualified_iedt;//合格蛋 qualified
    private InputEditTextView yolks_iedt;//双黄蛋 yolks
    private InputEditTextView second_iedt;//次蛋 second
    private InputEditTextView broken_iedt;//破蛋 broken
    private InputEditTextView weight_iedt;//总重量 weight
    private InputEditTextView dwater_iedt;//饮水量 dwater
    private SelectTextView tracts_stv;//呼吸道 tracts
    private SelectTextView intestine_stv;//肠道 intestine
    private InputEditTextView remark_iedt;//备注 remark

    private InputEditTextView vbillcode_iedt;//单号 vbillcode
    private InputEditTextView person_name_iedt;//负责人  charge_uid
    private SelectTextView add_time_stv;//入舍日期  add_time

    private InputEditTextView week_day_iedt;//周龄  week_day
    private InputEditTextView day_old_iedt;//日龄  day_old

    private InputEditTextView batch_num_iedt;//批次号  batch_num
    private InputEditTextView varieties_iedt;//品种   varieties_name

    /**
     * Responsible person's id sent with add and edit. It comes from the area lookup in add mode
     * and from bean in edit mode.
     */
    private String charge_uid;
    /**
     * Assigned only in setDetailData from bean, and sent through setMat_id in both is_sup branches
     * of submit.
     */
    private String mat_id;//料号id
    /**
     * Set by the picker or loaded from bean in edit mode. submit refuses to send while it is empty
     * and sends it through setMaterial.
     */
    private String material_id;//选中的料号id
    /**
     * Picker options, rebuilt from the matlist of whichever row was loaded last; each entry pairs
     * an id with the shown name.
     */
    private List<SelectorPickerUtil.DataBean> materialNameList = new ArrayList<>();
    private List<String> tractsList = new ArrayList<>();
    private List<String> intestineList = new ArrayList<>();

    /**
     * Holds at most one row: the server row for the chosen date in add mode, or bean in edit mode.
     * submit fills index 0 with the form values and sends it as a one-element JSON array.
     */
    private List<DayFormDetailDataBean> infoList = new ArrayList<>();//新增与编辑


    //物资供应相关参数
    private String unit_type;// unit_type
    /**
     * These stock fields are assigned only in setDetailData, and only when is_sup is "1"; submit
     * copies them onto the row only in that same case.
     */
    private String is_batch;// is_batch
    private String stock_num;// stock_num
    private String ware_id;// ware_id
    /**
     * "1" means each matlist item carries a nested material whose id and name feed the picker; any
     * other value, null included, uses the item's own id and name.
     */
    private String is_sup;// is_sup
    private String quality_time;// quality_time
    private String varieties_id;// 品种 varieties_id
    /**
     * Standard feed amount that submit compares with feed per head. It is set to "0" whenever the
     * loaded row has no stand object.
     */
    private String feed_amount;// 标准喂养量

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_production_daily_detail;
    }

    /**
     * Binds the views, attaches the picker listeners, fills the two option lists and sets
     * defaults: today's date and the first option for both health fields.
     */
    @Override
    protected void initReportDetailLayout() {
        add_time_stv = findViewById(R.id.add_time_selectView);

        vbillcode_iedt = findViewById(R.id.vbillcode_inputView);
        person_name_iedt = findViewById(R.id.person_name_inputView);

        batch_num_iedt = findViewById(R.id.batch_num_inputView);
        varieties_iedt = findViewById(R.id.varieties_inputView);
        week_day_iedt = findViewById(R.id.week_day_inputView);
        day_old_iedt = findViewById(R.id.day_old_inputView);

        in_num_iedt = findViewById(R.id.in_num_inputView);
        death_num_iedt = findViewById(R.id.death_num_inputView);
        eliminate_num_iedt = findViewById(R.id.eliminate_num_inputView);
        butcher_num_iedt = findViewById(R.id.butcher_num_inputView);
        death_reason_iedt = findViewById(R.id.death_reason_inputView);
        material_name_tv = findViewById(R.id.material_name_tv);
        add_material_name_tv = findViewById(R.id.add_material_name_tv);
        consumption_iedt = findViewById(R.id.consumption_inputView);
        qualified_iedt = findViewById(R.id.qualified_inputView);
        yolks_iedt = findViewById(R.id.yolks_inputView);
        second_iedt = findViewById(R.id.second_inputView);
        broken_iedt = findViewById(R.id.broken_inputView);
        weight_iedt = findViewById(R.id.weight_inputView);
        dwater_iedt = findViewById(R.id.dwater_inputView);
        tracts_stv = findViewById(R.id.tracts_selectView);
        intestine_stv = findViewById(R.id.intestine_selectView);
        remark_iedt = findViewById(R.id.remark_inputView);
        TextView material_name_label_tv = findViewById(R.id.material_name_label_tv);
        material_name_label_tv.setText(DataUtil.isMandatory(this, "来源"));

        // The listeners read the lists and fields only when clicked, so attaching them before the
        // lists are filled is harmless.
        initSelectListener();

        // tracts and intestine offer the same seven options. Index 0 is shown by default until the
        // user picks one or edit mode loads a saved value.
        tractsList.add("正常");
        tractsList.add("严重");
        tractsList.add("轻微");
        tractsList.add("零星");
        tractsList.add("个别");
        tractsList.add("增多");
        tractsList.add("减少");


        intestineList.add("正常");
        intestineList.add("严重");
        intestineList.add("轻微");
        intestineList.add("零星");
        intestineList.add("个别");
        intestineList.add("增多");
        intestineList.add("减少");

        // getChicketbyBatchIdList sends this text as the housing date, so the first add-mode
        // lookup uses today unless the user changes the date.
        add_time_stv.setTitleText(DataUtil.getDate(new Date(), "common"));
        tracts_stv.setTitleText(tractsList.get(0));
        intestine_stv.setTitleText(intestineList.get(0));

    }

    /**
     * Wires the four pickers. Each listener hides the soft keyboard before opening a dialog, and
     * each selection only updates fields that submit reads later.
     */
    private void initSelectListener() {
        add_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ProductionDailyDetailActivity.this, v);
                // The dialog opens on the date currently shown. Picking a new date reloads batch
                // data for it, which replaces infoList's row, the age fields and the material
                // options.
                SelectDateUtil.selectDate(ProductionDailyDetailActivity.this,
                        "请选择入舍日期", add_time_stv.getTitleText().toString(), new SelectDateUtil.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, String data) {
                                add_time_stv.setTitleText(data);
                                getChicketbyBatchIdList();// 重新获取此入舍日期信息
                            }
                        }, false, false);
            }
        });


        material_name_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ProductionDailyDetailActivity.this, v);
                // With no options loaded the picker is not shown, so material_id stays empty and
                // submit stops at its material check.
                if (materialNameList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(ProductionDailyDetailActivity.this, "料号", materialNameList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int options1, View v) {
                            // options1 indexes materialNameList. The id goes into material_id, and
                            // only the name is displayed.
                            material_id = materialNameList.get(options1).getId();
                            material_name_tv.setText(materialNameList.get(options1).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的料号");
                }

            }
        });

        tracts_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ProductionDailyDetailActivity.this, v);
                // A selection only changes the displayed text; submit reads the value back from
                // the view.
                SelectorPickerUtil.SelectorPickerStringOne(ProductionDailyDetailActivity.this, "呼吸道", tractsList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View v) {
                        tracts_stv.setTitleText(tractsList.get(options1));
                    }
                });
            }
        });

        intestine_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(ProductionDailyDetailActivity.this, v);
                SelectorPickerUtil.SelectorPickerStringOne(ProductionDailyDetailActivity.this, "肠道", intestineList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int options1, View v) {
                        intestine_stv.setTitleText(intestineList.get(options1));
                    }
                });
            }
        });

    }

    /**
     * Chooses the mode from type. Add mode calls hindDelBtn and starts three independent requests
     * for the bill number, the area person and the batch data. Each fills its own views when it
     * returns, so their order does not matter.
     */
    @Override
    public void initData() {
        if ("add".equals(type)) {
            hindDelBtn();
            BreedApiUtils.getCode(this, "dayform", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            getAreaPersonInfo();//获取场区负责人
            getChicketbyBatchIdList();
        } else if ("edit".equals(type)) {
            // Edit mode calls equals on bean's creator, so the injected bean and its create_by
            // must be non-null. isCreateBy receives whether that creator matches the current
            // user's create_by.
            setSubmitBtnTitle("修改");//按钮名称
            //判断是否属于自己
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            setDetailData();
        }

    }

    /**
     * Copies every saved value of bean into the views and fields, rebuilds the material options
     * from bean's matlist, and makes bean the single entry of infoList.
     */
    private void setDetailData() {
        add_time_stv.setTitleText(bean.getAdd_time());

        vbillcode_iedt.setTitleText(bean.getVbillcode());

        charge_uid = bean.getCharge_uid();
        person_name_iedt.setTitleText(bean.getPerson_name());

        batch_num_iedt.setTitleText(bean.getBatch_num());

        varieties_id = bean.getVarieties_id();
        varieties_iedt.setTitleText(bean.getVarieties_name());

        week_day_iedt.setTitleText(bean.getWeek_day());
        day_old_iedt.setTitleText(bean.getDay_old());

        in_num_iedt.setTitleText(bean.getIn_num());
        death_num_iedt.setTitleText(bean.getDeath_num());
        eliminate_num_iedt.setTitleText(bean.getEliminate_num());
        butcher_num_iedt.setTitleText(bean.getButcher_num());
        death_reason_iedt.setTitleText(bean.getDeath_reason());

        // The saved material counts as already selected, so an edit that leaves it unchanged
        // passes submit's material check.
        material_id = bean.getMat_id();

        material_name_tv.setText(bean.getMaterial_name());

        consumption_iedt.setTitleText(bean.getConsumption());
        // Without a stand object, feed_amount becomes "0". submit then asks for confirmation
        // whenever feed per head is 20 or more.
        if (bean.getStand() != null) {
            feed_amount = bean.getStand().getFeed_amount();
        } else {
            feed_amount = "0";
        }
        qualified_iedt.setTitleText(bean.getQualified());
        yolks_iedt.setTitleText(bean.getYolks());
        second_iedt.setTitleText(bean.getSecond());
        broken_iedt.setTitleText(bean.getBroken());
        weight_iedt.setTitleText(bean.getWeight());
        dwater_iedt.setTitleText(bean.getDwater());
        tracts_stv.setTitleText(bean.getTracts());
        intestine_stv.setTitleText(bean.getIntestine());
        remark_iedt.setTitleText(bean.getRemark());

        {//物资供应相关参数
            // bean's matlist must be non-null here and in the loop below.
            is_sup = bean.getMatlist().getIs_sup();
            mat_id = bean.getMat_id();
            // When is_sup is not "1", the stock fields keep whatever values they already held,
            // which start as null.
            if ("1".equals(is_sup)) {//属于物资供应（0不属于  1 属于）
                ware_id = bean.getWare_id();
                unit_type = bean.getUnit_type();
                is_batch = bean.getIs_batch();
                stock_num = bean.getStock_num();
                quality_time = bean.getQuality_time();
            }
        }

        materialNameList.clear();
        // Same mapping as in getChicketbyBatchIdList: the nested material's id and name when
        // is_sup is "1", otherwise the list item's own.
        for (DayFormDetailDataBean.MatlistBean.ListBean l : bean.getMatlist().getList()) {
            SelectorPickerUtil.DataBean d = new SelectorPickerUtil.DataBean();
            if ("1".equals(is_sup)) {
                d.setId(l.getMaterial().getId());
                d.setName(l.getMaterial().getName());
            } else {
                d.setId(l.getId());
                d.setName(l.getName());
            }
            materialNameList.add(d);
        }

        infoList.clear();
        infoList.add(bean);
    }

    /**
     * Reads the form and stops at the first empty required field with a toast. It then writes the
     * values into infoList's row and sends it, asking for confirmation first when feed per head is
     * far from the standard.
     */
    @Override
    public void submit() {
        String add_time = add_time_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String person_name = person_name_iedt.getTitleText();

        batch_num_iedt.getTitleText();
        varieties_iedt.getTitleText();

        week_day_iedt.getTitleText();
        day_old_iedt.getTitleText();

        String in_num = in_num_iedt.getTitleText();//入栏数
        String death_num = death_num_iedt.getTitleText();
        String eliminate_num = eliminate_num_iedt.getTitleText();
        String butcher_num = butcher_num_iedt.getTitleText();
        String death_reason = death_reason_iedt.getTitleText();

        material_name_tv.getText().toString();
        String consumption = consumption_iedt.getTitleText();

        String qualified = qualified_iedt.getTitleText();
        String yolks = yolks_iedt.getTitleText();
        String second = second_iedt.getTitleText();
        String broken = broken_iedt.getTitleText();
        String weight = weight_iedt.getTitleText();
        String dwater = dwater_iedt.getTitleText();
        String tracts = tracts_stv.getTitleText();
        String intestine = intestine_stv.getTitleText();
        String remark = remark_iedt.getTitleText();

        // The checks run in a fixed order and each returns on failure, so only the first missing
        // field is reported.
        if (TextUtils.isEmpty(death_num)) {
            ToastUtil.initToast("请输入死亡数");
            return;
        }
        if (TextUtils.isEmpty(eliminate_num)) {
            ToastUtil.initToast("请输入淘汰数");
            return;
        }
        if (TextUtils.isEmpty(butcher_num)) {
            ToastUtil.initToast("请输入外卖/屠宰数");
            return;
        }
        if (TextUtils.isEmpty(material_id)) {
            ToastUtil.initToast("请选择料号");
            return;
        }
        if (TextUtils.isEmpty(consumption)) {
            ToastUtil.initToast("请输入耗料量");
            return;
        }

        if (TextUtils.isEmpty(qualified)) {
            ToastUtil.initToast("请输入合格蛋");
            return;
        }
        if (TextUtils.isEmpty(yolks)) {
            ToastUtil.initToast("请输入双黄蛋");
            return;
        }
        if (TextUtils.isEmpty(second)) {
            ToastUtil.initToast("请输入次蛋");
            return;
        }
        if (TextUtils.isEmpty(broken)) {
            ToastUtil.initToast("请输入破蛋");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            ToastUtil.initToast("请输入总重量");
            return;
        }
        if (TextUtils.isEmpty(dwater)) {
            ToastUtil.initToast("请输入饮水量");
            return;
        }

        List<DayFormDetailDataBean> list = new ArrayList<>();
        // This local shadows the injected field. It relies on infoList already holding a row from
        // setDetailData or from a successful getChicketbyBatchIdList. In edit mode it is the same
        // object as the field.
        DayFormDetailDataBean bean = infoList.get(0);
        bean.setIn_num(in_num);
        bean.setDeath_num(death_num);
        bean.setEliminate_num(eliminate_num);
        bean.setButcher_num(butcher_num);
        bean.setDeath_reason(death_reason);
        bean.setMaterial(material_id);
        bean.setConsumption(consumption);
        bean.setQualified(qualified);
        bean.setYolks(yolks);
        bean.setSecond(second);
        bean.setBroken(broken);
        bean.setWeight(weight);
        bean.setDwater(dwater);
        bean.setTracts(tracts);
        bean.setIntestine(intestine);
        bean.setRemark(remark);

        // mat_id is written in both branches; the stock fields are written only when is_sup is
        // "1".
        if ("1".equals(is_sup)) {
            bean.setWare_id(ware_id);
            bean.setMat_id(mat_id);
            bean.setUnit_type(unit_type);
            bean.setIs_batch(is_batch);
            bean.setStock_num(stock_num);
            bean.setQuality_time(quality_time);
        } else {//不属于物资供应
            bean.setMat_id(mat_id);
        }

        // Replaces the matlist received from the server with a newly constructed MatlistBean, so
        // the loaded option list is not what Gson serializes.
        bean.setMatlist(new DayFormDetailDataBean.MatlistBean());

        // A null or empty ic_id is left unchanged.
        if (!TextUtils.isEmpty(bean.getIc_id())) {//ic_id 不为空时改用 id
            bean.setIc_id(bean.getId());
        }

        list.add(bean);

        // Gson serializes the one-element list as a JSON array holding the single row.
        String info = new Gson().toJson(list);// 请求list转json

        // Feed per head, scaled by 1000. With consumption "50" and in_num "1000": 50 * 1000 / 1000
        // = 50. Both texts go through TextUtil.number before parsing.
        float consum = Float.parseFloat(TextUtil.number(consumption)) * 1000 / Float.parseFloat(TextUtil.number(in_num));

        // Confirmation is required when consum is at least 20 away from feed_amount, with both
        // bounds included. With feed_amount "40", a consum of 50 submits directly, while 60 or 20
        // opens the dialog.
        if (consum >= Float.parseFloat(feed_amount) + 20 || consum <= Float.parseFloat(feed_amount) - 20) {
            DialogCommonUtil.initDialog(this, "您输入的耗料数据与标准值差距过大，是否继续提交。", new DialogCommonUtil.OnClick() {
                @Override
                public void DilaogSureClick() {
                    // Only the confirm callback submits; info and the other captured locals are
                    // the values computed above.
                    submitBtn(add_time, vbillcode, charge_uid, person_name, info);
                }
            });
        } else {
            submitBtn(add_time, vbillcode, charge_uid, person_name, info);
        }

    }

    /**
     * Sends the header values plus the JSON row to addDayform or editDayform, depending on type.
     * Farm, area and batch ids come from SharesPreferencesConfig.getBreedBean() in both calls. A
     * response code of "200" closes the screen, any other code shows its msg, and a request error
     * is only logged here.
     */
    private void submitBtn(String add_time, String vbillcode, String charge_uid, String person_name, String info) {

        if ("add".equals(type)) {
            //新增
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                    .addDayform(SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time, vbillcode, charge_uid,
                            person_name, info)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增生产日报记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        ProductionDailyDetailActivity.this.finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("新增生产日报记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        } else if ("edit".equals(type)) {
            // bean here is the injected field, because the callback parameter of the same name is
            // scoped to success. Its d_id identifies the record being edited.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi()
                    .editDayform(bean.getD_id(), SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time, vbillcode, charge_uid,
                            person_name, info)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑生产日报记录单：" + bean.toString());
                    if ("200".equals(bean.getCode())) {
                        ProductionDailyDetailActivity.this.finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑生产日报记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        }
    }


    /**
     * Deletes by the injected bean's id after confirmation. initData calls hindDelBtn in add mode,
     * where bean is never loaded.
     */
    @Override
    public void delete() {
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的生产日报记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(ProductionDailyDetailActivity.this, true, false, ServerUtils.getBreedApi().delDayform(bean.getId())) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除生产日报记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            ProductionDailyDetailActivity.this.finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除生产日报记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) {

                        }
                    }
                };

            }
        });
    }

    //获取场区负责人
    private void getAreaPersonInfo() {

        // Looks up the current area's responsible person and fills both the shown name and
        // charge_uid, which submitBtn sends. On a non-200 code, both keep their previous values.
        new ObservableUtil<AreaPersonInfoBean>(this, true, false, ServerUtils.getBreedApi().getAreaPersonInfo(SharesPreferencesConfig.getBreedBean().getArea_id())) {
            @Override
            public void success(AreaPersonInfoBean bean) {
                LogUtils.i("获取场区负责人：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    person_name_iedt.setTitleText(bean.getData().getPerson_name());
                    charge_uid = bean.getData().getPerson_id();
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取场区负责人接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    //根据栋舍id batch_id 获取 批次号日龄品种等信息
    private void getChicketbyBatchIdList() {
        // Queries by the stored batch_id and the date shown in add_time_stv. On code "200" with
        // data, the first row fills the batch, breed, age and in-count views, sets varieties_id
        // and feed_amount, rebuilds the material options and becomes infoList's only row.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false, ServerUtils.getBreedApi()
                .getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    if (bean.getData().size() > 0) {
                        DayFormDetailDataBean nowBean = bean.getData().get(0);
                        batch_num_iedt.setTitleText(nowBean.getBatch_num());

                        varieties_id = nowBean.getVarieties_id();
                        varieties_iedt.setTitleText(nowBean.getVarieties_name());

                        week_day_iedt.setTitleText(nowBean.getWeek_day());
                        day_old_iedt.setTitleText(nowBean.getDay_old());

                        in_num_iedt.setTitleText(nowBean.getIn_num());

                        // Same rule as setDetailData: no stand object means a standard of "0".
                        if (nowBean.getStand() != null) {
                            feed_amount = nowBean.getStand().getFeed_amount();
                        } else {
                            feed_amount = "0";
                        }

                        // material_id and material_name_tv are not reset here, so a material
                        // picked before a date change stays selected.
                        is_sup = nowBean.getMatlist().getIs_sup();
                        materialNameList.clear();
                        for (DayFormDetailDataBean.MatlistBean.ListBean l : nowBean.getMatlist().getList()) {
                            SelectorPickerUtil.DataBean d = new SelectorPickerUtil.DataBean();
                            if ("1".equals(is_sup)) {
                                d.setId(l.getMaterial().getId());
                                d.setName(l.getMaterial().getName());
                            } else {
                                d.setId(l.getId());
                                d.setName(l.getName());
                            }
                            materialNameList.add(d);
                        }
                        infoList.clear();
                        infoList.add(nowBean);
                    } else {
                        // With empty data nothing is replaced: the views, the options and infoList
                        // keep what they held before.
                        LogUtils.i("==getChicketbyBatchIdList=data中无数据==");
                    }


                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("根据栋舍id batch_id 获取 批次号日龄品种等信息接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    private class InfoBean {
    }


    /**
     * The same title is returned in add and edit modes.
     */
    @Override
    public String getTitleText() {
        return "生产日报记录单";
    }
}
