/*
 * Shows a paged list of group-transfer batch orders for the batch id kept in
 * SharesPreferencesConfig, between the base list activity's start and end times. It follows the
 * same path as the incoming-chick list. initListData triggers getTurnChtDetailList, which stores
 * the page count and fills or clears the adapter. Rows open the transfer detail route in edit
 * mode, and addBtn opens it in add mode.
 */
package com.obderel.breed.activity.crowd_management.turn_group;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.TurnChtDetailListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

//转群批次单列表
public class TurnGroupListActivity extends ReportListBaseActivity<TurnChtDetailListBean.DataBeanXX.DataBeanX.DataBean> {

    //新增
    @Override
    public void addBtn() {
        // Add mode sends only the type flag and no bean.
        ARouter.getInstance().build("/breed/TurnGroupDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final TurnChtDetailListBean.DataBeanXX.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "批次号：" + dataBean.getBatch_num());
        holder.setText(R.id.farm_tv, dataBean.getFarm_name());
        // Reuses the shared row layout but replaces its batch label, so the batch field reads as
        // the house the birds were moved out of.
        holder.setText(R.id.batch_label, "转出栋舍");
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getCreate_time());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Edit mode passes the clicked row's bean as a Serializable extra under the key
                // bean.
                ARouter.getInstance().build("/breed/TurnGroupDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("bean", dataBean)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getTurnChtDetailList();
    }

    //获取转群批次单列表
    private void getTurnChtDetailList() {
        // Page size is fixed at 10, and the page number is sent as a string built by
        // concatenation.
        new ObservableUtil<TurnChtDetailListBean>(this, true, false, ServerUtils.getBreedApi().getTurnChtDetailList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(TurnChtDetailListBean turnChtDetailListBean) {
                LogUtils.i("转群批次单列表：" + turnChtDetailListBean.toString());
                if ("200".equals(turnChtDetailListBean.getCode())) {
                    // This response nests one level deeper than the incoming-chick list. The
                    // paging value sits under getData().getData(), and the rows sit under a third
                    // getData().
                    setTotalPage(turnChtDetailListBean.getData().getData().getLast_page());
                    if (turnChtDetailListBean.getData().getData().getData() != null && turnChtDetailListBean.getData().getData().getData().size() > 0) {
                        // Page 1 clears the old rows before adding; later pages append to them.
                        if (getPage() == 1) clearList();
                        updateAdapter(turnChtDetailListBean.getData().getData().getData());
                    } else {
                        // An empty or null result clears the list and shows the empty state only
                        // on page 1; on a later page nothing changes.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(turnChtDetailListBean.getData().getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(turnChtDetailListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Errors are only logged, and the current rows stay on screen.
                try {
                    LogUtils.e("转群批次单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "转群批次单";
    }
}
