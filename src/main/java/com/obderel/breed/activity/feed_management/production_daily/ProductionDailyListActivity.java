/*
 * Lists production daily report forms for the batch stored in the breed bean, ten per request, and
 * opens the detail route in add or edit mode. The base list activity drives it: initListData sends
 * the request, setItemData binds each row and addBtn handles the add action. Paging lives in the
 * base class: getPage both builds the request and decides whether to clear the list, and
 * setTotalPage records the server's last page.
 */
package com.obderel.breed.activity.feed_management.production_daily;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.DayFormDetailListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * Description:生产日报记录单列表
 */
public class ProductionDailyListActivity extends ReportListBaseActivity<DayFormDetailDataBean> {

    @Override
    public void addBtn() {
        // Routes to the detail screen with type "add" and no bean extra.
        ARouter.getInstance().build("/breed/ProductionDailyDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final DayFormDetailDataBean dataBean) {

        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm name comes from the stored breed bean, not from the row, so every row shows the
        // same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getAdd_time());

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Edit mode carries the whole row bean as a Serializable extra under "bean".
                ARouter.getInstance().build("/breed/ProductionDailyDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("bean", dataBean)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getDayFormDetailList();
    }

    /***
     * 获取生产日报记录单列表
     */
    private void getDayFormDetailList() {
        // The page number is turned into a string, for example page 2 becomes "2", and the page
        // size is fixed at "10". Start time, end time and the stored batch id narrow the query.
        new ObservableUtil<DayFormDetailListBean>(this, true, false, ServerUtils.getBreedApi().getDayFormDetailList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(DayFormDetailListBean dayFormDetailListBean) {
                LogUtils.i("获取生产日报记录单列表：" + dayFormDetailListBean.toString());
                if ("200".equals(dayFormDetailListBean.getCode())) {
                    // last_page is stored before the rows are checked, so the total page count
                    // updates even when this page is empty.
                    setTotalPage(dayFormDetailListBean.getData().getData().getLast_page());
                    if (dayFormDetailListBean.getData().getData().getData() != null && dayFormDetailListBean.getData().getData().getData().size() > 0) {
                        // Page 1 replaces the list; later pages append to what is already shown.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(dayFormDetailListBean.getData().getData().getData());
                    } else {
                        // An empty first page clears the list, hands the empty or null list to
                        // updateAdapter and flags the empty state through nullData(true). An empty
                        // later page changes nothing.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(dayFormDetailListBean.getData().getData().getData());
                            nullData(true);
                            return;
                        }
                    }
                } else {
                    ToastUtil.initToast(dayFormDetailListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Failures are only logged, and any exception while logging is caught, so no
                // message is shown on network errors.
                try {
                    LogUtils.e("获取生产日报记录单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    public String getTitleText() {
        return "生产日报记录单";
    }
}
