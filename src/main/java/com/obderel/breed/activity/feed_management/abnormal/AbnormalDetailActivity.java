/*
 * Creates, edits or deletes one abnormal record, and the type extra chooses the mode. initData
 * always loads the work-type options. Add mode then fetches a new record code and the area's
 * responsible person, while edit mode copies the saved record into the views. submit requires a
 * chosen work type, packs the type id, remarks and batch id into a one-item JSON array, and sends
 * it with the farm, area and batch ids from SharesPreferencesConfig to the add or edit endpoint.
 * delete asks for confirmation first. Each successful call closes the screen, and a non-200 code
 * shows the server message.
 */
package com.obderel.breed.activity.feed_management.abnormal;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.breed.utils.BreedApiUtils;
import com.obderel.lib_common.bean.breed.AreaPersonInfoBean;
import com.obderel.lib_common.bean.breed.BreedSuccessBean;
import com.obderel.lib_common.bean.breed.EveDetailListBean;
import com.obderel.lib_common.bean.breed.FeedTypeListBean;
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

//异常记录单的新增、编辑
@Route(path = "/breed/AbnormalDetailActivity")
public class AbnormalDetailActivity extends ReportDetailBaseActivity {
    /**
     * Expected to be add or edit; with any other value only the work types load, and submit sends
     * nothing.
     */
    @Autowired
    String type;
    /**
     * Supplies the values shown in edit mode and the d_id used by the edit and delete calls.
     */
    @Autowired
    EveDetailListBean.DataBeanXX.DataBeanX.DataBean bean;
    private SelectTextView add_time_stv;
    private InputEditTextView vbillcode_iedt, remarks_iedt, charge_iedt;
    private SelectTextView work_type_stv;
    /**
     * Picker options, rebuilt on each getFeedTypeList success and empty until that reply arrives.
     */
    private List<SelectorPickerUtil.DataBean> workTypeList = new ArrayList<>();
    /**
     * charge_uid comes from the area lookup in add mode or from bean in edit mode; t_id comes from
     * the picker or from bean, and submit refuses to send without it.
     */
    private String charge_uid, t_id;

    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_abnormal_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        add_time_stv = (SelectTextView) findViewById(R.id.add_time_selectView);//日期
        vbillcode_iedt = (InputEditTextView) findViewById(R.id.vbillcode_inputView);//单号
        charge_iedt = (InputEditTextView) findViewById(R.id.charge_inputView);//负责人
        work_type_stv = (SelectTextView) findViewById(R.id.work_type_selectView);//工作类别
        remarks_iedt = (InputEditTextView) findViewById(R.id.remarks_inputView);//备注
        initSelectListener();
        // Defaults the date to today in the common format; in edit mode setDetailData writes the
        // saved date into the same view.
        add_time_stv.setTitleText(DataUtil.getDate(new Date(), "common"));//获取当前时间
    }

    private void initSelectListener() {
        add_time_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(AbnormalDetailActivity.this, v);
                // The picker opens on the date currently shown, and the chosen text replaces it.
                SelectDateUtil.selectDate(AbnormalDetailActivity.this, "请选择入舍日期", add_time_stv.getTitleText().toString(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker timePickerView, String dateText) {
                        add_time_stv.setTitleText(dateText);
                    }
                }, false, false);
            }
        });
        work_type_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SoftInputFromWindowUtil.hideSoftInput(AbnormalDetailActivity.this, v);
                // A toast is shown instead of the picker until the work-type list has loaded, or
                // if it came back empty.
                if (workTypeList.size() > 0) {
                    SelectorPickerUtil.SelectorPickerOne(AbnormalDetailActivity.this, "工作类别", workTypeList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                        @Override
                        public void onOptionsSelectOne(int position, View v) {
                            // position indexes workTypeList, the same list given to the picker, so
                            // the stored id matches the name shown.
                            t_id = workTypeList.get(position).getId();
                            work_type_stv.setTitleText(workTypeList.get(position).getName());
                        }
                    });
                } else {
                    ToastUtil.initToast("没有可选择的料号");
                }
            }
        });
    }

    @Override
    public void initData() {
        getFeedTypeList();
        // The type list is fetched before the mode branch, so the picker has options in both
        // modes.
        if ("add".equals(type)) {
            hindDelBtn();
            //获取异常记录单号
            BreedApiUtils.getCode(this, "eve", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });
            //获取该场区的负责人
            getAreaPersonInfo();
        } else if ("edit".equals(type)) {
            setSubmitBtnTitle("修改");
            // Passes whether the record's creator equals the creator id stored in
            // SharesPreferencesConfig; bean and its create_by must be non-null here because equals
            // is called on it.
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            setDetailData();
        }
    }

    //设置详情数据
    private void setDetailData() {
        add_time_stv.setTitleText(bean.getAdd_time());
        vbillcode_iedt.setTitleText(bean.getVbillcode());
        // The ids are kept in fields and not in views, because submit sends ids while the views
        // show only names.
        charge_uid = bean.getCharge_uid();
        charge_iedt.setTitleText(bean.getPerson_name());
        work_type_stv.setTitleText(bean.getType_name());
        remarks_iedt.setTitleText(bean.getRemarks());
        t_id = bean.getT_id();
    }

    @Override
    public void submit() {
        String add_time = add_time_stv.getTitleText();//日期
        String vbillcode = vbillcode_iedt.getTitleText();//单号
        String remarks = remarks_iedt.getTitleText();//备注
        // Only the work type is checked; the date, code, remarks and responsible person are sent
        // as they are, even if empty.
        if (TextUtils.isEmpty(t_id)) {
            ToastUtil.initToast("请选择工作类别");
            return;
        }
        // infos becomes a JSON array with one object, for example
        // [{"t_id":"5","remarks":"ok","batch_id":"12"}], built by Gson from InfoBean's field
        // names.
        List<InfoBean> infoList = new ArrayList<>();
        InfoBean infoBean = new InfoBean();
        infoBean.setT_id(t_id);
        infoBean.setRemarks(remarks);
        // The batch id is sent both inside the info entry and as a separate request parameter.
        infoBean.setBatch_id(SharesPreferencesConfig.getBreedBean().getBatch_id());
        infoList.add(infoBean);
        Gson gsonInfo = new Gson();
        String infos = gsonInfo.toJson(infoList);
        if ("add".equals(type)) {
            // Add sends no record id; the farm, area and batch ids come from the stored breed
            // bean.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().addEve(SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(), SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time, vbillcode, charge_uid, infos)) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("新增异常记录单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        // Only a 200 code closes the screen; a failed call is only logged, and the
                        // screen stays open.
                        finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("新增异常记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        } else if ("edit".equals(type)) {
            // Edit sends the same fields as add, preceded by the saved record's d_id.
            new ObservableUtil<BreedSuccessBean>(this, true, false, ServerUtils.getBreedApi().editEve(bean.getD_id(), SharesPreferencesConfig.getBreedBean().getFarm_id(), SharesPreferencesConfig.getBreedBean().getArea_id(), SharesPreferencesConfig.getBreedBean().getBatch_id(), add_time, vbillcode, charge_uid, infos)) {
                @Override
                public void success(BreedSuccessBean breedSuccessBean) {
                    LogUtils.i("编辑异常记录单：" + breedSuccessBean.toString());
                    if ("200".equals(breedSuccessBean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(breedSuccessBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑异常记录单接口异常：" + e.getMessage());
                    } catch (Exception e1) {

                    }
                }
            };
        }
    }

    @Override
    public void delete() {
        // Nothing is sent until the user confirms in the dialog.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的异常记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                // Deletes by bean's d_id, so it relies on the bean given in edit mode.
                new ObservableUtil<BreedSuccessBean>(AbnormalDetailActivity.this, true, false, ServerUtils.getBreedApi().delEve(bean.getD_id())) {
                    @Override
                    public void success(BreedSuccessBean breedSuccessBean) {
                        LogUtils.i("删除异常记录单：" + breedSuccessBean.toString());
                        if ("200".equals(breedSuccessBean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(breedSuccessBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除异常记录单接口异常：" + e.getMessage());
                        } catch (Exception e1) {

                        }
                    }
                };
            }
        });
    }

    //获取场区负责人
    private void getAreaPersonInfo() {
        // Fills the responsible person's name and id for the current area; until this reply
        // arrives, charge_uid stays null.
        new ObservableUtil<AreaPersonInfoBean>(this, true, false, ServerUtils.getBreedApi().getAreaPersonInfo(SharesPreferencesConfig.getBreedBean().getArea_id())) {
            @Override
            public void success(AreaPersonInfoBean areaPersonInfoBean) {
                LogUtils.i("获取场区负责人：" + areaPersonInfoBean.toString());
                if ("200".equals(areaPersonInfoBean.getCode())) {
                    charge_iedt.setTitleText(areaPersonInfoBean.getData().getPerson_name());
                    charge_uid = areaPersonInfoBean.getData().getPerson_id();
                } else {
                    ToastUtil.initToast(areaPersonInfoBean.getMsg());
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

    //获取工作类别列表
    private void getFeedTypeList() {
        new ObservableUtil<FeedTypeListBean>(this, true, false, ServerUtils.getBreedApi().getFeedTypeList()) {
            @Override
            public void success(FeedTypeListBean feedTypeListBean) {
                LogUtils.i("工作类别列表：" + feedTypeListBean.toString());
                if ("200".equals(feedTypeListBean.getCode())) {
                    // Clearing first keeps the picker free of duplicates if the list is loaded
                    // again.
                    workTypeList.clear();
                    // Each server entry is copied into the picker's own DataBean with only its id
                    // and name.
                    for (FeedTypeListBean.DataBeanX.DataBean dataBean : feedTypeListBean.getData().getData()) {
                        SelectorPickerUtil.DataBean bean = new SelectorPickerUtil.DataBean();
                        bean.setId(dataBean.getId());
                        bean.setName(dataBean.getName());
                        workTypeList.add(bean);
                    }
                } else {
                    ToastUtil.initToast(feedTypeListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("工作类别列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "异常记录单";
    }

    /**
     * Shape of the one entry in the infos JSON array; Gson uses the field names t_id, remarks and
     * batch_id as the JSON keys.
     */
    private class InfoBean {
        private String t_id, remarks, batch_id;

        public String getT_id() {
            return t_id;
        }

        public void setT_id(String t_id) {
            this.t_id = t_id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }
    }
}
