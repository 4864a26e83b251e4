/*
 * Shows one category's news list inside a page, with the category taken from the "Tag" argument.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page. getNewsResult merges each
 * response into hotNewsDatas and turns load-more on or off by comparing the current page with the
 * total. Row buttons ask the presenter to add or remove a collect or a praise. Each result
 * callback finds the row by its id, updates the item's flag, and patches the row's views if the
 * row is on screen. Tapping a row opens a web view through ARouter.
 */
package com.obderel.module_newsinformation.fragment.hotnewscontent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.app.NewsItemBean;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.newsinformation.NewsMessageBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.NoFastClickUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.module_newsinformation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotNewsContentFragment extends BaseLazyFragment<HotNewsContentFragmentCon.View, HotNewsContentFragmentCon.Presenter> implements HotNewsContentFragmentCon.View{

    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Category sent with every getNews call.
     */
    private String tag;
    //页数
    private int page = 1;
    /**
     * Set by the load-more listener and cleared by getNewsResult, which then advances page before
     * merging.
     */
    private boolean loadingMore = false;
    //声明一个适配器
    private CommonRecyclerViewPositionAdataper hotNewsAdapter;
    /**
     * getItemViewType and the row click read this list directly, so it is changed in place with
     * clear and addAll, never replaced.
     */
    private List<NewsItemBean> hotNewsDatas = new ArrayList<>();
    //分享
    private ShareUtil shareUtil;
    //总页数
    private int total_page = 0;


    @Override
    public int getLayoutId() {
        // getArguments() must be non-null here, so the fragment has to be created with the "Tag"
        // bundle, as the hot-information screen does.
        tag = getArguments().getString("Tag");//获取Activity传过来的值
        return R.layout.fragment_hot_information_content;
    }

    @Override
    public HotNewsContentFragmentCon.Presenter createPresenter() {
        return new HotNewsContentFragmentPre(mContext);
    }

    @Override
    public HotNewsContentFragmentCon.View createView() {
        return this;
    }

    @Override
    public void init(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        //设置刷新和加载更多
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing loadingMore as well makes the next response count as page 1 and replace
                // the list, even if a load-more was pending.
                page = 1;
                loadingMore = false;
                getPresenter().getNews(tag,page+"",false,true);
                // The header closes as soon as the request is sent, not when its data arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        // page is advanced when the next page arrives, so that getNewsResult sees the new number
        // and appends.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadingMore = true;
                // page itself stays unchanged here. For example, with page 2 shown, "3" is
                // requested, and getNewsResult sets page to 3 when the answer comes.
                getPresenter().getNews(tag,(page+1)+"",false,true);
                refreshLayout.finishLoadmore(true);
            }
        });

        mRecyclerView = view.findViewById(R.id.recycler_view);
        initHotNewsAdapter();
        getPresenter().getNews(tag,page+"",false,true);
    }

    private void initHotNewsAdapter() {
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Half-dp gray dividers between rows only, with none above the first row or below the
        // last.
        mRecyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.gray_e5))
                .thickness(UnitUtil.dip2px(mContext,0.5f))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        // Two row layouts share one convert method. The layout passed to the constructor is the
        // image-less one.
        hotNewsAdapter = new CommonRecyclerViewPositionAdataper<NewsItemBean>(mContext,R.layout.item_hot_news_no_img, hotNewsDatas) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = null;
                switch (viewType){
                    case 0:
                        // These cases must stay in step with getItemViewType: 0 is the row without
                        // an image and 1 is the row with one.
                        holder=ViewHolder.get(mContext,null, parent,R.layout.item_hot_news_no_img,0);
                        break;
                    case 1:
                        holder=ViewHolder.get(mContext,null, parent,R.layout.item_hot_news_have_img,0);
                        break;
                }
                return holder;
            }
            @Override
            public int getItemViewType(int position) {
                NewsItemBean bean = hotNewsDatas.get(position);
                int tpye;
                // For example, content_img that is null or an empty list gives 0; a list with one
                // picture gives 1.
                if (bean.getContent_img()!=null&&bean.getContent_img().size()>0){
                    tpye = 1;
                }else {
                    tpye = 0;
                }
                return tpye;
            }
            @Override
            public void convert(ViewHolder holder, NewsItemBean newsItemBean, int position) {
                // Type 1 guarantees content_img has at least one entry, so get(0) is safe to call
                // here.
                if (getItemViewType(position) == 1){
                    ImageView mImageView = (ImageView) holder.getView(R.id.news_img);
                    GlideUtil.loadImage(mContext,newsItemBean.getContent_img().get(0),mImageView,0);
                }
                //标题
                holder.setText(R.id.news_title_tv, newsItemBean.getCms_title());
                //来源时间
                holder.setText(R.id.news_time_tv, newsItemBean.getCreate_time());
                // The top marker is set in both branches because holders are reused across rows.
                if (newsItemBean.getIs_top()==1){
                    holder.getView(R.id.news_top_tv).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.news_top_tv).setVisibility(View.GONE);
                }
                //作者
                holder.setText(R.id.news_author_tv,newsItemBean.getAuthor());
                //浏览
                holder.setText(R.id.news_look_tv,""+newsItemBean.getView());
                //收藏和点赞
                ImageView collection = (ImageView) holder.getView(R.id.news_collection_img);
                holder.setText(R.id.news_collection_tv,""+newsItemBean.getFavorite_count());
                ImageView like = (ImageView) holder.getView(R.id.news_like_img);
                holder.setText(R.id.news_like_tv,""+newsItemBean.getPraise_count());
                //设置对应选中状态
                if (newsItemBean.getIs_favorite() == 1){
                    collection.setEnabled(true);
                }else {
                    collection.setEnabled(false);
                }
                if (newsItemBean.getIs_praises() == 1){
                    like.setEnabled(true);
                }else {
                    like.setEnabled(false);
                }
                holder.getView(R.id.news_collection_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Whether to add or delete is decided at click time from the flag, which
                        // the result callbacks update after a success.
                        if (newsItemBean.getIs_favorite() == 0){
                            getPresenter().addNewsCollect(newsItemBean.getCms_id()+"",true,false);
                        }else {
                            getPresenter().delNewsCollect(newsItemBean.getCms_id()+"",true,false);
                        }
                    }
                });
                holder.getView(R.id.news_like_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (newsItemBean.getIs_praises() == 0){
                            getPresenter().addArticlePraise(newsItemBean.getCms_id()+"",true,false);
                        }else {
                            getPresenter().delArticlePraise(newsItemBean.getCms_id()+"",true,false);
                        }
                    }
                });
                holder.getView(R.id.news_share_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // For example, url "base" and id 42 give "base/id/42".
                        String share_url = newsItemBean.getUrl()+"/id/"+newsItemBean.getCms_id();
                        String share_img_title = newsItemBean.getCms_title();
                        String share_img_url = newsItemBean.getCms_pic();
                        String share_content = newsItemBean.getDescription();
                        String articleid = newsItemBean.getCms_id()+"";
                        // A new ShareUtil is created on each click and kept in the field.
                        shareUtil = new ShareUtil(getActivity(),share_url,share_img_title,share_img_url,share_content,articleid);
                        shareUtil.share();

                    }
                });
                holder.getView(R.id.item_hot_news_rl).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        LogUtil.i("==新闻列表==","==点击事件==");
                        // A second guard against rapid taps, on top of OnMultiClickListener.
                        if (!NoFastClickUtil.isFastClick()) {
                            NewsItemBean bean = hotNewsDatas.get(position);
                            String url = bean.getUrl()+"/id/"+bean.getCms_id();
                            // Only the opened URL gets "/ticket/" plus the ticket for a logged-in
                            // user; share_url is passed on without it.
                            if (SharesPreferencesConfig.getUserBean().getUserLogin()){
                                url += "/ticket/"+SharesPreferencesConfig.getUserBean().getUserTicket();
                            }
                            ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                                    .withString("url", url)
                                    .withString("title", "资讯详情")
                                    .withString("share_url", bean.getUrl()+"/id/"+bean.getCms_id())
                                    .withString("share_img_url", bean.getCms_pic())
                                    .withString("share_img_title", bean.getCms_title())
                                    .withString("articleid", bean.getCms_id()+"")
                                    .withString("description", bean.getDescription())
                                    .navigation();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(hotNewsAdapter);
    }

    @Override
    public void getNewsResult(NewsMessageBean.DataBeanX bean) {
        // Advances page only when this response answers a load-more. For example, with page 2, a
        // load-more response makes page 3 and is appended.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        total_page = bean.getTotal();
        List<NewsItemBean> patroDatas = bean.getData();
        // A non-empty page 1 replaces the list; a non-empty later page is appended.
        if (patroDatas != null && patroDatas.size()>0) {
            if (page == 1) {
                hotNewsDatas.clear();
                hotNewsDatas.addAll(patroDatas);
                hotNewsAdapter.notifyDataSetChanged();
            } else {
                hotNewsDatas.addAll(patroDatas);
                hotNewsAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty page 1 clears the list; an empty later page keeps the list and only shows a
            // toast.
            if (page == 1) {
                hotNewsDatas.clear();
                hotNewsAdapter.notifyDataSetChanged();
            }else {
                ToastUtil.initToast("没有更多了");
            }
        }
        //是否可以加载更多
        if (page < total_page){
            refreshLayout.setEnableLoadmore(true);
        }else {
            refreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void addArticlePraiseResult(String cmsId,CollectionPraiseBean bean) {
        // Only code "2000" updates anything. The model flag is set so the next bind and the next
        // click see the new state. The visible row is patched in place with the count returned in
        // bean.getData().
        if ("2000".equals(bean.getRetcode())){
            ToastUtil.initToast("点赞成功");
            int itemPosition = getItemPosition(cmsId);
            if (itemPosition != -1){
                hotNewsDatas.get(itemPosition).setIs_praises(1);
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                // findViewHolderForAdapterPosition returns null for rows that are not laid out;
                // then only the model flag changes.
                if (viewHolder != null && viewHolder instanceof ViewHolder){
                    ((ViewHolder) viewHolder).getView(R.id.news_like_img).setEnabled(true);
                    ((ViewHolder) viewHolder).setText(R.id.news_like_tv,""+bean.getData());
                }
            }
        }
    }

    @Override
    public void delArticlePraiseResult(String cmsId,CollectionPraiseBean bean) {
        // Mirrors addArticlePraiseResult, clearing is_praises and disabling the icon.
        if ("2000".equals(bean.getRetcode())){
            ToastUtil.initToast("取消点赞成功");
            int itemPosition = getItemPosition(cmsId);
            if (itemPosition != -1){
                hotNewsDatas.get(itemPosition).setIs_praises(0);
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                if (viewHolder != null && viewHolder instanceof ViewHolder){
                    ((ViewHolder) viewHolder).getView(R.id.news_like_img).setEnabled(false);
                    ((ViewHolder) viewHolder).setText(R.id.news_like_tv,""+bean.getData());
                }
            }
        }
    }

    @Override
    public void addNewsCollectResult(String cmsId,CollectionPraiseBean bean) {
        // Same steps as the praise callbacks, applied to the favorite flag and the collection icon
        // and count.
        if ("2000".equals(bean.getRetcode())){
            ToastUtil.initToast("收藏成功");
            int itemPosition = getItemPosition(cmsId);
            if (itemPosition != -1){
                hotNewsDatas.get(itemPosition).setIs_favorite(1);
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                if (viewHolder != null && viewHolder instanceof ViewHolder){
                    ((ViewHolder) viewHolder).getView(R.id.news_collection_img).setEnabled(true);
                    ((ViewHolder) viewHolder).setText(R.id.news_collection_tv,""+bean.getData());
                }
            }
        }
    }

    @Override
    public void delNewsCollectResult(String cmsId,CollectionPraiseBean bean) {
        // Mirrors addNewsCollectResult, clearing is_favorite and disabling the icon.
        if ("2000".equals(bean.getRetcode())){
            ToastUtil.initToast("取消收藏成功");
            int itemPosition = getItemPosition(cmsId);
            if (itemPosition != -1){
                hotNewsDatas.get(itemPosition).setIs_favorite(0);
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                if (viewHolder != null && viewHolder instanceof ViewHolder){
                    ((ViewHolder) viewHolder).getView(R.id.news_collection_img).setEnabled(false);
                    ((ViewHolder) viewHolder).setText(R.id.news_collection_tv,""+bean.getData());
                }
            }
        }
    }

    /**
     * Linear search comparing cms ids as strings; it returns the first match. It returns -1 when
     * the item is no longer listed, for example after a refresh replaced the list.
     */
    private int getItemPosition(String cmsId){
        for (int i = 0; i < hotNewsDatas.size(); i++) {
            if (cmsId.equals(hotNewsDatas.get(i).getCms_id()+"")){
                return i;
            }
        }
        return -1;
    }
}
