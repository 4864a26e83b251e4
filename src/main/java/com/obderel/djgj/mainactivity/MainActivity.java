/*
 * Shows a titled list of news items fetched page by page. init sets up the title bar and the
 * ListView, builds the adapter over the shared mData list, then asks the presenter for page 1. The
 * presenter calls getPageIndexNewsResult back, which either replaces the list or appends to it,
 * then refreshes the adapter.
 */
package com.obderel.djgj.mainactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obderel.djgj.R;
import com.obderel.djgj.adapter.PageIndexAdapter;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.app.NewsItemBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainActivityCon.View, MainActivityCon.Presenter>implements MainActivityCon.View {

    private TitleView titleView;
    private ListView mListview;
    private PageIndexAdapter pageIndexAdapter;
    private List<NewsItemBean> mData = new ArrayList<>();
    private NewsItemBean dataBean;
    /**
     * Page number sent with each request; starts at 1, and only getPageIndexNewsResult changes it.
     */
    private volatile int page=1;


    @Override
    public  int getLayoutId(){
        return R.layout.activity_main;
    }

    @Override
    public MainActivityCon.View createView() {
        return this;
    }

    @Override
    public MainActivityCon.Presenter createPresenter() {
        return new MainActivityPre(this);
    }

    @Override
    public void init() {
        titleView=findViewById(R.id.title_view);
        titleView.setTitleText("新闻资讯");
        titleView.isShowLeftButton(true);
        titleView.setLeftFinish(this);
        mListview = findViewById(R.id.listview);
        // Rows come from the adapter built over mData; the result handler only mutates mData and
        // then notifies this adapter.
        pageIndexAdapter=new PageIndexAdapter(this,mData);
        mListview.setAdapter(pageIndexAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });
        // First load asks for page 1 with no dialog and isCancel set to true.
        getPresenter().getPageIndexNews(page,false,true);
    }


    @Override
    public void getPageIndexNewsResult(List<NewsItemBean> list) {
        LogUtils.log("首页新闻接口数据：",String.valueOf(list));
        // A null or empty result on a later page steps page back by one, so the same number is
        // asked for again; page 1 stays at 1.
        if(list==null||list.size()==0){
            if (page!=1){
                page--;
            }
            return;
        }
        // Page 1 replaces the contents: a refresh returning 10 items leaves exactly those 10. Any
        // later page appends, so 10 more on page 2 give 20.
        if (page==1){
            mData.clear();
            mData.addAll(list);
            pageIndexAdapter.notifyDataSetChanged();
        }else {
            mData.addAll(list);
            pageIndexAdapter.notifyDataSetChanged();
        }
    }
}
