/*
 * Shows one record in an add or an edit mode chosen by the injected type string, filling hooks of
 * ReportDetailBaseActivity. initData sets up the screen by mode, submit branches on the same two
 * modes, and delete shows a confirmation dialog first.
 */
package com.obderel.breed.activity.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportDetailBaseActivity;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class DailyWeightDetailActivity extends ReportDetailBaseActivity {
    /**
     * Set from the "type" extra; any value other than "add" or "edit", null included, makes
     * initData and submit do nothing.
     */
    @Autowired(name = "type")
    String type;
    @Autowired(name = "bean")
    DayFormDetailDataBean bean;
    @Override
    public int getReportDetailLayoutId() {
        return R.layout.breed_activity_abnormal_detail;
    }

    @Override
    protected void initReportDetailLayout() {
        initSelectListener();
    }

    @Override
    public void initData() {
        if ("add".equals(type)){
            hindDelBtn();
        }else if ("edit".equals(type)){
            setSubmitBtnTitle("修改");
            // Edit mode needs a non-null bean and creator, or this line throws; the flag is true
            // only when the record's creator equals the one saved in the breed preferences, e.g.
            // "u1" and "u1".
            isCreateBy(bean.getCreate_by().equals(SharesPreferencesConfig.getBreedBean().getCreate_by()));
            setDetailData();
        }
    }

    @Override
    public void submit() {
        if ("add".equals(type)){
        }else if ("edit".equals(type)){
        }
    }

    @Override
    public void delete() {
        DialogCommonUtil.initDialog(this, "您是否确定要删除当前的异常记录单", new DialogCommonUtil.OnClick() {
            @Override
            public void DilaogSureClick() {
            }
        });
    }

    private void getCodes(){
    }

    private void initSelectListener() {
    }

    private void setDetailData() {
    }


    private class InfoBean{
    }

    @Override
    public String getTitleText() {
        return "异常记录单";
    }
}
