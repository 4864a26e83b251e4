/*
 * Paged list of light record forms for the batch held in the stored breed settings, requested ten
 * per page between the base class's start and end times. getltList fills the adapter. Tapping a
 * row opens LightDetailActivity in edit mode with that row's id, and the add button opens it in
 * add mode.
 */
package com.obderel.breed.activity.feed_management.light;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.LightListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class LightListActivity extends ReportListBaseActivity<LightListBean.DataBeanX.DataBean> {
    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, LightListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm name comes from the stored settings, not the row, so every row shows the same
        // farm.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getAdd_time());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The "type" and "id" keys match the extras that the detail screen's injector
                // reads.
                ARouter.getInstance().build("/breed/LightDetailActivity")
                        .withString("type", "edit").withSerializable("id", dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getltList();
    }

    @Override
    public String getTitleText() {
        return "光照记录单";
    }

    @Override
    public void addBtn() {
        ARouter.getInstance().build("/breed/LightDetailActivity").withString("type", "add").navigation();
    }


    private void getltList() {
        new ObservableUtil<LightListBean>(this, true, false,
                ServerUtils.getBreedApi().getltList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(LightListBean bean) {
                LogUtils.i("获取光照记录单列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {

                    // The total page count is taken from last_page before the items are checked,
                    // so it is updated even when the page is empty.
                    setTotalPage(bean.getData().getLast_page());

                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) { // 有数据

                        // Page 1 replaces the existing rows, and later pages append. For example,
                        // page 2 adds its items after the ten from page 1.
                        if (getPage() == 1) {
                            clearList();
                        }

                        updateAdapter(bean.getData().getData());

                    } else { // 无数据

                        // An empty later page changes nothing. An empty first page clears the list
                        // and calls nullData(true).
                        if (getPage() == 1) { // 第一页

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
                // Failures are only logged, and the list keeps its current rows.
                try {
                    LogUtils.e("获取光照记录单列表接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }

}
