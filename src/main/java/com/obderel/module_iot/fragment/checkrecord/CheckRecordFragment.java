/*
 * Shows environment history for one farm and batch: two WebViews load chart pages, and a
 * RecyclerView lists one row per measured value. init() binds the views, sets the default range
 * and indicator, builds the adapter and listeners, then asks the presenter for the user's farms.
 * getUserAuthListResult fills the two-level picker lists, selects the first farm and batch, and
 * calls updateData. updateData reloads both charts from batch_id, hour and type, resets page to 1
 * and requests history. getShadowHistoryResult turns the returned readings into rows and turns
 * load-more on or off by comparing page with totalPage; each picker choice or pull-to-refresh runs
 * updateData again.
 */
package com.obderel.module_iot.fragment.checkrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.bean.iot.AmmoniaInfoBean;
import com.obderel.lib_common.bean.iot.CarbonDioxideInfoBean;
import com.obderel.lib_common.bean.iot.CheckRecordBean;
import com.obderel.lib_common.bean.iot.HumidityInfoBean;
import com.obderel.lib_common.bean.iot.ShadowHistoryBean;
import com.obderel.lib_common.bean.iot.ShadowListBean;
import com.obderel.lib_common.bean.iot.TemperatureInfoBean;
import com.obderel.lib_common.bean.iot.WindSpeedInfoBean;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.module_iot.DateToDateSelectDialog.DateToDateSelectDialog;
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
 * Acts as its own view contract: createView returns this, so the presenter calls the
 * getUserAuthListResult and getShadowHistoryResult callbacks below on this fragment.
 */
public class CheckRecordFragment extends BaseLazyFragment<CheckRecordFragmentCon.View, CheckRecordFragmentCon.Presenter> implements CheckRecordFragmentCon.View {

    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout select_date_rl;
    private TextView date_tv;
    private LinearLayout select_type_ll;
    private TextView type_tv;
    private RelativeLayout select_chicken_batch_rl;
    private TextView chicken_batch_tv;
    private WebView iot_record_webview;
    private WebView alarm_record_webview;
    private RecyclerView item_control_record_recyclerview;



    /**
     * Backing list handed to mControlRecordAdapter when it is built; the init*Type methods add to
     * it and then call notifyDataSetChanged, and getShadowHistoryResult clears it on page 1.
     */
    private List<CheckRecordBean> mControlRecordList = new ArrayList<>();
    private CommonRecyclerViewAdapter mControlRecordAdapter;

    /**
     * Farm and batch selection stay empty strings until getUserAuthListResult or the farm/batch
     * picker sets them; batch_id goes into both chart queries and farm_id only into the history
     * request.
     */
    private String farm_id = "";
    private String farm_name = "";
    private String batch_id = "";
    private String batch_name = "";
    /**
     * Indicator id "1" to "5", matching the ids in typeBeanList; getShadowHistoryResult uses it to
     * pick which info block of the response to read.
     */
    private String type = "";
    /**
     * Id of the chosen time-picker entry, sent as the hour query value; initSelectData and the
     * time picker are the only places that change it.
     */
    private String hour = "6";

    /**
     * Indicator picker entries, filled once by initTypeData during init.
     */
    private List<SelectorPickerUtil.DataBean> typeBeanList = new ArrayList<>();

    /**
     * One-based page counter: updateData sets it to 1 and load-more adds 1; getShadowHistoryResult
     * compares it with totalPage, the count reported by the last response.
     */
    private int page = 1;
    private int totalPage = 0;

    @Override
    public CheckRecordFragmentCon.Presenter createPresenter() {
        return new CheckRecordFragmentPre(mContext);
    }

