/*
 * Shows a device dashboard for farms and their batches: a count header, a farm tab strip whose
 * selected farm drives a horizontal list of per-batch value columns, a chart page in a WebView for
 * one chosen batch, and a paged alarm list. init builds the views and adapters and then calls
 * upPageDate, which issues three presenter requests and reschedules itself every 30 seconds until
 * onDestroy removes the pending post. The presenter answers through three Result callbacks, which
 * fill the header and rebuild the shared lists (mDeviceShadowInfoList, deviceInfoList, farmList
 * and batchList, alarmRecordList) before notifying the adapters. The farm and batch picked in the
 * picker stay in farm_id and batch_id across refreshes, so each refresh reloads the chart for the
 * same batch.
 */
package com.obderel.module_iot.fragment.dataoverview;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;
import com.obderel.lib_common.bean.iot.NewDataPhoneBean;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.module_iot.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract's View interface and returns itself from createView, so the Result
 * methods below are where presenter responses enter this screen.
 */
public class DataOverviewFragment extends BaseLazyFragment<DataOverviewFragmentCon.View, DataOverviewFragmentCon.Presenter> implements DataOverviewFragmentCon.View {
    private TextView date_tv;//日期
    private TabLayout farm_tablayout;//农场
    private LinearLayout device_info_ll;
    private TextView target_tv;
    private RecyclerView device_target_recycler_view;//设备标签recyclerView
    private RecyclerView device_info_recycler_view;//栋舍标签recyclerView
    private TextView look_all_tv;//查看所有
    private RelativeLayout select_chicken_batch_rl;
    private TextView chicken_batch_tv;//选中的鸡场和栋舍
    private LinearLayout temp_ll;
    private WebView temp_webview;
    private RecyclerView alarm_record_recyclerview;//报警记录    
    private SmartRefreshLayout smartRefreshLayout;//下拉刷新
    private CommonRecyclerViewAdapter shadowListAdapter;
    private CommonRecyclerViewAdapter alarmRecordAdapter;//报警记录
    private TextView value_tv;//在线百分比
    private TextView content_tv;//正常设备/绑定设备
    private TextView warning_num_tv;//报警数
    /**
     * Holds the latest date string shown in date_tv; it is rewritten on every upPageDate call.
     */
    private String time = "";
    private List<DeviceWarningListBean.DataBean.ListBean> alarmRecordList = new ArrayList<>();//报警记录
    /**
     * Backing list of shadowListAdapter, holding the batches of the selected farm tab; it is
     * cleared and refilled in place so the adapter keeps pointing at the same list object.
     */
    private List<NewDataPhoneBean.DataBean.BatchInfoListBean> deviceInfoList = new ArrayList<>();//设备影子
    /**
     * Farm list from the last non-empty response; tab positions and the positions passed to
     * setFarmTextColor index into it.
     */
    private List<NewDataPhoneBean.DataBean> mDeviceShadowInfoList = new ArrayList<>();//设备影子
    /**
     * Alarm paging state: page is the last page shown, loadingMore marks a pending next-page
     * request, and totalPage from the server decides whether load-more stays enabled.
     */
    private int page = 1;
    private boolean loadingMore = false;
    private int pageSize = 10;
    private int totalPage = 0;//总页数

