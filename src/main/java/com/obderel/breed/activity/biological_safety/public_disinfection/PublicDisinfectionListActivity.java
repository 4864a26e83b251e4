/*
 * Lists public disinfection records in a paged report list and opens a detail screen to add or
 * edit one. The base list class calls initListData to load data, and getPudisiList fetches one
 * page of ten for the current date range, area and page. It then replaces or extends the rows
 * through clearList and updateAdapter. The add button and each row open the same detail path, told
 * apart by the "type" extra.
 */
package com.obderel.breed.activity.biological_safety.public_disinfection;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.PudisiListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class PublicDisinfectionListActivity extends ReportListBaseActivity<PudisiListBean.DataBeanX.DataBean> {
    @Override
    public void addBtn() {
        // Type "add" with no id opens the detail screen for a new record.
        ARouter.getInstance().build("/breed/PublicDisinfectionDetailActivity")
                .withString("type", "add").navigation();
    }


    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder viewHolder, final PudisiListBean.DataBeanX.DataBean dataBean) {
        viewHolder.setText(R.id.label_tv, "单据号：" + dataBean.getVbillcode());
        // The farm column shows the farm name from the stored breed info, so every row shows the
        // same value rather than a value from the record.
        viewHolder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        viewHolder.getView(R.id.batch_ll).setVisibility(View.GONE);
        viewHolder.setText(R.id.time_tv, dataBean.getDate());

        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the detail screen in edit mode with this row's id; dataBean is final so
                // the anonymous listener can capture the row it was bound with.
                ARouter.getInstance().build("/breed/PublicDisinfectionDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getPudisiList();
    }

    private void getPudisiList() {
        // Requests one page of records, with the page size sent as the string "10", filtered by
        // the base class's start and end times and the stored area id.
        new ObservableUtil<PudisiListBean>(PublicDisinfectionListActivity.this, true, false, ServerUtils.getBreedApi().getPudisiList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getArea_id())) {
            @Override
            public void success(final PudisiListBean pudisiListBean) {
                LogUtils.i("获取公共消毒记录单列表：" + pudisiListBean.toString());
                if ("200".equals(pudisiListBean.getCode())) {
                    setTotalPage(pudisiListBean.getData().getLast_page());
                    if (pudisiListBean.getData().getData() != null && pudisiListBean.getData().getData().size() > 0) {
                        // Page 1 replaces the rows and later pages append, so loading page 2 after
                        // a full page 1 shows 20 rows.
                        if (getPage() == 1) {
                            clearList();
                        }
                        updateAdapter(pudisiListBean.getData().getData());
                    } else {
                        // An empty or null result changes the view only on page 1, where the rows
                        // are cleared and the empty state is shown; an empty later page leaves the
                        // existing rows as they are.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(pudisiListBean.getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(pudisiListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable throwable) {
                try{
                    // A failed request is only logged, so no message is shown and the current rows
                    // stay.
                    LogUtils.e("获取公共消毒记录单列表接口异常：" + throwable.getMessage());
                }catch (Exception e){
                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "公共消毒记录单";
    }
}
