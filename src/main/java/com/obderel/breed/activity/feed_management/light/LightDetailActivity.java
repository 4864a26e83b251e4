/*
 * Screen for creating or editing one light record form, with the routed type value "add" or "edit"
 * choosing the mode. In add mode it fetches a new bill code, then the batch number, breed and day
 * age for the selected date. In edit mode getltDetailList loads the saved header and its item
 * rows. Each row pairs a picked light measure with a typed value; submit copies the rows back into
 * their beans, serializes them with Gson and posts them together with the farm, area and batch ids
 * from the stored breed settings. A submit or delete answered with code "200" closes the screen.
 */
package com.obderel.breed.activity.feed_management.light;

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
import com.obderel.lib_common.bean.breed.ChicketbyBatchIdListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.LightDetailListBean;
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

@Route(path = "/breed/LightDetailActivity")
public class LightDetailActivity extends ReportDetailItemBaseActivity<LightDetailListBean.DataBeanX.DataBean> {

    /**
     * Routed mode. Only "add" and "edit" trigger the mode branches in initReportDetailLayout,
     * initData and submit; any other value, including null, skips all of them.
     */
    @Autowired
    String type;

    /**
     * Record id from the "id" extra, used only to fetch the record in edit mode.
     */
    @Autowired(name = "id")
    String id_2;

    private SelectTextView date_stv;
    private InputEditTextView vbillcode_iedt;
    private InputEditTextView batch_num_iedt;
    private InputEditTextView varieties_iedt;
    private InputEditTextView day_old_iedt;
    private InputEditTextView remarks_iedt;

    private String charge_uid;
    /**
     * Breed id sent on submit. The breed field shows only the name, so this id is kept here; it is
     * set by getChicketbyBatchIdList or from the loaded record.
     */
    private String varieties_id;


