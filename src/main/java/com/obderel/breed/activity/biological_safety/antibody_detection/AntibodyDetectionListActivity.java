/*
 * Shows a paged list of antibody detection record forms for the batch saved in preferences, and
 * hands the base list activity its row layout, row binding, add action and page loader.
 * initListData forwards to getAntrecdList, which requests one page of ten records for the base
 * class's start time, end time and current page. It feeds the response back through setTotalPage,
 * clearList, updateAdapter and nullData. The add button and each row open the same detail route,
 * with type "add" or type "edit" plus the record id.
 */
package com.obderel.breed.activity.biological_safety.antibody_detection;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.AntrecdListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * desc   : 抗体检测记录单页面
 */

public class AntibodyDetectionListActivity extends ReportListBaseActivity<AntrecdListBean.DataBeanX.DataBean> {
    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void addBtn() {
        ARouter.getInstance().build("/breed/AntibodyDetectionDetailActivity")
                .withString("type", "add").navigation();
    }

    @Override
    public void setItemData(ViewHolder holder, final AntrecdListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm name comes from the saved breed bean, not from the record, so every row shows
        // the same farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getDate());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Edit mode carries the record's id under the key "id" so the detail screen can
                // load that record.
                ARouter.getInstance().build("/breed/AntibodyDetectionDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getAntrecdList();
    }

    private void getAntrecdList() {
        // The page size is fixed at "10", and the page number is sent as a string, for example
        // page 2 becomes "2".
        new ObservableUtil<AntrecdListBean>(this, true, false, ServerUtils.getBreedApi()
                .getAntrecdList(getStart_time(), getEnd_time(), getPage() + "", "10",
                        SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(AntrecdListBean data) {
                LogUtils.i("获取抗体检测记录单列表：" + data.toString());
                if ("200".equals(data.getCode())) {
                    // The server's last_page is handed to the base class as the total page count.
                    setTotalPage(data.getData().getLast_page());
                    if (data.getData().getData() == null || data.getData().getData().size() <= 0) {
                        // 避免之前有数据，搜索时，清空列表
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(data.getData().getData());
                            nullData(true);
                        }
                    } else {
                        // 避免之前有数据，搜索时，清空列表
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(data.getData().getData());
                    }
                } else {
                    // Any code other than "200" shows the server message and leaves the list
                    // unchanged.
                    ToastUtil.initToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Request failures are only logged; the list and the empty state are not touched.
                try {
                    LogUtils.e("获取抗体检测记录单列表接口异常：" + e.getMessage());
                } catch (Exception e2) {
                }
            }
        };
    }

    /**
     * 标题
     */
    @Override
    public String getTitleText() {
        return "抗体检测记录单";
    }
}
