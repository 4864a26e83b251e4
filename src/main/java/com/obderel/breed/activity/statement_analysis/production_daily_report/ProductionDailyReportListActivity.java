/*
 * Lists production daily reports for the stored batch, ten per page, on top of
 * ReportListBaseActivity, which supplies the page number, the date range, the total-page setter
 * and the adapter. initListData hides the title bar's right button and requests the current page.
 * On success, page 1 replaces the list and later pages append. Tapping a row opens the detail
 * screen with that row's bean. addBtn is empty.
 */
package com.obderel.breed.activity.statement_analysis.production_daily_report;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.GetBatchInfoListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * description:生产日报列表
 */
public class ProductionDailyReportListActivity extends ReportListBaseActivity<GetBatchInfoListBean.DataBean.ListBean> {

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final GetBatchInfoListBean.DataBean.ListBean dataBean) {
        holder.setText(R.id.label_tv, "批次号："+dataBean.getBatch_num());
        // The farm name comes from the stored breed bean rather than the row, so every row shows
        // the same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getAdd_time());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The row object is passed under the key "bean", which the detail screen's
                // injector reads back with getSerializableExtra.
                ARouter.getInstance().build("/breed/ProductionDailyReportDetailActivity").withSerializable("bean",dataBean).navigation();
            }
        });
    }

    @Override
    public String getTitleText() {
        return "生产日报";
    }

    @Override
    public void addBtn() {

    }

    @Override
    public void initListData() {
        hindTitleViewRightBtn();
        getBatchInfoList();
    }

    private void getBatchInfoList() {
        // Arguments are the start time, the end time, the page as a string, a page size of "10"
        // and the stored batch_id.
        new ObservableUtil<GetBatchInfoListBean>(this, true, false, ServerUtils.getBreedApi().getBatchInfoList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(GetBatchInfoListBean bean){
                LogUtils.i("获取生产日报列表："+bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The total page count is recorded on every success with code "200", whether
                    // or not the returned list is empty.
                    setTotalPage(bean.getData().getPage().getTotla_page());
                    if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        // Page 1 means a fresh load, so old rows are cleared before the new ones
                        // are added; later pages append.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getList());
                    }else {
                        // An empty first page clears the list and shows the empty state through
                        // nullData(true). An empty later page changes nothing.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(bean.getData().getList());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }
            @Override
            public void error(Throwable e){
                // Errors are only logged; the list keeps its current rows.
                try {
                    LogUtils.e("获取生产日报列表接口异常："+e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }
}
