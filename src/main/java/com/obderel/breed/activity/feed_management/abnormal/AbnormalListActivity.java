/*
 * Lists the abnormal record sheets for the batch stored in shared preferences, one page at a time.
 * Tapping the add button or a row opens the screen at route /breed/AbnormalDetailActivity, empty
 * for adding or with the row's bean for editing. The base list activity supplies the page number
 * and date range and calls initListData. getEveDetailList then fetches that page, stores the total
 * page count and either replaces or extends the adapter's rows.
 */
package com.obderel.breed.activity.feed_management.abnormal;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.EveDetailListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * @ClassName: AbnormalListActivity
 * @Description: 异常记录单
 */
public class AbnormalListActivity extends ReportListBaseActivity<EveDetailListBean.DataBeanXX.DataBeanX.DataBean> {

    @Override
    public String getTitleText() {
        return "异常记录单";
    }

    @Override
    public void addBtn() {
        // Add mode sends only the type extra, so the detail screen receives no bean.
        ARouter.getInstance().build("/breed/AbnormalDetailActivity")
                .withString("type","add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final EveDetailListBean.DataBeanXX.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm name comes from the stored breed settings rather than from the row, so every
        // row shows the same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getAdd_time());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Edit mode passes the whole row bean as a Serializable extra under "bean", so
                // this screen makes no extra request for it.
                ARouter.getInstance().build("/breed/AbnormalDetailActivity")
                        .withString("type","edit")
                        .withSerializable("bean", dataBean)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getEveDetailList();
    }

    private void getEveDetailList() {
        // Requests page getPage() with a fixed page size of 10, within the base class's start and
        // end times, filtered by the stored batch id.
        new ObservableUtil<EveDetailListBean>(this, true, false,
                ServerUtils.getBreedApi().getEveDetailList(getStart_time(), getEnd_time(), getPage()+"", "10"
                ,SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(EveDetailListBean bean) {
                LogUtils.i("获取异常记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // last_page is stored before the rows are checked, so the page count updates
                    // even when the returned page is empty.
                    setTotalPage(bean.getData().getData().getLast_page());
                    if (bean.getData().getData().getData() != null && bean.getData().getData().getData().size() > 0) {
                        // Only page 1 replaces the list; later pages append, e.g. a page 2 with 4
                        // rows adds them below the 10 rows of page 1.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData().getData());
                    } else if (getPage() == 1) {

                        // An empty first page still clears and refreshes the adapter and calls
                        // nullData(true); an empty later page falls through both branches and
                        // changes nothing.
                        clearList();
                        updateAdapter(bean.getData().getData().getData());
                        nullData(true);
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Any exception thrown while logging is caught and ignored, so the error callback
                // itself never throws.
                try {
                    LogUtils.e("获取异常记录单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

}
