/*
 * Shows one prize from the points exchange: its image and name come from the launching intent, and
 * the list of times it was received is loaded from the server by prize id. init builds the header,
 * sets up the list adapter and then asks the presenter for details. The presenter answers through
 * getPrizeDetailResult, which appends the records and refreshes the list.
 */
package com.obderel.module_personalcenter.activity.integralreceivedetails;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.personalcenter.PrizeDetailBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/*
 *积分兑换：领取详情
 */
public class IntegralReceiveDetailsActivity
        extends BaseActivity<IntegralReceiveDetailsActivityCon.View, IntegralReceiveDetailsActivityCon.Presenter>
        implements IntegralReceiveDetailsActivityCon.View {

    /**
     * Package-visible so the ARouter injector can assign them from intent extras; they must be set
     * before init, because initView shows imgUrl and prize_name and the request sends id.
     */
    String id;
    String imgUrl;
    String prize_name;

    private TitleView titleView;
    private ImageView integralImg;
    private TextView integralTv;
    private RecyclerView mRecyclerview;

    private CommonRecyclerViewAdapter<PrizeDetailBean.DataBean> mAdapter;
    private List<PrizeDetailBean.DataBean> datas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.center_activity_integral_receive_details;
    }

    @Override
    public IntegralReceiveDetailsActivityCon.Presenter createPresenter() {
        return new IntegralReceiveDetailsActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        // The adapter is created before the request starts, so mAdapter already exists when a
        // result comes back.
        initAdapter();

        getPresenter().getPrizeDetail(id, true, false);
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        integralImg = findViewById(R.id.integral_img);
        integralTv = findViewById(R.id.integral_tv);

        mRecyclerview = findViewById(R.id.record_recyclerview);

        titleView.setTitleText("领取详情");
        titleView.setLeftFinish(this);
        GlideUtil.loadImage(this, integralImg, imgUrl, R.mipmap.default_img_loading);
        integralTv.setText(prize_name);

    }

    private void initAdapter() {
        mRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        // Draws a 1dp gray divider with no side padding below each row, including the last, but
        // none above the first.
        mRecyclerview.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.gray_e5))
                        .thickness(UnitUtil.dip2px(this, 1))
                        .paddingStart(0)
                        .paddingEnd(0)
                        .firstLineVisible(false)
                        .lastLineVisible(true)
                        .create());

        mAdapter = new CommonRecyclerViewAdapter<PrizeDetailBean.DataBean>(this, R.layout.center_item_integral_record_list, datas) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(IntegralReceiveDetailsActivity.this, null, parent, R.layout.center_item_integral_record_list, viewType);
            }

            @Override
            public void convert(ViewHolder holder, PrizeDetailBean.DataBean dataBean) {
                TextView received_time_tv = (TextView) holder.getView(R.id.received_time_tv);
                // Each row shows only the create time of its record.
                received_time_tv.setText(dataBean.getCreate_time());
            }
        };
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void getPrizeDetailResult(List<PrizeDetailBean.DataBean> data) {
        // Records are appended rather than replaced, so a second result adds to the existing rows;
        // addAll throws on a null list.
        datas.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public IntegralReceiveDetailsActivityCon.View createView() {
        return this;
    }
}
