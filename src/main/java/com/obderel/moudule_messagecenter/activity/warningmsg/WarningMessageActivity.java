/*
 * Shows one warning message: a header with its date and title, above a list of abnormal readings.
 * Each reading shows its area, house, indicator, actual value and standard value. init wires the
 * views and the adapter, then asks the presenter for the message with id id_2.
 * getFarmMessageResult fills the header and refills mData, or shows the no-data layout. A row's
 * details button appears only when its baodian entry has a non-null trea.
 */
package com.obderel.moudule_messagecenter.activity.warningmsg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.moudule_messagecenter.R;

import java.util.ArrayList;
import java.util.List;

public class WarningMessageActivity extends BaseActivity<WarningMessageActivityCon.View, WarningMessageActivityCon.Presenter>
        implements WarningMessageActivityCon.View {

    private TitleView mTitleView;
    private RecyclerView warningMsgRv;
    private TextView dateTv;
    private TextView titleTv;
    private LinearLayout mLlNoData;
    private CommonRecyclerViewAdapter warningMsgAdapter;
    /**
     * These are the rows backing warningMsgAdapter, cleared and refilled in getFarmMessageResult.
     */
    private List<WarningMessageBean.DataBean.ListBean> mData = new ArrayList<>();

    /**
     * id_2 is set from the "id" extra by the injector and is the only key of the request made in
     * init.
     */
    String id_2;

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_activity_warning_msg;
    }

    @Override
    public WarningMessageActivityCon.Presenter createPresenter() {
        return new WarningMessageActivityPre(this);
    }

    @Override
    public WarningMessageActivityCon.View createView() {
        return this;
    }


    @Override
    public void init() {
        initView();
        initAdapter();
        // This call runs after initView and initAdapter because the result callback uses dateTv,
        // titleTv, mLlNoData and warningMsgAdapter. The flags are loading=true and
        // cancelable=false.
        getPresenter().getFarmMessage(id_2,true,false);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mLlNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        warningMsgRv = (RecyclerView) findViewById(R.id.warning_msg_rv);
        dateTv = (TextView) findViewById(R.id.date_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);

        mTitleView.setTitleText("预警消息");
        mTitleView.setLeftFinish(this);
    }


    private void initAdapter() {
        warningMsgRv.setLayoutManager(new LinearLayoutManager(this));
        // The gaps are transparent, 6 dp tall with 15 dp side padding. No gap is drawn above the
        // first row, but one is drawn after the last.
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this, 6))
                .paddingStart(UnitUtil.dip2px(this, 15))
                .paddingEnd(UnitUtil.dip2px(this, 15))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create();
        warningMsgRv.addItemDecoration(decoration);

        warningMsgAdapter = new CommonRecyclerViewAdapter<WarningMessageBean.DataBean.ListBean>(this, R.layout.msgcenter_item_warning_message, mData) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The same row layout is inflated for every viewType.
                return ViewHolder.get(mContext, null, parent, R.layout.msgcenter_item_warning_message, viewType);
            }

            @Override
            public void convert(ViewHolder holder, final WarningMessageBean.DataBean.ListBean listBean) {
                // Each value gets a Chinese label prefix, so an area name "A1" shows as 场区：A1.
                holder.setText(R.id.area_tv,"场区："+listBean.getArea_name());
                holder.setText(R.id.batch_tv,"栋舍："+listBean.getBatch_name());
                holder.setText(R.id.type_tv,"异常指标："+listBean.getT_name());
                holder.setText(R.id.s_value_tv,"实际值："+listBean.getS_value());
                holder.setText(R.id.b_value_tv,"标准值："+listBean.getB_value());

                TextView tv = (TextView) holder.getView(R.id.details_tv);
                // details_tv and btn_ll are shown or hidden together on every bind, so a recycled
                // row never keeps a button from a row that had trea.
                if (listBean.getBaodian().getTrea()!=null){
                    tv.setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_ll).setVisibility(View.VISIBLE);
                    tv.setText("查看管家建议");
                }else {
                    tv.setVisibility(View.GONE);
                    holder.getView(R.id.btn_ll).setVisibility(View.GONE);
                }

                tv.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                    }
                });

            }
        };
        warningMsgRv.setAdapter(warningMsgAdapter);
    }

    @Override
    public void getFarmMessageResult(WarningMessageBean bean) {
        // The result is used only when code is "200" and info is non-null, which fills the date
        // and title. A null or empty list then shows only the no-data layout. Any other response
        // toasts the server's msg and shows the no-data layout.
        if(bean.getCode().equals("200")&&bean.getData().getInfo()!=null){
            dateTv.setText(bean.getData().getInfo().getCreated());
            titleTv.setText(bean.getData().getInfo().getTitle());
            if (bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                mData.clear();
                mData.addAll(bean.getData().getList());
                warningMsgAdapter.notifyDataSetChanged();
            }else {
                mLlNoData.setVisibility(View.VISIBLE);
            }
        }else {
            ToastUtil.initToast(bean.getMsg());
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }
}
