/*
 * Lists chicken manure income records for the stored batch one page at a time and opens the detail
 * screen to add or edit one. Paging and the date range come from the base list screen through
 * getPage, getStart_time and getEnd_time. initListData fetches a page of 10 and passes its rows to
 * updateAdapter, and setItemData maps each row into the shared report item layout. Tapping a row
 * routes to the detail screen with type "edit" and the row id, while the add button sends type
 * "add" alone.
 */
package com.obderel.breed.activity.breeding_benefit.chicken_manure_income;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.SellDungBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 鸡粪收入单-列表
 */

public class ChickenManureIncomeListActivity extends ReportListBaseActivity<SellDungBean.DataBeanX.DataBean> {


    @Override
    public String getTitleText() {
        return "鸡粪收入单";
    }

    /**
     * 设置新增点击事件
     */
    @Override
    public void addBtn() {
        // Only "type" is passed, so the detail screen's id stays null until submit sets it to an
        // empty string.
        ARouter.getInstance().build("/breed/ChickenManureIncomeDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    /**
     * The shared item layout's farm slot is relabelled to show the month, and the batch row is
     * hidden because every fetch is already limited to the stored batch id.
     */
    @Override
    public void setItemData(final ViewHolder holder, final SellDungBean.DataBeanX.DataBean dataBean) {
        // 单据标签
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getCode());
        // 猪场标签
        holder.setText(R.id.farm_label, "月份");
        // 猪场内容
        holder.setText(R.id.farm_tv, dataBean.getMonth());
        // 批次标签
        holder.getView(R.id.batch_ll).setVisibility(View.GONE);
        // 单据日期
        holder.setText(R.id.time_tv, dataBean.getDate());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the row id under "id", which the detail screen reads with getStringExtra
                // for loading, editing and deleting.
                ARouter.getInstance().build("/breed/ChickenManureIncomeDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getSelld();
    }


    private void getSelld() {
        // Requests page getPage(), sent as text, with a fixed page size of "10", limited by the
        // base screen's start and end times and the stored batch id.
        new ObservableUtil<SellDungBean>(this, true, false,
                ServerUtils.getBreedApi().getSelld(getStart_time(),
                        getEnd_time(),
                        getPage() + "",
                        "10",
                        SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(SellDungBean sellDungBean) {
                LogUtils.i("获取鸡粪收入记录单列表：" + sellDungBean.toString());
                if ("200".equals(sellDungBean.getCode())) {
                    // last_page from the response becomes the total page count.
                    setTotalPage(sellDungBean.getData().getLast_page());
                    if (sellDungBean.getData().getData() != null && sellDungBean.getData().getData().size() > 0) {
                        // Page 1 replaces the list and later pages append, so page 2 adds its up
                        // to 10 rows after page 1's.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(sellDungBean.getData().getData());
                    } else {
                        // An empty or null page clears the list and shows the empty state only on
                        // page 1; an empty later page leaves the loaded rows as they are.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(sellDungBean.getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(sellDungBean.getMsg());
                }

            }

            @Override
            public void error(Throwable e) {
                // Failures are only logged, leaving the current list unchanged.
                try {
                    LogUtils.e("获取鸡粪收入记录单列表接口异常：" + e.getMessage());
                } catch (Exception ex) {
                }
            }
        };
    }

}
