/*
 * Shows a data overview screen with three parts: a device-count summary, farm and batch tabs over
 * per-device readings with a chart web view, and a paged alarm list with pull-to-refresh and
 * load-more. init binds the views and both list adapters, then upPageDate asks the presenter for
 * count info, shadow info and the first alarm page, and the results come back through the three
 * Result callbacks. The shadow result turns every raw entry into five typed rows, stores them on
 * their batch and rebuilds the farm tabs. Rebuilding the farm tabs rebuilds the batch tabs, which
 * refill deviceInfoList and load the chart. farm_posi is shared by the tab code, and page and
 * loadingMore are shared between the load-more listener and the alarm callback.
 */
package com.obderel.module_iot.fragment.dataoverview;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceInfoBean;
import com.obderel.lib_common.bean.iot.DeviceShadowInfoAndroidBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;
import com.obderel.lib_common.bean.iot.ShadowListBean;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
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
 * 数据总览界面
 */

public class DataOverviewFragmentOld extends BaseLazyFragment<DataOverviewFragmentOldCon.View, DataOverviewFragmentOldCon.Presenter> implements DataOverviewFragmentOldCon.View {
    private WebView temp_webview;
    private TextView date_tv,value_tv,content_tv,warning_num_tv;
    private TabLayout farm_tablayout;
    private TabLayout batch_tabLayout;
    private RecyclerView alarm_record_recyclerview;
    private RecyclerView device_info_recycler_view;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout temp_ll;
    /**
     * Holds the date string produced by the last upPageDate call, which is also shown in date_tv.
     */
    private String time = "";

    /**
     * Backing list of alarmRecordAdapter; getDeviceWarningListResult clears it when page is 1 and
     * appends to it for later pages.
     */
    private List<DeviceWarningListBean.DataBean.ListBean> alarmRecordList = new ArrayList<>();
    private CommonRecyclerViewAdapter alarmRecordAdapter;
    /**
     * Backing list of shadowListAdapter; it is refilled in place from the selected batch so the
     * adapter keeps the same reference, and each refill is followed by notifyDataSetChanged.
     */
    private List<DeviceInfoBean> deviceInfoList = new ArrayList<>();
    private CommonRecyclerViewAdapter shadowListAdapter;
    /**
     * Stays null until the first shadow-info result; initFarmTab, initBatchTab and both text-style
     * helpers index into it, so they only work after that result has arrived.
     */
    private List<DeviceShadowInfoAndroidBean.DataBean> mDeviceShadowInfoList=null;
    /**
     * page is the last alarm page whose result has been applied; totalPage comes from the latest
     * result and decides whether load-more stays enabled.
     */
    private int page=1,pageSize=10,totalPage=0;
    /**
     * Set by the load-more listener so that the next alarm result moves page forward; a refresh
     * clears it.
     */
    private boolean loadingMore = false;
    /**
     * In both arrays, index 0 is the selected batch-tab style and index 1 the unselected style,
     * chosen by setBatchTextColor's boolean.
     */
    private int[] batchColors={R.color.green,R.color.gray_ad};
    private int[] batchBg={R.drawable.bg_green3d_radius13,R.drawable.bg_grayf2_radius13};

    @Override
    public int getLayoutId() {
        return R.layout.iot_fragment_dataoverview_old;
    }

    @Override
    public DataOverviewFragmentOldCon.Presenter createPresenter() {
        return new DataOverviewFragmentOldPre(mContext);
    }

    @Override
    public DataOverviewFragmentOldCon.View createView() {
        return this;
    }

    @Override
    public void init(View view) {
        // Views must be bound and both adapters attached before upPageDate runs, because the
        // result callbacks write to date_tv, the adapters and smartRefreshLayout.
        initView(view);
        initShadowListAdapter();
        initAlarmRecordAdapter();
        upPageDate();
    }

    private void initView(View view) {
        date_tv=view.findViewById(R.id.date_tv);
        value_tv=view.findViewById(R.id.value_tv);
        content_tv=view.findViewById(R.id.content_tv);
        warning_num_tv=view.findViewById(R.id.warning_num_tv);

        farm_tablayout=view.findViewById(R.id.farm_tablayout);
        batch_tabLayout=view.findViewById(R.id.batch_tabLayout);
        device_info_recycler_view=view.findViewById(R.id.device_info_recycler_view);
        temp_ll=view.findViewById(R.id.temp_ll);
        temp_webview=view.findViewById(R.id.temp_webview);
        alarm_record_recyclerview=view.findViewById(R.id.alarm_record_recyclerview);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);

