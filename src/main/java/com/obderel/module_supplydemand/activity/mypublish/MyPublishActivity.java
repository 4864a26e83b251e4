/*
 * Lists the current user's published supply posts in a paged, pull-to-refresh list. The activity
 * asks its presenter for a page number, and the presenter calls back
 * getUserSupplyCommentListResult, which merges that page into mList and switches the no-data view
 * and load-more on or off. The page and loadingMore fields are state shared between the triggers
 * (onResume, refresh, load-more) and that callback: a trigger sets loadingMore before requesting,
 * and the callback reads it to decide whether page moves forward. Tapping a row or its edit button
 * routes by the post's type to a chicken or egg screen, passing the post id.
 */
package com.obderel.module_supplydemand.activity.mypublish;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.supply.MyPublishSupplyListBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_supplydemand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 我发布的
 */
public class MyPublishActivity extends BaseActivity<MyPublishActivityCon.View, MyPublishActivityCon.Presenter> implements MyPublishActivityCon.View {

	private TitleView mTitleView;
	private SmartRefreshLayout mSmartRefreshLayout;
	private RecyclerView mRecyclerView;
	private LinearLayout no_data_ll;
	private CommonRecyclerViewAdapter mAdapter;
	/**
	 * Rows shown by the adapter; a page-1 result clears it first, and later pages are appended.
	 */
	private List<MyPublishSupplyListBean.DataBean> mList = new ArrayList<>();
	/**
	 * Page numbers start at 1. Load-more raises the page when the next page arrives,
	 * pull-to-refresh resets it to 1, and an empty later page steps it back by one.
	 */
	private int page = 1; //默认请求页码
	/**
	 * True from a load-more request until its result arrives; it tells
	 * getUserSupplyCommentListResult that the rows belong to page + 1.
	 */
	private boolean loadingMore = false;

	@Override
	public int getLayoutId() {
		return R.layout.supply_activity_my_publish;
	}

	@Override
	public MyPublishActivityCon.Presenter createPresenter() {
		return new MyPublishActivityPre(this);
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
		// Runs on every return to this screen, including coming back from the edit or detail
		// screens, so the list is fetched again from page 1.
		page = 1;
		// Clearing loadingMore makes the coming page-1 response replace the rows instead of being
		// counted as page + 1.
		loadingMore = false;
		getPresenter().getUserSupplyCommentList(page + "", true, false);
	}

