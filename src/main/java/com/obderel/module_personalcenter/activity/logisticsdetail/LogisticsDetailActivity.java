/*
 * Shows shipping progress for one order: the product image from the injected imgUrl, a status
 * label, the carrier and tracking number, and a vertical timeline of tracking entries. init binds
 * the views and asks the presenter for the order's logistics. The presenter answers through
 * getLogisticsResult, which fills the labels and builds a new adapter over the entries each time
 * it is called.
 */
package com.obderel.module_personalcenter.activity.logisticsdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.personalcenter.LogisticsDetailBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailActivityCon.View, LogisticsDetailActivityCon.Presenter> implements LogisticsDetailActivityCon.View {
    TitleView mTitleView;
    ImageView mIvImg;
    TextView mTv1;
    TextView mTv2;
    TextView mTv3;
    RecyclerView mRv;

    // Filled from the intent extras by the generated ARouter injector
    String order_num_id;
    String imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_logistics;
    }

    @Override
    public LogisticsDetailActivityCon.Presenter createPresenter() {
        return new LogisticsDetailActivityPre(this);
    }

    @Override
    public LogisticsDetailActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        // Views are bound synchronously before the request starts, so they are set by the time
        // getLogisticsResult runs.
        initView();
        getPresenter().getLogistics(order_num_id, true, false);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mIvImg = (ImageView) findViewById(R.id.iv_img);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mRv = (RecyclerView) findViewById(R.id.rv);
        mTitleView.setTitleText("物流信息");
        mTitleView.setLeftFinish(this);
        GlideUtil.loadImage(this, mIvImg, imgUrl, R.mipmap.default_img_loading);
    }

    @Override
    public void getLogisticsResult(LogisticsDetailBean.DataBean dataBean) {
        // The raw status code becomes display text through getStatus.
        mTv1.setText(getStatus(dataBean.getStatus()));
        mTv2.setText(dataBean.getPost_company());
        mTv3.setText(dataBean.getCourier_num());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row takes one entry from getPathinfo; convert reads the same list again to detect
        // the last row.
        CommonRecyclerViewPositionAdataper commonRecyclerViewPositionAdataper = new CommonRecyclerViewPositionAdataper<LogisticsDetailBean.DataBean.PathinfoBean>(this, R.layout.center_item_logistics, dataBean.getPathinfo()) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = ViewHolder.get(mContext, null, parent,
                        R.layout.center_item_logistics, 0);
                return holder;
            }

            @Override
            public void convert(ViewHolder viewHolder, LogisticsDetailBean.DataBean.PathinfoBean pathinfoBean, int position) {
                ImageView mIvLine01 = (ImageView) viewHolder.getView(R.id.iv_line01);
                ImageView mIvLine02 = (ImageView) viewHolder.getView(R.id.iv_line02);
                ImageView mIvLCircular = (ImageView) viewHolder.getView(R.id.iv_lcircular);
                viewHolder.setText(R.id.tv_title, pathinfoBean.getContext());
                viewHolder.setText(R.id.tv_time, pathinfoBean.getTime());
                // The connector above the dot is hidden on the first row and the one below on the
                // last, so the timeline starts and ends at a dot. With 3 entries, row 0 hides the
                // upper line and row 2 (3 == 2 + 1) hides the lower one; a single entry hides
                // both.
                if (position == 0) {
                    mIvLine01.setVisibility(View.INVISIBLE);
                } else {
                    mIvLine01.setVisibility(View.VISIBLE);
                }
                if (dataBean.getPathinfo().size() == position + 1) {
                    mIvLine02.setVisibility(View.INVISIBLE);
                } else {
                    mIvLine02.setVisibility(View.VISIBLE);
                }

            }
        };
        mRv.setAdapter(commonRecyclerViewPositionAdataper);
    }

    /**
     * Maps "0" to "3" to their labels and any other code to the not-shipped label; a null status
     * throws NullPointerException, as a switch on a String does.
     */
    private String getStatus(String status) {
        switch (status) {
            case "0":
                return "未签收";
            case "1":
                return "已签收";
            case "2":
                return "运输中";
            case "3":
                return "已发货";
            default:
                return "未发货";
        }
    }

}
