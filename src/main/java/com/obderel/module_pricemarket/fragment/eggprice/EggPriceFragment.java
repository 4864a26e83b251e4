/*
 * Shows a paged list of egg prices for one date and an optional province, with each outer row a
 * province holding an inner list of area prices. Tapping an area opens its price trend screen. The
 * first load, a date or province change and pull-to-refresh all request page 1, while load-more
 * requests page + 1. getQuotationResult then advances page only when loadingMore is set, either
 * replaces or appends mData, switches between the list and the empty view, and enables load-more
 * while page < total_page. The province comes back from the search screen, which is started for a
 * result.
 */
package com.obderel.module_pricemarket.fragment.eggprice;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.pricemarket.QuotationBean;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SelectDateUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.module_pricemarket.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EggPriceFragment extends BaseLazyFragment<EggPriceFragmentCon.View, EggPriceFragmentCon.Presenter> implements EggPriceFragmentCon.View {
    private RelativeLayout searchRl; 
    private SmartRefreshLayout mSmart_refresh_layout; 
    private RecyclerView areaLv; 
    private LinearLayout nullRl; 
    private TextView selectDateTv;
    /**
     * Province filter sent with every request. It starts empty and is replaced by the area
     * returned from the search screen.
     */
    private String areaStr = ""; //省份
    /**
     * Number of the last page applied to mData. It is reset to 1 before every non-append request.
     */
    private int page = 1;
    /**
     * Set while a load-more request for page + 1 is waiting for its response.
     */
    private boolean loadingMore = false;
    /**
     * now_time is the date string sent to the server; the date label shows a weekday form instead.
     */
    private String now_time, pageType;
    private int firstVisible;
    private int position;
    private int visibleCount;
    boolean isLoad = true;
    /**
     * Shared with the outer adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<QuotationBean.ListsOneBean> mData = new ArrayList<>();
    private CommonRecyclerViewAdapter adapter;
    /**
     * Passed to the search screen as its "model" extra.
     */
    private String model = "1"; 
    /**
     * Page count from the latest response, used to decide whether load-more stays enabled.
     */
    private int total_page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.pricemarket_fragment_egg_price_market;
    }

    @Override
    public EggPriceFragmentCon.Presenter createPresenter() {
        return new EggPriceFragmentPre(mContext);
    }

    @Override
    public void init(View v){
        initView(v);
        // The request date starts as today in DataUtil's "common" format.
        now_time = DataUtil.getDate(new Date(), "common");
        selectDateTv.setText(DataUtil.getDateWeek(new Date()));
        areaLv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        areaLv.setHasFixedSize(true);
        areaLv.setNestedScrollingEnabled(false);
        // Adds a transparent gap 40dp thick after every row, including the last one, and none
        // before the first.
        RecyclerViewItemDecoration mItemDecoration = new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent)) //颜色
                .thickness(UnitUtil.dip2px(mContext, 40)) //thickness:高度，px为单位
                .paddingStart(0)
                .paddingEnd(0)
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create();
        areaLv.addItemDecoration(mItemDecoration);
        adapter = new CommonRecyclerViewAdapter<QuotationBean.ListsOneBean>(mContext, R.layout.pricemarket_item_area_price_list1, mData) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.pricemarket_item_area_price_list1, 0);
            }
            @Override
            public void convert(ViewHolder holder, QuotationBean.ListsOneBean listsOneBean) {
                // Each bind gives the inner RecyclerView a new layout manager and adapter over
                // this province's area list.
                holder.setText(R.id.area_tv, listsOneBean.getProvince());
                RecyclerView price_list_lv = (RecyclerView) holder.getView(R.id.price_list_lv);
                price_list_lv.setLayoutManager(new FullyLinearLayoutManager(mContext));
                CommonRecyclerViewAdapter adapter2 = new CommonRecyclerViewAdapter<QuotationBean.ListTwoBean>(mContext,
                        R.layout.pricemarket_item_home_price_list, listsOneBean.getList()) {
                    @Override
                    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return ViewHolder.get(mContext, null, parent, R.layout.pricemarket_item_home_price_list, 0);
                    }
                    @Override
                    public void convert(ViewHolder holder, final QuotationBean.ListTwoBean twoBean) {
                        holder.setText(R.id.addr_tv, twoBean.getArea());
                        holder.setText(R.id.size_tv, twoBean.getShell_color());
                        holder.setText(R.id.today_or_yesterday_price_tv, twoBean.getToday() + "/" + twoBean.getYesterday());
                        TextView trend_tv = (TextView) holder.getView(R.id.trend_tv);
                        // Type 0 shows a grey ± spread, 1 a red + and 2 a green -. Any other type
                        // leaves trend_tv as it was.
                        if(twoBean.getType() == 0){
                            trend_tv.setTextColor(Color.parseColor("#A8A8A8"));
                            trend_tv.setText("±" + twoBean.getSpread());
                        }else if(twoBean.getType() == 1){
                            trend_tv.setTextColor(Color.parseColor("#FF0000"));
                            trend_tv.setText("+" + twoBean.getSpread());
                        }else if(twoBean.getType() == 2){
                            trend_tv.setTextColor(Color.parseColor("#19AF00"));
                            trend_tv.setText("-" + twoBean.getSpread());
                        }
                        holder.getView(R.id.item_home_price_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtils.i("==setOnItemClickListener==");
                                // The trend screen's title joins province, area and a fixed
                                // suffix. model "1" and common_search_type "2" are fixed for this
                                // route.
                                ARouter.getInstance().build("/pricemarket/RegionPriceActivity")
                                        .withString("title", listsOneBean.getProvince() + twoBean.getArea() + "蛋价走势图")
                                        .withString("area", twoBean.getArea())
                                        .withString("model", "1")
                                        .withString("common_search_type", "2").navigation();
                            }
                        });
                    }
                };
                price_list_lv.setAdapter(adapter2);
            }
        };
        areaLv.setAdapter(adapter);
        // Loads page 1 with the same callback flags update() uses, whereas refresh and load-more
        // pass the reverse pair.
        getPresenter().getQuotation("" + page, areaStr, now_time, true, false);
    }

    private void initView(View v) {
        searchRl = (RelativeLayout) v.findViewById(R.id.search_rl);
        selectDateTv = (TextView) v.findViewById(R.id.select_date_tv);
        mSmart_refresh_layout = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh_layout);
        areaLv = (RecyclerView) v.findViewById(R.id.area_lv);
        nullRl = (LinearLayout) v.findViewById(R.id.null_rl);
        setClickListener();
        mSmart_refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mSmart_refresh_layout.setEnableFooterTranslationContent(false);
        mSmart_refresh_layout.setRefreshFooter(footer);
        mSmart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing loadingMore makes the next result count as page 1, so it replaces mData
                // instead of advancing the page.
                page = 1;
                loadingMore = false;
                getPresenter().getQuotation("" + page, areaStr, now_time, false, true);
                // The refresh header is closed at once, without waiting for the response.
                refreshlayout.finishRefresh(true);
            }
        });
        mSmart_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested, and the page index only advances once that
                // request's result arrives.
                loadingMore = true;
                // page stays unchanged here. For example, with page 1 the request asks for "2",
                // and getQuotationResult moves page to 2 only when that response arrives.
                getPresenter().getQuotation("" + (page + 1), areaStr, now_time, false, true);
                refreshlayout.finishLoadmore(true);
            }
        });
    }

    private void setClickListener() {
        searchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // completion resolves the route's destination class, so the fragment itself can
                // call startActivityForResult and receive the picked area in onActivityResult.
                Postcard postcard = ARouter.getInstance().build("/pricemarket/SearchPriceActivity");
                postcard.withString("model", model).withString("search_area_type", "1").withString("common_search_type", "1");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 0);
            }
        });
        selectDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectDateUtil.selectDate(mContext, now_time, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String times) {
                        // now_time keeps the raw picked string for requests. Only the label is
                        // turned into the weekday form, and it falls back to the raw string if
                        // parsing fails.
                        now_time = times;
                        try {
                            times = DataUtil.getDateWeek(DataUtil.getStr2Date(times));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        selectDateTv.setText(times);
                        update();
                    }
                }, true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 is handled, whatever the request code. The intent is expected to
        // carry an "area" extra.
        if (resultCode == 1001) {
            areaStr = data.getStringExtra("area");
            update();
        }
    }

    @Override
    public void getQuotationResult(QuotationBean.DataBean bean) {
        // Moves page forward only for a load-more response, so a response to a page-1 request
        // never moves it past 1.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        total_page = bean.getTotal_page();
        // A non-empty page 1 replaces mData and shows the list; any later page is appended to what
        // is already shown.
        if (bean.getLists() != null && bean.getLists().size() > 0) {
            if (page == 1) {
                mData.clear();
                mData.addAll(bean.getLists());
                adapter.notifyDataSetChanged();
                areaLv.setVisibility(View.VISIBLE); 
                nullRl.setVisibility(View.GONE); 
            } else {
                mData.addAll(bean.getLists());
                adapter.notifyDataSetChanged(); 
            }
        } else {
            // An empty page 1 clears the rows and shows the empty view. An empty later page keeps
            // the rows and shows a "no more" toast.
            if (page == 1) {
                mData.clear();
                adapter.notifyDataSetChanged(); 
                areaLv.setVisibility(View.GONE); 
                nullRl.setVisibility(View.VISIBLE); 
            } else {
                ToastUtil.initToast("没有更多了");
            }
        }
        // With total_page 3, load-more stays on after page 2 and turns off after page 3.
        if (page < total_page) {
            mSmart_refresh_layout.setEnableLoadmore(true);
        } else {
            mSmart_refresh_layout.setEnableLoadmore(false);
        }
    }

    /**
     * Used after the date or province changes, so the list restarts from page 1 with the new
     * filters.
     */
    private void update() {
        page = 1;
        loadingMore = false;
        getPresenter().getQuotation("" + page, areaStr, now_time, true, false);
    }

    @Override
    public EggPriceFragmentCon.View createView() {
        // The fragment itself is the contract view the presenter calls back.
        return this;
    }
}
