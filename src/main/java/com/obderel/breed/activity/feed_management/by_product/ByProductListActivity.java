/*
 * Lists the by-product outbound sheets of the farm stored in shared preferences, one page at a
 * time. It opens ByProductDetailActivity in add mode from the add button or in edit mode for a
 * tapped row. The base list activity supplies the page number and date range and calls
 * initListData. getPrtReocrdList then fetches that page, stores the total page count and either
 * replaces or extends the rows.
 */
package com.obderel.breed.activity.feed_management.by_product;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.PrtReocrdListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * @ClassName: ByProductListActivity
 * @Description: 副产品出库记录单
 */
public class ByProductListActivity extends ReportListBaseActivity<PrtReocrdListBean.DataBeanX.DataBean> {

    @Override
    public String getTitleText() {
        return "副产品出库单";
    }

    @Override
    public void addBtn() {
        // Add mode sends no id, so the detail screen starts with one blank row and fetches a new
        // bill code.
        ARouter.getInstance().build("/breed/ByProductDetailActivity")
                .withString("type","add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final PrtReocrdListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        // Rows here show no batch, so the batch line of the shared row layout is hidden.
        holder.getView(R.id.batch_ll).setVisibility(View.GONE);
        holder.setText(R.id.time_tv, dataBean.getAdd_time());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the row's id is passed, under "id", so the detail screen loads the full
                // sheet itself.
                ARouter.getInstance().build("/breed/ByProductDetailActivity")
                        .withString("type","edit")
                        .withSerializable("id", dataBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getPrtReocrdList();
    }

    private void getPrtReocrdList() {
        // Requests page getPage() with a page size of 10, within the base date range, filtered by
        // the stored farm id rather than by a batch.
        new ObservableUtil<PrtReocrdListBean>(this, true, false,
                ServerUtils.getBreedApi().getPrtReocrdList(getStart_time(), getEnd_time(), getPage()+"", "10"
                ,SharesPreferencesConfig.getBreedBean().getFarm_id())) {
            @Override
            public void success(PrtReocrdListBean bean) {
                LogUtils.i("获取副产品出库单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // last_page is stored before the rows are checked, so the page count updates
                    // even for an empty page.
                    setTotalPage(bean.getData().getLast_page());
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        // Page 1 replaces the list and later pages append, e.g. page 3 with 2 rows
                        // adds them below the 20 rows already shown.
                        if (getPage() == 1) {

                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    } else if (getPage() == 1) {

                        // An empty first page still clears and refreshes the adapter and calls
                        // nullData(true); an empty later page leaves the list unchanged.
                        clearList();
                        updateAdapter(bean.getData().getData());
                        nullData(true);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Any exception thrown while logging is caught and ignored, so the error callback
                // never throws.
                try {
                    LogUtils.e("获取副产品出库单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }
}
