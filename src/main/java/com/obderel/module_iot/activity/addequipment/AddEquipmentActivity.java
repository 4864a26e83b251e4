/*
 * Lets the user add, edit or view one IoT device, either a camera or an environment controller,
 * with its farm, house, alarm switches, alarm phone lists and custom temperature and humidity
 * limits. The injected type string ("add", "modify" or "details") picks the mode in init. The
 * modify and details modes fill the form from the injected bean. Add and modify ask the presenter
 * for the farm list, which comes back through getUserAuthListResult. Pickers and switches write
 * the selected ids into shared String fields and show or hide sections. The submit listener
 * validates the form and calls the presenter's camera or controller create or update method, and
 * each of those callbacks closes the screen.
 */
package com.obderel.module_iot.activity.addequipment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.iotbean.GetCodeBean;
import com.obderel.lib_common.iotbean.GetDeviceListBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.PhoneUtils;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SoftInputFromWindowUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_iot.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述： 添加环控器
 */
public class AddEquipmentActivity extends BaseActivity<AddEquipmentActivityCon.View, AddEquipmentActivityCon.Presenter> implements AddEquipmentActivityCon.View {
    /**
     * Mode string read from the launching Intent. init acts only on "add", "modify" and "details";
     * any other value leaves the form without a title or mode setup.
     */
    @Autowired
    String type;
    /**
     * Device to edit or show. initLayoutData and the details branch dereference it, so it must be
     * present when type is "modify" or "details".
     */
    @Autowired
    GetDeviceListBean.DataBean bean;
    private TitleView mTitleView;
    private Button submit_btn; //提交按键
    private InputEditTextView serial_number_iedt, name_iedt, max_temp_iedt, min_temp_iedt, max_humi_iedt, min_humi_iedt; //序列号,设备名称，最高温度，最低温度，最高湿度，最低湿度
    private ImageView scan_qr_img; //扫一扫
    private EditText code_edt;//编码
    private Switch environment_switch; //环控器环境报警开关
    private Switch offline_switch; //环控器离线报警开关
    private SelectTextView device_type_stv, chicken_stv, building_up_stv, warning_type_stv, alarm_way_stv;//设备类型,养殖场，栋舍,警告类型，报警方式
    private LinearLayout env_phone_ll, environment_warning_ll, add_warning_phone_ll, alarm_way_ll, offline_phone_ll, add_offline_phone_ll; //环控器环境警告信息
    private TextView add_env_phone_tv, add_offline_phone_tv;//添加手机号，添加手机号
    /**
     * Filled from the bean's comma-separated phone strings only to build the rows. Submit reads
     * the row EditTexts, not these lists.
     */
    private List<String> env_phoneList = new ArrayList<>();// 环控器环境警告手机号
    private List<String> offline_phoneList = new ArrayList<>();// 环控器离线手机号
    private List<SelectorPickerUtil.DataBean> warningTypeList = new ArrayList<>(); //预警类型
    private List<SelectorPickerUtil.DataBean> deviceTypeList = new ArrayList<>(); //设备类型
    private List<SelectorPickerUtil.DataBean> warningDefinedList = new ArrayList<>();//栏报警方式
    private List<SelectorPickerUtil.DataBean> farmList = new ArrayList<>(); //养殖场
    /**
     * Parallel to farmList: batchList.get(i) holds the houses of farmList.get(i), so the
     * two-column picker's indices map straight to ids.
     */
    private List<List<SelectorPickerUtil.DataBean>> batchList = new ArrayList<>(); //栋舍
    /**
     * Current selections as ids. device_type "0" is camera and "1" controller; warning_type "1" is
     * SMS and "2" voice; warning_defined "1" is breeding-rule alarms and "2" custom limits. These
     * ids, not the visible labels, are sent to the presenter.
     */
    String device_id, device_type, farm_id, batch_id, warning_type, warning_defined;

    @Override
    public int getLayoutId() {
        return R.layout.iot_activity_add_equipment;
    }

