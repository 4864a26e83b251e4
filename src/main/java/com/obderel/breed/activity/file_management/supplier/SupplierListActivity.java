/*
 * Shows a paged list of supplier records, each row with name, short name and phone, and opens a
 * detail screen to add a supplier or edit a tapped one. initListData is the hook that starts the
 * request; on success the reported last page sets the page count, page 1 clears old rows before
 * new ones go in, and an empty page 1 shows the empty-data state.
 */
package com.obderel.breed.activity.file_management.supplier;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.SupListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class SupplierListActivity extends ReportListBaseActivity<SupListBean.DataBeanX.DataBean> {
    @Override
    public void addBtn() {
        // Opens the detail screen in "add" mode with no bean attached.
        ARouter.getInstance().build("/breed/SupplierDetailActivity").withString("type", "add").navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, SupListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "名称：" + dataBean.getName());
        holder.setText(R.id.farm_label, "简称");
        holder.setText(R.id.farm_tv, dataBean.getShort_name());
        holder.setText(R.id.batch_label, "联系电话");
        holder.setText(R.id.batch_tv, dataBean.getPhone());
        // The shared row layout's time row is hidden, so only name, short name and phone appear.
        holder.getView(R.id.time_ll).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Passes the tapped row's bean under key "bean" together with type "edit".
                ARouter.getInstance().build("/breed/SupplierDetailActivity").withString("type", "edit").withSerializable("bean", dataBean).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getSupList();
    }

    /**
     * description: 获取供应商档案列表
     */
    private void getSupList() {
        // The page number and a fixed page size of "10" are sent as strings, filtered by the company
        // id of the stored breed bean.
        new ObservableUtil<SupListBean>(this, true, false, ServerUtils.getBreedApi().getSupList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getCompany_id())) {
            @Override
            public void success(SupListBean bean) {
                LogUtils.i("获取供应商档案列表：" + bean.toString());
                // The code is compared as a string; any other code only shows the server message,
                // leaving the list as it was.
                if ("200".equals(bean.getCode())) {
                    setTotalPage(bean.getData().getLast_page());
                    // A null or empty page changes the list only when it is page 1, where old rows
                    // are cleared and the empty-data view is turned on.
                    if (bean.getData().getData() == null || bean.getData().getData().size() <= 0) {
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(bean.getData().getData());
                            nullData(true);
                        }
                    } else {
                        // Only page 1 clears old rows; later pages go to updateAdapter on top of
                        // what is shown.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    }
                } else {
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Failures are only logged, with no toast, and the list stays unchanged.
                try {
                    LogUtils.e("获取供应商档案列表接口异常：" + e.getMessage());
                } catch (Exception ignored) {
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "供应商档案";
    }
}
