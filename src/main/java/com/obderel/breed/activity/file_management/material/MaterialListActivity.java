/*
 * Shows material records page by page in the shared report list. initListData hides the date
 * selector and asks the breed API for the current page, 10 rows at a time. The success handler
 * records the total page count, clears the list when page 1 arrives, and appends the returned
 * rows. Each row shows the code, name and inventory class. Tapping a row opens the detail screen
 * in "edit" mode with that row's bean, and addBtn opens it in "add" mode.
 */
package com.obderel.breed.activity.file_management.material;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.MatListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 物料一级页面
 *
 */
public class MaterialListActivity extends ReportListBaseActivity<MatListBean.DataBeanX.DataBean> {

    @Override
    public void addBtn() {
        //跳转到新增页面
        ARouter.getInstance().build("/breed/MaterialDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, MatListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "物料编号：" + dataBean.getCode());
        holder.setText(R.id.farm_label, "物料名称");
        holder.setText(R.id.farm_tv, dataBean.getName());
        holder.setText(R.id.batch_label, "存货分类");
        holder.setText(R.id.batch_tv, dataBean.getClass_name());
        // The shared item layout has a time row that materials do not fill, so it is hidden.
        holder.getView(R.id.time_ll).setVisibility(View.GONE);
        // dataBean is the parameter captured by this listener, so each row opens the detail screen
        // with its own record.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/MaterialDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("bean", dataBean)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        hindDateSelect();
        getMatList();
    }

    private void getMatList() {
        new ObservableUtil<MatListBean>(MaterialListActivity.this, true, false,
                ServerUtils.getBreedApi().getMatList(getPage() + "", "10")) {
            @Override
            public void success(MatListBean bean) {
                LogUtils.i("获取物料档案列表：" + bean.toString());
                if ("200".equals(bean.getCode())) {
                    // Any code other than "200" skips all list updates and only shows the server's
                    // message.
                    setTotalPage(bean.getData().getLast_page());
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        // Only page 1 replaces the list; later pages are appended after the rows
                        // already loaded.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    } else {
                        // An empty page 1 clears the list, refreshes the adapter with the empty
                        // data and sets the empty-state flag. An empty later page leaves the list
                        // as it was.
                        if (getPage() == 1) {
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
                try {
                    LogUtils.e("获取物料档案列表接口异常：" + e.getMessage());
                } catch (Exception e1) {
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "物料档案";
    }
}
