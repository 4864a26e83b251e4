/*
 * Lists DayFormDetailDataBean records on top of ReportListBaseActivity, binding each to the report
 * row layout. The add button and a row click open the same route: the button passes only type
 * "add", and a row passes type "edit" with the clicked record as the "bean" extra. initListData
 * hands loading to getEveDetailList.
 */
package com.obderel.breed.activity.base;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class DailyWeightListActivity extends ReportListBaseActivity<DayFormDetailDataBean> {
    @Override
    public void addBtn() {
        ARouter.getInstance().build("/breed/AbnormalDetailActivity")
                .withString("type","add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final DayFormDetailDataBean dataBean) {
        holder.setText(R.id.label_tv,"单据号："+dataBean.getVbillcode());
        // The farm name comes from the saved breed bean, not the record, so every row shows the
        // same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv,dataBean.getBatch_name());
        holder.setText(R.id.time_tv,dataBean.getAdd_time());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/AbnormalDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("bean", dataBean)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getEveDetailList();
    }

    private void getEveDetailList(){
    }

    @Override
    public String getTitleText() {
        return "异常记录单";
    }
}
