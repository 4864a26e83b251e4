/*
 * Runs the search screen, where an empty search box shows two tag panels loaded from the server
 * and a non-empty box shows the results grouped by kind. A search starts only from the Enter key
 * or from tapping a tag, and each request goes through the presenter. The presenter reports back
 * through getSearchAllResult for results, getSearchHistoryResult for tags and
 * clearSearchHistoryResult after clearing. Results are kept in searchAllList as at most two
 * groups, articles then videos. Each group is drawn as a nested list whose row layout and tap
 * target depend on the group id.
 */
package com.obderel.djgj.activity.searchmain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.djgj.R;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.app.SearchAllBean;
import com.obderel.lib_common.bean.app.SearchHistoryBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.AutoLineFeedFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchMainActivity extends BaseActivity<SearchMainActivityCon.View, SearchMainActivityCon.Presenter> implements SearchMainActivityCon.View {

    private RelativeLayout title_view_rl;
    private View bar;
    private RelativeLayout searchRl;
    private EditText et_search;
    private TextView tv_clear;
    private RelativeLayout cancel_rl;

    private RecyclerView listView_result;

    /**
     * Holds both tag panels; it is shown when the search box becomes empty and hidden when text is
     * typed or a result arrives.
     */
    private LinearLayout ll_type;
    private LinearLayout history_ll;
    private AutoLineFeedFlowLayout history_tag_fl;
    private LinearLayout hot_ll;
    private AutoLineFeedFlowLayout hot_tag_fl;

    private ImageView history_clear_img;

    private LinearLayout no_null;


    /**
     * Backing list of the outer result adapter, holding zero to two SearchItemBean groups;
     * getSearchAllResult clears and refills it on every response.
     */
    private List<SearchItemBean> searchAllList = new ArrayList<>();
    private CommonRecyclerViewAdapter mAdapter;

    private InputMethodManager imm;

    @Override
    public SearchMainActivityCon.Presenter createPresenter() {
        return new SearchMainActivityPre(this);
    }

    /**
     * Page number sent with every search; nothing in this class changes it, so each request sends
     * page "1".
     */
    private int page = 1;

    /**
     * initView must run first because initAdapter and initListener use the views and the keyboard
     * manager it assigns; the history request at the end fills the tag panels through
     * getSearchHistoryResult.
     */
    @Override
    public void init() {
        initView();
        initAdapter();
        initListener();

        getPresenter().getSearchHistory(true,false);
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        title_view_rl = (RelativeLayout) findViewById(R.id.title_view_rl);
        bar = findViewById(R.id.view_status_bar);
        searchRl = (RelativeLayout) findViewById(R.id.search_rl);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        cancel_rl = (RelativeLayout) findViewById(R.id.cancel_rl);
        listView_result = (RecyclerView) findViewById(R.id.list_result);

        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        history_ll = (LinearLayout) findViewById(R.id.history_ll);
        history_tag_fl = (AutoLineFeedFlowLayout) findViewById(R.id.history_tag_fl);
        history_tag_fl.setIsMore(true);
        hot_ll = (LinearLayout) findViewById(R.id.hot_ll);
        hot_tag_fl = (AutoLineFeedFlowLayout) findViewById(R.id.hot_tag_fl);
        hot_tag_fl.setIsMore(true);

        history_clear_img = (ImageView) findViewById(R.id.history_clear_img);

        no_null = (LinearLayout) findViewById(R.id.no_null);
        StatusBarUtil.setStatusBar(this, bar, getResources().getColor(R.color.white),true);
    }

    private void initAdapter() {
        listView_result.setLayoutManager(new FullyLinearLayoutManager(this));

        // Divider between result groups: a 1dp gray line inset 15dp on each side, with no line
        // above the first group or below the last.
        listView_result.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_cc))
                .thickness(UnitUtil.dip2px(this,1))
                .paddingStart(UnitUtil.dip2px(this,15))
                .paddingEnd(UnitUtil.dip2px(this,15))
                .firstLineVisible(false)
                .lastLineVisible(false).create());

        // Outer adapter with one row per group; each row shows the group title and hosts an inner
        // list of that group's items.
        mAdapter = new CommonRecyclerViewAdapter<SearchItemBean>(SearchMainActivity.this,R.layout.item_search_list,searchAllList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.item_search_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, final SearchItemBean searchItemBean) {
                holder.setText(R.id.tv_title, searchItemBean.getTitle());
                RecyclerView recycler = (RecyclerView) holder.getView(R.id.list_recycler_view);
                recycler.setLayoutManager(new FullyLinearLayoutManager(mContext));
                // A new layout manager and a new inner adapter are built on every bind, so a
                // reused row always shows the current group's data list.
                recycler.setAdapter(new CommonRecyclerViewPositionAdataper<SearchAllBean.SearchAll.SearchBean>(mContext,R.layout.item_search_news,searchItemBean.getData()) {

                    // Every item in a group gets the same view type, taken from the group id: "1"
                    // (articles) gives 1 and the news layout, "2" (videos) gives 2 and the video
                    // layout, and any other id gives -1.
                    @Override
                    public int getItemViewType(int position) {
                        if(searchItemBean.getId() == "1"){
                            return 1;
                        }else if(searchItemBean.getId() == "2"){
                            return 2;
                        }else {
                            return -1;
                        }
                    }

                    @Override
                    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        ViewHolder holder = null;
                        if(viewType == 1){
                            holder = ViewHolder.get(mContext, null, parent, R.layout.item_search_news, 0);
                        }else if(viewType == 2){
                            holder = ViewHolder.get(mContext, null, parent, R.layout.item_search_video, 0);
                        }
                        return holder;
                    }

                    @Override
                    public void convert(ViewHolder holder, final SearchAllBean.SearchAll.SearchBean searchBean,int position) {
                        // The type is read once per bind and captured by the click listener below,
                        // so the tap target matches the layout that was inflated.
                        final int type = getItemViewType(position);

                        // Fields shared by both layouts; the view count becomes text by
                        // concatenation, so 120 is shown as "120".
                        holder.setImage(R.id.img_main, searchBean.getCover());
                        holder.setText(R.id.tv_title,searchBean.getTitle());
                        holder.setText(R.id.tv_read,searchBean.getView()+"");

                        TextView tag1TextView = (TextView) holder.getView(R.id.tag1);
                        TextView tag2TextView = (TextView) holder.getView(R.id.tag2);
                        // At most the first two tags are shown. A null or empty list hides the
                        // whole tag row, a single tag hides tag2, and a third or later tag is
                        // never displayed.
                        if(searchBean.getTag_id() != null && searchBean.getTag_id().size() > 0) {
                            holder.getView(R.id.tag_ll).setVisibility(View.VISIBLE);
                            tag1TextView.setText(searchBean.getTag_id().get(0));
                            if(searchBean.getTag_id().size() > 1) {
                                tag2TextView.setVisibility(View.VISIBLE);
                                tag2TextView.setText(searchBean.getTag_id().get(1));
                            }else {
                                tag2TextView.setVisibility(View.GONE);
                            }
                        }else {
                            holder.getView(R.id.tag_ll).setVisibility(View.GONE);
                        }

                        // Articles fill the source and author fields, while videos put the
                        // description into a content field instead.
                        if(type == 1) {
                            holder.setText(R.id.tv_from,searchBean.getDescription());
                            holder.setText(R.id.tv_author,searchBean.getAuthor());
                        } else if(type == 2){
                            holder.setText(R.id.tv_content,searchBean.getDescription());
                        }

                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if(type == 1){
                                    // Article tap: opens the web view route with the URL plus
                                    // "/ticket/" and the stored user ticket, titled 资讯详情 (news
                                    // details), and passes share data whose link is the URL plus
                                    // "/id/" and the cms_id.
                                    ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                                            .withString("url",searchBean.getUrl()+"/ticket/"+ SharesPreferencesConfig.getUserBean().getUserTicket())
                                            .withString("title","资讯详情")
                                            .withString("share_url",searchBean.getUrl()+"/id/"+searchBean.getCms_id())
                                            .withString("share_img_url",searchBean.getCms_pic())
                                            .withString("share_img_title",searchBean.getCms_title())
                                            .withString("articleid",searchBean.getCms_id()+"")
                                            .withString("description",searchBean.getDescription())
                                            .navigation();
                                }else if(type == 2){
                                    // Video tap: opens the video detail route, passing the item id
                                    // turned into a string.
                                    ARouter.getInstance().build("/videocourse/VideoDetailsActivity")
                                            .withString("videoId",searchBean.getId()+"")
                                            .navigation();
                                }
                            }
                        });
                    }
                });
            }
        };
        listView_result.setAdapter(mAdapter);
    }

    private void initListener() {
        // Toggles the soft keyboard once during setup, which shows it if it is hidden.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);

        cancel_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Hides the keyboard before finishing, so it is not left open as the screen
                // closes.
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                finish();
            }
        });

        tv_clear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clearing the text runs afterTextChanged with an empty value, which brings back
                // the tag panels and reloads them from the server.
                et_search.setText("");
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if(TextUtils.isEmpty(s)) {
                    tv_clear.setVisibility(View.GONE);
                }else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never searches. An empty box brings back the tag panels and
                // requests fresh tags, while any text just swaps in the result list, which still
                // holds the previous results until the next search.
                if(s.length() == 0) {
                    ll_type.setVisibility(View.VISIBLE);
                    listView_result.setVisibility(View.GONE);
                    no_null.setVisibility(View.GONE);
                    getPresenter().getSearchHistory(true,false);
                }else {
                    ll_type.setVisibility(View.GONE);
                    listView_result.setVisibility(View.VISIBLE);
                    no_null.setVisibility(View.GONE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only real key events are handled, and a search runs only when the key code is
                // Enter; editor actions delivered without a KeyEvent do nothing. Returning false
                // leaves the event to the default handling.
                if(event != null){
                    if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                        // The query is trimmed first, so a box holding only spaces reaches the
                        // presenter as an empty key and gets the keyword prompt instead of a
                        // request.
                        getPresenter().getSearchAll(et_search.getText().toString().trim(),""+page,true,false);
                    }
                }
                return false;
            }
        });

        history_clear_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The outcome comes back through clearSearchHistoryResult, which reloads the tags
                // when the clear succeeds.
                getPresenter().clearSearchHistory(true,false);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hides the keyboard whenever the activity comes back after being stopped, for example
        // after returning from a result's detail screen.
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    @Override
    public void getSearchAllResult(SearchAllBean.SearchAll searchAll) {
        // The list is cleared first, so an empty response also removes the results that were on
        // screen.
        searchAllList.clear();
        // When both lists are empty, the results and tag panel are hidden and a toast says nothing
        // matched (没有您搜索的内容). The adapter is still notified because its list was just cleared.
        if (searchAll.getNews().size() == 0 && searchAll.getVideo().size() == 0) {
            listView_result.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
            ToastUtil.initToast("没有您搜索的内容");
            mAdapter.notifyDataSetChanged();
            return;
        }else {
            ll_type.setVisibility(View.GONE);
            listView_result.setVisibility(View.VISIBLE);
            // Groups are added in a fixed order, articles "文章" (id "1") then videos "视频" (id "2"),
            // and an empty list adds no group; 3 news items and 0 videos therefore give a single
            // article group.
            if(searchAll.getNews().size() != 0){
                SearchItemBean searchItemBean = new SearchItemBean();
                searchItemBean.setId("1");
                searchItemBean.setTitle("文章");
                searchItemBean.setData(searchAll.getNews());
                searchAllList.add(searchItemBean);
            }

            if(searchAll.getVideo().size() != 0){
                SearchItemBean searchItemBean = new SearchItemBean();
                searchItemBean.setId("2");
                searchItemBean.setTitle("视频");
                searchItemBean.setData(searchAll.getVideo());
                searchAllList.add(searchItemBean);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSearchHistoryResult(SearchHistoryBean.DataBean historyBean) {
        // Both flow layouts are emptied first, so repeated loads (at start, after clearing the
        // box, after clearing history) do not stack duplicate tags.
        history_tag_fl.removeAllViews();
        hot_tag_fl.removeAllViews();

        // The bean's search list fills the history panel; a null or empty list hides that panel.
        if (historyBean.getSearch() != null && historyBean.getSearch().size() > 0) {
            history_ll.setVisibility(View.VISIBLE);
            for (final SearchHistoryBean.DataBean.SearchOrHistoryBean dataBean : historyBean.getSearch()) {
                View view = null;
                view = LayoutInflater.from(this).inflate(R.layout.item_search_normal,null);
                TextView tagTv = (TextView) view.findViewById(R.id.tag_tv);
                tagTv.setText(dataBean.getTitle());
                view.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Setting the text first triggers afterTextChanged, which swaps in the
                        // result list; the tag title is then searched as it is, without trimming.
                        et_search.setText(dataBean.getTitle());
                        getPresenter().getSearchAll(dataBean.getTitle(),""+page,true,false);
                    }
                });
                history_tag_fl.addView(view);
            }
        }else {
            history_ll.setVisibility(View.GONE);
        }

        // The bean's history list fills the hot panel; entries whose is_red equals 1 use the
        // highlighted hot layout and all others use the normal tag layout.
        if (historyBean.getHistory() != null && historyBean.getHistory().size() > 0) {
            hot_ll.setVisibility(View.VISIBLE);
            for (final SearchHistoryBean.DataBean.SearchOrHistoryBean dataBean : historyBean.getHistory()) {
                View view = null;
                if(dataBean.getIs_red() == 1){
                    view = LayoutInflater.from(this).inflate(R.layout.item_search_hot,null);
                }else {
                    view = LayoutInflater.from(this).inflate(R.layout.item_search_normal,null);
                }
                TextView tagTv = (TextView) view.findViewById(R.id.tag_tv);
                tagTv.setText(dataBean.getTitle());
                view.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        et_search.setText(dataBean.getTitle());
                        getPresenter().getSearchAll(dataBean.getTitle(),""+page,true,false);
                    }
                });
                hot_tag_fl.addView(view);
            }
        }else {
            hot_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearSearchHistoryResult(SuccessBean bean) {
        // "2000" is the success code these requests check: on success the tags are reloaded to
        // show the cleared state, and otherwise the server message is shown as a toast.
        if("2000".equals(bean.getRetcode())){
            getPresenter().getSearchHistory(true,false);
        }else {
            ToastUtil.initToast(bean.getMsg());
        }
    }

    /**
     * One result group for the outer list: the id chooses the inner view type and the tap target
     * ("1" articles, "2" videos), the title is the row header and data holds the group's items.
     */
    public class SearchItemBean{
        private String id;
        private String title;
        private List<SearchAllBean.SearchAll.SearchBean> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SearchAllBean.SearchAll.SearchBean> getData() {
            return data;
        }

        public void setData(List<SearchAllBean.SearchAll.SearchBean> data) {
            this.data = data;
        }
    }

    /**
     * The activity acts as its own view for the presenter.
     */
    @Override
    public SearchMainActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_main;
    }

}
