/*
 * Lists farm entries in a single column, alternating two item layouts by position, and loads the
 * whole list once at start. init sets up the title bar and adapter and then asks the presenter for
 * data. The presenter calls goChickFarmResult, which appends the entries to mDatas and refreshes
 * the adapter. Even positions use the right-hand layout with right_* view ids and odd positions
 * the left-hand one with left_* ids. convert picks its ids from the same type, so the holder and
 * the ids always match.
 */
package com.obderel.module_videocourse.activity.gochickfarm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.videocourse.GoChickFarmBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;

import java.util.ArrayList;
import java.util.List;

public class GoChickFarmActivity extends BaseActivity<GoChickFarmActivityCon.View,GoChickFarmActivityCon.Presenter> implements GoChickFarmActivityCon.View {
    private RecyclerView mRecyclerView;
    private TitleView mTitleView;
    /**
     * Shared with the adapter and only ever appended to.
     */
    private List<GoChickFarmBean.DataBean>mDatas=new ArrayList<>();
    private CommonRecyclerViewPositionAdataper mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.video_activity_go_chick_farm;
    }

    @Override
    public GoChickFarmActivityCon.Presenter createPresenter() {
        return new GoChickFarmActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        // This single load shows the loading indicator and suppresses the error display.
        getPresenter().goChickFarm(true,false);
    }

    private void initView() {
        mTitleView=findViewById(R.id.title_view);
        mRecyclerView=findViewById(R.id.recycler_view);
        mTitleView.setTitleText("走进鸡场");
        mTitleView.setLeftFinish(this);
        mTitleView.setRightButton("我要报名", new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });


    }

    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonRecyclerViewPositionAdataper<GoChickFarmBean.DataBean>(this, R.layout.video_item_chick_farm_right, mDatas) {
            @Override
            public int getItemViewType(int position) {
                // Example: position 0 gives type 1 (right layout), position 1 gives type 2 (left
                // layout), and position 2 gives type 1 again.
                if (position % 2 == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Only types 1 and 2 reach here, because getItemViewType returns nothing else.
                switch (viewType) {
                    case 1:
                        return ViewHolder.get(mContext, null, parent, R.layout.video_item_chick_farm_right, 0);

                    case 2:
                        return ViewHolder.get(mContext, null, parent, R.layout.video_item_chick_farm_left, 0);
                    default:
                        break;
                }
                return null;
            }
            @Override
            public void convert(ViewHolder holder,GoChickFarmBean.DataBean dataBean, int position) {
                // The type is recomputed from position rather than read from the holder; it gives
                // the same answer because the type depends only on position.
                switch (getItemViewType(position)) {
                    case 1:
                        holder.setText(R.id.right_pos,dataBean.getPosition());
                        holder.setText(R.id.right_content_one,"企业名称："+dataBean.getCompany_name());
                        holder.setText(R.id.right_content_two,"产品类型："+dataBean.getProduct_type());
                        holder.setText(R.id.right_size,"养殖规模："+dataBean.getFarm_size());
                        holder.setText(R.id.right_title,dataBean.getTitle());
                        holder.setImage(R.id.right_image,dataBean.getCover());
                        break;
                    case 2:
                        holder.setText(R.id.left_pos,dataBean.getPosition());
                        holder.setText(R.id.left_content_one,"企业名称："+dataBean.getCompany_name());
                        holder.setText(R.id.left_content_two,"产品类型："+dataBean.getProduct_type());
                        holder.setText(R.id.left_size,"养殖规模："+dataBean.getFarm_size());
                        holder.setText(R.id.left_title,dataBean.getTitle());
                        holder.setImage(R.id.left_image,dataBean.getCover());
                        break;
                    default:
                        break;
                }
                holder.setOnClickListener(R.id.container, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void goChickFarmResult(List<GoChickFarmBean.DataBean> dataBeans) {
        // Appends to the existing rows; the screen requests data only once, in init.
        mDatas.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public GoChickFarmActivityCon.View createView() {
        return this;
    }
}