	private void initView() {
		mTitleView = (TitleView) findViewById(R.id.title_view);
		mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		mRecyclerView = (RecyclerView) findViewById(R.id.my_publish_rv);
		no_data_ll=(LinearLayout) findViewById(R.id.no_data_ll);
		mTitleView.setTitleText("我发布的");
		mTitleView.setLeftFinish(this);
	}
	private void initAdapter() {
		mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setNestedScrollingEnabled(false);
		//设置RecyclerView的分隔线
		RecyclerView.ItemDecoration mDividerItemDecoration;
		// Divider drawn in gray_e5, 0.5dp converted to pixels, shown after the last row but not
		// above the first.
		mDividerItemDecoration = new RecyclerViewItemDecoration.Builder(this).
				color(getResources().getColor(R.color.gray_e5)).thickness(UnitUtil.dip2px(this, 0.5f)).firstLineVisible(false).lastLineVisible(true).
				create();
		//给RecyclerView设置分隔线
		mRecyclerView.addItemDecoration(mDividerItemDecoration);
		mAdapter = new CommonRecyclerViewAdapter<MyPublishSupplyListBean.DataBean>(this, R.layout.supply_item_collection_supply_list, mList) {
			@Override
			public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return ViewHolder.get(mContext, null, parent, R.layout.supply_item_collection_supply_list, 0);
			}
			@Override
			public void convert(ViewHolder holder, final MyPublishSupplyListBean.DataBean dataBean) {
				// The first picture is the thumbnail; a null or empty picture list falls back to
				// default_icon.
				if (dataBean.getPictures() != null && dataBean.getPictures().size() > 0) {
					GlideUtil.loadImage(mContext, (String) dataBean.getPictures().get(0), (ImageView) holder.getView(R.id.item_image), R.mipmap.default_icon);
				} else {
					GlideUtil.loadImage(mContext, R.mipmap.default_icon, (ImageView) holder.getView(R.id.item_image));
				}
				holder.setText(R.id.title_tv, dataBean.getTitle());
				TextView priceTv = (TextView) holder.getView(R.id.price_tv);

				// An empty price, or one that does not parse above zero, gets the orange-red
				// placeholder label: "0" parses to 0.0 and fails > 0, while "12.5" is shown with
				// the currency prefix; writing !(x > 0) also sends NaN to the placeholder.
				if (TextUtils.isEmpty(dataBean.getPrice()) || !(Float.parseFloat(dataBean.getPrice()) > 0)) {
					priceTv.setText("电议");
					priceTv.setTextColor(getResources().getColor(R.color.orange_red_text));
				}else{
					priceTv.setText("¥："+dataBean.getPrice());
					priceTv.setTextColor(getResources().getColor(R.color.gray_31));
				}
				holder.setText(R.id.unit_tv, "单位：" + dataBean.getUnit());
				//编辑的点击事件
				holder.getView(R.id.edit_btn).setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						// Type "1" opens the chicken publish screen and "2" the egg one, both with
						// the post id; any other type does nothing.
						if ("1".equals(dataBean.getType())) {
							ARouter.getInstance().build("/supply/ChickenSupplyPublishActivity").withString("id",dataBean.getId()).navigation();
						} else if ("2".equals(dataBean.getType())) {
							ARouter.getInstance().build("/supply/EggSupplyPublishActivity").withString("id",dataBean.getId()).navigation();
						}
					}
				});
				//item的点击事件
				holder.itemView.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						// Same type routing as the edit button, but to the detail screens.
						if ("1".equals(dataBean.getType())) {
							ARouter.getInstance().build("/supply/ChickenSupplyDetailsActivity").withString("id",dataBean.getId()).navigation();
						} else if ("2".equals(dataBean.getType())) {
							ARouter.getInstance().build("/supply/EggSupplyDetailsActivity").withString("id",dataBean.getId()).navigation();
						}

					}
				});
			}
		};
		mRecyclerView.setAdapter(mAdapter);
		//底部
		ClassicsFooter classicsFooter = new ClassicsFooter(this);
		classicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
		mSmartRefreshLayout.setEnableFooterTranslationContent(false); //是否下拉Footer的时候向上平移列表或者Header
		mSmartRefreshLayout.setRefreshFooter(classicsFooter);
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				//刷新操作
				page = 1;
				// Refresh resets to page 1 just like onResume; finishRefresh is called right after
				// the request starts, not when its response comes back.
				loadingMore = false;
				getPresenter().getUserSupplyCommentList(page + "", true, false);
				refreshLayout.finishRefresh(true);//传入false表示刷新失败
			}
		});
		mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				//加载操作
				loadingMore = true;
				getPresenter().getUserSupplyCommentList((page + 1) + "", true, false);
				refreshLayout.finishLoadmore(true);//传入false表示加载失败
			}
		});
	}


	/**
	 * Merges one page. Worked case: page is 2 and load-more asks for 3; here page becomes 3 and
	 * the rows are appended. If page 3 comes back empty, page drops back to 2, a toast appears and
	 * load-more is turned off until a page-1 result with rows turns it on again.
	 */
	@Override
	public void getUserSupplyCommentListResult(List<MyPublishSupplyListBean.DataBean> list) {
		if (loadingMore) {
			loadingMore = false;
			page++;
		}
		if (list != null && list.size() > 0) {
			// A non-empty page 1 replaces all rows, hides the no-data view and re-enables
			// load-more after an earlier end of data.
			if (page == 1) {
				mList.clear();
				no_data_ll.setVisibility(View.GONE);
				mSmartRefreshLayout.setEnableLoadmore(true);
			}
			mList.addAll(list);
			mAdapter.notifyDataSetChanged();
		} else {
			// An empty first page clears the rows and shows the no-data view.
			if (page == 1) {
				mList.clear();
				mAdapter.notifyDataSetChanged();
				no_data_ll.setVisibility(View.VISIBLE);
			} else {
				page--;
				ToastUtil.initToast("没有更多数据了");
			}
			// Both empty cases turn off load-more.
			mSmartRefreshLayout.setEnableLoadmore(false);
		}
	}

	private void initListener() {

	}
	@Override
	public MyPublishActivityCon.View createView() {
		return this;
	}
}
