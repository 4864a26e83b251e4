/*
 * Shows a paged list of weekly uniformity record sheets for the saved batch, limited to the base
 * class's date range. initListData requests the current page. On success, the reply stores the
 * total page count, then either replaces the rows on page 1 or adds to them. Tapping a row opens
 * the detail screen in edit mode and hands it the whole row object. The detail screen fills its
 * form from that object and sends it back on submit, while the add button opens it in add mode
 * with no record.
 */
package com.obderel.breed.activity.feed_management.week_weight;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.bean.breed.WeekDetailListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 周均匀度记录单列表
 */
public class WeekWeightListActivity extends ReportListBaseActivity<DayFormDetailDataBean> {

    @Override
    public void addBtn() {
        // Only the "type" extra is sent, so the detail screen's bean stays null.
        ARouter.getInstance().build("/breed/WeekWeightDetailActivity").withString("type", "add").navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final DayFormDetailDataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm name comes from saved preferences, so every row shows the same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getAdd_time());

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The full row goes as a Serializable extra, so the detail screen works from this
                // list's copy. Its d_id is what the detail screen's edit and delete requests use.
                ARouter.getInstance().build("/breed/WeekWeightDetailActivity").withString("type", "edit").withSerializable("bean", dataBean).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getWeekDetailList();
    }

    private void getWeekDetailList() {
        // Page size is fixed at "10", and the page number is sent as a string along with the date
        // range and the saved batch id.
        new ObservableUtil<WeekDetailListBean>(this, true, false, ServerUtils.getBreedApi()
                .getWeekDetailList(getStart_time(), getEnd_time(), getPage() + "", "10",
                        SharesPreferencesConfig.getBreedBean().getBatch_id())) {

            @Override
            public void success(WeekDetailListBean bean) {
                LogUtils.i("获取周均匀度记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The reply nests one level deeper than the temperature list: data.data holds
                    // the paging info and data.data.data holds the rows.
                    setTotalPage(bean.getData().getData().getLast_page());
                    if (bean.getData().getData().getData() != null && bean.getData().getData().getData().size() > 0) {
                        // On page 1 the old rows are cleared first, and later pages add to the
                        // list.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData().getData());
                    } else {
                        // An empty later page changes nothing, while an empty first page clears
                        // the list and shows the empty-data state.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(bean.getData().getData().getData());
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
                    // Failures are only logged, with no message to the user.
                    LogUtils.e("获取周均匀度记录单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "周均匀度记录单";
    }
}