    /**
     * Header of the loaded record. It stays null until getltDetailList succeeds; submit checks for
     * that in edit mode, and delete reads its id.
     */
    private LightDetailListBean.DataBeanX.InfoBean infoBean;
    /**
     * Labels offered by every row's measure picker, which returns an index into this list.
     */
    private List<String> termValList = new ArrayList<>();


    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_light_detail;
    }

    @Override
    public String getTitleText() {
        return "光照记录单";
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

        // Defaults the record date to today in the "common" format; getChicketbyBatchIdList sends
        // whatever text this view shows as its date.
        date_stv.setTitleText(DataUtil.getDate(new Date(), "common"));

        // The three labels are appended each time this method runs, so a second run would
        // duplicate them.
        termValList.add("光照时长（小时）");
        termValList.add("最低光照强度（勒克斯）");
        termValList.add("最高光照强度（勒克斯）");


        // A new form starts with one empty item row for the user to fill.
        if ("add".equals(type)) {
            addReportBtn();
        }
    }

    private void initSelectListener() {
        // 记录日期
        date_stv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Hides the keyboard first, so it does not cover the date dialog.
                SoftInputFromWindowUtil.hideSoftInput(LightDetailActivity.this, view);
                SelectDateUtil.selectDate(LightDetailActivity.this, "请选择记录日期", date_stv.getTitleText(), new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker mDatePicker, String dateStr) {
                        // Because batch number, breed and day age depend on the date, each newly
                        // picked date refetches them. This also happens in edit mode, where it
                        // overwrites the values loaded from the record.
                        date_stv.setTitleText(dateStr);

                        // 重新获取信息
                        getChicketbyBatchIdList();
                    }
                }, false, false);

            }
        });

    }

    @Override
    public void initData() {
        if ("add".equals(type)) { // 新增

            hindDelBtn();

            // 初始化单据号
            BreedApiUtils.getCode(this, "illumination", new BreedApiUtils.OnGetCodeListener() {
                @Override
                public void Code(String code) {
                    vbillcode_iedt.setTitleText(code);
                }
            });

            // 获取批次信息中的 批次号 日龄等
            getChicketbyBatchIdList();

        } else if ("edit".equals(type)) {//编辑

            // Edit mode relabels the submit button, then loads the saved header and rows.
            setSubmitBtnTitle("修改");

            // 获取当前的数据内容
            getltDetailList();
        }
    }

    @Override
    public void submit() {

        String date = date_stv.getTitleText();
        String vbillcode = vbillcode_iedt.getTitleText();
        String batch_num = batch_num_iedt.getTitleText();
        String day_old = day_old_iedt.getTitleText();
        String remarks = remarks_iedt.getTitleText();

        // Rows are read in child order and written into this list at the same index, so the list
        // must hold one bean per row view, in the same order.
        List<LightDetailListBean.DataBeanX.DataBean> itemBeanList = getReportItemList();

        ViewGroup viewGroup = getReportViewGroup();

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View itemView = viewGroup.getChildAt(i);

            String term_val = ((SelectTextView) itemView.findViewById(R.id.term_val_selectView)).getTitleText();
            String term_num = ((InputEditTextView) itemView.findViewById(R.id.term_num_inputView)).getTitleText();

            // Validation stops at the first row missing a measure or a value and shows a toast.
            // Beans of earlier rows may already hold their new values, but nothing is sent.
            if (TextUtils.isEmpty(term_val)) {
                ToastUtil.initToast("请选择光照记录项");
                return;
            }

            if (TextUtils.isEmpty(term_num)) {
                ToastUtil.initToast("请输入光照数值");
                return;
            }

            itemBeanList.get(i).setTerm_val(term_val);
            itemBeanList.get(i).setTerm_num(term_num);
        }

        // All rows travel as one JSON array string in the items parameter, alongside the header
        // fields.
        String items = new Gson().toJson(itemBeanList);

        if ("add".equals(type)) {
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().addlt(SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date, vbillcode, batch_num, varieties_id, day_old, remarks, items)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("新增光照记录单：" + bean.toString());
                    // Only a body code of "200" counts as success and closes the screen. Any other
                    // code shows the server message and keeps the form open for another attempt.
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                // Request failures are only logged, so the user sees no message. The inner catch
                // keeps a failing log call from propagating.
                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("新增光照记录单接口异常：" + e.getMessage());
                    } catch (Exception ee) {
                    }
                }
            };
        } else if ("edit".equals(type)) {
            // An edit needs the loaded header's id. If the detail request has not yet succeeded,
            // submit stops here with a toast.
            if (infoBean == null) {
                ToastUtil.initToast("未获取到光照记录单详情");
                return;
            }
            new ObservableUtil<BreedSuccessBean>(this, true, false,
                    ServerUtils.getBreedApi().editlt(infoBean.getId(), SharesPreferencesConfig.getBreedBean().getFarm_id(),
                            SharesPreferencesConfig.getBreedBean().getArea_id(),
                            SharesPreferencesConfig.getBreedBean().getBatch_id(),
                            date, vbillcode, batch_num, varieties_id, day_old, remarks, items)) {
                @Override
                public void success(BreedSuccessBean bean) {
                    LogUtils.i("编辑光照记录单：" + bean.toString());
                    // Same rule as for adding: code "200" closes the screen, and any other code
                    // shows the server message.
                    if ("200".equals(bean.getCode())) {
                        finish();
                    } else {
                        ToastUtil.initToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    try {
                        LogUtils.e("编辑光照记录单接口异常：" + e.getMessage());
                    } catch (Exception ee) {
                    }
                }
            };
        }


    }


    @Override
    public void delete() {
        // Deletion starts only after the user confirms the dialog, and it uses the id of the
        // header that getltDetailList loaded.
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的光照记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
                new ObservableUtil<BreedSuccessBean>(LightDetailActivity.this, true, false,
                        ServerUtils.getBreedApi().dellt(infoBean.getId())) {
                    @Override
                    public void success(BreedSuccessBean bean) {
                        LogUtils.i("删除光照记录单：" + bean.toString());
                        if ("200".equals(bean.getCode())) {
                            finish();
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        try {
                            LogUtils.e("删除光照记录单接口异常：" + e.getMessage());
                        } catch (Exception ee) {
                        }
                    }
                };
            }
        });
    }

    @Override
    public void addReportBtn() {

        SoftInputFromWindowUtil.hideSoftInput(this);

        // Each added row is backed by a fresh empty bean, so its measure and value start blank.
        addItemView("光照记录单", new LightDetailListBean.DataBeanX.DataBean());
    }

    @Override
    public View addReportItemView(LightDetailListBean.DataBeanX.DataBean itemBean) {
        // Builds one row view from a bean, showing the bean's stored measure and value. A pick
        // changes only the view; submit later copies the view text back into the bean.
        View itemView = LayoutInflater.from(this).inflate(R.layout.breed_item_light, null);

        SelectTextView term_val_selectView = itemView.findViewById(R.id.term_val_selectView);
        term_val_selectView.setTitleText(itemBean.getTerm_val());

        InputEditTextView term_num_inputView = itemView.findViewById(R.id.term_num_inputView);
        term_num_inputView.setTitleText(itemBean.getTerm_num());

        term_val_selectView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                SoftInputFromWindowUtil.hideSoftInput(LightDetailActivity.this, view);
                // The picker returns a position, which is mapped back to its label in termValList.
                SelectorPickerUtil.SelectorPickerStringOne(LightDetailActivity.this, "光照记录项", termValList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int position, View view1) {
                        ((SelectTextView) itemView.findViewById(R.id.term_val_selectView)).setTitleText(termValList.get(position));
                    }
                });
            }
        });

        return itemView;
    }


    // 根据栋舍id batch_id 获取 批次号 日龄 品种等信息  传入 date 随选择日期变化
    private void getChicketbyBatchIdList() {
        // Queries with the batch id from the stored breed settings and the date currently shown.
        // Calling it again after a date change refreshes the derived fields.
        new ObservableUtil<ChicketbyBatchIdListBean>(this, true, false,
                ServerUtils.getBreedApi().getChicketbyBatchIdList(SharesPreferencesConfig.getBreedBean().getBatch_id(), date_stv.getTitleText())) {
            @Override
            public void success(ChicketbyBatchIdListBean bean) {
                LogUtils.i("根据栋舍id batch_id 获取 批次号日龄品种等信息：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Only the first returned entry is used. An empty list leaves the fields
                    // unchanged and is only logged.
                    if (bean.getData().size() > 0) {
                        DayFormDetailDataBean dayFormDetailDataBean = bean.getData().get(0);
                        batch_num_iedt.setTitleText(dayFormDetailDataBean.getBatch_num());
                        // The breed id is kept separately from the displayed name, because submit
                        // sends the id.
                        varieties_id = dayFormDetailDataBean.getVarieties_id();
                        varieties_iedt.setTitleText(dayFormDetailDataBean.getVarieties_name());
                        day_old_iedt.setTitleText(dayFormDetailDataBean.getDay_old());
                    } else {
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
                } catch (Exception ee) {
                }
            }
        };
    }


    // 编辑单据是获取当前的 最新的数据内容
    private void getltDetailList() {
        new ObservableUtil<LightDetailListBean>(this, true, false,
                ServerUtils.getBreedApi().getltDetailList(id_2)) {
            @Override
            public void success(LightDetailListBean bean) {
                LogUtils.i("获取光照记录单详情：" + bean.toString());
                if ("200".equals(bean.getCode())) {

                    // The header is cached before the fields are filled, so submit and delete can
                    // use its id.
                    infoBean = bean.getData().getInfo();

                    // The record's creator is compared with create_by from the stored breed
                    // settings, and the result is passed to isCreateBy.
                    isCreateBy(infoBean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));

                    date_stv.setTitleText(infoBean.getDate());
                    vbillcode_iedt.setTitleText(infoBean.getVbillcode());
                    batch_num_iedt.setTitleText(infoBean.getBatch_num());
                    varieties_id = infoBean.getVarieties_id();
                    varieties_iedt.setTitleText(infoBean.getVarieties_name());
                    day_old_iedt.setTitleText(infoBean.getDay_old());
                    remarks_iedt.setTitleText(infoBean.getRemarks());

                    // clearDataAndView runs before the saved rows are added. The rows are then
                    // rebuilt from the server items in their returned order, one addItemView call
                    // per item.
                    clearDataAndView();

                    for (LightDetailListBean.DataBeanX.DataBean itemBean : bean.getData().getData()) {
                        addItemView("光照记录单", itemBean);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取光照记录单详情接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }

}
