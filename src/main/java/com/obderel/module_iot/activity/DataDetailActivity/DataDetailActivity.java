/*
 * Shows live environment-control data as a grid: a fixed header column of key names, plus one
 * column per batch of the selected farm, with farm tabs above. init() finds the views, sets up the
 * batch adapter and starts a request through the presenter; the presenter answers through
 * getNewDataPhoneV2Result, which fills the header and rebuilds the farm tabs. The farm list from
 * the last response, the selected farm_index and deviceInfoList are the shared state: tab
 * positions index mDeviceShadowInfoList, and the selected farm's batches are copied into
 * deviceInfoList, which shadowListAdapter renders. A Handler repeats the request every 30 seconds
 * until onDestroy.
 */
package com.obderel.module_iot.activity.DataDetailActivity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.iot.NewDataPhoneV2Bean;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_iot.R;

import java.util.ArrayList;
import java.util.List;

public class DataDetailActivity extends BaseActivity<DataDetailActivityCon.View, DataDetailActivityCon.Presenter> implements DataDetailActivityCon.View {
    private TitleView mTitleView;
    private TextView target_tv;
    private RecyclerView device_target_recycler_view, device_info_recycler_view;
    private TabLayout farm_tablayout;
    /**
     * Backing list owned by shadowListAdapter; it is only refilled in place with clear and addAll,
     * so the adapter keeps seeing the same list object.
     */
    private List<NewDataPhoneV2Bean.DataBean.FarmInfoBean.BatchInfoListBean> deviceInfoList = new ArrayList<>();
    private CommonRecyclerViewAdapter shadowListAdapter;
    /**
     * One entry per farm from the latest response; a farm tab's position is its index here.
     */
    private List<NewDataPhoneV2Bean.DataBean.FarmInfoBean> mDeviceShadowInfoList = new ArrayList<>();
    private LinearLayout device_info_ll;

    /**
     * Position of the selected farm tab, kept across refreshes so the user stays on the same farm.
     */
    private int farm_index = 0;

