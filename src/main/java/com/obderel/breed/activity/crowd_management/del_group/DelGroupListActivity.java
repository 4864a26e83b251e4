/*
 * Lists group culling records for the stored batch, one page at a time within the time range and
 * paging that the base class supplies, and opens the detail screen. The add button routes there
 * with type "add"; tapping a row routes with type "edit" and that row's id. initListData fetches
 * the current page ten records at a time, and the success callback updates the base class's total
 * page count, list and empty state.
 */
package com.obderel.breed.activity.crowd_management.del_group;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.breed.R;
import com.obderel.breed.base.ReportListBaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.OutChicketListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 群淘单列表
 */
public class DelGroupListActivity extends ReportListBaseActivity<OutChicketListBean.DataBeanX.DataBean> {
    /**
     * 标题栏文字
     */
    @Override
    public String getTitleText() {
        return "群淘单";
    }

    //新增群淘单
    @Override
    public void addBtn() {
        // The route path must match the detail activity's @Route path, or navigation finds no
        // target.
        ARouter.getInstance().build("/breed/DelGroupDetailActivity")
                .withString("type","add")
                .navigation();
    }
    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_report_list;
    }
    @Override
    public void setItemData(ViewHolder holder, final OutChicketListBean.DataBeanX.DataBean dataBean) {
        // Each row shows the batch number, farm name, batch name and creation time.
        holder.setText(R.id.label_tv,"批次号："+dataBean.getBatch_num());
        holder.setText(R.id.farm_tv,dataBean.getFarm_name());
        holder.setText(R.id.batch_tv,dataBean.getBatch_name());
        holder.setText(R.id.time_tv,dataBean.getCreate_time());

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The row id goes in the "id" extra, which the detail screen injects into id_2 for
                // loading and deleting.
                ARouter.getInstance().build("/breed/DelGroupDetailActivity")
                        .withString("type","edit")
                        .withSerializable("id",dataBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initListData() {
        getOutChicketList();
    }

    private void getOutChicketList(){
        // The page number and the page size of 10 are sent as strings, along with the start and
        // end times from the base class.
        new ObservableUtil<OutChicketListBean>(this,true,false,ServerUtils.getBreedApi().getOutChicketList(
                getStart_time(),getEnd_time(),""+getPage(),"10",
                SharesPreferencesConfig.getBreedBean().getBatch_id()
        )) {
            @Override
            public void success(OutChicketListBean bean) {
                LogUtils.i("群淘单列表："+bean.toString());
                if("200".equals(bean.getCode())){
                    // last_page sets how many pages the base class may request.
                    setTotalPage(bean.getData().getLast_page());
                    if (null != bean.getData().getData() && bean.getData().getData().size() > 0){
                        // Page 1 clears the list first, so a refresh replaces the old rows; later
                        // pages append to it.
                        if(getPage() == 1){
                            clearList();
                        }
                        updateAdapter(bean.getData().getData());
                    }else {
                        // An empty first page clears the list and shows the empty state, while an
                        // empty later page leaves the list as it is.
                        if(getPage() == 1){
                            clearList();
                            updateAdapter(bean.getData().getData());
                            nullData(true);
                        }
                    }
                }else {
                    // A non-"200" code shows the server message and leaves the list unchanged.
                    ToastUtil.initToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("群淘单列表接口异常："+e.getMessage());
                }catch (Exception e1){

                }
            }
        };
    }
}
