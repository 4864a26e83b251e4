/*
 * Fills in the hooks of ReportListBaseActivity to show a paged list of records titled 用药记录单 for
 * the batch kept in stored breed settings. getMedList loads one page from the breed API and passes
 * the result to the base class's setTotalPage, clearList, updateAdapter and nullData, which own
 * the rows and the paging counters. Rows bind a record's bill code, batch name and date, and both
 * adding and tapping a row lead to the same detail route, told apart by the "type" extra.
 */
package com.obderel.breed.activity.biological_safety.medication;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.MedListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MedicationListActivity extends ReportListBaseActivity<MedListBean.DataBeanX.DataBean> {

    @Override
    public void addBtn() {
        // Opens the detail screen with type "add" and no id, for creating a record.
        ARouter.getInstance().build("/breed/MedicationDetailActivity").withString("type", "add").navigation();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    @Override
    public void setItemData(ViewHolder holder, MedListBean.DataBeanX.DataBean data) {
        holder.setText(R.id.label_tv, "单据号："+data.getVbillcode());
        // The farm name is taken from stored breed settings, not from the record, so every row
        // repeats it.
        holder.setText(R.id.farm_tv, SharesPreferencesConfig.getBreedBean().getFarm_name());
        holder.setText(R.id.batch_tv, data.getBatch_name());
        holder.setText(R.id.time_tv, data.getDate());
        // Tapping a row opens the detail route with type "edit" and the record's id as a
        // Serializable extra.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/breed/MedicationDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", data.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getMedList();
    }

    /**
     * 获取用药记录单列表
     */
    private void getMedList(){
        // Loads page getPage() with 10 rows per page, sent as strings, limited to the base class's
        // date range and the stored batch id.
        new ObservableUtil<MedListBean>(this, true, false,
                ServerUtils.getBreedApi().getMedList(getStart_time(),getEnd_time(),getPage()+"","10",SharesPreferencesConfig.getBreedBean().getBatch_id())){

            @Override
            public void success(MedListBean response) {
                LogUtils.i("获取用药记录单列表："+response.toString());
                // Only code "200" is handled as data; anything else shows the server message as a
                // toast and leaves the rows unchanged.
                if ("200".equals(response.getCode())){
                    // last_page goes to the base class so that it can stop loading past the final
                    // page.
                    setTotalPage(response.getData().getLast_page());
                    if (response.getData().getData()!=null&&response.getData().getData().size()>0){
                        // A first page replaces the rows and any later page is appended; for
                        // example, two full pages give 20 rows.
                        if (getPage()==1){
                            clearList();
                        }
                        updateAdapter(response.getData().getData());
                    }else {
                        // An empty first page clears the list and turns on the empty view; an
                        // empty later page leaves everything as it was.
                        if (getPage()==1){
                            clearList();
                            updateAdapter(response.getData().getData());
                            nullData(true);
                        }
                    }
                }else {
                    ToastUtil.initToast(response.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // Failures are only logged, so the list keeps its earlier rows and nothing is
                // shown to the user.
                try {
                    LogUtils.e("获取用药记录单列表接口异常："+e.getMessage());
                }catch (Exception e1){}
            }
        };
    }

    @Override
    public String getTitleText() {
        return "用药记录单";
    }
}
