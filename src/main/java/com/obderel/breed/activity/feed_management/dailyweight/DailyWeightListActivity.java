/*
 * Lists the daily body-weight records of the stored batch and opens the detail screen: with type
 * "add" from the add button, or with type "edit" and the tapped record from a row. Records are
 * requested ten per page within the range from getStart_time and getEnd_time. Each response sets
 * the total page count, and the rows are then passed to the adapter, with the list cleared first
 * on page 1.
 */
package com.obderel.breed.activity.feed_management.dailyweight;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.DayDetailListBean;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 饲养管理-日体重单列表
 */
@Route(path = "/breed/DailyWeightListActivity")
public class DailyWeightListActivity extends ReportListBaseActivity<DayFormDetailDataBean> {

    @Override
    public String getTitleText() {
        return "日体重记录单";
    }

    @Override
    public void addBtn() {
        // Only type is routed, so the detail screen's bean stays null in add mode.
        ARouter.getInstance().build("/breed/DailyWeightDetailActivity")
                .withString("type","add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final DayFormDetailDataBean data) {
        holder.setText(R.id.label_tv,"单据号："+data.getVbillcode());
        // The farm name comes from the stored breed settings, not from the record, so every row
        // shows the same farm.
        holder.setText(R.id.farm_tv,SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv,data.getBatch_name());
        holder.setText(R.id.time_tv,data.getAdd_time());

        // data is final so the listener can capture it; it reaches the detail screen as the "bean"
        // extra.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/DailyWeightDetailActivity")
                        .withString("type","edit")
                        .withSerializable("bean",data)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getDayDetailList();
    }

    private void getDayDetailList() {
        // The page number is sent as a string, and the page size is fixed at "10".
        new ObservableUtil<DayDetailListBean>(this, true, false,
                ServerUtils.getBreedApi().getDayDetailList(getStart_time(), getEnd_time(),
                        "" + getPage(), "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(DayDetailListBean bean) {
                LogUtils.i("获取日体重记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // The total page count is set before the empty check, so it is updated even
                    // when a page comes back empty.
                    setTotalPage(bean.getData().getData().getLast_page());
                    // A null or empty page clears the list and shows the empty state only on page
                    // 1; on any later page the list is left as it is.
                    if (bean.getData().getData().getData() == null ||
                            bean.getData().getData().getData().size() <= 0) {
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(bean.getData().getData().getData());
                            nullData(true);
                        }
                        return;
                    }
                    // Only page 1 removes the existing rows before updateAdapter, so later pages
                    // are passed on top of what is already shown.
                    if (getPage() == 1) {
                        clearList();
                    }
                    updateAdapter(bean.getData().getData().getData());
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取日体重记录单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }
}
