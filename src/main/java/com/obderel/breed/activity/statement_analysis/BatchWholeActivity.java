/*
 * Shows the full-cycle view of one breeding batch: a title-bar picker of batch numbers, a detail
 * panel, a chart WebView switched by four tabs, and three record lists. init wires the views and
 * adapters, then requests the batch-number list. On success it picks the first number and calls
 * updatePage, the single refresh path, which also runs when the user picks another number.
 * updatePage starts four independent requests plus a WebView load, all keyed by the shared
 * batchNum field, and each response rewrites only its own views or list, so they may arrive in any
 * order. The selected tab is kept in index_pos, so a batch change redraws the chart for the
 * current tab.
 */
package com.obderel.breed.activity.statement_analysis;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.breed.R;
import com.obderel.breed.base.BaseActivity;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.BacthNumListBean;
import com.obderel.lib_common.bean.breed.GetAntListBean;
import com.obderel.lib_common.bean.breed.GetImmListBean;
import com.obderel.lib_common.bean.breed.GetMedListBean;
import com.obderel.lib_common.bean.breed.IcLogInfoBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SelectorPickerUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @描述：批次全周期
 */
public class BatchWholeActivity extends BaseActivity {
    private TitleView mTitleView;
    private TextView mBatchNameTv, mInNumTv, mChickenTimeTv, mVarietiesNameTv, mDayOldTv,
            mTurnTimeTv, mTurnBatchTv, mOutTimeTv, mRaiseDayTv;

    private TabLayout index_tablayout;
    private RelativeLayout mIndexWvRl;
    private WebView mIndexWebView;

    /**
     * The three lists share one row layout and differ only in the request that fills them and the
     * bean type they bind.
     */
    private RecyclerView mImmuneRecordRV, mMaterialRecordRV, mAntRecordRV;

    /**
     * Filled only by a successful, non-empty batch-number response; the title picker shows these
     * strings and maps the chosen index back into this list.
     */
    private List<String> batchNumList = new ArrayList<>();      //所有的批次号
    /**
     * Stays null until the first successful list response or a picker choice, which is why the tab
     * listener checks it before loading the chart.
     */
    private String batchNum;                            //选中的批次号

    /**
     * Holds the tab position, 0 to 3; the chart type sent to the server is this plus one, so "1"
     * to "4".
     */
    private int index_pos = 0;                          //标记位
    /**
     * Read once in init and used only in the chart URL; the network requests read the batch id
     * from the saved config again on each call.
     */
    private String batch_id;

    /**
     * The three backing lists are passed to these adapters when they are built; the request
     * callbacks clear and refill them in place rather than reassigning the fields.
     */
    private CommonRecyclerViewAdapter mImmuneRecordAdapter, mMaterialRecordAdapter, mAntRecordAdapter;
    private List<GetImmListBean.DataBeanX.DataBean> immuneRecordList = new ArrayList<>();
    private List<GetMedListBean.DataBeanX.DataBean> materialRecordList = new ArrayList<>();
    private List<GetAntListBean.DataBeanX.DataBean> antRecordList = new ArrayList<>();

    /**
     * Tab order matters: the position of a label becomes the chart type, so the second label, at
     * position 1, sends type "2".
     */
    private String[] titles = {"死淘分析", "体重分析", "产蛋分析", "耗料分析"};


    @Override
    public int getLayoutId() {
        return R.layout.breed_activity_batch_whole;
    }

    @Override
    public void init() {
        // Must be set before any chart load, because updateIndexAnalysisWebView puts this field
        // into the URL.
        batch_id = SharesPreferencesConfig.getBreedBean().getBatch_id();
        // initView runs first because the adapter setup below uses the RecyclerView fields it
        // assigns. The batch-number request comes last because its success path calls updatePage,
        // which needs every view and adapter to exist.
        initView();
        initImmuneRecordAdapter();
        initMaterialRecordAdapter();
        initAntRecordAdapter();
        getBacthNumList();
    }

