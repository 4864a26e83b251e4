/*
 * Shows a paged list of temperature record sheets for the batch saved in preferences, limited to
 * the base class's date range. Each row shows the sheet's bill number, farm name, batch name and
 * time. initListData requests the current page. On success, the reply stores the total page count,
 * then either replaces the list (page 1) or adds to it. Tapping a row opens the detail screen in
 * edit mode with the sheet id, and the add button opens it in add mode.
 */
package com.obderel.breed.activity.feed_management.temperature;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.TemRedListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 温度记录单列表
 */
public class TemperatureListActivity extends ReportListBaseActivity<TemRedListBean.DataBeanX.DataBean> {


    @Override
    public void addBtn() {
        // Only the "type" extra is sent here, while a row click also sends the sheet id.
        ARouter.getInstance().build("/breed/TemperatureDetailActivity").withString("type", "add").navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final TemRedListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm name comes from saved preferences, not from the row, so every row shows the
        // same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getAdd_time());

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the id is passed, as a Serializable extra, whereas the week list passes the
                // whole row object.
                ARouter.getInstance().build("/breed/TemperatureDetailActivity").withString("type", "edit").withSerializable("id", dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getTemRedList();
    }

    private void getTemRedList() {
        // Page size is fixed at "10". The page number comes from the base class and is sent as a
        // string, together with the start and end time and the saved batch id.
        new ObservableUtil<TemRedListBean>(this, true, false, ServerUtils.getBreedApi()
                .getTemRedList(getStart_time(), getEnd_time(), getPage() + "", "10",
                        SharesPreferencesConfig.getBreedBean().getBatch_id())) {

            @Override
            public void success(TemRedListBean bean) {
                LogUtils.i("获取温度记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The total page count is set on every successful reply, even when the
                    // returned page is empty.
                    setTotalPage(bean.getData().getLast_page());
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        // On page 1 the old rows are cleared before the new ones are added, and
                        // later pages add to what is shown.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    } else {
                        // An empty later page changes nothing, while an empty first page clears
                        // the list and turns on the empty-data state.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(bean.getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Failures are only logged, and the user sees no message.
                try {
                    LogUtils.e("获取温度记录单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "温度记录单";
    }
}