        // The footer gets a white background so the load-more area matches the list behind it.
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setBackgroundColor(getResources().getColor(R.color.white));
        //防止上拉加载的时候，内容也跟着向上移动的效果
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setRefreshFooter(footer);
        //刷新功能
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next alarm result clear the list instead of
                // appending; all three datasets are reloaded, and finishRefresh is called straight
                // away rather than when the results arrive.
                page = 1;
                loadingMore = false;
                upPageDate();
                refreshLayout.finishRefresh(true);
            }
        });
        //加载更多功能
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // Requests page + 1 but leaves page unchanged; the result callback increments page
                // only because loadingMore is set. Example: with page 2, "3" is requested and the
                // result moves page to 3.
                getPresenter().getDeviceWarningList((page + 1) + "",pageSize + "",true,false);
                refreshLayout.finishLoadmore(true);
            }
        });

    }
    /**
     * Index into mDeviceShadowInfoList of the selected farm; it is reset to 0 when the tabs are
     * rebuilt and set from the tab position on selection, and the batch tabs and their labels read
     * it.
     */
    private int farm_posi=0;
    private void initFarmTab() {
        // The old listener is removed before tabs are added. Because TabLayout selects the first
        // tab added to an empty layout, the first farm's styling and batch tabs are applied by
        // hand in the loop instead of through a callback.
        farm_tablayout.clearOnTabSelectedListeners();
        farm_tablayout.removeAllTabs();
        for (int i = 0; i < mDeviceShadowInfoList.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.iot_farm_tab, null);
            if (i == 0) {
                // The first farm becomes the selection, so its batches are built right after its
                // tab is added.
                farm_posi=0;
                setFarmTextColor(inflate, 0, true);
                farm_tablayout.addTab(farm_tablayout.newTab().setCustomView(inflate));
                initBatchTab();
            } else {
                setFarmTextColor(inflate, i, false);
                farm_tablayout.addTab(farm_tablayout.newTab().setCustomView(inflate));
            }
        }
        farm_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // farm_posi must be updated before initBatchTab, which reads it to pick the farm's
                // batch list.
                farm_posi=tab.getPosition();
                setFarmTextColor(tab.getCustomView(), tab.getPosition(), true);
                initBatchTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setFarmTextColor(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Labels the tab with the farm name at position and switches between the selected style (16sp,
     * fake bold, indicator visible) and the unselected style (14sp, normal weight, indicator
     * INVISIBLE so it still takes its space). Nothing changes unless the custom view is a
     * LinearLayout.
     */
    private void setFarmTextColor(View customView, int position, boolean b) {
        if (customView != null && customView instanceof LinearLayout) {
            TextView tab_farm_tv = customView.findViewById(R.id.tab_farm_tv);
            View tab_indicator = customView.findViewById(R.id.tab_indicator);
            tab_farm_tv.setText(mDeviceShadowInfoList.get(position).getFarm_name());
            tab_farm_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, b?16:14);
            tab_farm_tv.getPaint().setFakeBoldText(b);
            tab_indicator.setVisibility(b?View.VISIBLE:View.INVISIBLE);
        }

    }

    /**
     * Rebuilds the batch tabs for farm farm_posi and shows the first batch at once by copying its
     * device rows into deviceInfoList and loading the chart for its first row. The chart area
     * temp_ll is hidden when that batch has no devices. When the farm has no batches, no tab is
     * added and deviceInfoList keeps its earlier rows.
     */
    private void initBatchTab() {
        batch_tabLayout.clearOnTabSelectedListeners();
        batch_tabLayout.removeAllTabs();
        int size = mDeviceShadowInfoList.get(farm_posi).getBatchInfoList().size();
        for (int i = 0; i < size; i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.iot_batch_tab, null);
            if (i == 0) {
                setBatchTextColor(inflate, 0, true);
                batch_tabLayout.addTab(batch_tabLayout.newTab().setCustomView(inflate));

                // getDeviceShadowInfoAndroidResult has already set getDeviceInfoList on every
                // batch, so this read depends on that callback having run first.
                DeviceShadowInfoAndroidBean.DataBean.BatchInfoListBean batchInfoListBean = mDeviceShadowInfoList.get(farm_posi).getBatchInfoList().get(0);
                deviceInfoList.clear();
                deviceInfoList.addAll(batchInfoListBean.getDeviceInfoList());
                shadowListAdapter.notifyDataSetChanged();
                if (batchInfoListBean.getDeviceInfoList().size()>0){
                    temp_ll.setVisibility(View.VISIBLE);
                    // Rows are built per shadow entry in the order temperature, humidity, co2,
                    // nh3, wind, so index 0 is the temperature row of the batch's first entry.
                    updateWebView(batchInfoListBean.getDeviceInfoList().get(0));
                }else {
                    temp_ll.setVisibility(View.GONE);
                }
            } else {
                setBatchTextColor(inflate, i, false);
                batch_tabLayout.addTab(batch_tabLayout.newTab().setCustomView(inflate));
            }
        }
        batch_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setBatchTextColor(tab.getCustomView(), tab.getPosition(), true);
                // The tab position indexes the batch list of the farm chosen by farm_posi, so it
                // matches the tabs only while farm_posi equals the farm the tabs were built for.
                DeviceShadowInfoAndroidBean.DataBean.BatchInfoListBean batchInfoListBean = mDeviceShadowInfoList.get(farm_posi).getBatchInfoList().get(tab.getPosition());
                deviceInfoList.clear();
                deviceInfoList.addAll(batchInfoListBean.getDeviceInfoList());
                shadowListAdapter.notifyDataSetChanged();
                if (batchInfoListBean.getDeviceInfoList().size()>0) {
                    temp_ll.setVisibility(View.VISIBLE);
                    updateWebView(batchInfoListBean.getDeviceInfoList().get(0));
                }else {
                    temp_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setBatchTextColor(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Takes the label from batch position of the current farm and picks background and text colour
     * from index 0 when selected and index 1 otherwise; it does nothing unless the custom view is
     * a LinearLayout.
     */
    private void setBatchTextColor(View customView, int position, boolean b) {
        if (customView != null && customView instanceof LinearLayout) {
            TextView tab_batch_tv = customView.findViewById(R.id.tab_batch_tv);
            tab_batch_tv.setText(mDeviceShadowInfoList.get(farm_posi).getBatchInfoList().get(position).getBatch_name());
            tab_batch_tv.setBackgroundResource(b?batchBg[0]:batchBg[1]);
            tab_batch_tv.setTextColor(ContextCompat.getColor(getActivity(), b?batchColors[0]:batchColors[1]));
        }
    }



    /**
     * Stamps today's date and fires the three presenter requests. The alarm request uses the
     * current page, which is 1 on first load and after a refresh.
     */
    private void upPageDate() {
        time = DataUtil.getDate(new Date(),"");
        date_tv.setText(time);
        getPresenter().getCountInfo(true, false);
        getPresenter().getDeviceShadowInfoAndroid(true, false);
        getPresenter().getDeviceWarningList(page + "", pageSize + "",true,false);
    }


    private void updateWebView(DeviceInfoBean shadowListBean) {
        // The chart URL carries the row's batch id, type code ("1" to "5" as set in the shadow
        // result) and device id, with hour and show fixed. Example: batch 7, type 2, device d1
        // give the query batch_id=7&hour=6&type=2&show=1&device_id=d1.
        String surl = "http://api.chart-host.example/tem?batch_id=" + shadowListBean.getBatch_id() + "&hour=6&type=" + shadowListBean.getType() + "&show=1&device_id=" + shadowListBean.getDevice_id();
        LogUtil.e("折线图："+surl);
        initWebView(temp_webview, surl);
    }

    /**
     * Reapplies the settings and registers the NewsInterface object under the name "android" on
     * every call, then loads the URL. LOAD_NO_CACHE makes each chart load fetch fresh content
     * instead of reusing a cached page.
     */
    private void initWebView(WebView webView, String url) {
        //设置WebView与JS交互
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NewsInterface(mContext), "android");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true); //打开本地缓存提供JS调用,至关重要
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        WebViewUtil.setUA(webView);
        // The progress callback is empty, so load progress is not shown anywhere.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        webView.loadUrl(url);
    }


    /**
     * Each device row shows a title and a nested list of readings; tapping the title reloads the
     * chart for that row's batch, type and device.
     */
    private void initShadowListAdapter() {
        device_info_recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        device_info_recycler_view.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.gray_f2))
                .thickness(UnitUtil.dip2px(mContext, 1))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());

        shadowListAdapter = new CommonRecyclerViewAdapter<DeviceInfoBean>(mContext, R.layout.iot_item_device, deviceInfoList) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_device, 0);
            }

            @Override
            public void convert(ViewHolder holder, DeviceInfoBean dataBean) {
                holder.setText(R.id.title_tv,dataBean.getTitle());
                holder.getView(R.id.title_tv).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        updateWebView(dataBean);
                    }
                });

                // Holders are recycled, so the layout manager and nested adapter are replaced on
                // every bind, while the decoration count check stops another 20dp spacer from
                // being added each time a holder is rebound.
                RecyclerView info_recycler_view = holder.getView(R.id.info_recycler_view);
                info_recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
                if (info_recycler_view.getItemDecorationCount()==0){
                    info_recycler_view.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                            .color(getResources().getColor(R.color.transparent))
                            .thickness(UnitUtil.dip2px(mContext, 20))
                            .firstLineVisible(true)
                            .lastLineVisible(true)
                            .create());
                }

                // The nested adapter lists the row's InfoBean entries, each showing a label, an
                // actual value and a standard value.
                info_recycler_view.setAdapter(new CommonRecyclerViewAdapter<DeviceInfoBean.InfoBean>(mContext, R.layout.iot_item_device_info, dataBean.getInfoList()) {

                    @Override
                    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return ViewHolder.get(mContext, null, parent, R.layout.iot_item_device_info, 0);
                    }

                    @Override
                    public void convert(ViewHolder holder, DeviceInfoBean.InfoBean infoBean) {
                        holder.setText(R.id.device_tv,infoBean.getDevice());
                        holder.setText(R.id.actual_tv,infoBean.getActual());
                        holder.setText(R.id.standard_tv,infoBean.getStandard());
                    }
                });

            }
        };
        device_info_recycler_view.setAdapter(shadowListAdapter);

    }

    /**
     * Alarm items are spaced with transparent 20dp dividers, including before the first item and
     * after the last one.
     */
    private void initAlarmRecordAdapter() {
        alarm_record_recyclerview.setLayoutManager(new FullyLinearLayoutManager(mContext));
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
            public void convert(ViewHolder holder, DeviceWarningListBean.DataBean.ListBean listBean) {
                holder.setText(R.id.farm_tv,listBean.getFarm_name());
                holder.setText(R.id.batch_tv,listBean.getBatch_name());
                holder.setText(R.id.target_value_tv,listBean.getWarning_type());
                // Shows the reported value against its allowed range, for example warning 35, min
                // 18 and max 30 give "35/18~30".
                holder.setText(R.id.actual_standard_value_tv,listBean.getWarning_value()+"/"+listBean.getValue_min()+"~"+listBean.getValue_max());
                holder.setText(R.id.alarm_time_tv,listBean.getCreatetime());

            }
        };
        alarm_record_recyclerview.setAdapter(alarmRecordAdapter);
    }
    @Override
    public void getCountInfoResult(CountInfoBean.DataBean dataBean) {
        value_tv.setText(dataBean.getPercentage());
        content_tv.setText(dataBean.getOnline()+"(正常设备)"+"/"+dataBean.getTotal()+"(绑定设备)");
        warning_num_tv.setText(dataBean.getWarningcount());
    }

    @Override
    public void getDeviceShadowInfoAndroidResult(List<DeviceShadowInfoAndroidBean.DataBean> dataBeans) {
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int j = 0; j < dataBeans.get(i).getBatchInfoList().size(); j++) {
                List<ShadowListBean.ListBean> shadowList = dataBeans.get(i).getBatchInfoList().get(j).getShadowList();
                List<DeviceInfoBean> deviceInfoList=new ArrayList<>();
                for (int k = 0; k < shadowList.size(); k++) {
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                    deviceInfoBean.setTitle("温度");
                    // These type strings are sent as the type parameter of the chart URL when the
                    // row is tapped.
                    deviceInfoBean.setType("1");
                    deviceInfoBean.setBatch_id(shadowList.get(k).getBatch_id());
                    deviceInfoBean.setDevice_id(shadowList.get(k).getDevice_id());
                    deviceInfoBean.setInfoList(initTempType(shadowList.get(k)));
                    deviceInfoList.add(deviceInfoBean);

                    DeviceInfoBean deviceInfoBean2 = new DeviceInfoBean();
                    deviceInfoBean2.setTitle("湿度");
                    deviceInfoBean2.setType("2");
                    deviceInfoBean2.setBatch_id(shadowList.get(k).getBatch_id());
                    deviceInfoBean2.setDevice_id(shadowList.get(k).getDevice_id());
                    deviceInfoBean2.setInfoList(initHumiType(shadowList.get(k)));
                    deviceInfoList.add(deviceInfoBean2);

                    DeviceInfoBean deviceInfoBean3 = new DeviceInfoBean();
                    deviceInfoBean3.setTitle("co2");
                    deviceInfoBean3.setType("3");
                    deviceInfoBean3.setBatch_id(shadowList.get(k).getBatch_id());
                    deviceInfoBean3.setDevice_id(shadowList.get(k).getDevice_id());
                    deviceInfoBean3.setInfoList(initCo2Type(shadowList.get(k)));
                    deviceInfoList.add(deviceInfoBean3);

                    DeviceInfoBean deviceInfoBean4 = new DeviceInfoBean();
                    deviceInfoBean4.setTitle("nh3");
                    deviceInfoBean4.setType("4");
                    deviceInfoBean4.setBatch_id(shadowList.get(k).getBatch_id());
                    deviceInfoBean4.setDevice_id(shadowList.get(k).getDevice_id());
                    deviceInfoBean4.setInfoList(initNh3Type(shadowList.get(k)));
                    deviceInfoList.add(deviceInfoBean4);

                    DeviceInfoBean deviceInfoBean5 = new DeviceInfoBean();
                    deviceInfoBean5.setTitle("风速");
                    deviceInfoBean5.setType("5");
                    deviceInfoBean5.setBatch_id(shadowList.get(k).getBatch_id());
                    deviceInfoBean5.setDevice_id(shadowList.get(k).getDevice_id());
                    deviceInfoBean5.setInfoList(initWindType(shadowList.get(k)));
                    deviceInfoList.add(deviceInfoBean5);
                }
                dataBeans.get(i).getBatchInfoList().get(j).setDeviceInfoList(deviceInfoList);
            }
        }
        // A new list is created on each result, so the tabs never read a half-updated list while
        // the loops above are running.
        mDeviceShadowInfoList = new ArrayList<>();
        mDeviceShadowInfoList.addAll(dataBeans);
        initFarmTab();
    }

    @Override
    public void getDeviceWarningListResult(DeviceWarningListBean.DataBean dataBean) {
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        // Page 1 comes from either the first load or a refresh, and both replace the list instead
        // of appending.
        if (page ==1){
            alarmRecordList.clear();
        }
        totalPage = dataBean.getTotalPage();
        alarmRecordList.addAll(dataBean.getList());
        alarmRecordAdapter.notifyDataSetChanged();
        // A totalPage of 0 or 1 also disables load-more, because page is at least 1 here.
        if (page >= totalPage){
            smartRefreshLayout.setEnableLoadmore(false);
        }else {
            smartRefreshLayout.setEnableLoadmore(true);
        }

    }

    /**
     * Returns seven rows: three room sensors, target temperature, average room temperature,
     * furnace and outdoor. Every row uses the same temp_target as its standard value.
     */
    private List<DeviceInfoBean.InfoBean> initTempType(ShadowListBean.ListBean bean){
        List<DeviceInfoBean.InfoBean> tempList = new ArrayList<>();
        DeviceInfoBean.InfoBean tempInfo_1 = new DeviceInfoBean.InfoBean();
        tempInfo_1.setDevice("温度1");
        tempInfo_1.setActual(bean.getRoom_temp1());
        tempInfo_1.setStandard(bean.getTemp_target());
        tempList.add(tempInfo_1);

        DeviceInfoBean.InfoBean tempInfo_2 = new DeviceInfoBean.InfoBean();
        tempInfo_2.setDevice("温度2");
        tempInfo_2.setActual(bean.getRoom_temp2());
        tempInfo_2.setStandard(bean.getTemp_target());
        tempList.add(tempInfo_2);

        DeviceInfoBean.InfoBean tempInfo_3 = new DeviceInfoBean.InfoBean();
        tempInfo_3.setDevice("温度3");
        tempInfo_3.setActual(bean.getRoom_temp3());
        tempInfo_3.setStandard(bean.getTemp_target());
        tempList.add(tempInfo_3);

        DeviceInfoBean.InfoBean targettemp = new DeviceInfoBean.InfoBean();
        targettemp.setDevice("目标温度");
        targettemp.setActual(bean.getTarget_temp());
        targettemp.setStandard(bean.getTemp_target());
        tempList.add(targettemp);

        DeviceInfoBean.InfoBean atemp = new DeviceInfoBean.InfoBean();
        atemp.setDevice("平均室温");
        atemp.setActual(bean.getAverage_temp());
        atemp.setStandard(bean.getTemp_target());
        tempList.add(atemp);

        DeviceInfoBean.InfoBean ftemp = new DeviceInfoBean.InfoBean();
        ftemp.setDevice("炉温");
        ftemp.setActual(bean.getFurnace_temp());
        ftemp.setStandard(bean.getTemp_target());
        tempList.add(ftemp);

        DeviceInfoBean.InfoBean gtemp = new DeviceInfoBean.InfoBean();
        gtemp.setDevice("室外温度");
        gtemp.setActual(bean.getOutdoor_temp());
        gtemp.setStandard(bean.getTemp_target());
        tempList.add(gtemp);

        return tempList;
    }

    /**
     * Humidity gets one row, with the indoor reading turned into text by concatenation.
     */
    private List<DeviceInfoBean.InfoBean> initHumiType(ShadowListBean.ListBean bean){
        List<DeviceInfoBean.InfoBean> humiList = new ArrayList<>();
        DeviceInfoBean.InfoBean humiInfo = new DeviceInfoBean.InfoBean();
        humiInfo.setDevice("室内湿度");
        humiInfo.setActual(bean.getIndoor_humi()+"");
        humiInfo.setStandard(bean.getHumi_target());
        humiList.add(humiInfo);
        return humiList;
    }

    private List<DeviceInfoBean.InfoBean> initLightType(ShadowListBean.ListBean bean){
        List<DeviceInfoBean.InfoBean> lightList = new ArrayList<>();

        DeviceInfoBean.InfoBean lightInfo = new DeviceInfoBean.InfoBean();
        lightInfo.setDevice("光照");
        lightList.add(lightInfo);
        return lightList;
    }

    /**
     * CO2 gets one row holding the ppm reading as text and co2_target as its standard.
     */
    private List<DeviceInfoBean.InfoBean> initCo2Type(ShadowListBean.ListBean bean){
        List<DeviceInfoBean.InfoBean> co2List = new ArrayList<>();
        DeviceInfoBean.InfoBean co2Info = new DeviceInfoBean.InfoBean();
        co2Info.setDevice("二氧化碳");
        co2Info.setActual(bean.getCo2_ppm()+"");
        co2Info.setStandard(bean.getCo2_target());
        co2List.add(co2Info);
        return co2List;
    }

    /**
     * NH3 gets one row holding the ppm reading as text and nh3_target as its standard.
     */
    private List<DeviceInfoBean.InfoBean> initNh3Type(ShadowListBean.ListBean bean){
        List<DeviceInfoBean.InfoBean> nh3List = new ArrayList<>();
        DeviceInfoBean.InfoBean nh3Info=new DeviceInfoBean.InfoBean();
        nh3Info.setDevice("氨气浓度");
        nh3Info.setActual(bean.getNh3_ppm()+"");
        nh3Info.setStandard(bean.getNh3_target());
        nh3List.add(nh3Info);
        return nh3List;
    }

    /**
     * Wind gets one row holding the wind speed as text and wind_speed_target as its standard.
     */
    private List<DeviceInfoBean.InfoBean> initWindType(ShadowListBean.ListBean bean){
        List<DeviceInfoBean.InfoBean> windList = new ArrayList<>();
        DeviceInfoBean.InfoBean windInfo=new DeviceInfoBean.InfoBean();
        windInfo.setDevice("风速");
        windInfo.setActual(bean.getWind_speed()+"");
        windInfo.setStandard(bean.getWind_speed_target());
        windList.add(windInfo);
        return windList;
    }
}