    /**
     * @desc 初始化界面
     */
    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleViewBgColor(R.color.blue_4f, false);
        mTitleView.setLeftImageView(R.mipmap.icon_white_back, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        mTitleView.setTitleSelect("请选择批次号", R.color.white, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback index selects from batchNumList. Choosing any entry, even the
                // current one, reloads the whole page through updatePage.
                SelectorPickerUtil.SelectorPickerStringOne(BatchWholeActivity.this, "选择批次号", batchNumList, new SelectorPickerUtil.OnSelectorPickerOneListener() {
                    @Override
                    public void onOptionsSelectOne(int optionOnes, View v) {
                        batchNum = batchNumList.get(optionOnes);
                        mTitleView.setTitleSelectText(batchNum);
                        updatePage();
                    }
                });
            }
        });

        mBatchNameTv = (TextView) findViewById(R.id.batch_name_tv);
        mInNumTv = (TextView) findViewById(R.id.in_num_tv);
        mChickenTimeTv = (TextView) findViewById(R.id.chicket_time_tv);
        mVarietiesNameTv = (TextView) findViewById(R.id.varieties_name_tv);
        mDayOldTv = (TextView) findViewById(R.id.day_old_tv);
        mTurnTimeTv = (TextView) findViewById(R.id.turn_time_tv);
        mTurnBatchTv = (TextView) findViewById(R.id.turn_batch_tv);
        mOutTimeTv = (TextView) findViewById(R.id.out_time_tv);
        mRaiseDayTv = (TextView) findViewById(R.id.raise_day_tv);

        index_tablayout = (TabLayout) findViewById(R.id.index_tabs);
        mIndexWvRl = (RelativeLayout) findViewById(R.id.index_wv_rl);
        mIndexWebView = (WebView) findViewById(R.id.index_webview);

        mImmuneRecordRV = (RecyclerView) findViewById(R.id.immune_record_recycler_view);
        mMaterialRecordRV = (RecyclerView) findViewById(R.id.material_record_recycler_view);
        mAntRecordRV = (RecyclerView) findViewById(R.id.ant_record_recycler_view);

        // Tabs are created only after index_tablayout has been looked up above.
        initIndexAnalysisTab();
    }

    /**
     * @desc 更新页面数据
     */
    private void updatePage() {
        // 获取批次号详情
        getIcLogInfo();

        // 获取免疫记录列表
        getImmList();

        // 获取用药记录列表
        getMedList();

        // 获取抗体检测记录列表
        getAntList();

        // 基础图表
        updateIndexAnalysisWebView(String.valueOf((index_pos + 1)));
    }

    /**
     * @desc 初始化指标分析Tab按钮
     */
    private void initIndexAnalysisTab() {
        for (int i = 0; i < titles.length; i++) {
            // Each tab gets its own inflated custom view with no parent, which TabLayout then
            // hosts.
            View tabItemView = LayoutInflater.from(this).inflate(R.layout.breed_chart_tab, null);
            // The selection listener is attached only after all tabs are added, so no callback
            // styles the first tab; its selected look is set here with i == 0.
            setTextColor(tabItemView, i, i == 0);
            index_tablayout.addTab(index_tablayout.newTab().setCustomView(tabItemView));
        }
        index_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了====" + tab.getPosition());
                setTextColor(tab.getCustomView(), tab.getPosition(), true);
                // The position is stored even when batchNum is still null, so the first updatePage
                // after the batch list loads draws the chart for the tab the user already chose.
                index_pos = tab.getPosition();
                if (batchNum != null) {
                    updateIndexAnalysisWebView(String.valueOf((index_pos + 1)));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中====" + tab.getPosition());
                setTextColor(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.i("======我再次被选中====" + tab.getPosition());
            }
        });


    }

    /**
     * @desc 设置TextView的样式
     */
    private void setTextColor(View customView, int pos, boolean isSelect) {
        // Acts only when the custom view is itself a TextView; it then looks up tab_item_tv from
        // that view and sets the label from titles and the selected state.
        if (customView != null && customView instanceof TextView) {
            TextView mTabTv = (TextView) customView.findViewById(R.id.tab_item_tv);
            mTabTv.setText(titles[pos]);
            mTabTv.setSelected(isSelect);
        }
    }

    /**
     * @desc 更新指标分析的WebView
     */
    private void updateIndexAnalysisWebView(String type) {
        try {
            // The header value is URL-encoded before it is appended as the last query parameter.
            // An unsupported encoding leaves the chart untouched and only prints the stack trace.
            String token = URLEncoder.encode(ServerUtils.getBreedHeader(), "UTF-8");
            // The token is left off here and appended only when the page is loaded, so the logged
            // path never contains it.
            String path = "https://api.breed.example/batchAnalysis?batch_num=" + batchNum + "&batch_id=" + batch_id + "&type=" + type + "&token=";
            // 日志中不输出token
            LogUtil.e("指标-折线图：" + path);
            // The container height depends on the chart type: type "2" (the second tab) gets 300
            // dp and every other type gets 500 dp, converted to pixels for this screen.
            mIndexWvRl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtil.dip2px(this, "2".equals(type) ? 300.0F : 500.0F)));
            WebViewUtil.initWebView(BatchWholeActivity.this, mIndexWebView, path + token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 初始化免疫记录的Adapter
     */
    private void initImmuneRecordAdapter() {
        mImmuneRecordRV.setLayoutManager(new FullyLinearLayoutManager(this));
        // The divider is transparent and 20 dp thick and also drawn before the first and after the
        // last row, so it works purely as spacing around each item. The other two lists use the
        // same setup.
        mImmuneRecordRV.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this, 20.0F)).firstLineVisible(true).lastLineVisible(true).create());
        mImmuneRecordAdapter = new CommonRecyclerViewAdapter<GetImmListBean.DataBeanX.DataBean>(this, R.layout.breed_item_ant_record_list, immuneRecordList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_ant_record_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, GetImmListBean.DataBeanX.DataBean dataBean) {
                // Every record type binds the same three getters to the same three ids in the
                // shared row layout.
                holder.setText(R.id.batch_tv, dataBean.getBatch_name());
                holder.setText(R.id.name_tv, dataBean.getPom_name());
                holder.setText(R.id.date_tv, dataBean.getDate());
            }
        };
        mImmuneRecordRV.setAdapter(mImmuneRecordAdapter);
    }

    /**
     * @desc 初始化用药记录的Adapter
     */
    private void initMaterialRecordAdapter() {
        mMaterialRecordRV.setLayoutManager(new FullyLinearLayoutManager(this));
        mMaterialRecordRV.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this, 20.0F)).firstLineVisible(true).lastLineVisible(true).create());
        mMaterialRecordAdapter = new CommonRecyclerViewAdapter<GetMedListBean.DataBeanX.DataBean>(this, R.layout.breed_item_ant_record_list, materialRecordList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_ant_record_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, GetMedListBean.DataBeanX.DataBean dataBean) {
                holder.setText(R.id.batch_tv, dataBean.getBatch_name());
                holder.setText(R.id.name_tv, dataBean.getPom_name());
                holder.setText(R.id.date_tv, dataBean.getDate());
            }
        };
        mMaterialRecordRV.setAdapter(mMaterialRecordAdapter);
    }

    /**
     * @desc 初始化抗体检测的Adapter
     */
    private void initAntRecordAdapter() {
        mAntRecordRV.setLayoutManager(new FullyLinearLayoutManager(this));
        mAntRecordRV.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this, 20.0F)).firstLineVisible(true).lastLineVisible(true).create());
        mAntRecordAdapter = new CommonRecyclerViewAdapter<GetAntListBean.DataBeanX.DataBean>(this, R.layout.breed_item_ant_record_list, antRecordList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_ant_record_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, GetAntListBean.DataBeanX.DataBean dataBean) {
                holder.setText(R.id.batch_tv, dataBean.getBatch_name());
                holder.setText(R.id.name_tv, dataBean.getPom_name());
                holder.setText(R.id.date_tv, dataBean.getDate());
            }
        };
        mAntRecordRV.setAdapter(mAntRecordAdapter);
    }

    /**
     * @desc 获取批次号列表
     */
    private void getBacthNumList() {
        // The request passes the batch id read from the saved config, not the batch_id field. The
        // ObservableUtil instance is not kept; building it is the only step taken here.
        new ObservableUtil<BacthNumListBean>(this, true, false,
                ServerUtils.getBreedApi().getBacthNumList(SharesPreferencesConfig.getBreedBean().getBatch_id())) {
            @Override
            public void success(BacthNumListBean gsonResponse) {
                LogUtils.i("获取批次号列表：" + gsonResponse.toString());

                // Success is recognised only when the response code string equals "200"; any other
                // code shows the server message as a toast.
                if ("200".equals(gsonResponse.getCode())) {
                    if (gsonResponse.getData() != null && gsonResponse.getData().size() > 0) {
                        // The old entries are cleared only when new data exists, so an empty or
                        // null response keeps the previous list and the current batchNum.
                        batchNumList.clear();
                        for (BacthNumListBean.DataBean mData : gsonResponse.getData()) {
                            batchNumList.add(mData.getBatch_num());
                        }
                        // The first returned batch number becomes the default selection, and that
                        // drives the first full page load.
                        batchNum = batchNumList.get(0);
                        mTitleView.setTitleSelectText(batchNum);

                        updatePage();
                    } else {
                        ToastUtil.initToast("没有可选择的批次号");
                    }
                } else {
                    ToastUtil.initToast(gsonResponse.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // A failed request is only logged, with no toast, so the page keeps whatever it
                // showed before.
                try {
                    LogUtils.e("获取批次号列表接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }

    /**
     * @desc 获取批次号详情
     */
    private void getIcLogInfo() {
        // The detail request is keyed by batch id, the selected batch number and the current time
        // formatted by DataUtil with the "common" pattern.
        Observable mObservable = ServerUtils.getBreedApi().getIcLogInfo(SharesPreferencesConfig.getBreedBean().getBatch_id(),batchNum,new DataUtil().getDate(new Date(),"common"));

        new ObservableUtil<IcLogInfoBean>(this, true, false, mObservable) {
            @Override
            public void success(IcLogInfoBean gsonResponse) {
                LogUtils.i("获取批次号详情：" + gsonResponse.toString());

                if ("200".equals(gsonResponse.getCode())) {
                    IcLogInfoBean.DataBean mData = gsonResponse.getData();

                    mBatchNameTv.setText(mData.getBatch_name());
                    mInNumTv.setText(mData.getIn_num());
                    // Removes every "00:00:00" and turns dashes into slashes, so a Y-M-D value
                    // followed by 00:00:00 shows as Y/M/D with a trailing space.
                    mChickenTimeTv.setText(mData.getChicket_time().replace("00:00:00", "").replace("-", "/"));
                    mVarietiesNameTv.setText(mData.getVarieties_name());
                    mDayOldTv.setText(mData.getDay_old() + "日");
                    // TextUtils.isEmpty is true for null as well as "", so a batch that was never
                    // moved shows the "未转过群" placeholder instead of a date.
                    mTurnTimeTv.setText(!TextUtils.isEmpty(mData.getTurn_time()) ? mData.getTurn_time().replace("00:00:00", "").replace("-", "/") : "未转过群");
                    mTurnBatchTv.setText(!TextUtils.isEmpty(mData.getTurn_batch()) ? mData.getTurn_batch() : "未转过群");
                    // Unlike the two dates above, the out time only has its dashes replaced; any
                    // time part stays in the text.
                    mOutTimeTv.setText(!TextUtils.isEmpty(mData.getOut_time()) ? mData.getOut_time().replace("-", "/") : "未出栏");
                    mRaiseDayTv.setText(mData.getRaise_day() + "日");
                } else {
                    ToastUtil.initToast(gsonResponse.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取批次号详情接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }

    /**
     * @desc 获取免疫记录列表
     */
    private void getImmList() {
        // The same fixed "1" and "100" arguments are sent on every call, together with the saved
        // batch id and the selected batch number.
        new ObservableUtil<GetImmListBean>(this, true, false,
                ServerUtils.getBreedApi().getImmList(
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        batchNum, "1", "100")) {
            @Override
            public void success(GetImmListBean gsonResponse) {
                LogUtils.i("获取免疫记录列表：" + gsonResponse.toString());
                if ("200".equals(gsonResponse.getCode())) {
                    // Clearing before adding means each response fully replaces the shown list. A
                    // non-"200" code leaves the old rows in place.
                    immuneRecordList.clear();
                    immuneRecordList.addAll(gsonResponse.getData().getData());
                    // The list object is the one the adapter was built on, so notifying the
                    // adapter is enough to redraw the rows.
                    mImmuneRecordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(gsonResponse.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取免疫记录列表接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }

    /**
     * @desc 获取用药记录列表
     */
    private void getMedList() {
        // Same request shape as the immunisation list, sent to the medication endpoint.
        new ObservableUtil<GetMedListBean>(this, true, false,
                ServerUtils.getBreedApi().getMedList(
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        batchNum, "1", "100")) {
            @Override
            public void success(GetMedListBean gsonResponse) {
                LogUtils.i("获取用药记录列表：" + gsonResponse.toString());
                if ("200".equals(gsonResponse.getCode())) {
                    materialRecordList.clear();
                    // The rows are replaced only on a "200" code; on any other code the toast
                    // appears and the previous batch's rows stay visible.
                    materialRecordList.addAll(gsonResponse.getData().getData());
                    mMaterialRecordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(gsonResponse.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取用药记录列表接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }

    /**
     * @desc 获取抗体检测记录列表
     */
    private void getAntList() {
        // Same request shape again, sent to the antibody-test endpoint. Its callbacks only touch
        // antRecordList and mAntRecordAdapter.
        new ObservableUtil<GetAntListBean>(this, true, false,
                ServerUtils.getBreedApi().getAntList(
                        SharesPreferencesConfig.getBreedBean().getBatch_id(),
                        batchNum, "1", "100")) {
            @Override
            public void success(GetAntListBean gsonResponse) {
                LogUtils.i("获取抗体检测记录列表：" + gsonResponse.toString());
                if ("200".equals(gsonResponse.getCode())) {
                    antRecordList.clear();
                    // Cleared and refilled in place, so the list object stays the one given to
                    // mAntRecordAdapter at construction.
                    antRecordList.addAll(gsonResponse.getData().getData());
                    mAntRecordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(gsonResponse.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取抗体检测记录列表接口异常：" + e.getMessage());
                } catch (Exception ee) {
                }
            }
        };
    }
}
