/*
 * Shows fixed-cost records for the stored batch, page by page, and opens the detail screen in add
 * or edit mode. initListData calls getCostf, which asks for ten records per page between the base
 * class's start and end times. The reply is recorded as the total page count and then replaces the
 * list on page 1 or is appended on later pages. Tapping a row opens the detail screen with type
 * "edit" and the row's id, while the add button sends type "add" only.
 */
package com.obderel.breed.activity.breeding_benefit.fixed_costs;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.CostFixedBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

@Route(path = "/breed/FixedCostsListActivity")
public class FixedCostsListActivity extends ReportListBaseActivity<CostFixedBean.DataBeanX.DataBean> {

    @Override
    public String getTitleText() {
        return "固定成本记录单";
    }

    @Override
    public void addBtn() {
        // Only type is passed, so the detail screen's id_2 stays unset until submit clears it to
        // an empty string.
        ARouter.getInstance().build("/breed/FixedCostsDetailActivity")
                .withString("type", "add").navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(final ViewHolder holder, final CostFixedBean.DataBeanX.DataBean dataBean) {
        // The shared report row layout is reused: the farm label and value show the month, and the
        // batch row is hidden.
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getCode());
        holder.setText(R.id.farm_label, "月份");
        holder.setText(R.id.farm_tv, dataBean.getMonth());
        holder.getView(R.id.batch_ll).setVisibility(View.GONE);
        holder.setText(R.id.time_tv, dataBean.getDate());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/FixedCostsDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getCostf();
    }

    /**
     * 获取固定成本记录单列表
     */
    private void getCostf() {
        new ObservableUtil<CostFixedBean>(FixedCostsListActivity.this, true, false,
                ServerUtils.getBreedApi().getCostf(getStart_time(), getEnd_time(), getPage() + "",
                        "10",SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(CostFixedBean bean) {
                LogUtils.i("获取固定成本记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // last_page is handed to the base class through setTotalPage before the list
                    // is updated.
                    setTotalPage(bean.getData().getLast_page());
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        // Page 1 clears first, so a refresh replaces the rows: page 1 with 10
                        // items shows 10, and page 2 with 3 items then appends to give 13.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    } else {
                        // An empty later page changes nothing; an empty first page clears the
                        // list, passes the empty or null data to updateAdapter and turns on the
                        // empty state.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(bean.getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    // A code other than "200" shows the server message and leaves the current rows
                    // unchanged.
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // A network failure is only logged, and the list keeps what it already shows.
                try {
                    LogUtils.e("获取固定成本记录单列表接口异常：" + e.getMessage());
                } catch (Exception ex) {

                }
            }
        };
    }
}
