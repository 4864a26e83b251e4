/*
 * Lists chicken-sales income records for the current batch, one page at a time, and routes to the
 * detail screen. The add button opens it with type "add". Tapping a row opens it with type "edit"
 * and the row's id. Page, date range and total-page bookkeeping live in ReportListBaseActivity.
 * This class fetches a page and merges it into the adapter.
 */
package com.obderel.breed.activity.breeding_benefit.chicken_sales_income;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.SellChickenBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 卖鸡收入记录单
 */
@Route(path = "/breed/ChickenSalesIncomeListActivity")
public class ChickenSalesIncomeListActivity extends ReportListBaseActivity<SellChickenBean.DataBeanX.DataBean> {
    /**
     * No id is attached in add mode. The detail screen blanks id_2 before saving anyway.
     */
    @Override
    public void addBtn() {
        ARouter.getInstance().build("/breed/ChickenSalesIncomeDetailActivity")
                .withString("type", "add")
                .navigation();
    }

    @Override
    public String getTitleText() {
        return "卖鸡收入记录单";
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }

    /**
     * The shared row layout is reused, with its farm slot relabelled to show the month and its
     * batch row hidden.
     */
    @Override
    public void setItemData(ViewHolder holder, SellChickenBean.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.label_tv, "单据号：" + dataBean.getCode());
        holder.setText(R.id.farm_label, "月份");
        holder.setText(R.id.farm_tv, dataBean.getMonth());

        holder.getView(R.id.batch_ll).setVisibility(View.GONE);
        holder.setText(R.id.time_tv, dataBean.getDate());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The row's id travels under the key "id", which the detail screen reads into
                // id_2.
                ARouter.getInstance().build("/breed/ChickenSalesIncomeDetailActivity")
                        .withString("type", "edit")
                        .withSerializable("id", dataBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getSellC();
    }

    /**
     * Page size is fixed at "10". The batch id comes from the stored breed bean, and the time
     * range comes from the base class.
     */
    private void getSellC(){
        new ObservableUtil<SellChickenBean>(this, true, false, ServerUtils.getBreedApi().getSellC(
                getStart_time(),
                getEnd_time(),
                getPage()+"",
                "10",
                SharesPreferencesConfig.getBreedBean().getBatch_id()
                )) {
            @Override
            public void success(SellChickenBean data) {
                LogUtils.i("获取卖鸡收入记录单列表："+data.toString());
                if("200".equals(data.getCode())){
                    // The total page count is updated on every successful response, so the base
                    // class can tell when no further pages remain.
                    setTotalPage(data.getData().getLast_page());
                    // A non-empty page is appended to the list, except on page 1, where it
                    // replaces the list so a refresh does not duplicate rows.
                    if(data.getData().getData()!=null && data.getData().getData().size()>0){
                        if(getPage()==1){
                            clearList();
                        }
                        updateAdapter(data.getData().getData());
                    }else{
                        // An empty page 1 clears the list and flags the empty state. An empty
                        // later page leaves the rows already shown untouched.
                        if(getPage()==1){
                            clearList();
                            updateAdapter(data.getData().getData());
                            nullData(true);
                        }
                    }
                }else{
                    ToastUtil.initToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try{
                    LogUtils.e("获取卖鸡收入记录单列表接口异常："+e.getMessage());
                }catch (Exception e2){

                }
            }
        };
    }
}
