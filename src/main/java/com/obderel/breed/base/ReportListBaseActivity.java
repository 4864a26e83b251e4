/*
 * Base for a paged report list screen with a date-range filter, pull-to-refresh and load-more,
 * plus an "add" button in the title. Subclasses implement initListData() to fetch the page given
 * by getPage(), optionally within getStart_time()/getEnd_time(). They pass the results to
 * updateAdapter, which only appends. The page resets to 1 on resume, on refresh and after a new
 * date range is picked, while load-more increments it. Replacing the list from page 1 therefore
 * needs clearList() before updateAdapter.
 */
package com.obderel.breed.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderel.breed.R;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_iot.DateToDateSelectDialog.DateToDateSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class ReportListBaseActivity<T> extends BaseActivity {
    private TitleView mTitleView;
    private LinearLayout select_date_rl;
    private TextView date_tv;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView reportRv;
    private RelativeLayout null_rl;
    /**
     * 1-based page counter that subclasses read through getPage().
     */
    private int page = 1;
    /**
     * Kept only for subclasses through setTotalPage/getTotalPage. Nothing here compares page
     * against it.
     */
    private int totalPage = 0;
    private String start_time;
    private String end_time;
    private List<T> list = new ArrayList<>();
    private CommonRecyclerViewAdapter mAdapter;
    private String strDate = "";
    /**
     * Read as seconds, since onEditDate multiplies it by 1000. A value of 0 means "use now" as the
     * dialog's initial date.
     */
    private long currentTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.breed_activity_report_list;
    }

    @Override
    public void init() {
        initView();
        initAdapter();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume. That covers the first start, since onResume follows
        // onCreate, and every return from another screen.
        page = 1;
        initListData();
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        select_date_rl = (LinearLayout) findViewById(R.id.select_date_rl);
        date_tv = (TextView) findViewById(R.id.date_tv);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        reportRv = (RecyclerView) findViewById(R.id.report_recyclerview);
        null_rl = (RelativeLayout) findViewById(R.id.null_rl);

        mTitleView.setLeftFinish(this);
        mTitleView.setTitleText(getTitleText());
        mTitleView.setRightButton("新增", R.color.blue_4f, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                addBtn();
            }
        });

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initListData();
                // The refresh animation is finished right after initListData() returns, without
                // waiting for any asynchronous load.
                refreshlayout.finishRefresh(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before fetching. Any stop at totalPage is left to the
                // subclass.
                page++;
                initListData();
                refreshlayout.finishLoadmore(true);
            }
        });
    }

    private void initAdapter() {
        reportRv.setLayoutManager(new FullyLinearLayoutManager(this));
        // Transparent 15dp dividers give spacing between rows only, with none above the first row
        // or below the last.
        reportRv.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(this, 15))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        // The adapter binds each row through the subclass's setItemData, using the same row layout
        // id for inflation.
        mAdapter = new CommonRecyclerViewAdapter<T>(this, getRVItemLayoutId(), list) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, getRVItemLayoutId(), 0);
            }

            @Override
            public void convert(ViewHolder holder, T itemData) {
                setItemData(holder, itemData);
            }
        };
        reportRv.setAdapter(mAdapter);
    }

    private void initListener() {
        select_date_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onEditDate();
            }
        });
    }

    public abstract void initListData();

    public abstract String getTitleText();

    public abstract void addBtn();

    public abstract void setItemData(ViewHolder holder, T itemData);

    public abstract int getRVItemLayoutId();

    private void onEditDate() {
        long selectedDate = new Date().getTime();
        // The dialog's initial date in milliseconds: now when currentTime is 0, otherwise seconds
        // × 1000. For example, currentTime 60 gives 60000.
        long initialDate = currentTime == 0 ? new Date().getTime() : currentTime * 1000;
        new DateToDateSelectDialog(this, new DateToDateSelectDialog.OnDateSetListener() {
            @Override
            public void onDateSet(String startTime, String endTime) {
                // A chosen range is stored for the getters and shown as "start-end". The list then
                // reloads from page 1.
                start_time = startTime;
                end_time = endTime;
                date_tv.setText(start_time + "-" + end_time);
                page = 1;
                initListData();
            }
        }, "时间段筛选", initialDate, 0, false).myShow();
    }

    /**
     * Does not notify the adapter. The next updateAdapter call refreshes the rows.
     */
    public void clearList() {
        list.clear();
    }

    /**
     * Appends to the accumulated rows. The empty view shows only when the whole list is still
     * empty, for example when page 1 returns nothing after clearList().
     */
    public void updateAdapter(List<T> list) {
        this.list.addAll(list);
        nullData(this.list.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    public void nullData(boolean flag) {
        if (flag)
            null_rl.setVisibility(View.VISIBLE);
        else
            null_rl.setVisibility(View.GONE);
    }

    /**
     * Hides the "新增" add button in the title bar.
     */
    public void hindTitleViewRightBtn() {
        mTitleView.getRightButton().setVisibility(View.GONE);
    }
    
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Hides the date-range filter row, so the range stays unset unless a subclass supplies one.
     */
    public void hindDateSelect() {
        select_date_rl.setVisibility(View.GONE);
    }

}
