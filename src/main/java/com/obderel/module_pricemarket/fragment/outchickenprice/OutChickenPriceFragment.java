/*
 * Shows a paged list of quotations grouped by province, filtered by date and area, where each
 * province row holds its own nested list of area prices. init builds the outer adapter over mData
 * and asks the presenter for page 1. The presenter answers through getOutQuotationResult, which
 * either replaces mData (page 1) or appends to it, then turns load-more on or off by comparing
 * page with total_page. The date picker and the search screen's result change now_time and
 * areaStr, and update resets paging before reloading. Pull-to-refresh and load-more send the same
 * request, and loadingMore tells the result handler which of the two it is answering.
 */
package com.obderel.module_pricemarket.fragment.outchickenprice;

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

public class OutChickenPriceFragment extends BaseLazyFragment<OutChickenPriceFragmentCon.View, OutChickenPriceFragmentCon.Presenter>
    implements OutChickenPriceFragmentCon.View{
    private RelativeLayout searchRl;
    private TextView selectDateTv;
    private SmartRefreshLayout mSmart_refresh_layout;
    private RecyclerView areaLv;
    private LinearLayout nullRl;
    private int visibleCount;
    private int firstVisible;
    private int position;
    private String areaStr="";//搜索的地区id
    private CommonRecyclerViewAdapter adapter;
    /**
     * The selected date as a formatted string; it is sent as the time parameter and also seeds the
     * date picker.
     */
    private String now_time;
    private String pageType;

    /**
     * This is the page last loaded, counted from 1. It goes back to 1 whenever a filter changes
     * or the list is pulled to refresh.
     */
    private int page = 1;
    /**
     * Set by the load-more listener and cleared by the result handler or by any reset; while true,
     * the next reply is treated as page + 1.
     */
    private boolean loadingMore = false;
    boolean isLoad = true;
    /**
     * Handed to the outer adapter once and never reassigned, so it is only cleared and refilled in
     * place.
     */
    private List<QuotationBean.ListsOneBean> mData = new ArrayList<>();
    private String model = "2";//model传2：淘汰鸡
    /**
     * Read from every reply; load-more stays enabled only while page is below it.
     */
    private int total_page = 0;//總頁數

    @Override
    public int getLayoutId() {
        return R.layout.pricemarket_fragment_egg_price_market;
    }


    @Override
    public OutChickenPriceFragmentCon.Presenter createPresenter() {
        return new OutChickenPriceFragmentPre(mContext);
    }

    @Override
    public OutChickenPriceFragmentCon.View createView() {
        return this;
    }

    @Override
    public void init(View view) {
        initView(view);
        // now_time uses DataUtil's "common" format; onDateSet later replaces it with whatever
        // string the picker returns.
        now_time = DataUtil.getDate(new Date(), "common");
        selectDateTv.setText(DataUtil.getDateWeek(new Date()));
        areaLv.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // A transparent divider 40dp thick, skipped before the first row and drawn after the last,
        // serves as spacing between province blocks.
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 40))
                .paddingStart(0)
                .paddingEnd(0)
                .firstLineVisible(false)//第一行不顯示分割線
                .lastLineVisible(true)//最後一行顯示分割線
                .create();
        areaLv.addItemDecoration(decoration);
        // Outer adapter with one row per province, backed by mData; onCreateViewHolder is
        // overridden to inflate the row layout directly.
        adapter=new CommonRecyclerViewAdapter<QuotationBean.ListsOneBean>(mContext,R.layout.pricemarket_item_area_price_list1, mData) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.pricemarket_item_area_price_list1, 0);
            }

            @Override
            public void convert(ViewHolder holder, final QuotationBean.ListsOneBean listsOneBean) {
                holder.setText(R.id.area_tv,listsOneBean.getProvince());
                // A fresh LayoutManager and inner adapter are built on every bind, because a
                // recycled row may have shown another province's list.
                RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.price_list_lv);
                recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
                CommonRecyclerViewAdapter recyclerViewAdapter=new CommonRecyclerViewAdapter<QuotationBean.ListTwoBean>(mContext,R.layout.pricemarket_item_home_price_list, listsOneBean.getList()) {
                    @Override
                    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return ViewHolder.get(mContext, null, parent, R.layout.pricemarket_item_home_price_list, 0);
                    }

                    @Override
                    public void convert(ViewHolder holder, final QuotationBean.ListTwoBean listTwoBean) {
                        holder.setText(R.id.addr_tv,listTwoBean.getArea());
                        holder.setText(R.id.size_tv,listTwoBean.getShell_color());
                        holder.setText(R.id.today_or_yesterday_price_tv,listTwoBean.getToday()+"/"+listTwoBean.getYesterday());
                        TextView trendTv = (TextView) holder.getView(R.id.trend_tv);
                        // The type picks the trend colour and sign: 0 shows ±, 1 shows + and 2
                        // shows -, each before the spread; any other value leaves the recycled
                        // TextView's previous text and colour.
                        if(listTwoBean.getType() == 0){//持平
                            trendTv.setTextColor(Color.parseColor("#A8A8A8"));
                            trendTv.setText("±"+listTwoBean.getSpread());//价格差值
                        }else if(listTwoBean.getType() == 1){//涨
                            trendTv.setTextColor(Color.parseColor("#FF0000"));
                            trendTv.setText("+"+listTwoBean.getSpread());//价格差值
                        }else if(listTwoBean.getType() == 2){//跌
                            trendTv.setTextColor(Color.parseColor("#19AF00"));
                            trendTv.setText("-"+listTwoBean.getSpread());//价格差值
                        }
                        // Opens the regional trend screen for this area; the listener captures
                        // both beans, which is why they are final, and the title joins province
                        // and area with a fixed suffix.
                        holder.getView(R.id.item_home_price_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/pricemarket/RegionPriceActivity")
                                        .withString("title", listsOneBean.getProvince() + listTwoBean.getArea() + "蛋价走势图")
                                        .withString("area", listTwoBean.getArea())
                                        .withString("model", "2")
                                        .withString("common_search_type", "4")//搜索类型
                                        .navigation();
                            }
                        });
                    }
                };

                recyclerView.setAdapter(recyclerViewAdapter);
            }
        };
        areaLv.setAdapter(adapter);
        // The first load of page 1 passes the flags (true, false), the same ones update uses; the
        // pull gestures pass (false, true) instead.
        getPresenter().getOutQuotation("" + page, areaStr, now_time, true, false);
    }

    private void initView(View view) {
        searchRl = view.findViewById(R.id.search_rl);
        selectDateTv = view.findViewById(R.id.select_date_tv);
        mSmart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        areaLv = view.findViewById(R.id.area_lv);
        nullRl = view.findViewById(R.id.null_rl);
        setClickListener();

        mSmart_refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mSmart_refresh_layout.setEnableFooterTranslationContent(false);//onload滾動無遮擋
        mSmart_refresh_layout.setRefreshFooter(classicsFooter);
        mSmart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and cancels any pending load-more, so the reply
                // replaces mData instead of appending to it.
                page = 1;
                loadingMore = false;
                getPresenter().getOutQuotation("" + page, areaStr, now_time, false, true);
                // The header closes as soon as the request is issued; the list itself changes only
                // when getOutQuotationResult runs.
                refreshLayout.finishRefresh(true);
            }
        });
        mSmart_refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is advanced in getOutQuotationResult once the next page arrives, before it
                // is read to decide between appending and replacing.
                loadingMore = true;
                getPresenter().getOutQuotation("" + (page + 1), areaStr, now_time, false, true);
                refreshLayout.finishLoadmore(true);
            }
        });
    }

    private void setClickListener() {
        searchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Postcard is resolved with LogisticsCenter.completion so its destination
                // class and extras can go into a plain Intent; starting that Intent with the
                // fragment's own startActivityForResult sends the answer to onActivityResult
                // below.
                Postcard postcard = ARouter.getInstance().build("/pricemarket/SearchPriceActivity");
                postcard.withString("model", model)
                        .withString("search_area_type","1")
                        .withString("common_search_type","3");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 0);
            }
        });

        selectDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts at now_time; the trailing true is passed straight through to
                // SelectDateUtil.
                SelectDateUtil.selectDate(mContext, now_time, new SelectDateUtil.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, String year) {
                        now_time = year;
                        String dataWeek = year;
                        // If the picked string cannot be parsed, the label falls back to the raw
                        // string, now_time still takes that string, and the reload goes ahead.
                        try {
                            dataWeek = DataUtil.getDateWeek(DataUtil.getStr2Date(year));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        selectDateTv.setText(dataWeek);//選擇日期後更新
                        update();
                    }
                },true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 is acted on; the returned area replaces areaStr and paging
        // restarts from page 1.
        if (resultCode == 1002) {//接收返回的搜索结果
            LogUtils.i("==淘汰鸡==onActivityResult==");
            areaStr = data.getStringExtra("area");
            update();
        }
    }

    @Override
    public void getOutQuotationResult(QuotationBean.DataBean dataBean) {
        // page moves forward only here, after a load-more reply arrives. For example, with page 1
        // shown and total_page 3, load-more asks for page 2; the reply sets page to 2 and appends,
        // and since 2 < 3 load-more stays on. The next reply makes page 3, and since 3 < 3 fails,
        // load-more is turned off.
        if (loadingMore) {
            page += 1;
            loadingMore = false;
        }
        // Taken from every reply, so a new filter or date can shorten or lengthen the paging.
        total_page = dataBean.getTotal_page();
        // A non-empty list on page 1 replaces mData and shows the list; on a later page it is
        // appended.
        if (dataBean.getLists() != null && dataBean.getLists().size() > 0) {
            if (page == 1) {
                mData.clear();
                mData.addAll(dataBean.getLists());
                adapter.notifyDataSetChanged();
                areaLv.setVisibility(View.VISIBLE);
                nullRl.setVisibility(View.GONE);
            } else {
                mData.addAll(dataBean.getLists());
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page 1 clears the list and shows the empty view; an empty later page only
            // shows a toast, with page already advanced above.
            if (page == 1) {
                mData.clear();
                adapter.notifyDataSetChanged();
                areaLv.setVisibility(View.GONE);
                nullRl.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.initToast("没有更多了");
            }
        }
        // With total_page at 0 or 1, load-more ends up disabled after the first page.
        if(page<total_page){//判断是否还有下一页可加载
            mSmart_refresh_layout.setEnableLoadmore(true);
        }else{
            mSmart_refresh_layout.setEnableLoadmore(false);
        }
    }

    /**
     * Shared by date and area changes; it resets paging the same way pull-to-refresh does but uses
     * the first-load flags (true, false).
     */
    private void update() {
        page = 1;
        loadingMore = false;
        getPresenter().getOutQuotation("" + page, areaStr, now_time, true, false);
    }
}
