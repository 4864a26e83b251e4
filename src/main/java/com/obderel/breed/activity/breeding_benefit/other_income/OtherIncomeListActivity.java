/*
 * Lists other-income records page by page for the batch stored in the breed bean and opens the
 * detail screen to add or edit one. initListData asks getSello for the current page within the
 * base class's start and end time, ten rows per page. The reply then resets, extends or empties
 * the adapter. Each row reuses the generic report item layout, and tapping a row routes to the
 * detail screen in edit mode with that record's id.
 */
package com.obderel.breed.activity.breeding_benefit.other_income;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.SellOtherBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 其他收入记录单
 */
public class OtherIncomeListActivity extends ReportListBaseActivity<SellOtherBean.DataBeanX.DataBean> {

    @Override
    public void addBtn() {
        // The add route carries only type "add", so the detail screen starts blank and fetches its
        // own document number.
        ARouter.getInstance().build("/breed/OtherIncomeDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final SellOtherBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getCode());
        // The generic row's farm label is relabelled to show the month instead, and the batch row
        // is hidden.
        holder.setText(R.id.farm_label, "月份");
        holder.setText(R.id.farm_tv, dataBean.getMonth());
        holder.getView(R.id.batch_ll).setVisibility(View.GONE);
        holder.setText(R.id.time_tv, dataBean.getDate());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/OtherIncomeDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getSello();
    }

    /**
     * 获取其他收入记录单列表
     */
    private void getSello() {
        // The page number and the page size "10" are sent as strings, together with the batch id
        // of the stored breed bean.
        new ObservableUtil<SellOtherBean>(OtherIncomeListActivity.this, true, false,
                ServerUtils.getBreedApi().getSello(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(SellOtherBean bean) {
                LogUtils.i("获取其他收入记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The last_page value from the reply is passed to setTotalPage before any rows
                    // are applied.
                    setTotalPage(bean.getData().getLast_page());
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        // Page 1 replaces the list while later pages append; for example, page 2
                        // adds its rows below the ten from page 1.
                        if (getPage() == 1)
                            clearList();
                        updateAdapter(bean.getData().getData());
                    } else {
                        // An empty later page changes nothing and leaves earlier pages in place;
                        // only an empty page 1 clears the list and calls nullData(true).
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
                try {
                    LogUtils.e("获取其他收入记录单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "其他收入记录单";
    }
}