    private List<String> targetList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.iot_activity_data_detail;
    }

    @Override
    public DataDetailActivityCon.Presenter createPresenter() {
        return new DataDetailActivityPre(this);
    }

    /**
     * Order matters: views must be found before the adapter is attached, and the adapter must
     * exist before the first response, which calls notifyDataSetChanged on it.
     */
    @Override
    public void init() {
        initView();
        initItemBatchShadowListAdapter();
        upPageDate(true);
    }

    /**
     * Each call requests data and then posts runnable again 30 s later, so a refresh loop runs
     * until onDestroy removes it. isFrist is true only for the call from init; error display is
     * always passed as false.
     */
    private void upPageDate(boolean isFrist) {
        getPresenter().getNewDataPhoneV2(isFrist, false);
        handler.postDelayed(runnable, 30000);
    }

    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            upPageDate(false);
        }
    };

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText("环控数据详情");
        mTitleView.setLeftFinish(this);

        farm_tablayout = findViewById(R.id.farm_tablayout);
        device_info_ll = findViewById(R.id.device_info_ll);
        target_tv = findViewById(R.id.batch_tv);
        device_target_recycler_view = findViewById(R.id.info_recycler_view);
        device_info_recycler_view = findViewById(R.id.device_info_recycler_view);
    }

    /**
     * Fills recyclerView with a vertical list of strings. type "0" gives the grey header style,
     * "1" the black-on-white value style, and any other value leaves the layout's own colours.
     */
    private void initTargetListAdapter(RecyclerView recyclerView, String type, List<String> list) {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Decoration is added only when none is present, because this runs on every refresh and on
        // every bind of a recycled batch row; otherwise dividers would stack up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this).color(getResources().getColor(R.color.gray_f2))
                    .thickness(UnitUtil.dip2px(this, 1))
                    .firstLineVisible(false)
                    .lastLineVisible(false)
                    .create());
        }
        // A new adapter is built on every call and replaces the one already on the RecyclerView.
        recyclerView.setAdapter(new CommonRecyclerViewPositionAdataper<String>(this, R.layout.iot_item_device_value, list) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_device_value, 0);
            }

            @Override
            public void convert(ViewHolder holder, String s, int position) {
                TextView value_tv = holder.getView(R.id.value_tv);
                value_tv.setText(s);
                if ("0".equals(type)) {
                    value_tv.setTextColor(mContext.getResources().getColor(R.color.gray_91));
                    value_tv.setBackgroundColor(mContext.getResources().getColor(R.color.gray_fa));
                } else if ("1".equals(type)) {
                    value_tv.setTextColor(mContext.getResources().getColor(R.color.black_34));
                    value_tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Horizontal list with one column per batch of the selected farm; each column holds its own
     * vertical value list.
     */
    private void initItemBatchShadowListAdapter() {
        device_info_recycler_view.setLayoutManager(new FullyLinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        shadowListAdapter = new CommonRecyclerViewAdapter<NewDataPhoneV2Bean.DataBean.FarmInfoBean.BatchInfoListBean>(this, R.layout.iot_item_batch_device_detail, deviceInfoList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_batch_device_detail, 0);
            }

            @Override
            public void convert(ViewHolder holder, NewDataPhoneV2Bean.DataBean.FarmInfoBean.BatchInfoListBean batchInfoListBean) {
                holder.setText(R.id.batch_tv, batchInfoListBean.getBatch_name());
                RecyclerView info_recycler_view = holder.getView(R.id.info_recycler_view);
                // The nested value list is rebuilt each time a batch column is bound.
                initTargetListAdapter(info_recycler_view, "1", batchInfoListBean.getNewShadowList());
            }
        };
        device_info_recycler_view.setAdapter(shadowListAdapter);
    }

    /**
     * 初始化farmtab
     */
    private void initFarmTab() {
        // Reads which tab was selected before the tabs are removed, so a refresh keeps the user's
        // farm.
        for (int i = 0; i < farm_tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = farm_tablayout.getTabAt(i);
            if (tab.isSelected()) {
                farm_index = i;
            }
        }
        // Clamps the index when the farm list shrinks: with farm_index 3 and 2 farms it becomes 1.
        // This method is only called with a non-empty list, so the result is at least 0.
        if (farm_index >= mDeviceShadowInfoList.size()) {
            farm_index = mDeviceShadowInfoList.size() - 1;
        }
        farm_tablayout.removeAllTabs();
        for (int i = 0; i < mDeviceShadowInfoList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.iot_farm_tab, null);
            if (i == farm_index) {
                setFarmTextColor(view, farm_index, true);
                farm_tablayout.addTab(farm_tablayout.newTab().setCustomView(view));
            } else {
                setFarmTextColor(view, i, false);
                farm_tablayout.addTab(farm_tablayout.newTab().setCustomView(view));
            }
        }

        // Filled here directly because the new listener is attached only after select() below, so
        // it does not refresh the batch list for this initial selection.
        deviceInfoList.clear();
        deviceInfoList.addAll(mDeviceShadowInfoList.get(farm_index).getBatchInfoList());
        shadowListAdapter.notifyDataSetChanged();

        farm_tablayout.getTabAt(farm_index).select();
        // Clears listeners from earlier refreshes so only one listener handles each selection.
        farm_tablayout.clearOnTabSelectedListeners();
        farm_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了====" + tab.getPosition());
                View tabView = tab.getCustomView();
                setFarmTextColor(tabView, tab.getPosition(), true);
                deviceInfoList.clear();
                // tab.getPosition() indexes mDeviceShadowInfoList, so the tabs must match that
                // list in count and order.
                deviceInfoList.addAll(mDeviceShadowInfoList.get(tab.getPosition()).getBatchInfoList());
                shadowListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中====" + tab.getPosition());
                View tabView = tab.getCustomView();
                setFarmTextColor(tabView, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.i("======我再次被选中====" + tab.getPosition());
            }
        });
    }

    /**
     * 初始话farmtab文字
     *
     * @param tabView
     * @param id
     * @param state
     */
    private void setFarmTextColor(View tabView, int id, boolean state) {
        // Acts only when the custom view's root is a LinearLayout. id picks the farm name; a
        // selected tab gets 15 sp bold black text and a visible indicator, an unselected one 14 sp
        // grey text and an INVISIBLE indicator, which keeps the indicator's space.
        if (tabView != null && tabView instanceof LinearLayout) {
            TextView tab_farm_tv = tabView.findViewById(R.id.tab_farm_tv);
            View tab_indicator = tabView.findViewById(R.id.tab_indicator);

            tab_farm_tv.setText(mDeviceShadowInfoList.get(id).getFarm_name());
            tab_farm_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, state ? 15 : 14);
            tab_farm_tv.setTextColor(getResources().getColor(state ? R.color.black_34 : R.color.gray_91));
            tab_farm_tv.getPaint().setFakeBoldText(state);
            tab_indicator.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void getNewDataPhoneV2Result(NewDataPhoneV2Bean.DataBean dataBean) {
        // The header column is set on every response, even when there is no farm data.
        setTargetList(dataBean.getKeyList());
        if (dataBean.getFarmInfo() != null && dataBean.getFarmInfo().size() > 0) {
            device_info_ll.setVisibility(View.VISIBLE);
            mDeviceShadowInfoList.clear();
            mDeviceShadowInfoList.addAll(dataBean.getFarmInfo());
            initFarmTab();
        } else {
            // Null or empty farm info hides the whole batch section instead of building tabs.
            device_info_ll.setVisibility(View.GONE);
            mDeviceShadowInfoList.clear();
            shadowListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置目标值
     *
     * @param keyList
     */
    private void setTargetList(List<String> keyList) {
        // targetList is refilled in place, then the header cell gets its fixed label and grey
        // background, and the keys are drawn in header style (type "0").
        targetList.clear();
        targetList.addAll(keyList);
        target_tv.setText("棚舍");
        target_tv.setBackgroundColor(getResources().getColor(R.color.gray_fa));
        initTargetListAdapter(device_target_recycler_view, "0", targetList);
    }

    @Override
    public DataDetailActivityCon.View createView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable ends the 30-second refresh loop started in init.
        handler.removeCallbacks(runnable);
    }
}
