/*
 * Shows the list of invitation rewards the current user has already received. init binds the views
 * and asks the presenter for the records. The presenter hands the whole response back through
 * userHasReceiveResult, which either builds the list adapter or shows the empty placeholder. Each
 * row's button opens one of two detail screens through ARouter, chosen by the item's type.
 */
package com.obderel.module_personalcenter.activity.invitationrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.personalcenter.InvitationRecordBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:邀请领取记录
 */

public class InvitationRecordActivity extends BaseActivity<InvitationRecordActivityCon.View, InvitationRecordActivityCon.Presenter> implements InvitationRecordActivityCon.View {

    TitleView titleView;
    RecyclerView rvRecord;
    LinearLayout mLlNoData;

    /**
     * Holds the rows bound to the adapter; it is replaced by the response's list before
     * initAdapter runs, so the adapter is built only once data exists.
     */
    List<InvitationRecordBean.DataBean> recordList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_invitation_record;
    }

    @Override
    public InvitationRecordActivityCon.Presenter createPresenter() {
        return new InvitationRecordActivityPre(this);
    }

    @Override
    public InvitationRecordActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        initView();
    }

    private void  initView(){
        titleView = findViewById(R.id.title_view);
        rvRecord = findViewById(R.id.rv_record);
        mLlNoData = findViewById(R.id.ll_no_data);
        titleView.setTitleText("领取记录");
        titleView.setLeftFinish(this);
        // Loading is shown and cannot be cancelled; the answer arrives asynchronously in
        // userHasReceiveResult.
        getPresenter().userHasReceive(true,false);
    }

    @Override
    public void userHasReceiveResult(InvitationRecordBean bean) {
        // The presenter forwards every response unchecked, so success is decided here: retcode
        // "2000" and at least one data entry build the list, and any other case (failure code,
        // null data or an empty list) swaps the list for the no-data layout.
        if (bean.getRetcode().equals("2000") && bean.getData() != null && bean.getData().size() >0){
            recordList = bean.getData();
            initAdapter();
        }else{
            mLlNoData.setVisibility(View.VISIBLE);
            rvRecord.setVisibility(View.GONE);
        }

    }

    /**初始化adapter*/
    private void initAdapter(){
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The item layout passed here is also inflated directly in onCreateViewHolder below, so
        // both places must change together.
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<InvitationRecordBean.DataBean>(this,R.layout.center_item_invitation_record,recordList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null,parent,R.layout.center_item_invitation_record,0);
            }

            @Override
            public void convert(ViewHolder holder, final InvitationRecordBean.DataBean dataBean) {
                holder.setImage(R.id.iv_prize,dataBean.getImage_path());
                holder.setText(R.id.tv_prize_name,dataBean.getPrize_name());
                // Builds text such as "邀请5人领取" from the item's invite count; the receive time is
                // placed on a second line by the "\n".
                holder.setText(R.id.tv_people_num,"邀请" + dataBean.getInvite_num() + "人领取");
                holder.setText(R.id.tv_receive_time,"领取时间：\n"+dataBean.getCreate_time());
                // Type "0" labels the button for logistics; every other type, null included,
                // labels it for details, and the click handler below branches on the same test.
                holder.setText(R.id.tv_logistics, "0".equals(dataBean.getType()) ? "查看物流" : "查看详情");
                holder.getView(R.id.tv_logistics).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Each target gets the image as imgUrl, the item id (as order_num_id or
                        // id) and the prize name.
                        if ("0".equals(dataBean.getType())) {
                            ARouter.getInstance().build("/personalcenter/LogisticsDetailActivity").withString("imgUrl", dataBean.getImage_path())
                                    .withString("order_num_id", dataBean.getId()).withString("prize_name", dataBean.getPrize_name()).navigation();
                        }else
                            ARouter.getInstance().build("/personalcenter/IntegralReceiveDetailsActivity").withString("imgUrl", dataBean.getImage_path())
                                    .withString("id", dataBean.getId()).withString("prize_name", dataBean.getPrize_name()).navigation();
                    }
                });
            }
        };
        rvRecord.setAdapter(adapter);
    }
}
