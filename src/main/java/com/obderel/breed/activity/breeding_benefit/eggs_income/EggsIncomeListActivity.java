/*
 * Lists egg income records for the stored batch page by page and opens the detail screen to add or
 * edit one. initListData fetches the current page using the start and end time, with a page size
 * of 10. A page-1 reply clears the list first, later pages are appended, and an empty page 1 shows
 * the no-data state. addBtn routes with type "add", and tapping a row routes with type "edit" and
 * that row's id.
 */
package com.obderel.breed.activity.breeding_benefit.eggs_income;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.SellEggBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class EggsIncomeListActivity extends ReportListBaseActivity<SellEggBean.DataBeanX.DataBean> {
    @Override
    public void addBtn() {
        // No id is passed, so the detail screen starts as a new record.
        ARouter.getInstance().build("/breed/EggsIncomeDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final SellEggBean.DataBeanX.DataBean dataBean) {
        // The shared report item layout is reused: its farm label and value show the month, and
        // the batch row is hidden.
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getCode());
        holder.setText(R.id.farm_label, "月份");
        holder.setText(R.id.farm_tv, dataBean.getMonth());
        holder.getView(R.id.batch_ll).setVisibility(View.GONE);
        holder.setText(R.id.time_tv, dataBean.getDate());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The id is passed under the key "id", which the detail screen reads into id_2.
                ARouter.getInstance().build("/breed/EggsIncomeDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getSelle();
    }

    @Override
    public String getTitleText() {
        return "鸡蛋收入记录单";
    }

    // --------------------------------------------------------------------------- 接口请求 start

    /**
     * 获取鸡蛋收入记录单列表
     */
    private void getSelle() {
        // The page number is sent as a string, and the page size is fixed at 10.
        new ObservableUtil<SellEggBean>(EggsIncomeListActivity.this, true, false, ServerUtils.getBreedApi().getSelle(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(SellEggBean bean) {
                LogUtils.i("获取鸡蛋收入记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // last_page is stored as the total page count before the items are checked,
                    // even when this page is empty.
                    setTotalPage(bean.getData().getLast_page());
                    if ((null != bean.getData().getData()) && bean.getData().getData().size() > 0) {
                        // Only the first page replaces the list; later pages are appended.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    } else {
                        // An empty later page changes nothing, so page 3 coming back empty leaves
                        // the two loaded pages as they are. An empty first page clears the list,
                        // passes the empty data to updateAdapter and turns on the no-data state.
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
            public void error(Throwable error) {
                try {
                    LogUtils.e("获取鸡蛋收入记录单列表接口异常：" + error.getMessage());
                } catch (Exception e) {
                }
            }
        };
    }

    // --------------------------------------------------------------------------- 接口请求 end
}
