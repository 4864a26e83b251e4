/*
 * Lists the user's collected articles. init binds the views, builds the adapter over list, and
 * requests the articles. Each row uses a layout chosen by whether it has a cover. Collect and like
 * taps call the presenter with the article id as a string. The four *Result callbacks then locate
 * the row with getItemPosition, set the flag on that list entry and patch the visible holder's
 * icon and count. Rows are found by position in list, which makes it the shared state between the
 * adapter and the callbacks.
 */
package com.obderel.module_personalcenter.activity.mycollectionnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.personalcenter.MyCollArticleBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionNewsActivity extends BaseActivity<MyCollectionNewsActivityCon.View, MyCollectionNewsActivityCon.Presenter> implements MyCollectionNewsActivityCon.View {


    private TitleView mTitleView;
    /**
     * A new ShareUtil is created on every share tap and overwrites this field.
     */
    private ShareUtil shareUtil;
    private LinearLayout mLinearLayout;
    /**
     * This is the adapter's backing list and the list getItemPosition searches, so both stay in
     * step only if it is mutated in place.
     */
    private List<MyCollArticleBean.DataBean> list = new ArrayList<>();
    private CommonRecyclerViewPositionAdataper mAdapter;
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_my_collection_news;
    }

    @Override
    public MyCollectionNewsActivityCon.Presenter createPresenter() {
        return new MyCollectionNewsActivityPre(this);
    }

    @Override
    public MyCollectionNewsActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {

        initView();
        initHotNewsAdapter();
        getPresenter().getNewsCollect(true, false);
    }

    private void initView() {

        mTitleView = (TitleView) findViewById(R.id.title_view);
        recyclerView = (RecyclerView) findViewById(R.id.news_recycler_view);
        mLinearLayout = (LinearLayout) findViewById(R.id.no_null);
        mTitleView.setTitleText("我的文章");
        mTitleView.setLeftFinish(this);

    }


    /**
     * 初始化热门资讯适配器
     */
    private void initHotNewsAdapter() {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Divider: a 0.5dp gray_e5 line across the full width, none above the first row, one after
        // the last.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5))
                .thickness(UnitUtil.dip2px(this, 0.5f))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());

        mAdapter = new CommonRecyclerViewPositionAdataper<MyCollArticleBean.DataBean>(MyCollectionNewsActivity.this, R.layout.item_hot_news_no_img, list) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // viewType 0 inflates the no-image layout and 1 the image layout. getItemViewType
                // below only ever returns these two values.
                ViewHolder viewHolder = null;
                switch (viewType) {
                    case 0:
                        viewHolder = ViewHolder.get(mContext, null, parent, R.layout.item_hot_news_no_img, 0);
                        break;
                    case 1:
                        viewHolder = ViewHolder.get(mContext, null, parent, R.layout.item_hot_news_have_img, 0);
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                // Only a null cover selects the no-image layout. An empty-string cover still
                // yields type 1 and gets the image layout.
                int itemViewType = 1;
                if (list.get(position).getCover() == null) {
                    itemViewType = 0;
                }
                return itemViewType;
            }

            @Override
            public void convert(ViewHolder holder, final MyCollArticleBean.DataBean dataBean, int position) {
                // The type is recomputed from position so the image is loaded only when the holder
                // was inflated from the layout that has news_img.
                int itemViewType = getItemViewType(position);
                //有封面时加载封面图
                if (itemViewType == 1) {
                    ImageView mImageView = (ImageView) holder.getView(R.id.news_img);
                    GlideUtil.loadImage(mContext, dataBean.getCover(), mImageView, 0);
                }
                holder.setText(R.id.news_title_tv, dataBean.getTitle());
                holder.setText(R.id.news_time_tv, dataBean.getCreate_time());
                // The top tag is set both ways, so a reused holder never keeps a tag from its
                // previous article.
                if (dataBean.getIs_top() == 1) {
                    holder.getView(R.id.news_top_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.news_top_tv).setVisibility(View.GONE);
                }
                holder.setText(R.id.news_author_tv, dataBean.getAuthor());
                holder.setText(R.id.news_look_tv, dataBean.getView() + "");

                ImageView mCollectionImg = (ImageView) holder.getView(R.id.news_collection_img);
                holder.setText(R.id.news_collection_tv, dataBean.getFavorite_count() + "");
                ImageView mLikeImg = (ImageView) holder.getView(R.id.news_like_img);
                holder.setText(R.id.news_like_tv, dataBean.getPraise_count() + "");

                // Icon enabled state mirrors the flags. A value of 1 enables the icon, and any
                // other value disables it.
                if (dataBean.getIs_favorite() == 1) {
                    mCollectionImg.setEnabled(true);
                } else {
                    mCollectionImg.setEnabled(false);
                }

                if (dataBean.getIs_praises() == 1) {
                    mLikeImg.setEnabled(true);
                } else {
                    mLikeImg.setEnabled(false);

                }
                // The branch reads is_favorite from the bound bean at tap time. The result
                // callbacks update this same object through list, so the next tap sends the
                // opposite request. A user who is not logged in is routed to the login screen
                // instead.
                holder.getView(R.id.news_collection_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                            //已经登陆
                            if (dataBean.getIs_favorite() == 0) {
                                getPresenter().addNewsCollect(dataBean.getNews_id() + "", true, false);

                            } else {
                                getPresenter().delNewsCollect(dataBean.getNews_id() + "", true, false);
                            }
                        } else {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }

                    }
                });

                // Same toggle pattern as the collect tap, driven by is_praises and the praise
                // add/del requests.
                holder.getView(R.id.news_like_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                            //已经登陆
                            if (dataBean.getIs_praises() == 0) {
                                getPresenter().addArticlePraise(dataBean.getNews_id() + "", true, false);

                            } else {
                                getPresenter().delArticlePraise(dataBean.getNews_id() + "", true, false);

                            }
                        } else {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }
                });
                holder.getView(R.id.news_share_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // For example, a url of "u" and news id 7 give the share link "u?id=7".
                        String sharedUrl = dataBean.getUrl() + "?id=" + dataBean.getNews_id();

                        String title = dataBean.getTitle();
                        String imgUrl = dataBean.getCover();
                        String newsTitle = dataBean.getDescription();
                        String articleid = dataBean.getNews_id() + "";
                        shareUtil = new ShareUtil(MyCollectionNewsActivity.this, sharedUrl, title, imgUrl, newsTitle, articleid);
                        shareUtil.share();
                    }
                });

                holder.getView(R.id.item_hot_news_rl).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The detail url appends the id and the user ticket, e.g.
                        // "u/id/7/ticket/T". The share_url omits the ticket: "u/id/7".
                        ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                                .withString("url", dataBean.getUrl() + "/id/" + dataBean.getNews_id() + "/ticket/" + SharesPreferencesConfig.getUserBean().getUserTicket())
                                .withString("title", "资讯详情")
                                .withString("share_url", dataBean.getUrl() + "/id/" + dataBean.getNews_id())
                                .withString("share_img_url", dataBean.getCover())
                                .withString("share_img_title", dataBean.getTitle())
                                .withString("articleid", dataBean.getNews_id() + "")
                                .withString("description", dataBean.getDescription())
                                .navigation();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getNewsCollectResult(List<MyCollArticleBean.DataBean> data) {
        // A null or empty result shows the no_null layout and swaps in an empty list, so the
        // addAll below never receives null. Rows are appended to the existing list, not replaced.
        if (data == null || data.size() == 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            data = new ArrayList<>();
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }


        this.list.addAll(data);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void addArticlePraiseResult(String newsId, CollectionPraiseBean data) {
        // Nothing changes unless the retcode is "2000". On success, the response's data value is
        // written as the new praise count text.
        if ("2000".equals(data.getRetcode())) {
            ToastUtil.initToast("点赞成功");
            int position = getItemPosition(newsId);
            if (position != -1) {
                // The row is patched in place instead of being rebound. The list entry is updated
                // even when the row has no holder.
                list.get(position).setIs_praises(1);
                ViewHolder vh = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null && vh instanceof ViewHolder) {
                    vh.getView(R.id.news_like_img).setEnabled(true);
                    vh.setText(R.id.news_like_tv, data.getData() + "");
                }
            }


        }
    }

    /**
     * Mirror of addArticlePraiseResult: clears is_praises, disables the like icon and writes the
     * returned count.
     */
    @Override
    public void delArticlePraiseResult(String newsId, CollectionPraiseBean data) {
        if ("2000".equals(data.getRetcode())) {
            ToastUtil.initToast("取消点赞成功");

            int position = getItemPosition(newsId);
            if (position != -1) {
                list.get(position).setIs_praises(0);
                ViewHolder vh = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null && vh instanceof ViewHolder) {
                    vh.getView(R.id.news_like_img).setEnabled(false);
                    vh.setText(R.id.news_like_tv, data.getData() + "");
                }
            }

        }
    }

    /**
     * Same patching as the praise results, applied to is_favorite, the collect icon and the
     * collect count text.
     */
    @Override
    public void addNewsCollectResult(String newsId, CollectionPraiseBean data) {
        if ("2000".equals(data.getRetcode())) {
            ToastUtil.initToast("收藏成功");

            int position = getItemPosition(newsId);
            if (position != -1) {
                list.get(position).setIs_favorite(1);
                ViewHolder vh = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null && vh instanceof ViewHolder) {
                    vh.getView(R.id.news_collection_img).setEnabled(true);
                    vh.setText(R.id.news_collection_tv, data.getData() + "");
                }
            }


        }
    }

    /**
     * Mirror of addNewsCollectResult: clears is_favorite, disables the collect icon and writes the
     * returned count.
     */
    @Override
    public void delNewsCollectResult(String newsId, CollectionPraiseBean data) {
        if ("2000".equals(data.getRetcode())) {
            ToastUtil.initToast("取消收藏成功");

            int position = getItemPosition(newsId);
            if (position != -1) {
                list.get(position).setIs_favorite(0);
                ViewHolder vh = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null && vh instanceof ViewHolder) {
                    vh.getView(R.id.news_collection_img).setEnabled(false);
                    vh.setText(R.id.news_collection_tv, data.getData() + "");
                }
            }

        }
    }

    /**
     * 通过资讯id获取当前rv中的position，找不到返回-1
     */
    private int getItemPosition(String name) {
        int position = -1;
        // Compares string forms, matching how callers build ids: news id 7 matches the name "7".
        // The scan stops at the first match.
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getNews_id() + "")) {
                position = i;
                break;
            }
        }
        return position;
    }


}