    private int farm_index = 0;//鸡场在list中的下标(用于tab选中)
    private String farm_id = "";
    private String farm_name = "";
    /**
     * Empty means no batch chosen yet, and getNewDataPhoneResult then defaults to the first batch
     * of the first farm; once set, the choice survives refreshes.
     */
    private String batch_id = "";
    private String batch_name = "";
    /**
     * farmList and batchList are parallel: batchList.get(i) holds the batches of farmList.get(i),
     * so the picker's two indices address both lists.
     */
    private List<SelectorPickerUtil.DataBean> farmList = new ArrayList<>();
    private List<List<SelectorPickerUtil.DataBean>> batchList = new ArrayList<>();
    /**
     * Row labels for the fixed label column; their order must match the ten values initData puts
     * into each batch, so row i of every column lines up with label i.
     */
    private List<String> targetList = new ArrayList<>();
    /**
     * A Handler built without a Looper argument posts to the Looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new Handler();
    /**
     * Calls upPageDate with false, and upPageDate posts this runnable again, which forms a loop
     * that repeats every 30 seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            upPageDate(false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.iot_fragment_dataoverview;
    }

    @Override
    public DataOverviewFragmentCon.Presenter createPresenter() {
        return new DataOverviewFragmentPre(mContext);
    }


    @Override
    public void init(View view) {
        // Order matters here: the views must be found before setTargetList writes target_tv, and
        // both adapters must exist before the results of upPageDate call notifyDataSetChanged on
        // them.
        initView(view);
        setTargetList();//设备标签列表数据
        initItemBatchShadowListAdapter();//影子adapter
        initAlarmRecordAdapter();//报警adapter
        // true is passed only on this first load; the timer and the pull-down listener pass false.
        upPageDate(true);
    }

    private void initView(View view) {
        date_tv = view.findViewById(R.id.date_tv);
        value_tv = view.findViewById(R.id.value_tv);
        content_tv = view.findViewById(R.id.content_tv);
        warning_num_tv = view.findViewById(R.id.warning_num_tv);
        farm_tablayout = view.findViewById(R.id.farm_tablayout);

        device_info_ll = view.findViewById(R.id.device_info_ll);
        target_tv = view.findViewById(R.id.batch_tv);
        device_target_recycler_view = view.findViewById(R.id.info_recycler_view);
        device_info_recycler_view = view.findViewById(R.id.device_info_recycler_view);
        look_all_tv = view.findViewById(R.id.look_all_tv);

        select_chicken_batch_rl = view.findViewById(R.id.select_chicken_batch_rl);
        chicken_batch_tv = view.findViewById(R.id.chicken_batch_tv);

        temp_ll = view.findViewById(R.id.temp_ll);
        temp_webview = view.findViewById(R.id.temp_webview);

        alarm_record_recyclerview = view.findViewById(R.id.alarm_record_recyclerview);

        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setBackgroundColor(getResources().getColor(R.color.white));
        smartRefreshLayout.setEnableFooterTranslationContent(false);//是否固定背景
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setEnableRefresh(false); //禁用刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging before upPageDate, which resets it again, and reports the refresh
                // as finished at once instead of waiting for the requests.
                page = 1;
                loadingMore = false;
                upPageDate(false);
                refreshLayout.finishRefresh(true);//传入false表示刷新失败
            }
        });


        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is advanced when the next page arrives, so the result handler appends
                // instead of clearing.
                loadingMore = true;
                // Asks for the page after the one shown and sends the numbers as strings; for
                // example, with page 2 shown the request is for "3" with size "10".
                getPresenter().getDeviceWarningList("" + (page + 1), "" + pageSize, true, false);
                // The footer closes immediately, and the new records appear later when
                // getDeviceWarningListResult runs.
                refreshLayout.finishLoadmore(true);//传入false表示加载失败
            }
        });

        look_all_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/iot/DataDetailActivity").navigation();
            }
        });

        select_chicken_batch_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // farmList is filled only by a non-empty getNewDataPhoneResult, so before that
                // data arrives a toast is shown instead of the picker.
                if (farmList.size() > 0) {
                    selectChickenBuilding();
                } else {
                    ToastUtil.initToast("没有可选择的鸡场和栋舍");
                }
            }
        });
    }

    //农场tab
    private void initFarmTab() {
        //存储数据之前选中的第几个farm
        for (int i = 0; i < farm_tablayout.getTabCount(); i++) {
            // Reads the old selection before removeAllTabs wipes it, so a refresh keeps the user
            // on the same farm.
            TabLayout.Tab tab = farm_tablayout.getTabAt(i);
            if (tab.isSelected()) {
                farm_index = i;
            }
        }
        //farm数量减少时回到第一个farm
        if (farm_index >= mDeviceShadowInfoList.size()) {
            // Example: with three farms and the third selected, a refresh that returns two farms
            // gives index 2 >= 2, so the selection falls back to 0.
            farm_index = 0;
        }

        farm_tablayout.removeAllTabs();//清除所有已添加的tab
        for (int i = 0; i < mDeviceShadowInfoList.size(); i++) {
            // Each tab gets its own inflated view, and setFarmTextColor fills its text from
            // mDeviceShadowInfoList at the same index, so that list must already hold the new
            // data.
            View view = LayoutInflater.from(mContext).inflate(R.layout.iot_farm_tab, null);
            // Both branches add the tab the same way and differ only in the style flag, so only
            // the remembered farm starts out styled as selected.
            if (i == farm_index) {
                setFarmTextColor(view, farm_index, true);
                farm_tablayout.addTab(farm_tablayout.newTab().setCustomView(view));
            } else {
                setFarmTextColor(view, i, false);
                farm_tablayout.addTab(farm_tablayout.newTab().setCustomView(view));
            }
        }

        //显示选中farm的batch
        deviceInfoList.clear();
        // The batch columns are filled directly here because the new listener is attached only
        // after select(), so the first load shows its batches without needing any tab event.
        deviceInfoList.addAll(mDeviceShadowInfoList.get(farm_index).getBatchInfoList());
        shadowListAdapter.notifyDataSetChanged();
        farm_tablayout.getTabAt(farm_index).select();

        // Clearing first keeps each refresh from stacking another listener, which would otherwise
        // repeat the list reload on every tab change.
        farm_tablayout.clearOnTabSelectedListeners();
        farm_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了====" + tab.getPosition());
                setFarmTextColor(tab.getCustomView(), tab.getPosition(), true);
                // Swaps the batch columns to the newly selected farm; the chart and the picker
                // choice in batch_id stay as they are.
                deviceInfoList.clear();
                deviceInfoList.addAll(mDeviceShadowInfoList.get(tab.getPosition()).getBatchInfoList());
                shadowListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中====" + tab.getPosition());
                setFarmTextColor(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.i("======我再次被选中====" + tab.getPosition());
            }
        });
    }

    //设置农场tab
    private void setFarmTextColor(View view, int position, boolean isSelect) {
        // Null custom views and views that are not a LinearLayout are left unstyled, and position
        // must be a valid index into mDeviceShadowInfoList.
        if (view != null) {
            if (view instanceof LinearLayout) {
                TextView center_tv = (TextView) view.findViewById(R.id.tab_farm_tv);
                View farm_view = view.findViewById(R.id.tab_indicator);
                center_tv.setText(mDeviceShadowInfoList.get(position).getFarm_name());
                // A selected tab gets 15sp bold text, a dark color and a visible indicator; an
                // unselected tab gets 14sp regular gray text and an INVISIBLE indicator that still
                // keeps its space.
                center_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelect ? 15 : 14);
                center_tv.setTextColor(mContext.getResources().getColor(isSelect ? R.color.black_34 : R.color.gray_91));
                center_tv.getPaint().setFakeBoldText(isSelect);
                farm_view.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    //刷新页面数据
    private void upPageDate(boolean isShow) {
        time = DataUtil.getDate(new Date(), "");
        date_tv.setText(time);
        // The requests are issued back to back, and each result callback updates only its own
        // section.
        getPresenter().getCountInfo(isShow, false);
        getPresenter().getNewDataPhone(isShow, false);
        // Resetting here makes the next getDeviceWarningListResult clear the list and start again
        // from page 1.
        page = 1;//刷新时报警记录从第一页重新加载，替换列表
        loadingMore = false;
        getPresenter().getDeviceWarningList("" + page, "" + pageSize, isShow, false);
        // Each call posts runnable once more, and onDestroy's removeCallbacks ends the chain.
        handler.postDelayed(runnable, 30000);//30秒刷新一次

    }

    /**
     * 更新折线图
     */
    private void updateWebView(String batch_id) {
        // Builds the chart address from batch_id plus fixed query values; an empty batch_id still
        // loads the page, with an empty value.
        String url = "https://api.chart.example/tem?batch_id=" + batch_id + "&hour=6&show=1&type=1";
        LogUtil.e("折线图：" + url);
        initWebView(temp_webview, url);
    }


