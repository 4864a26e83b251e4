/*
 * Drives a home screen made of a banner pager with a dot indicator, a row of feature tiles, a
 * regional price list, a paged hot-news list and an unread-message badge on the title bar. Each
 * request goes through the presenter made in createPresenter, which calls back into the matching
 * ...Result method. Those callbacks write into priceDatas and hotNewsDatas, the lists the two
 * RecyclerView adapters read, and then notify the adapter. Paging state in page and loadingMore is
 * shared between the refresh and load-more listeners and getPageIndexNewsResult. EventBus messages
 * and onResume keep the badge count current.
 */
package com.obderel.djgj.fragment.pageIndex;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.djgj.R;
import com.obderel.djgj.adapter.IndexBannerNewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.bean.app.IndexDataBean;
import com.obderel.lib_common.bean.app.KeyAreaBean;
import com.obderel.lib_common.bean.app.MessageNumBean;
import com.obderel.lib_common.bean.app.NewsItemBean;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.NetworkUtils;
import com.obderel.lib_common.utils.NoFastClickUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.PageIndicator;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as the View of its own contract, since createView returns this, and as the badge drag
 * listener; mContext and getPresenter() are inherited from the base class.
 */
public class PageIndexFragment extends BaseLazyFragment<PageIndexFragmentCon.View, PageIndexFragmentCon.Presenter>
        implements PageIndexFragmentCon.View, Badge.OnDragStateChangedListener {

    private ViewPager mIndex_viewpage;
    private LinearLayout mViewpager_point_layout;
    private PageIndicator mPageIndicator;
    /**
     * Containers of the feature tiles; each one gets its click handler in setListener.
     */
    private RelativeLayout viewpager_container, redian_rl, jinji_rl, jiage_rl, gongqiu_rl, huodong_rl, shop_rl, breed_rl, iot_rl;
    private LinearLayout viewpager_tab_before, price_more_ll, news_more_ll;

    private TextView update_time_tv;
    private RecyclerView price_rv, hot_news_rv;
    private CommonRecyclerViewAdapter priceAdapter;
    private CommonRecyclerViewPositionAdataper hotNewsAdapter;
    /**
     * Backing list handed to priceAdapter; it is cleared and refilled in place so the adapter
     * keeps reading the same reference.
     */
    private List<KeyAreaBean.DataBean> priceDatas = new ArrayList<>();
    /**
     * Backing list of hotNewsAdapter, also read by getItemViewType and getItemPosition; page 1
     * results replace its contents, later pages append.
     */
    private List<NewsItemBean> hotNewsDatas = new ArrayList<>();

    private SmartRefreshLayout refreshLayout;
    private View bar;
    private LinearLayout searchLl;

    /**
     * Highest news page merged into hotNewsDatas; starts at 1 and is reset to 1 on
     * pull-to-refresh.
     */
    private int page = 1;
    /**
     * Set by the load-more listener so the next news result advances page; cleared when that
     * result is handled or on refresh.
     */
    private boolean loadingMore = false;
    /**
     * Replaced on each share tap, so it holds only the most recent share helper.
     */
    private ShareUtil shareUtil;

    private RelativeLayout title_view_rl, messageRl;

    /**
     * Unread-count badge bound to messageRl; built in judgeDisplay, so it stays null until init
     * has reached that call.
     */
    private Badge mBadge;

    @Override
    public PageIndexFragmentCon.Presenter createPresenter() {
        // Every request the fragment makes goes through this presenter, which reports back through
        // the ...Result methods below.
        return new PageIndexFragmentPre(mContext);
    }

    @Override
    public PageIndexFragmentCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_page_index;
    }

    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        LogUtils.e("-----> 子fragment进行初始化操作");
        // Registers the refreshUnMsg and refreshMsg subscribers; onDestroyView holds the matching
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void init(View view) {
        // Title bar views are looked up here and not in bindViews, but setListener and
        // judgeDisplay use searchLl and messageRl, so these lookups must stay ahead of those
        // calls.
        bar = view.findViewById(R.id.view_status_bar);
        searchLl = (LinearLayout) view.findViewById(R.id.search_ll);
        messageRl = (RelativeLayout) view.findViewById(R.id.message_rl);
        title_view_rl = (RelativeLayout) view.findViewById(R.id.title_view_rl);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ClassicsFooter mClassicFooter = new ClassicsFooter(getActivity());
        mClassicFooter.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        // Keeps the list content from moving along with the footer while more items load.
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setRefreshFooter(mClassicFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging at page 1 and clears loadingMore, so the coming news
                // result replaces the list rather than being appended.
                page = 1;
                loadingMore = false;
                getPresenter().getPageIndexNews(page, false, true);
                // The header is closed at once and marked successful, without waiting for any of
                // the requests sent here.
                refreshLayout.finishRefresh(true);

                // A refresh also reloads the banner, the unread count for the stored ticket and
                // the price list.
                getPresenter().getPageIndexBanner(false, true);
                getPresenter().getMessageNum(SharesPreferencesConfig.getUserBean().getUserTicket());
                getPresenter().getKeyAreaList(true, false);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page itself is not advanced here; getPageIndexNewsResult increments it when the
                // result arrives, so asking for page 3 leaves page at 2 until then.
                loadingMore = true;
                getPresenter().getPageIndexNews(page + 1, false, true);
                // As with refresh, the footer is closed right away, before the page request
                // returns.
                refreshLayout.finishLoadmore(true);
            }
        });

        // Order matters: bindViews fills the fields that setListener wires up, and judgeDisplay
        // binds the badge to messageRl.
        bindViews(view);
        StatusBarUtil.setStatusBar(getActivity(), bar, getResources().getColor(R.color.white), true);
        setListener();
        // Initial loads are the banner, the first news page and the price list; the unread count
        // is requested from onResume instead.
        getPresenter().getPageIndexBanner(false, true);
        getPresenter().getPageIndexNews(page, false, true);
        judgeDisplay();

        getPresenter().getKeyAreaList(true, false);
    }

    private void bindViews(View view) {
        // Looks up the body views, builds the dot indicator over the pager and its dot layout,
        // stamps the update label and creates both list adapters.
        mIndex_viewpage = (ViewPager) view.findViewById(R.id.index_viewpage);
        mViewpager_point_layout = (LinearLayout) view.findViewById(R.id.viewpager_point_layout);
        viewpager_container = (RelativeLayout) view.findViewById(R.id.viewpager_container);

        viewpager_tab_before = (LinearLayout) view.findViewById(R.id.viewpager_tab_before);
        redian_rl = (RelativeLayout) view.findViewById(R.id.redian_rl);
        jinji_rl = (RelativeLayout) view.findViewById(R.id.jinji_rl);
        jiage_rl = (RelativeLayout) view.findViewById(R.id.jiage_rl);
        gongqiu_rl = (RelativeLayout) view.findViewById(R.id.gongqiu_rl);
        huodong_rl = (RelativeLayout) view.findViewById(R.id.huodong_rl);
        shop_rl = (RelativeLayout) view.findViewById(R.id.shop_rl);
        breed_rl = (RelativeLayout) view.findViewById(R.id.breed_rl);
        iot_rl = (RelativeLayout) view.findViewById(R.id.iot_rl);

        price_more_ll = (LinearLayout) view.findViewById(R.id.price_more_ll);
        update_time_tv = (TextView) view.findViewById(R.id.update_time_tv);
        price_rv = (RecyclerView) view.findViewById(R.id.price_rv);

        news_more_ll = (LinearLayout) view.findViewById(R.id.news_more_ll);
        hot_news_rv = (RecyclerView) view.findViewById(R.id.hot_news_rv);

        mPageIndicator = new PageIndicator(getActivity(), mIndex_viewpage, mViewpager_point_layout);
        // The label shows when the views were bound, not when price data arrived.
        update_time_tv.setText("更新时间" + DataUtil.getDate(new Date(), "common"));
        initPriceAdapter();
        initHotNewsAdapter();

    }

    private void initPriceAdapter() {
        // Vertical price list with nested scrolling switched off; each row shows area, shell
        // colour, today/yesterday price and a trend marker.
        price_rv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        price_rv.setHasFixedSize(true);
        price_rv.setNestedScrollingEnabled(false);
        priceAdapter = new CommonRecyclerViewAdapter<KeyAreaBean.DataBean>
                (mContext, R.layout.item_home_price_list, priceDatas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // All rows share one layout, so viewType is not consulted.
                ViewHolder viewHolder = ViewHolder.get(mContext, null, parent, R.layout.item_home_price_list, 0);
                return viewHolder;
            }

            @Override
            public void convert(ViewHolder holder, KeyAreaBean.DataBean keyAreaBean) {
                holder.setText(R.id.addr_tv, keyAreaBean.getArea());
                holder.setText(R.id.size_tv, keyAreaBean.getShell_color());
                // Example: today 12 and yesterday 11 render as 12/11.
                holder.setText(R.id.today_or_yesterday_price_tv, keyAreaBean.getToday() + "/" + keyAreaBean.getYesterday());
                TextView trendTv = (TextView) holder.getView(R.id.trend_tv);
                // Type selects sign and colour: 0 shows ± before the spread, 1 shows +, 2 shows -,
                // so type 1 with spread 0.5 reads +0.5. Any other type leaves whatever text and
                // colour the reused holder already had.
                if (keyAreaBean.getType() == 0) {
                    trendTv.setTextColor(Color.parseColor("#A8A8A8"));
                    trendTv.setText("±" + keyAreaBean.getSpread());
                } else if (keyAreaBean.getType() == 1) {
                    trendTv.setTextColor(Color.parseColor("#FF0000"));
                    trendTv.setText("+" + keyAreaBean.getSpread());
                } else if (keyAreaBean.getType() == 2) {
                    trendTv.setTextColor(Color.parseColor("#19AF00"));
                    trendTv.setText("-" + keyAreaBean.getSpread());
                }
                // Tapping a row opens the price market screen on tab 1 for logged-in users; anyone
                // else is sent to login.
                holder.getView(R.id.item_home_price_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                            ARouter.getInstance().build("/pricemarket/PriceMarketActivity")
                                    .withInt("tab", 1).navigation();
                        } else {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }
                });
            }
        };
        price_rv.setAdapter(priceAdapter);
    }

    private void initHotNewsAdapter() {
        // Hot-news list with 0.5 dp dividers between rows, none above the first or below the last,
        // and two row layouts, with and without an image.
        hot_news_rv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        hot_news_rv.setHasFixedSize(true);
        hot_news_rv.setNestedScrollingEnabled(false);
        hot_news_rv.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext).color(getResources().getColor(R.color.gray_e5))
                .thickness(UnitUtil.dip2px(mContext, 0.5f)).firstLineVisible(false).lastLineVisible(false).create());
        hotNewsAdapter = new CommonRecyclerViewPositionAdataper<NewsItemBean>
                (mContext, R.layout.item_hot_news_no_img, hotNewsDatas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = null;
                // getItemViewType yields only 0, the text-only layout, or 1, the image layout.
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
                NewsItemBean newsItemBean = hotNewsDatas.get(position);
                // An item with at least one content image uses layout 1; a null or empty image
                // list uses layout 0.
                if (newsItemBean.getContent_img() != null && newsItemBean.getContent_img().size() > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public void convert(ViewHolder holder, NewsItemBean newsItemBean, int position) {
                // Only the image layout holds news_img, and only the first content image is shown.
                int viewType = getItemViewType(position);
                if (viewType == 1) {
                    GlideUtil.loadImage(mContext, newsItemBean.getContent_img().get(0), (ImageView) holder.getView(R.id.news_img), 0);
                }
                holder.setText(R.id.news_title_tv, newsItemBean.getCms_title());
                holder.setText(R.id.news_time_tv, newsItemBean.getCreate_time());
                // is_top equal to 1 shows the top marker; any other value hides it, which also
                // resets reused rows.
                if (newsItemBean.getIs_top() == 1) {
                    holder.getView(R.id.news_top_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.news_top_tv).setVisibility(View.GONE);
                }
                holder.setText(R.id.news_author_tv, newsItemBean.getAuthor());
                holder.setText(R.id.news_look_tv, "" + newsItemBean.getView());
                ImageView collectionImg = (ImageView) holder.getView(R.id.news_collection_img);
                holder.setText(R.id.news_collection_tv, "" + newsItemBean.getFavorite_count());
                ImageView likeImg = (ImageView) holder.getView(R.id.news_like_img);
                holder.setText(R.id.news_like_tv, "" + newsItemBean.getPraise_count());

                // The icons' enabled state carries the favourite and praise state: 1 enables, any
                // other value disables.
                if (newsItemBean.getIs_favorite() == 1) {
                    collectionImg.setEnabled(true);
                } else {
                    collectionImg.setEnabled(false);
                }
                if (newsItemBean.getIs_praises() == 1) {
                    likeImg.setEnabled(true);
                } else {
                    likeImg.setEnabled(false);
                }

                // Collect taps toggle: is_favorite 0 sends an add request and any other value a
                // delete. The result callback flips the flag on this same bean, so the next tap
                // goes the other way. Logged-out users go to login.
                holder.getView(R.id.news_collection_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                            if (newsItemBean.getIs_favorite() == 0) {
                                getPresenter().addNewsCollect(newsItemBean.getCms_id() + "", true, false);
                            } else {
                                getPresenter().delNewsCollect(newsItemBean.getCms_id() + "", true, false);
                            }
                        } else {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }
                });

                // Same toggle as the collect button, driven by is_praises and the praise requests.
                holder.getView(R.id.news_like_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                            if (newsItemBean.getIs_praises() == 0) {
                                getPresenter().addArticlePraise(newsItemBean.getCms_id() + "", true, false);
                            } else {
                                getPresenter().delArticlePraise(newsItemBean.getCms_id() + "", true, false);
                            }
                        } else {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }
                });

                holder.getView(R.id.news_share_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The share link is the item url, then /id/, then the article id; url u
                        // with id 42 gives u/id/42.
                        String url = newsItemBean.getUrl() + "/id/" + newsItemBean.getCms_id();
                        String title = newsItemBean.getCms_title();
                        String img_url = newsItemBean.getCms_pic();
                        String description = newsItemBean.getDescription();
                        String articleid = newsItemBean.getCms_id() + "";
                        shareUtil = new ShareUtil(getActivity(), url, title, img_url, description, articleid);
                        shareUtil.share();

                    }
                });

                holder.getView(R.id.item_hot_news_rl).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        LogUtil.i("==新闻列表==", "==点击事件==");

                        // NoFastClickUtil adds a second guard against repeated taps before the
                        // detail page opens.
                        if (!NoFastClickUtil.isFastClick()) {
                            // Reads the item again by the position bound with the row, shadowing
                            // the bean passed to convert.
                            NewsItemBean newsItemBean = hotNewsDatas.get(position);
                            String url = newsItemBean.getUrl() + "/id/" + newsItemBean.getCms_id();
                            // 已登录时在链接后拼接ticket
                            if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                                // For ticket T, u/id/42 becomes u/id/42/ticket/T; the share_url
                                // extra below keeps the form without the ticket.
                                url += "/ticket" + "/" + SharesPreferencesConfig.getUserBean().getUserTicket();
                            }
                            ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                                    .withString("url", url)
                                    .withString("title", "资讯详情")
                                    .withString("share_url", newsItemBean.getUrl() + "/id/" + newsItemBean.getCms_id())
                                    .withString("share_img_url", newsItemBean.getCms_pic())
                                    .withString("share_img_title", newsItemBean.getCms_title())
                                    .withString("articleid", newsItemBean.getCms_id() + "")
                                    .withString("description", newsItemBean.getDescription())
                                    .navigation();
                        }

                    }
                });
            }
        };
        hot_news_rv.setAdapter(hotNewsAdapter);
    }


    /**
     * Wires the more links, feature tiles, message icon and search bar; nearly every target checks
     * login first and otherwise opens the login route.
     */
    private void setListener() {

        {
            price_more_ll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/pricemarket/PriceMarketActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            news_more_ll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/newsinformation/hotinformation/HotInformationActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            redian_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/newsinformation/hotinformation/HotInformationActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            jinji_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/videocourse/MainActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            jiage_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/pricemarket/PriceMarketActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            gongqiu_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/supply/SupplyAndDemandListActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });


            huodong_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // This tile only routes logged-out users to login; for logged-in users the tap
                    // does nothing.
                    if (!SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            shop_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {

                        // The store page address is built from the saved USER_NAME and PASSWORD
                        // preferences, with empty strings when they are absent.
                        String shopUrl = "http://store.portal.example/#?username=" + SharesPreferencesConfig.getUserPreferences().getString("USER_NAME", "")
                                + "&password=" + SharesPreferencesConfig.getUserPreferences().getString("PASSWORD", "");
                        ARouter.getInstance().build("/common/BreedManagerWebViewActivity").withString("title", "商城")
                                .withString("url", shopUrl).navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            breed_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        // Logged-in users reach the breeding system only when their breed flag is
                        // the string "1", with their ticket added to the page path; otherwise a
                        // toast is shown.
                        if ("1".equals(SharesPreferencesConfig.getUserBean().getUserBreed())) {
                            ARouter.getInstance().build("/common/BreedManagerWebViewActivity")
                                    .withString("title", "养殖管理系统")
                                    .withString("url", "http://farm.portal.example/mobile/#/index/" + SharesPreferencesConfig.getUserBean().getUserTicket()).navigation();
                        } else {
                            ToastUtil.initToast("您还未购买养殖管理系统~");
                        }
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            iot_rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/iot/IOTMainActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });

            messageRl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/msgcenter/MessageCenterActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
            searchLl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                        ARouter.getInstance().build("/app/SearchMainActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }
            });
        }
        // Being offline only produces a toast; the requests sent from init still go out.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtil.initToast("您的手机尚未联网!");
        }
    }


    /**
     * 给首页放图片的viewpager赋值
     */
    @Override
    public void getPageIndexBannerResult(List<IndexDataBean.DataBean> data) {
        // Each result installs a fresh banner adapter, and the indicator gets one dot per item, so
        // 4 banners give 4 dots.
        LogUtils.log("首页banner接口数据：", data.toString());
        IndexBannerNewAdapter indexBannerNewAdapter = new IndexBannerNewAdapter(getActivity(), data);
        mIndex_viewpage.setAdapter(indexBannerNewAdapter);
        mPageIndicator.setPoint(data.size());
        // 开启定时轮播
        mPageIndicator.startPolling();
    }

    @Override
    public void getPageIndexNewsResult(List<NewsItemBean> newsItemBeens) {
        // A pending load-more result advances page first, so page 1 becomes 2 when the second page
        // arrives.
        if (loadingMore) {
            loadingMore = false;
            page++;
        }
        // A null or empty result undoes that advance: a load-more past the last page moves page
        // from 2 back to 1. On page 1 nothing changes and the current list stays on screen.
        if (newsItemBeens == null || newsItemBeens.size() == 0) {
            if (page != 1) {
                page -= 1;
            }
        } else {
            // Page 1 replaces the whole list; later pages are appended after the items already
            // shown.
            if (page == 1) {
                hotNewsDatas.clear();
                hotNewsDatas.addAll(newsItemBeens);
                hotNewsAdapter.notifyDataSetChanged();
            } else {
                hotNewsDatas.addAll(newsItemBeens);
                hotNewsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 获取未读消息数量
     *
     * @param messageNumBean
     */
    @Override
    public void getMessageNumResult(MessageNumBean messageNumBean) {
        LogUtils.log("获取未读消息数量接口数据：", messageNumBean.toString());
        // The badge is hidden when the result code is anything but "2000" or when the count is 0.
        if (!"2000".equals(messageNumBean.getRetcode()) || messageNumBean.getData() == 0) {
            mBadge.hide(false);
        } else {
            // Counts up to 99 are shown as they are and larger ones are capped: 7 shows 7, 150
            // shows 99+.
            if (messageNumBean.getData() <= 99) {
                mBadge.setBadgeText("" + messageNumBean.getData());
            } else {
                mBadge.setBadgeText("99+");
            }

        }
    }

    /**
     * 获取首页价格列表
     */
    @Override
    public void getKeyAreaListResult(List<KeyAreaBean.DataBean> list) {

        LogUtils.log("首页价格列表接口数据：", String.valueOf(list));

        // A null or empty result keeps the previous prices on screen.
        if (list != null && list.size() > 0) {
            priceDatas.clear();
            priceDatas.addAll(list);
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点赞成功返回数据
     *
     * @param articleId
     * @param result
     */
    @Override
    public void addArticlePraiseResult(String articleId, CollectionPraiseBean result) {
        // Nothing changes unless the result code is "2000".
        if ("2000".equals(result.getRetcode())) {
            ToastUtil.initToast("点赞成功");
            // The article may have left the list after a refresh; -1 then stops the update.
            int position = getItemPosition(articleId);
            if (position == -1) {
                return;
            }
            // Changing the bean keeps the state correct when the row is bound again later.
            hotNewsDatas.get(position).setIs_praises(1);
            // This yields null when the row is not laid out, in which case only the bean changes;
            // for a visible row the returned data goes into the count text.
            ViewHolder viewHolder = (ViewHolder) hot_news_rv.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                viewHolder.getView(R.id.news_like_img).setEnabled(true);
                viewHolder.setText(R.id.news_like_tv, result.getData() + "");
            }
        }
    }

    /**
     * 取消点赞
     *
     * @param articleId
     * @param result
     */
    @Override
    public void delArticlePraiseResult(String articleId, CollectionPraiseBean result) {
        // Counterpart of addArticlePraiseResult: sets is_praises to 0 and disables the like icon.
        if ("2000".equals(result.getRetcode())) {
            ToastUtil.initToast("取消点赞成功");
            int position = getItemPosition(articleId);
            if (position == -1) {
                return;
            }
            hotNewsDatas.get(position).setIs_praises(0);
            ViewHolder viewHolder = (ViewHolder) hot_news_rv.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                viewHolder.getView(R.id.news_like_img).setEnabled(false);
                viewHolder.setText(R.id.news_like_tv, result.getData() + "");
            }
        }
    }

    @Override
    public void addNewsCollectResult(String articleId, CollectionPraiseBean result) {
        // Same flow as addArticlePraiseResult for favourites: sets is_favorite to 1 and enables
        // the collection icon.
        if ("2000".equals(result.getRetcode())) {
            ToastUtil.initToast("收藏成功");
            int position = getItemPosition(articleId);
            if (position == -1) {
                return;
            }
            hotNewsDatas.get(position).setIs_favorite(1);
            ViewHolder viewHolder = (ViewHolder) hot_news_rv.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                viewHolder.getView(R.id.news_collection_img).setEnabled(true);
                viewHolder.setText(R.id.news_collection_tv, result.getData() + "");
            }
        }
    }

    @Override
    public void delNewsCollectResult(String articleId, CollectionPraiseBean result) {
        // Counterpart of addNewsCollectResult: sets is_favorite to 0 and disables the collection
        // icon.
        if ("2000".equals(result.getRetcode())) {
            ToastUtil.initToast("取消收藏成功");
            int position = getItemPosition(articleId);
            if (position == -1) {
                return;
            }
            hotNewsDatas.get(position).setIs_favorite(0);
            ViewHolder viewHolder = (ViewHolder) hot_news_rv.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                viewHolder.getView(R.id.news_collection_img).setEnabled(false);
                viewHolder.setText(R.id.news_collection_tv, result.getData() + "");
            }
        }
    }

    /**
     * 根据articleId定位到position
     *
     * @param articleId
     * @return
     */
    private int getItemPosition(String articleId) {
        // Linear search that compares ids as strings, matching how the requests built them from
        // cms_id + ""; the first match wins.
        for (int i = 0; i < hotNewsDatas.size(); i++) {
            if (articleId.equals(hotNewsDatas.get(i).getCms_id() + "")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is fetched again each time the fragment resumes, using the stored
        // ticket.
        getPresenter().getMessageNum(SharesPreferencesConfig.getUserBean().getUserTicket());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onFragmentFirst.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据屏幕宽度适配消息中的圆点大小
     */
    private void judgeDisplay() {
        // Badge text size follows display width in pixels: 1080 or wider gets 20, narrower gets
        // 15, so a 720 px display gets 15. Both variants sit at the top end of messageRl with
        // white text on red.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // 屏幕宽度
        int widthPixels = windowManager.getDefaultDisplay().getWidth();
        if (widthPixels >= 1080) {
            mBadge = new QBadgeView(getContext()).bindTarget(messageRl)
                    .setBadgeBackgroundColor(Color.RED)
                    .setBadgeTextSize(20.0f, false)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setOnDragStateChangedListener(this);
        } else {
            mBadge = new QBadgeView(getContext()).bindTarget(messageRl)
                    .setBadgeBackgroundColor(Color.RED)
                    .setBadgeTextSize(15.0f, false)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setOnDragStateChangedListener(this);
        }
    }

    @Override
    public void onDragStateChanged(int dragState, Badge badge, View targetView) {

    }

    @Subscribe
    public void refreshUnMsg(Boolean flag) {
        LogUtils.log("==EventBus=refreshUnMsg==", flag + "");
        // A null or false flag is ignored; only true requests the unread count again.
        if (flag != null && flag) {
            getPresenter().getMessageNum(SharesPreferencesConfig.getUserBean().getUserTicket());
        }
    }

    @Subscribe
    public void refreshMsg(String msg) {
        LogUtils.log("==EventBus=refreshMsg==", msg + "");
        // Only the exact string "logout" hides the badge, and the null check covers a badge that
        // has not been built yet.
        if (msg.equals("logout")) {
            if (mBadge != null) {
                mBadge.hide(false);
            }
        }
    }
}
