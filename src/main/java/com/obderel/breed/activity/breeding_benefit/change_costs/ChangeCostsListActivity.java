/*
 * Lists variable-cost records for the stored batch in a paged report list and opens
 * ChangeCostsDetailActivity to add or edit one. The base list class calls initListData, which runs
 * getCosto for the current page and date range. Results for page 1 replace the rows, and later
 * pages append to them. The add button and each row open the same detail path, told apart by the
 * "type" extra.
 */
package com.obderel.breed.activity.breeding_benefit.change_costs;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.CostChangeBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class ChangeCostsListActivity extends ReportListBaseActivity<CostChangeBean.DataBeanX.DataBean> {
    @Override
    public void addBtn() {
        // Type "add" with no id makes the detail screen hide its delete button and request a new
        // document number.
        ARouter.getInstance().build("/breed/ChangeCostsDetailActivity")
                .withString("type", "add").navigation();
    }


    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder viewHolder, final CostChangeBean.DataBeanX.DataBean dataBean) {
        viewHolder.setText(R.id.label_tv, "单据号：" + dataBean.getCode());
        // The farm slot of the shared row layout is relabelled as the month and shows the record's
        // month instead of a farm name.
        viewHolder.setText(R.id.farm_label, "月份");
        viewHolder.setText(R.id.farm_tv, dataBean.getMonth());
        viewHolder.getView(R.id.batch_ll).setVisibility(View.GONE);
        viewHolder.setText(R.id.time_tv, dataBean.getDate());
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sends type "edit" and this row's id, which the detail screen's injector reads as
                // the "id" string extra.
                ARouter.getInstance().build("/breed/ChangeCostsDetailActivity")
                        .withString("type", "edit").withSerializable("id", dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getCosto();
    }

    private void getCosto() {
        // Filters by the stored batch id and asks for ten records per page within the base class's
        // date range.
        new ObservableUtil<CostChangeBean>(ChangeCostsListActivity.this, true, false, ServerUtils.getBreedApi().getCosto(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(final CostChangeBean costChangeBean) {
                LogUtils.i("获取变动成本记录单列表：" + costChangeBean.toString());
                if ("200".equals(costChangeBean.getCode())) {
                    setTotalPage(costChangeBean.getData().getLast_page());
                    // A non-empty page 1 clears the old rows first, and a non-empty later page is
                    // added after the rows already shown.
                    if (costChangeBean.getData().getData() != null && costChangeBean.getData().getData().size() > 0) {
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(costChangeBean.getData().getData());
                    } else {
                        // An empty page 1 clears the rows and shows the empty state; an empty
                        // later page changes nothing.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(costChangeBean.getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(costChangeBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                // Failures are only logged, and the current rows stay as they are.
                try{
                    LogUtils.e("获取变动成本记录单列表接口异常：" + throwable.getMessage());
                }catch (Exception e){
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "变动成本记录单";
    }
}