    @Override
    public CheckRecordFragmentCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iot_fragment_check_record;
    }


    @Override
    public void init(View view) {
        // Order matters: initView must run first because every later step touches the views it
        // finds, and initSelectData must set hour and type before the presenter result triggers
        // updateData.
        initView(view);
        initSelectData();
        initControlRecordAdapter();
        initListener();
        initTypeData();
        getPresenter().getUserAuthList(true, false);
    }


    private void initSelectData() {
        hour = "6";
        // The label matches hour "6", which is the first time-picker entry; type "1" is the first
        // indicator entry.
        date_tv.setText("近6小时");
        type = "1";
        type_tv.setText("温度");
    }


    private void initTypeData() {
        // Ids "1" to "5" are the values getShadowHistoryResult checks; the picker shows the
        // entries in this order, so the picked index maps straight to an id.
        SelectorPickerUtil.DataBean bean1 = new SelectorPickerUtil.DataBean();
        bean1.setId("1");
        bean1.setName("温度");
        typeBeanList.add(bean1);
        SelectorPickerUtil.DataBean bean2 = new SelectorPickerUtil.DataBean();
        bean2.setId("2");
        bean2.setName("湿度");
        typeBeanList.add(bean2);
        SelectorPickerUtil.DataBean bean3 = new SelectorPickerUtil.DataBean();
        bean3.setId("3");
        bean3.setName("二氧化碳");
        typeBeanList.add(bean3);
        SelectorPickerUtil.DataBean bean4 = new SelectorPickerUtil.DataBean();
        bean4.setId("4");
        bean4.setName("氨气");
        typeBeanList.add(bean4);
        SelectorPickerUtil.DataBean bean5 = new SelectorPickerUtil.DataBean();
        bean5.setId("5");
        bean5.setName("风速");
        typeBeanList.add(bean5);
    }


    private void initView(View view) {
        select_date_rl = view.findViewById(R.id.select_date_rl);
        date_tv = view.findViewById(R.id.date_tv);
        select_type_ll = view.findViewById(R.id.select_type_ll);
        type_tv = view.findViewById(R.id.type_tv);
        select_chicken_batch_rl = view.findViewById(R.id.select_chicken_batch_rl);
        chicken_batch_tv = view.findViewById(R.id.chicken_batch_tv);
        iot_record_webview = view.findViewById(R.id.iot_record_webview);
        alarm_record_webview = view.findViewById(R.id.alarm_record_webview);


        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        item_control_record_recyclerview = view.findViewById(R.id.item_control_record_recyclerview);

        // The footer gets a white background. Content is not shifted while the footer is pulled,
        // so the list stays in place during load-more.
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads both charts and page 1 through updateData. finishRefresh is
                // called at once, without waiting for the presenter's answer.
                updateData();
                refreshLayout.finishRefresh(true);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and the same batch, farm, hour and
                // type as the last updateData are sent; the response is appended because page is
                // now above 1.
                page++;
                getPresenter().getShadowHistory(batch_id, farm_id, hour, type, true, false);
                refreshLayout.finishLoadmore(true);
            }
        });
    }


    /**
     * Called on every updateData for both WebViews, so the settings are reapplied each time before
     * loadUrl.
     */
    private void initWebView(WebView webView, String url) {
        //支持javascript 设置js接口
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes a NewsInterface object to the page's JavaScript under the name "android", which
        // only works because JavaScript is enabled just above.
        webView.addJavascriptInterface(new NewsInterface(getActivity()), "android");
        // 2 is WebSettings.LOAD_NO_CACHE, so each chart load is fetched from the network rather
        // than from the cache.
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setDomStorageEnabled(true);
        // A wide viewport together with overview mode zooms the page out to fit the WebView's
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        WebViewUtil.setUA(webView);
        // The progress callback is empty, so loading progress is not shown.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.loadUrl(url);
    }




    /**
     * 控制记录
     */
    private void initControlRecordAdapter() {

        // Nested scrolling is turned off, so this RecyclerView does not take part in nested scroll
        // handling while the refresh layout drives paging.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        item_control_record_recyclerview.setLayoutManager(manager);
        item_control_record_recyclerview.setHasFixedSize(true);
        item_control_record_recyclerview.setNestedScrollingEnabled(false);
        // A transparent 20dp divider, including before the first row and after the last one, only
        // adds spacing between cards.
        item_control_record_recyclerview.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(mContext)
                        .color(getResources().getColor(R.color.transparent))
                        .thickness(UnitUtil.dip2px(mContext, 20))
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .create());

        mControlRecordAdapter = new CommonRecyclerViewAdapter<CheckRecordBean>(mContext, R.layout.iot_item_control_record, mControlRecordList) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates iot_item_control_record through ViewHolder.get, the same layout id
                // given to the adapter's constructor.
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_control_record, 0);
            }

            @Override
            public void convert(final ViewHolder holder, final CheckRecordBean model) {
                // Each row shows the row title, the measured value, the target value and the
                // reading's time, all as strings set by the init*Type methods.
                holder.setText(R.id.control_record_tv, model.getTitle());
                holder.setText(R.id.actual_value_tv, model.getActual());
                holder.setText(R.id.standard_value_tv, model.getTarget());
                holder.setText(R.id.recording_time_tv, model.getCreatetime());
            }
        };
        item_control_record_recyclerview.setAdapter(mControlRecordAdapter);

    }


    private void initListener() {
        // Each of the three selectors opens its own picker, and every picker callback ends in
        // updateData.
        select_date_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectTime();
            }
        });
        select_type_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectTypeBuilding();
            }
        });
        select_chicken_batch_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectChickenBuilding();
            }
        });
    }


    //更新数据
    private void updateData() {
        // Only batch_id, hour and type go into the query; device_id is left empty, and show=0
        // appears only in the control chart URL.
        String controlUrl = "http://api.farm-iot.example/tem?batch_id=" + batch_id + "&hour=" + hour + "&type=" + type + "&show=0&device_id=";
        LogUtil.e("环控记录折线图：" + controlUrl);
        String alarmUrl = "http://api.farm-iot.example/call?batch_id=" + batch_id + "&hour=" + hour + "&type=" + type + "&device_id=";
        LogUtil.e("报警记录折线图：" + alarmUrl);
        // Both charts reload before the list request, so a change of range, indicator or batch
        // updates the charts and the list together.
        initWebView(iot_record_webview,controlUrl);
        initWebView(alarm_record_webview,alarmUrl);
        // Resetting to page 1 makes getShadowHistoryResult clear the old rows instead of appending
        // to them.
        page = 1;
        getPresenter().getShadowHistory(batch_id, farm_id, hour, type, true,false);
    }


    //选择时间
    private void selectTime() {
        // The options are rebuilt on each open; each entry's id becomes hour and its name becomes
        // the label.
        List<SelectorPickerUtil.DataBean> timeList = new ArrayList<>();
        SelectorPickerUtil.DataBean timeOne = new SelectorPickerUtil.DataBean();
        timeOne.setId("6");
        timeOne.setName("近6小时");
        SelectorPickerUtil.DataBean timeTwo = new SelectorPickerUtil.DataBean();
        timeTwo.setId("12");
        timeTwo.setName("近12小时");
        SelectorPickerUtil.DataBean timeThree = new SelectorPickerUtil.DataBean();
        timeThree.setId("24");
        timeThree.setName("近一日");
        SelectorPickerUtil.DataBean timeFour = new SelectorPickerUtil.DataBean();
        timeFour.setId("2400");
        timeFour.setName("近几日");
        timeList.add(timeOne);
        timeList.add(timeTwo);
        timeList.add(timeThree);
        timeList.add(timeFour);

        SelectorPickerUtil.SelectorPickerOne(mContext, "选择时间段", timeList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
            @Override
            public void onOptionsSelectOne(int options1, View view) {
                // options1 is the index of the picked entry; for example, picking the third one
                // sets hour to "24" and the label to that entry's name, then reloads.
                String timeStr = timeList.get(options1).getPickerViewText();
                hour = timeList.get(options1).getId();
                date_tv.setText(timeStr);
                updateData();
            }
        });
    }


    //    选择指标
    private void selectTypeBuilding() {

        // Same pattern for indicators: the picked entry's id becomes type, which changes both
        // chart queries and which response block is read.
        SelectorPickerUtil.SelectorPickerOne(mContext, "选择指标", typeBeanList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
            @Override
            public void onOptionsSelectOne(int options1, View view) {
                String typeBuilding = typeBeanList.get(options1).getPickerViewText();
                type = typeBeanList.get(options1).getId();
                type_tv.setText(typeBuilding);
                updateData();
            }
        });
    }


    /**
     * Parallel lists: batchList.get(i) holds the batches of farmList.get(i); both are appended in
     * the same loop of getUserAuthListResult, which keeps their indexes aligned.
     */
    private List<SelectorPickerUtil.DataBean> farmList = new ArrayList<>();
    private List<List<SelectorPickerUtil.DataBean>> batchList = new ArrayList<>();
    //    选择鸡场/栋舍
    private void selectChickenBuilding() {

        // Two-level picker in which options2 indexes the batch list of the farm at options1.
        SelectorPickerUtil.SelectorPickerTwo(mContext, "选择鸡场和栋舍", farmList, batchList, new SelectorPickerUtil.OnSelectorPickerTwoListener() {
            @Override
            public void onOptionsSelectTwo(int options1, int options2, View view) {
                farm_name = farmList.get(options1).getPickerViewText();
                // The id is turned into a string with + "", because every query value here is a
                // String.
                farm_id = farmList.get(options1).getId() + "";
                batch_name = batchList.get(options1).get(options2).getPickerViewText();
                batch_id = batchList.get(options1).get(options2).getId() + "";
                chicken_batch_tv.setText(farm_name + "/" + batch_name);
                updateData();
            }
        });
    }


    //获取用户鸡场栋舍结果
    @Override
    public void getUserAuthListResult(List<UserAuthListBean.DataBean.FarmListBean> farmListBeanList) {
        // Builds one picker entry per farm and, in the same order, one inner list of that farm's
        // batches.
        for (UserAuthListBean.DataBean.FarmListBean farmListBean : farmListBeanList) {
            SelectorPickerUtil.DataBean farmBean = new SelectorPickerUtil.DataBean();
            farmBean.setId(farmListBean.getId() + "");
            farmBean.setName(farmListBean.getName());
            farmList.add(farmBean);
            List<SelectorPickerUtil.DataBean> batchBeaList = new ArrayList<>();
            for (UserAuthListBean.DataBean.FarmListBean.BatchBean batchBean : farmListBean.getBatch()) {
                SelectorPickerUtil.DataBean batch = new SelectorPickerUtil.DataBean();
                batch.setId(batchBean.getId() + "");
                batch.setName(batchBean.getBatch_name());
                batchBeaList.add(batch);
            }
            batchList.add(batchBeaList);
        }

        // The default is the first farm and its first batch. A farm with no batches blanks the
        // batch fields. With no farms, only the farm fields are blanked and the batch fields keep
        // their earlier values.
        if (farmListBeanList != null && farmListBeanList.size() > 0) {
            farm_id = farmListBeanList.get(0).getId() + "";
            farm_name = farmListBeanList.get(0).getName();
            if (farmListBeanList.get(0).getBatch() != null && farmListBeanList.get(0).getBatch().size() > 0) {
                batch_id = farmListBeanList.get(0).getBatch().get(0).getId() + "";
                batch_name = farmListBeanList.get(0).getBatch().get(0).getBatch_name();
            } else {
                batch_id = "";
                batch_name = "";
            }
        } else {
            farm_id = "";
            farm_name = "";
        }

        // Label in the form "farm/batch", or just "/" when both are empty.
        chicken_batch_tv.setText(farm_name + "/" + batch_name);
        // This is the first data load: the charts and the history list are only requested once the
        // farm list has arrived.
        updateData();
    }


    //获取温度等历史数据
    @Override
    public void getShadowHistoryResult(ShadowHistoryBean.DataBean dataBean) {
        // Page 1 replaces the list, whether the request came from updateData or from refresh;
        // later pages from load-more are appended.
        if (page == 1) {
            mControlRecordList.clear();
        }
        // type chooses the response block and the row builder; any other value falls to the shadow
        // list, which builds all eleven row kinds.
        if ("1".equals(type)) {
            totalPage = dataBean.getTemperatureInfo().getTotalPage();
            initTempType(dataBean.getTemperatureInfo().getList());
        } else if ("2".equals(type)) {
            totalPage = dataBean.getHumidityInfo().getTotalPage();
            initHumiType(dataBean.getHumidityInfo().getList());
        } else if ("3".equals(type)) {
            totalPage = dataBean.getCarbonDioxideInfo().getTotalPage();
            initCo2Type(dataBean.getCarbonDioxideInfo().getList());
        } else if ("4".equals(type)) {
            totalPage = dataBean.getAmmoniaInfo().getTotalPage();
            initNh3Type(dataBean.getAmmoniaInfo().getList());
        } else if ("5".equals(type)) {
            totalPage = dataBean.getWindSpeedInfo().getTotalPage();
            initWindType(dataBean.getWindSpeedInfo().getList());
        } else {
            totalPage = dataBean.getShadowList().getTotalPage();
            initAllType(dataBean.getShadowList().getList());
        }
        // With totalPage 3, pages 1 and 2 leave load-more on and page 3 turns it off; a totalPage
        // of 0 turns it off at once, since 1 >= 0.
        if (page >= totalPage) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
    }


    //初始化温度数据
    private void initTempType(List<TemperatureInfoBean.ListBean> list) {
        // Seven rows per reading: three room temperatures, the target, the average, the furnace
        // and the outdoor temperature. Each row uses the reading's temp_target and createtime, so
        // 10 readings give 70 rows.
        for (int i = 0; i < list.size(); i++) {
            CheckRecordBean controlRecordBean1 = new CheckRecordBean();
            controlRecordBean1.setTitle("温度1");
            controlRecordBean1.setActual(list.get(i).getRoom_temp1() + "");
            controlRecordBean1.setTarget(list.get(i).getTemp_target());
            controlRecordBean1.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean1);

            CheckRecordBean controlRecordBean2 = new CheckRecordBean();
            controlRecordBean2.setTitle("温度2");
            controlRecordBean2.setActual(list.get(i).getRoom_temp2() + "");
            controlRecordBean2.setTarget(list.get(i).getTemp_target());
            controlRecordBean2.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean2);

            CheckRecordBean controlRecordBean3 = new CheckRecordBean();
            controlRecordBean3.setTitle("温度3");
            controlRecordBean3.setActual(list.get(i).getRoom_temp3() + "");
            controlRecordBean3.setTarget(list.get(i).getTemp_target());
            controlRecordBean3.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean3);

            CheckRecordBean controlRecordBean4 = new CheckRecordBean();
            controlRecordBean4.setTitle("目标温度");
            // In this row, the measured column shows getTarget_temp and the target column shows
            // getTemp_target, two separate fields.
            controlRecordBean4.setActual(list.get(i).getTarget_temp() + "");
            controlRecordBean4.setTarget(list.get(i).getTemp_target());
            controlRecordBean4.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean4);

            CheckRecordBean controlRecordBean5 = new CheckRecordBean();
            controlRecordBean5.setTitle("平均室温");
            controlRecordBean5.setActual(list.get(i).getAverage_temp() + "");
            controlRecordBean5.setTarget(list.get(i).getTemp_target());
            controlRecordBean5.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean5);

            CheckRecordBean controlRecordBean6 = new CheckRecordBean();
            controlRecordBean6.setTitle("炉温");
            controlRecordBean6.setActual(list.get(i).getFurnace_temp() + "");
            controlRecordBean6.setTarget(list.get(i).getTemp_target());
            controlRecordBean6.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean6);

            CheckRecordBean controlRecordBean7 = new CheckRecordBean();
            controlRecordBean7.setTitle("室外温度");
            controlRecordBean7.setActual(list.get(i).getOutdoor_temp() + "");
            controlRecordBean7.setTarget(list.get(i).getTemp_target());
            controlRecordBean7.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean7);
        }
        // The adapter is notified once, after all rows are added, rather than once per row.
        mControlRecordAdapter.notifyDataSetChanged();
    }

    //初始化湿度数据
    private void initHumiType(List<HumidityInfoBean.ListBean> list) {
        // Humidity, CO2, ammonia and wind each give one row per reading, using that indicator's
        // own target field.
        for (int i = 0; i < list.size(); i++) {
            CheckRecordBean controlRecordBean1 = new CheckRecordBean();
            controlRecordBean1.setTitle("室内湿度");
            controlRecordBean1.setActual(list.get(i).getIndoor_humi() + "");
            controlRecordBean1.setTarget(list.get(i).getHumi_target());
            controlRecordBean1.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean1);
        }
        mControlRecordAdapter.notifyDataSetChanged();
    }

    //初始化二氧化碳数据
    private void initCo2Type(List<CarbonDioxideInfoBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CheckRecordBean controlRecordBean1 = new CheckRecordBean();
            controlRecordBean1.setTitle("二氧化碳");
            controlRecordBean1.setActual(list.get(i).getCo2_ppm() + "");
            controlRecordBean1.setTarget(list.get(i).getCo2_target());
            controlRecordBean1.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean1);
        }
        mControlRecordAdapter.notifyDataSetChanged();
    }

    //初始化氨气数据
    private void initNh3Type(List<AmmoniaInfoBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CheckRecordBean controlRecordBean1 = new CheckRecordBean();
            controlRecordBean1.setTitle("氨气浓度");
            controlRecordBean1.setActual(list.get(i).getNh3_ppm() + "");
            controlRecordBean1.setTarget(list.get(i).getNh3_target());
            controlRecordBean1.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean1);
        }
        mControlRecordAdapter.notifyDataSetChanged();
    }

    //初始化风数据
    private void initWindType(List<WindSpeedInfoBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CheckRecordBean controlRecordBean1 = new CheckRecordBean();
            controlRecordBean1.setTitle("风速");
            controlRecordBean1.setActual(list.get(i).getWind_speed() + "");
            controlRecordBean1.setTarget(list.get(i).getWind_speed_target());
            controlRecordBean1.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean1);
        }
        mControlRecordAdapter.notifyDataSetChanged();
    }


    //初始化全部数据
    private void initAllType(List<ShadowListBean.ListBean> list) {
        // Eleven rows per reading: the seven temperature rows, then humidity, CO2, ammonia and
        // wind, each with its own target. For example, 10 readings give 110 rows.
        for (int i = 0; i < list.size(); i++) {
            CheckRecordBean controlRecordBean1 = new CheckRecordBean();
            controlRecordBean1.setTitle("温度1");
            controlRecordBean1.setActual(list.get(i).getRoom_temp1() + "");
            controlRecordBean1.setTarget(list.get(i).getTemp_target());
            controlRecordBean1.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean1);

            CheckRecordBean controlRecordBean2 = new CheckRecordBean();
            controlRecordBean2.setTitle("温度2");
            controlRecordBean2.setActual(list.get(i).getRoom_temp2() + "");
            controlRecordBean2.setTarget(list.get(i).getTemp_target());
            controlRecordBean2.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean2);

            CheckRecordBean controlRecordBean3 = new CheckRecordBean();
            controlRecordBean3.setTitle("温度3");
            controlRecordBean3.setActual(list.get(i).getRoom_temp3() + "");
            controlRecordBean3.setTarget(list.get(i).getTemp_target());
            controlRecordBean3.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean3);

            CheckRecordBean controlRecordBean4 = new CheckRecordBean();
            controlRecordBean4.setTitle("目标温度");
            controlRecordBean4.setActual(list.get(i).getTarget_temp() + "");
            controlRecordBean4.setTarget(list.get(i).getTemp_target());
            controlRecordBean4.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean4);

            CheckRecordBean controlRecordBean5 = new CheckRecordBean();
            controlRecordBean5.setTitle("平均室温");
            controlRecordBean5.setActual(list.get(i).getAverage_temp() + "");
            controlRecordBean5.setTarget(list.get(i).getTemp_target());
            controlRecordBean5.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean5);

            CheckRecordBean controlRecordBean6 = new CheckRecordBean();
            controlRecordBean6.setTitle("炉温");
            controlRecordBean6.setActual(list.get(i).getFurnace_temp() + "");
            controlRecordBean6.setTarget(list.get(i).getTemp_target());
            controlRecordBean6.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean6);

            CheckRecordBean controlRecordBean7 = new CheckRecordBean();
            controlRecordBean7.setTitle("室外温度");
            controlRecordBean7.setActual(list.get(i).getOutdoor_temp() + "");
            controlRecordBean7.setTarget(list.get(i).getTemp_target());
            controlRecordBean7.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean7);

            CheckRecordBean controlRecordBean8 = new CheckRecordBean();
            controlRecordBean8.setTitle("室内湿度");
            controlRecordBean8.setActual(list.get(i).getIndoor_humi() + "");
            controlRecordBean8.setTarget(list.get(i).getHumi_target());
            controlRecordBean8.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean8);

            CheckRecordBean controlRecordBean9 = new CheckRecordBean();
            controlRecordBean9.setTitle("二氧化碳");
            controlRecordBean9.setActual(list.get(i).getCo2_ppm() + "");
            controlRecordBean9.setTarget(list.get(i).getCo2_target());
            controlRecordBean9.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean9);

            CheckRecordBean controlRecordBean10 = new CheckRecordBean();
            controlRecordBean10.setTitle("氨气浓度");
            controlRecordBean10.setActual(list.get(i).getNh3_ppm() + "");
            controlRecordBean10.setTarget(list.get(i).getNh3_target());
            controlRecordBean10.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean10);

            CheckRecordBean controlRecordBean11 = new CheckRecordBean();
            controlRecordBean11.setTitle("风速");
            controlRecordBean11.setActual(list.get(i).getWind_speed() + "");
            controlRecordBean11.setTarget(list.get(i).getWind_speed_target());
            controlRecordBean11.setCreatetime(list.get(i).getCreatetime());
            mControlRecordList.add(controlRecordBean11);
        }
        mControlRecordAdapter.notifyDataSetChanged();
    }





    private String strDate = "";
    /**
     * Holds seconds; 0 means the dialog starts from the current time.
     */
    private long currentTime = 0L;
    private void onEditDate() {
        // last_time is in milliseconds: the current time when currentTime is 0, otherwise
        // currentTime times 1000, for example 1500 giving 1500000.
        long last_time = new Date().getTime();
        if (currentTime == 0) {
            last_time = new Date().getTime();
        } else {
            last_time = currentTime * 1000;
        }
        // The callback only writes "start-end" into date_tv. It does not change hour or call
        // updateData, so the charts and the list keep their current range.
        DateToDateSelectDialog fenbuDateToDateSelectDialog = new DateToDateSelectDialog(mContext, new DateToDateSelectDialog.OnDateSetListener() {
            @Override
            public void onDateSet(String start_date, String end_date) {
                date_tv.setText(start_date + "-" + end_date);
            }
        }, "时间段筛选", last_time, 0L, false);
        //注意使用 myShow
        fenbuDateToDateSelectDialog.myShow();
    }

}