    /**
     * Configures and reloads the same WebView on every call. LOAD_NO_CACHE makes each load fetch
     * fresh chart data, and NewsInterface is exposed to the page's script under the name android.
     */
    private void initWebView(final WebView mWebView, String url) {
        // 使用js
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new NewsInterface(mContext), "android");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);
        // Wide viewport with overview mode scales the page to fit the width of the WebView.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 设置UA标识
        WebViewUtil.setUA(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });
        mWebView.loadUrl(url);
    }

    //显示设备标签
    private void initTargetListAdapter(RecyclerView recyclerView, final String type, List<String> list) {
        // Runs once for the label column and again for every batch column each time a batch row is
        // bound, and it creates a new adapter on each call.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Recycled batch holders reuse the same inner RecyclerView, so the 1dp divider is added
        // only when none exists; otherwise every rebind would stack another line.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                    .color(getResources().getColor(R.color.gray_f2))
                    .thickness(UnitUtil.dip2px(mContext, 1))
                    .firstLineVisible(false)
                    .lastLineVisible(false)
                    .create());
        }

        CommonRecyclerViewPositionAdataper<String> adapter = new CommonRecyclerViewPositionAdataper<String>(mContext, R.layout.iot_item_device_value, list) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_device_value, 0);
            }

            @Override
            public void convert(ViewHolder holder, String bean, int position) {
                TextView value_tv = (TextView) holder.getView(R.id.value_tv);
                value_tv.setText(bean);

                // Type "0" is the label column in gray and "1" a batch value column in blue; any
                // other type keeps the layout's own color.
                if ("0".equals(type)) {
                    value_tv.setTextColor(mContext.getResources().getColor(R.color.gray_91));
                } else if ("1".equals(type)) {
                    value_tv.setTextColor(mContext.getResources().getColor(R.color.blue_41));
                }


                // Stripes rows by position: rows 0, 2 and 4 get blue_e6 and rows 1, 3 and 5 white,
                // so a label and its values in the same row share a shade.
                int flag = position % 2;
                if (flag == 0) {//非奇数位
                    value_tv.setBackgroundColor(mContext.getResources().getColor(R.color.blue_e6));
                } else if (flag == 1) {//奇数位
                    value_tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }


    //设备影子
    private void initItemBatchShadowListAdapter() {
        // Horizontal layout places the batches side by side as columns next to the fixed label
        // column.
        device_info_recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        shadowListAdapter = new CommonRecyclerViewAdapter<NewDataPhoneBean.DataBean.BatchInfoListBean>(mContext, R.layout.iot_item_batch_device, deviceInfoList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_batch_device, 0);
            }

            @Override
            public void convert(ViewHolder holder, final NewDataPhoneBean.DataBean.BatchInfoListBean bean) {
                holder.setText(R.id.batch_tv, bean.getBatch_name());
                // Only a cameradata of "1" enables the camera link; any other value shows the
                // no-camera text, and the click then does nothing.
                holder.setText(R.id.camera_tv, "1".equals(bean.getCameradata()) ? "查看监控" : "无");
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.info_recycler_view);
                // Uses the value list that initData built on this bean, so the bean must pass
                // through initData before it reaches deviceInfoList.
                initTargetListAdapter(recyclerView, "1", bean.getDeviceShadowInfoList());
                holder.setOnClickListener(R.id.camera_tv, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if ("1".equals(bean.getCameradata()))
                            ARouter.getInstance().build("/iot/LookCameraActivity")
                                    .withString("batch_id", bean.getBatch_id())
                                    .navigation();
                    }
                });

            }
        };
        device_info_recycler_view.setAdapter(shadowListAdapter);
    }


    //报警记录adapter
    private void initAlarmRecordAdapter() {
        alarm_record_recyclerview.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // A transparent 20dp decoration works as spacing, including above the first and below the
        // last record; it is added once because init is this method's only caller.
        alarm_record_recyclerview.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 20))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        alarmRecordAdapter = new CommonRecyclerViewAdapter<DeviceWarningListBean.DataBean.ListBean>(mContext, R.layout.iot_item_alarm_record, alarmRecordList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_alarm_record, 0);
            }

            @Override
            public void convert(ViewHolder holder, final DeviceWarningListBean.DataBean.ListBean bean) {
                holder.setText(R.id.farm_tv, bean.getFarm_name());
                holder.setText(R.id.batch_tv, bean.getBatch_name());
                holder.setText(R.id.target_value_tv, bean.getWarning_type());
                holder.setText(R.id.actual_standard_value_tv, bean.getWarning_value());
                holder.setText(R.id.alarm_time_tv, bean.getCreatetime());
            }
        };
        alarm_record_recyclerview.setAdapter(alarmRecordAdapter);
    }

    @Override
    public void getCountInfoResult(CountInfoBean.DataBean dataInfo) {
        value_tv.setText(dataInfo.getPercentage());//在线百分比
        // The "" prefix turns the numbers into a String; for example, online 8 and total 10 give
        // 8(正常设备)/10(绑定设备).
        content_tv.setText("" + dataInfo.getOnline() + "(正常设备)/" + dataInfo.getTotal() + "(绑定设备)");
        warning_num_tv.setText(dataInfo.getWarningcount());//报警数

    }


    @Override
    public void getNewDataPhoneResult(List<NewDataPhoneBean.DataBean> dataInfoList) {
        // Null or empty data hides both the batch section and the chart, and it clears the farm
        // list before refreshing the batch adapter.
        if (dataInfoList != null && dataInfoList.size() > 0) {
            device_info_ll.setVisibility(View.VISIBLE);
            temp_ll.setVisibility(View.VISIBLE);
            mDeviceShadowInfoList.clear();
            // initData fills each batch's value list in place before the list is stored, so
            // adapters bound later find that list set.
            mDeviceShadowInfoList.addAll(initData(dataInfoList));
            // Rebuilds the picker data from the new list so the picker indices match the current
            // farms.
            initFarmAndBatchList();//初始化farm和batch数据

            //刷新farm tab，保留之前选中的farm
            initFarmTab();

            //未选择过batch时默认第一个farm的第一个batch
            if (TextUtils.isEmpty(batch_id)) {
                // Example: if the first farm has batches B1 and B2, B1 becomes the choice; if the
                // first farm has no batches, batch_id stays empty and the next refresh tries the
                // default again.
                if (dataInfoList != null && dataInfoList.size() > 0) {
                    farm_id = dataInfoList.get(0).getFarm_id() + "";
                    farm_name = dataInfoList.get(0).getFarm_name();
                    if (dataInfoList.get(0).getBatchInfoList() != null && dataInfoList.get(0).getBatchInfoList().size() > 0) {
                        batch_id = dataInfoList.get(0).getBatchInfoList().get(0).getBatch_id() + "";
                        batch_name = dataInfoList.get(0).getBatchInfoList().get(0).getBatch_name();
                    } else {
                        batch_id = "";
                        batch_name = "";
                    }

                } else {
                    farm_id = "";
                    farm_name = "";
                }
            }
            // The label and chart reload on every response using the stored choice, so the chart
            // also refreshes every 30 seconds.
            chicken_batch_tv.setText(farm_name + "/" + batch_name);
            updateWebView(batch_id);
        } else {
            device_info_ll.setVisibility(View.GONE);
            temp_ll.setVisibility(View.GONE);
            mDeviceShadowInfoList.clear();
            shadowListAdapter.notifyDataSetChanged();

        }

    }


    /**
     * Rebuilt from scratch on each non-empty response; ids and names are copied into picker beans
     * in the same order as mDeviceShadowInfoList.
     */
    private void initFarmAndBatchList() {
        farmList.clear();
        batchList.clear();
        for (NewDataPhoneBean.DataBean bean : mDeviceShadowInfoList) {
            SelectorPickerUtil.DataBean farmInfo = new SelectorPickerUtil.DataBean();
            farmInfo.setId(bean.getFarm_id());
            farmInfo.setName(bean.getFarm_name());
            farmList.add(farmInfo);

            List<SelectorPickerUtil.DataBean> batchInfoList = new ArrayList<>();
            for (NewDataPhoneBean.DataBean.BatchInfoListBean batchInfo : bean.getBatchInfoList()) {
                SelectorPickerUtil.DataBean batchInfo1 = new SelectorPickerUtil.DataBean();
                batchInfo1.setId(batchInfo.getBatch_id());
                batchInfo1.setName(batchInfo.getBatch_name());
                batchInfoList.add(batchInfo1);
            }
            batchList.add(batchInfoList);
        }
    }

    //设备影子列表
    private List<NewDataPhoneBean.DataBean> initData(List<NewDataPhoneBean.DataBean> dataInfoList) {
        // Changes the list passed in and returns that same list. It reads get(0), so every batch
        // is expected to carry at least one shadow entry, and only that first entry is used.
        for (NewDataPhoneBean.DataBean bean : dataInfoList) {
            for (NewDataPhoneBean.DataBean.BatchInfoListBean batchInfo : bean.getBatchInfoList()) {
                NewDataPhoneBean.DataBean.BatchInfoListBean.ShadowListBean shadowInfo = batchInfo.getShadowList().get(0);
                List<String> deviceShadowList = new ArrayList<>();
                // The ten readings are added in the same order as targetList; reordering either
                // list would put values under the wrong labels.
                deviceShadowList.add(shadowInfo.getDay_old());//日龄
                deviceShadowList.add(shadowInfo.getComm_error());//通讯故障
                deviceShadowList.add(shadowInfo.getAlarm_status());//报警状态
                deviceShadowList.add(shadowInfo.getTarget_temp());//目标温度
                deviceShadowList.add(shadowInfo.getAverage_temp());//平均室温
                deviceShadowList.add(shadowInfo.getOutdoor_temp());//室外温度
                deviceShadowList.add(shadowInfo.getIndoor_humi());//室内湿度
                deviceShadowList.add(shadowInfo.getNega_pressure());//负压
                deviceShadowList.add(shadowInfo.getCo2_ppm());//CO2
                deviceShadowList.add(shadowInfo.getWater_temp());//当前水温
                batchInfo.setDeviceShadowInfoList(deviceShadowList);

            }
        }
        return dataInfoList;
    }

    /**
     * Appends without clearing; init is its only caller.
     */
    private void setTargetList() {
        targetList.add("日龄(天)");
        targetList.add("通讯故障");
        targetList.add("报警状态");
        targetList.add("目标温度(℃)");
        targetList.add("平均室温(℃)");
        targetList.add("室外温度(℃)");
        targetList.add("室内湿度(%)");
        targetList.add("负压(kpa)");
        targetList.add("CO2(ppm)");
        targetList.add("当前水温(℃)");
        // target_tv is bound to R.id.batch_tv and serves as the header cell of the label column.
        target_tv.setText("栋舍");
        initTargetListAdapter(device_target_recycler_view, "0", targetList);
    }

    @Override
    public void getDeviceWarningListResult(DeviceWarningListBean.DataBean dataBean) {
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        // page 1 means a fresh load from upPageDate or the pull-down listener, so the old records
        // are dropped; later pages are appended.
        if (page == 1) {
            alarmRecordList.clear();
        }
        totalPage = dataBean.getTotalPage();
        alarmRecordList.addAll(dataBean.getList());
        alarmRecordAdapter.notifyDataSetChanged();
        // Example: with totalPage 3, page becomes 3 after the third page loads and load-more is
        // turned off; a totalPage of 0 also turns it off, since 1 >= 0.
        if (page >= totalPage) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
    }

    private void selectChickenBuilding() {
        // options1 picks the farm in farmList and options2 the batch in batchList.get(options1);
        // for example, (1, 0) selects the second farm's first batch.
        SelectorPickerUtil.SelectorPickerTwo(mContext, "选择鸡场和栋舍", farmList, batchList, new SelectorPickerUtil.OnSelectorPickerTwoListener() {
            @Override
            public void onOptionsSelectTwo(int options1, int options2, View v) {
                farm_name = farmList.get(options1).getPickerViewText();
                farm_id = farmList.get(options1).getId() + "";
                batch_name = batchList.get(options1).get(options2).getPickerViewText();
                batch_id = batchList.get(options1).get(options2).getId() + "";
                // Only the label and the chart change; the farm tabs and batch columns keep their
                // own selection.
                chicken_batch_tv.setText(farm_name + "/" + batch_name);
                updateWebView(batch_id);//选择后更新折线图
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending post of runnable, so no timed refresh runs after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public DataOverviewFragmentCon.View createView() {
        return this;
    }
}