    @Override
    public void init() {
        // Views must be bound before initListener and the mode branches below use them.
        initView(); //初始化布局
        initData(); //初始化数据
        initListener();
        // Clears both phone containers so that every phone row comes from the mode branches below.
        add_warning_phone_ll.removeAllViews(); //添加预警手机号的视图
        add_offline_phone_ll.removeAllViews(); //添加离线手机号的视图
        // Add mode starts with SMS alarms, both switches off and one blank phone row each, and the
        // custom-limit section hidden. device_type stays null, so submit asks for a type until one
        // is picked.
        if ("add".equals(type)) {
            mTitleView.setTitleText("新增环控设备");
            submit_btn.setText("新增");
            warning_type = "1";
            warning_type_stv.setTitleText("手机短信");
            submit_btn.setVisibility(View.VISIBLE);
            environment_switch.setChecked(false);
            openEnvSwitch(false);
            addEnvPhoneView("", true);
            alarm_way_ll.setVisibility(View.GONE);
            offline_switch.setChecked(false);
            openOfflineSwitch(false);
            addOfflinePhoneView("", true);
            // Farm and house choices arrive later in getUserAuthListResult; until then the picker
            // lists are empty.
            getPresenter().getUserAuthList(true, false);
            // The alarm type and both phone sections stay hidden until the device-type picker
            // chooses the controller.
            warning_type_stv.setVisibility(View.GONE);
            env_phone_ll.setVisibility(View.GONE);
            offline_phone_ll.setVisibility(View.GONE);
        } else if ("modify".equals(type)) {
            // The form is filled from the bean first, and the farm list is fetched so farm and
            // house can be picked again.
            initLayoutData();
            mTitleView.setTitleText("修改环控设备");
            submit_btn.setText("修改");
            submit_btn.setVisibility(View.VISIBLE);
            getPresenter().getUserAuthList(true, false);
        } else if ("details".equals(type)) {
            initLayoutData();
            mTitleView.setTitleText("设备详情");
            submit_btn.setVisibility(View.GONE);
            scan_qr_img.setVisibility(View.GONE);
            device_type_stv.setEnabled(false);
            name_iedt.setEnabled(false);
            code_edt.setEnabled(false);
            warning_type_stv.setEnabled(false);
            environment_switch.setEnabled(false);
            add_env_phone_tv.setVisibility(View.GONE);
            // initLayoutData always added at least one row, so for an empty stored list the blank
            // row's container is hidden instead.
            if (TextUtils.isEmpty(bean.getPhone())) {
                findViewById(R.id.add_env_phone_ll).setVisibility(View.GONE);
            }
            offline_switch.setEnabled(false);
            add_offline_phone_tv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getOffline_phone())) {
                findViewById(R.id.add_offline_phone_ll).setVisibility(View.GONE);
            }
        }
    }


    /**
     * 初始化布局页面
     */
    private void initLayoutData() {
        // Copies ids from the bean so an unchanged form can be submitted as is. warning_defined
        // falls back to "1" when the bean has none, which keeps the custom-limit section hidden.
        device_id = bean.getDevice_id();
        device_type = bean.getDevice_type();
        farm_id = bean.getFarm_id();
        batch_id = bean.getBatch_id();
        warning_type = bean.getWarning_type();
        warning_defined = !TextUtils.isEmpty(bean.getWarning_defined()) ? bean.getWarning_defined() : "1";
        serial_number_iedt.setTitleText(bean.getCode());
        // Only "0" shows as camera; any other value, including null, shows as environment
        // controller.
        device_type_stv.setTitleText("0".equals(device_type) ? "摄像头" : "环控器");
        chicken_stv.setTitleText(bean.getFarm_name());
        building_up_stv.setTitleText(bean.getBatch_name());
        name_iedt.setTitleText(bean.getDevice_name());
        code_edt.setText(bean.getNode_id());
        // Cameras skip all alarm settings; for controllers the alarm type, switches, phone rows
        // and limits are filled.
        if ("0".equals(device_type)) {
            warning_type_stv.setVisibility(View.GONE);
            env_phone_ll.setVisibility(View.GONE);
            offline_phone_ll.setVisibility(View.GONE);
        } else {
            warning_type_stv.setVisibility(View.VISIBLE);
            env_phone_ll.setVisibility(View.VISIBLE);
            offline_phone_ll.setVisibility(View.VISIBLE);
            // Any other warning_type value leaves the label as it is, while the field keeps the
            // raw value.
            if ("1".equals(warning_type)) {
                warning_type_stv.setTitleText("手机短信");
            } else if ("2".equals(warning_type)) {
                warning_type_stv.setTitleText("手机语音");
            }
            // A switch listener fires only when the checked state changes, so openEnvSwitch is
            // also called directly to set the section even when the value equals the current
            // state.
            environment_switch.setChecked("1".equals(bean.getWarning_bs()));
            openEnvSwitch("1".equals(bean.getWarning_bs()));
            env_phoneList.clear();
            if (!TextUtils.isEmpty(bean.getPhone())) {
                // A stored value such as "A,B" becomes two prefilled rows. An empty value yields
                // one blank row, so there is always a row to type into.
                env_phoneList.addAll(Arrays.asList(bean.getPhone().split(",")));
                for (String env_phone : env_phoneList) {
                    addEnvPhoneView(env_phone, true);
                }
            } else {
                addEnvPhoneView("", true);
            }
            alarm_way_stv.setTitleText("2".equals(warning_defined) ? "自定义报警规则" : "养殖规程报警规则");
            // Limits are filled whatever warning_defined is, but they are shown and submitted only
            // when it is "2".
            max_temp_iedt.setTitleText(bean.getMax_temp());
            min_temp_iedt.setTitleText(bean.getMin_temp());
            max_humi_iedt.setTitleText(bean.getMax_humi());
            min_humi_iedt.setTitleText(bean.getMin_humi());
            if ("2".equals(warning_defined)) {
                alarm_way_ll.setVisibility(View.VISIBLE);
            } else {
                alarm_way_ll.setVisibility(View.GONE);
            }
            offline_switch.setChecked("1".equals(bean.getOffline_bs()));
            openOfflineSwitch("1".equals(bean.getOffline_bs()));
            offline_phoneList.clear();
            if (!TextUtils.isEmpty(bean.getOffline_phone())) {
                offline_phoneList.addAll(Arrays.asList(bean.getOffline_phone().split(",")));
                for (String offline_phone : offline_phoneList) {
                    addOfflinePhoneView(offline_phone, true);
                }
            } else {
                addOfflinePhoneView("", true);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Fixed picker choices. Each id ends up in device_type, warning_type or warning_defined
        // and matches the strings tested elsewhere in this class.
        SelectorPickerUtil.DataBean dataBean = new SelectorPickerUtil.DataBean();
        dataBean.setId("0");
        dataBean.setName("摄像头");
        deviceTypeList.add(dataBean);
        SelectorPickerUtil.DataBean dataBean2 = new SelectorPickerUtil.DataBean();
        dataBean2.setId("1");
        dataBean2.setName("环控器");
        deviceTypeList.add(dataBean2);
        SelectorPickerUtil.DataBean dataBean3 = new SelectorPickerUtil.DataBean();
        dataBean3.setId("1");
        dataBean3.setName("手机短信");
        warningTypeList.add(dataBean3);
        SelectorPickerUtil.DataBean dataBean4 = new SelectorPickerUtil.DataBean();
        dataBean4.setId("2");
        dataBean4.setName("手机语音");
        warningTypeList.add(dataBean4);
        SelectorPickerUtil.DataBean dataBean5 = new SelectorPickerUtil.DataBean();
        dataBean5.setId("1");
        dataBean5.setName("养殖规程报警规则");
        warningDefinedList.add(dataBean5);
        SelectorPickerUtil.DataBean dataBean6 = new SelectorPickerUtil.DataBean();
        dataBean6.setId("2");
        dataBean6.setName("自定义报警规则");
        warningDefinedList.add(dataBean6);
    }

    /**
     * 添加预警手机号View
     */
    private void addEnvPhoneView(String phone, boolean isAdd) {
        // Each call inflates a new row with no parent and appends it. Submit later walks the
        // container's children to read their warning_phone_edt fields.
        View view = LayoutInflater.from(this).inflate(R.layout.iot_add_warning_phone, null);
        EditText warning_phone_edt = view.findViewById(R.id.warning_phone_edt);
        // isAdd controls editing, and every caller in this class passes true.
        warning_phone_edt.setEnabled(isAdd);
        warning_phone_edt.setHint("请填写环境报警手机号");
        if (!TextUtils.isEmpty(phone)) {
            warning_phone_edt.setText(phone);
        }
        add_warning_phone_ll.addView(view);
    }

    /**
     * 添加离线手机号视图
     */
    private void addOfflinePhoneView(String phone, boolean isAdd) {
        // Same row layout as the environment rows; only the hint and the target container differ.
        View view = LayoutInflater.from(this).inflate(R.layout.iot_add_warning_phone, null);
        EditText warning_phone_edt = view.findViewById(R.id.warning_phone_edt);
        warning_phone_edt.setEnabled(isAdd);
        warning_phone_edt.setHint("请填写离线报警手机号");
        if (!TextUtils.isEmpty(phone)) {
            warning_phone_edt.setText(phone);
        }
        add_offline_phone_ll.addView(view);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        mTitleView = findViewById(R.id.title_view);
        submit_btn = findViewById(R.id.submit_btn);
        serial_number_iedt = findViewById(R.id.serial_number_inputView);
        scan_qr_img = findViewById(R.id.scan_qr_img);
        device_type_stv = findViewById(R.id.device_type_selectView);
        chicken_stv = findViewById(R.id.chicken_selectView);
        building_up_stv = findViewById(R.id.building_up_selectView);
        name_iedt = findViewById(R.id.name_inputView);
        code_edt = findViewById(R.id.code_edt);
        environment_switch = findViewById(R.id.environment_switch);
        offline_switch = findViewById(R.id.offline_switch);
        warning_type_stv = findViewById(R.id.warning_type_selectView);
        env_phone_ll = findViewById(R.id.env_phone_ll);
        add_env_phone_tv = findViewById(R.id.add_env_phone_tv);
        environment_warning_ll = findViewById(R.id.environment_warning_ll);
        alarm_way_stv = findViewById(R.id.alarm_way_selectView);
        add_warning_phone_ll = findViewById(R.id.add_env_phone_ll);
        alarm_way_ll = findViewById(R.id.alarm_way_ll);
        max_temp_iedt = findViewById(R.id.max_temp_inputView);
        min_temp_iedt = findViewById(R.id.min_temp_inputView);
        max_humi_iedt = findViewById(R.id.max_humi_inputView);
        min_humi_iedt = findViewById(R.id.min_humi_inputView);
        offline_phone_ll = findViewById(R.id.offline_phone_ll);
        add_offline_phone_tv = findViewById(R.id.add_offline_phone_tv);
        add_offline_phone_ll = findViewById(R.id.add_offline_phone_ll);
        mTitleView.setLeftFinish(this);
    }

    /**
     * 环境警报开关选择
     */
    private void openEnvSwitch(boolean open) {

        // Hides the add-phone link and environment_warning_ll. The phone rows stay children of
        // their container, and submit reads them whatever their visibility.
        if (open) {
            add_env_phone_tv.setVisibility(View.VISIBLE);
            environment_warning_ll.setVisibility(View.VISIBLE);
        } else {
            add_env_phone_tv.setVisibility(View.GONE);
            environment_warning_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 离线报警开关选择
     */
    private void openOfflineSwitch(boolean open) {
        // Unlike the environment switch, this hides the offline row container itself. Its rows
        // remain children and are still collected on submit.
        if (open) {
            add_offline_phone_ll.setVisibility(View.VISIBLE);
            add_offline_phone_tv.setVisibility(View.VISIBLE);
        } else {
            add_offline_phone_ll.setVisibility(View.GONE);
            add_offline_phone_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置各种点击监听
     */
    private void initListener() {
        //环境警报开关监听
        environment_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openEnvSwitch(isChecked);
            }
        });
        //离线报警开关监听
        offline_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openOfflineSwitch(isChecked);
            }
        });
        //报警方式点击监听
        alarm_way_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Picking id "1" hides the custom limit inputs and id "2" shows them. Submit sends
                // the limits only for "2".
                SelectorPickerUtil.SelectorPickerOne(AddEquipmentActivity.this, "选择报警方式", warningDefinedList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int position, View view) {
                        warning_defined = warningDefinedList.get(position).getId();
                        alarm_way_stv.setTitleText(warningDefinedList.get(position).getName());
                        if ("1".equals(warning_defined)) {
                            alarm_way_ll.setVisibility(View.GONE);
                        } else {
                            alarm_way_ll.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        //添加预警手机号
        add_env_phone_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                addEnvPhoneView("", true);
            }
        });
        //添加离线手机号
        add_offline_phone_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                addOfflinePhoneView("", true);
            }
        });
        //扫一扫
        scan_qr_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Resolves the route to its Activity class through LogisticsCenter so the scanner
                // can be started with startActivityForResult. Its answer comes back in
                // onActivityResult.
                Postcard postcard = ARouter.getInstance().build("/common/ScanQRCodeActivity");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(AddEquipmentActivity.this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 1001);
            }
        });
        // In details mode the device type, alarm type, farm and house views get no click handlers,
        // so their selections cannot change.
        if (!"details".equals(type)) {
            //设备类型点击
            device_type_stv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    SoftInputFromWindowUtil.hideSoftInput(AddEquipmentActivity.this);
                    if (deviceTypeList.size() > 0) {
                        SelectorPickerUtil.SelectorPickerOne(AddEquipmentActivity.this, "选择设备类型", deviceTypeList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                            @Override
                            public void onOptionsSelectOne(int position, View view) {
                                device_type = deviceTypeList.get(position).getId();
                                device_type_stv.setTitleText(deviceTypeList.get(position).getName());
                                // Choosing a type also asks the presenter for a code:
                                // getCameraCode for cameras and getCode for controllers.
                                // getCodeResult writes any returned code into the serial number
                                // field.
                                if ("0".equals(device_type)) {
                                    warning_type_stv.setVisibility(View.GONE);
                                    env_phone_ll.setVisibility(View.GONE);
                                    offline_phone_ll.setVisibility(View.GONE);
                                    getPresenter().getCameraCode(true, false);
                                } else {
                                    warning_type_stv.setVisibility(View.VISIBLE);
                                    env_phone_ll.setVisibility(View.VISIBLE);
                                    offline_phone_ll.setVisibility(View.VISIBLE);
                                    getPresenter().getCode(true, false);
                                }
                            }
                        });
                    } else {
                        ToastUtil.initToast("没有可选择的设备类型");
                    }
                }
            });
            //预警类型选择
            warning_type_stv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    SoftInputFromWindowUtil.hideSoftInput(AddEquipmentActivity.this);
                    if (warningTypeList.size() > 0) {
                        SelectorPickerUtil.SelectorPickerOne(AddEquipmentActivity.this, "选择报警类型", warningTypeList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                            @Override
                            public void onOptionsSelectOne(int position, View view) {
                                // Only the id and the label change; warning_type is sent on submit
                                // for controllers only.
                                warning_type = warningTypeList.get(position).getId();
                                warning_type_stv.setTitleText(warningTypeList.get(position).getName());
                            }
                        });
                    } else {
                        ToastUtil.initToast("没有可选择的报警类型");
                    }
                }
            });
            //选择养殖场/栋舍
            chicken_stv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    SoftInputFromWindowUtil.hideSoftInput(AddEquipmentActivity.this);
                    // Farm and house both open the same two-column picker, so a house is always
                    // chosen together with its farm.
                    selectChickenBuilding();
                }
            });
            building_up_stv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    SoftInputFromWindowUtil.hideSoftInput(AddEquipmentActivity.this);
                    selectChickenBuilding();
                }
            });
        }
        //提交监听
        submit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Checks run in a fixed order, and the first failing field stops the click with a
                // toast. Nothing is sent until every check passes.
                String serial_number = serial_number_iedt.getTitleText().trim();
                String chicken_title = chicken_stv.getTitleText().trim();
                String building_title = building_up_stv.getTitleText().trim();
                String name = name_iedt.getTitleText().trim();
                String code = code_edt.getText().toString().trim();
                // Switch states become "1" or "0". The limits are blank unless warning_defined is
                // "2", so rule-based alarms send empty limits.
                String warning_bs = environment_switch.isChecked() ? "1" : "0";
                String offline_bs = offline_switch.isChecked() ? "1" : "0";
                String max_temp = "2".equals(warning_defined) ? max_temp_iedt.getTitleText() : "";
                String min_temp = "2".equals(warning_defined) ? min_temp_iedt.getTitleText() : "";
                String max_humi = "2".equals(warning_defined) ? max_humi_iedt.getTitleText() : "";
                String min_humi = "2".equals(warning_defined) ? min_humi_iedt.getTitleText() : "";
                if (TextUtils.isEmpty(device_type)) {
                    ToastUtil.initToast("请选择设备类型");
                } else if (TextUtils.isEmpty(chicken_title)) {
                    ToastUtil.initToast("请选择养殖场");
                } else if (TextUtils.isEmpty(building_title)) {
                    ToastUtil.initToast("请选择栋舍");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtil.initToast("请填写设备名称（位置）");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.initToast("请填写设备编码");
                } else if ("0".equals(device_type)) {
                    if ("add".equals(type)) {
                        getPresenter().createCameraDevice(code, serial_number, name, "", farm_id, chicken_title, batch_id, building_title, true, false);
                    } else if ("modify".equals(type)) {
                        getPresenter().updateCameraDevice(code, serial_number, device_id, name, "", farm_id, chicken_title, batch_id, building_title, true, false);
                    }
                } else {
                    // Joins non-empty rows with commas; for example, rows A, empty and B give
                    // "A,B". The first row that fails isChinaPhoneLegal ends the click with a
                    // toast.
                    String env_phones = "";
                    for (int i = 0; i < add_warning_phone_ll.getChildCount(); i++) {
                        EditText warning_phone_edt = add_warning_phone_ll.getChildAt(i).findViewById(R.id.warning_phone_edt);
                        String phone_num = warning_phone_edt.getText().toString();
                        if (!TextUtils.isEmpty(phone_num)) {
                            if (PhoneUtils.isChinaPhoneLegal(phone_num)) {
                                if (TextUtils.isEmpty(env_phones)) {
                                    env_phones += phone_num;
                                } else {
                                    env_phones += ("," + phone_num);
                                }
                            } else {
                                ToastUtil.initToast("环境报警手机号输入不正确");
                                return;
                            }
                        }
                    }
                    // Offline rows are checked the same way even when the offline switch is off,
                    // so an invalid number there still blocks submission.
                    String offline_phones = "";
                    for (int i = 0; i < add_offline_phone_ll.getChildCount(); i++) {
                        EditText warning_phone_edt = add_offline_phone_ll.getChildAt(i).findViewById(R.id.warning_phone_edt);
                        String phone_num = warning_phone_edt.getText().toString();
                        if (!TextUtils.isEmpty(phone_num)) {
                            if (PhoneUtils.isChinaPhoneLegal(phone_num)) {
                                if (TextUtils.isEmpty(offline_phones)) {
                                    offline_phones += phone_num;
                                } else {
                                    offline_phones += ("," + phone_num);
                                }
                            } else {
                                ToastUtil.initToast("离线报警手机号输入不正确");
                                return;
                            }
                        }
                    }
                    // These checks apply only when the matching switch is on. In add mode
                    // warning_defined is null until the alarm-way picker is used, so turning on
                    // environment alarms first requires choosing a way.
                    if ("1".equals(warning_bs) && TextUtils.isEmpty(warning_defined)) {
                        ToastUtil.initToast("请选择环境报警的报警方式");
                    } else if ("1".equals(warning_bs) && "2".equals(warning_defined) && TextUtils.isEmpty(max_temp)) {
                        ToastUtil.initToast("请填写环境报警温度最大值");
                    } else if ("1".equals(warning_bs) && "2".equals(warning_defined) && TextUtils.isEmpty(min_temp)) {
                        ToastUtil.initToast("请填写环境报警温度最小值");
                    } else if ("1".equals(warning_bs) && "2".equals(warning_defined) && TextUtils.isEmpty(max_humi)) {
                        ToastUtil.initToast("请填写环境报警湿度最大值");
                    } else if ("1".equals(warning_bs) && "2".equals(warning_defined) && TextUtils.isEmpty(min_humi)) {
                        ToastUtil.initToast("请填写环境报警湿度最小值");
                    } else if ("1".equals(warning_bs) && TextUtils.isEmpty(env_phones)) {
                        ToastUtil.initToast("请填写环境报警手机号");
                    } else if ("1".equals(offline_bs) && TextUtils.isEmpty(offline_phones)) {
                        ToastUtil.initToast("请填写离线报警手机号");
                    } else if ("add".equals(type)) {
                        getPresenter().createDevice(code, serial_number, name, "", farm_id, chicken_title, batch_id, building_title, warning_type, env_phones, offline_phones, warning_bs, offline_bs, warning_defined, max_temp, min_temp, max_humi, min_humi, true, false);
                    } else if ("modify".equals(type)) {
                        getPresenter().updateDevice(code, serial_number, device_id, name, "", farm_id, chicken_title, batch_id, building_title, warning_type, env_phones, offline_phones, warning_bs, offline_bs, warning_defined, max_temp, min_temp, max_humi, min_humi, true, false);
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result with data is handled as a scan. A
        // result_type of 1 puts the decoded string into the code field; anything else shows a
        // toast.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (data.getIntExtra("result_type", 0) == 1) {
                String result = data.getStringExtra("result_string");
                code_edt.setText(result);
            } else {
                ToastUtil.initToast("二维码识别失败");
            }
        }
    }

    /**
     * 选志养殖场、栋舍
     */
    private void selectChickenBuilding() {
        // options1 indexes both farmList and batchList, and options2 picks the house within that
        // farm. The ids go to farm_id and batch_id, and the names fill the two fields that submit
        // checks.
        SelectorPickerUtil.SelectorPickerTwo(this, "选择养殖场和栋舍", farmList, batchList, new SelectorPickerUtil.OnSelectorPickerTwoListener() {
            @Override
            public void onOptionsSelectTwo(int options1, int options2, View v) {
                //选中的养殖场
                String farm_name = farmList.get(options1).getPickerViewText();
                //选中的栋舍
                String batch_name = batchList.get(options1).get(options2).getPickerViewText();
                farm_id = farmList.get(options1).getId() + "";
                batch_id = batchList.get(options1).get(options2).getId() + "";
                chicken_stv.setTitleText(farm_name);
                building_up_stv.setTitleText(batch_name);
            }
        });
    }


    @Override
    public void getUserAuthListResult(List<UserAuthListBean.DataBean.FarmListBean> farm_list) {
        // For every farm, appends the farm entry and its house list at the same index, keeping the
        // two lists parallel. Entries are added to whatever the lists already hold.
        for (UserAuthListBean.DataBean.FarmListBean bean : farm_list) {
            SelectorPickerUtil.DataBean farm = new SelectorPickerUtil.DataBean();
            farm.setId(bean.getId() + "");
            farm.setName(bean.getName());
            farmList.add(farm);
            List<SelectorPickerUtil.DataBean> batchlist = new ArrayList<>();
            for (UserAuthListBean.DataBean.FarmListBean.BatchBean batchBean : bean.getBatch()) {
                SelectorPickerUtil.DataBean batch = new SelectorPickerUtil.DataBean();
                batch.setId(batchBean.getId() + "");
                batch.setName(batchBean.getBatch_name());
                batchlist.add(batch);
            }
            batchList.add(batchlist);
        }
    }

    /**
     * Each of the four create and update callbacks only closes the screen once the presenter calls
     * it.
     */
    @Override
    public void createDeviceResult() {
        finish();
    }

    @Override
    public void getCodeResult(GetCodeBean.DataBean data) {
        serial_number_iedt.setTitleText(data.getCode());
    }

    @Override
    public void updateDeviceResult() {
        finish();
    }

    @Override
    public void createCameraDeviceResult() {
        finish();
    }

    @Override
    public void updateCameraDeviceResult() {
        finish();
    }

    /**
     * The base class uses this activity as the view and pairs it with a new
     * AddEquipmentActivityPre built on it.
     */
    @Override
    public AddEquipmentActivityCon.View createView() {
        return this;
    }

    @Override
    public AddEquipmentActivityCon.Presenter createPresenter() {
        return new AddEquipmentActivityPre(this);
    }
}
