/*
 * Shows a paged list of incoming-chick batch orders for the batch id kept in
 * SharesPreferencesConfig, limited to the start and end times the base list activity supplies. The
 * base class calls initListData to load a page. getBreedIcList then fetches that page, stores the
 * page count, and fills or clears the adapter. setItemData binds each row and opens the detail
 * route in edit mode, while addBtn opens it in add mode.
 */
package com.obderel.breed.activity.crowd_management.in_chicken;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.BreedIcListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

//进鸡批次单列表
public class InChickenListActivity extends ReportListBaseActivity<BreedIcListBean.DataBeanX.DataBean> {

    //新增
    @Override
    public void addBtn() {
        // Add mode sends only the type flag, so the detail screen receives no bean.
        ARouter.getInstance().build("/breed/InChickenDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, final BreedIcListBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "批次号：" + dataBean.getBatch_num());
        holder.setText(R.id.farm_tv, dataBean.getFarm_name());
        holder.setText(R.id.batch_tv, dataBean.getBatch_name());
        holder.setText(R.id.time_tv, dataBean.getCreate_time());
        // Clicking a row opens the same detail route in edit mode and passes the row's bean as a
        // Serializable extra under the key bean.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/InChickenDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("bean", dataBean)
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getBreedIcList();
    }

    //获取进鸡批次单列表
    private void getBreedIcList() {
        // Requests the current page with a fixed page size of 10; the page number becomes a string
        // by concatenation, so page 2 is sent as "2".
        new ObservableUtil<BreedIcListBean>(this, true, false, ServerUtils.getBreedApi().getBreedIcList(getStart_time(), getEnd_time(), getPage() + "", "10", SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(BreedIcListBean breedIcListBean) {
                LogUtils.i("进鸡批次单列表：" + breedIcListBean.toString());
                if ("200".equals(breedIcListBean.getCode())) {
                    // Stores the server's last_page value as the total page count for the base
                    // list.
                    setTotalPage(breedIcListBean.getData().getLast_page());
                    if (breedIcListBean.getData().getData() != null && breedIcListBean.getData().getData().size() > 0) {
                        // Page 1 replaces the old rows, and later pages are appended, so after
                        // page 2 the first 10 rows stay and up to 10 more follow.
                        if (getPage() == 1) clearList();
                        updateAdapter(breedIcListBean.getData().getData());
                    } else {
                        // An empty or null page matters only on page 1, where the list is cleared
                        // and the empty state is shown; an empty later page leaves the rows as
                        // they are.
                        if (getPage() == 1) {
                            clearList();
                            updateAdapter(breedIcListBean.getData().getData());
                            nullData(true);
                        }
                    }
                } else {
                    ToastUtil.initToast(breedIcListBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // A failed request is only logged, so the list keeps whatever it showed before.
                try {
                    LogUtils.e("进鸡批次单列表接口异常：" + e.getMessage());
                } catch (Exception e1) {

                }
            }
        };
    }

    @Override
    public String getTitleText() {
        return "进鸡批次单";
    }
}
