/*
 * Shows the user's collected supply posts in a RecyclerView. Each row can toggle its collected
 * state or open a detail page. Every onResume asks the presenter for the list, and
 * supplyCollectResult replaces the contents of the shared list that backs the adapter. A toggle
 * tap calls the presenter's add or delete. The success callback finds the row by sup_id, flips its
 * flag and patches the visible row without rebinding the whole list. A null or empty result shows
 * a placeholder instead of rows.
 */
package com.obderel.module_personalcenter.activity.mycollectionsupply;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.supply.MySupplyCollectBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的收藏供求
 */
public class MyCollectionSupplyActivity extends BaseActivity<MyCollectionSupplyActivityCon.View, MyCollectionSupplyActivityCon.Presenter> implements MyCollectionSupplyActivityCon.View {
    private TitleView mTitleView;
    private RecyclerView recyclerView;
    private LinearLayout nullLl;
    /**
     * The adapter holds this same list object. Updates therefore clear and refill it in place and
     * never assign a new list.
     */
    private List<MySupplyCollectBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_my_collection_supply;
    }

    @Override
    public MyCollectionSupplyActivityCon.Presenter createPresenter() {
        return new MyCollectionSupplyActivityPre(this);
    }

    @Override
    public void init() {
        initView();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so changes made elsewhere (for example on a detail
        // page) show up when the user comes back.
        getPresenter().supplyCollect(true, false);
    }

    private void initView() {
        mTitleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.news_recycler_view);
        nullLl = findViewById(R.id.no_null);

        mTitleView.setTitleText("我的供求");
        mTitleView.setLeftFinish(this);

    }


    /**
     * supplyCollectResult and the toggle callbacks call notifyDataSetChanged or read through this
     * field. initAdapter must therefore have run before any result arrives.
     */
    private CommonRecyclerViewPositionAdataper mAdapter;

    private void initAdapter() {
        // 配置RecyclerView
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Dividers are 0.5dp thick in gray_e5, with none above the first row and one after the
        // last row.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5))
                .thickness(UnitUtil.dip2px(this, 0.5f))
                .firstLineVisible(false)
                .lastLineVisible(true)
                .create());

        mAdapter = new CommonRecyclerViewPositionAdataper<MySupplyCollectBean.DataBean>(this,
                R.layout.center_item_collection_supply_list, list) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Holders are always inflated from the item layout, using position 0 and no
                // convertView.
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_collection_supply_list, 0);
            }

            @Override
            public void convert(ViewHolder holder, final MySupplyCollectBean.DataBean dataBean, final int position) {
                // Only the first picture is shown. A null or empty picture list falls back to the
                // default icon.
                if (dataBean.getPictures() != null && dataBean.getPictures().size() > 0) {
                    GlideUtil.loadImage(mContext, dataBean.getPictures().get(0), (ImageView) holder.getView(R.id.item_image),
                            R.mipmap.default_icon);
                } else {
                    GlideUtil.loadImage(mContext, R.mipmap.default_icon, (ImageView) holder.getView(R.id.item_image));
                }
                holder.setText(R.id.title_tv, dataBean.getTitle());
                TextView price = (TextView) holder.getView(R.id.price_tv);
                // A price shows in gray only when it is non-empty and parses above zero. For
                // example, "12.5" gives "¥：12.5", while "", "0" or "-1" give the orange-red 电议
                // text.
                if (!TextUtils.isEmpty(dataBean.getPrice()) && Float.parseFloat(dataBean.getPrice()) > 0) {
                    price.setText("\u00a5：" + dataBean.getPrice());
                    price.setTextColor(getResources().getColor(R.color.gray_31));
                } else {
                    price.setText("电议");
                    price.setTextColor(getResources().getColor(R.color.orange_red_text));
                }
                holder.setText(R.id.unit_tv, "单位：" + dataBean.getUnit());
                holder.setText(R.id.time_tv, "收藏时间：" + dataBean.getCreate_time());
                // The label and icon are set on every bind from getCollection().
                holder.getView(R.id.supply_collection_img).setEnabled(dataBean.getCollection());
                holder.setText(R.id.supply_collection_tv, dataBean.getCollection() ? "已收藏" : "收藏");
                // The request is chosen from the item's current flag. That flag changes only in
                // the success callbacks, so until a response arrives every tap sends the same
                // request again.
                holder.getView(R.id.supply_collection_ll).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (!dataBean.getCollection()) {
                            getPresenter().addSupplyCollec(dataBean.getSup_id(), true, false);
                        } else {
                            getPresenter().delSupplyCollect(dataBean.getSup_id(), true, false);
                        }

                    }
                });

                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // A type other than "1" or "2" matches neither branch, so tapping that row
                        // does nothing.
                        if ("1".equals(dataBean.getType())) {
                            //1：鸡苗供应 2：鸡蛋供应
                            ARouter.getInstance().
                                    build("/supply/ChickenSupplyDetailsActivity")
                                    .withString("id", dataBean.getSup_id())
                                    .navigation();
                        } else if ("2".equals(dataBean.getType())) {
                            ARouter.getInstance().
                                    build("/supply/EggSupplyDetailsActivity")
                                    .withString("id", dataBean.getSup_id())
                                    .navigation();
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void supplyCollectResult(List<MySupplyCollectBean.DataBean> supply) {
        // A non-empty result replaces all rows and hides the placeholder. A null or empty result
        // clears the rows and shows the placeholder, so items never linger from the last load.
        if (supply != null && supply.size() > 0) {
            list.clear();
            list.addAll(supply);
            mAdapter.notifyDataSetChanged();
            nullLl.setVisibility(View.GONE);
        } else {
            list.clear();
            mAdapter.notifyDataSetChanged();
            nullLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void addSupplyCollecResult(String id) {
        ToastUtil.initToast("收藏成功");
        // The row is found by sup_id. If it is absent, nothing is changed. The item's flag is
        // always updated; the row is updated only if its holder is currently laid out.
        int index = getItemPosition(id);
        if (index != -1) {
            // The flag is set on the data item as well as on the view. A row scrolled back later
            // then binds with the new state through convert.
            list.get(index).setCollection(true);
            ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                // 更新UI
                viewHolder.getView(R.id.supply_collection_img).setEnabled(true);
                viewHolder.setText(R.id.supply_collection_tv, "已收藏");
            }
        }
    }

    @Override
    public void delSupplyCollectResult(String id) {
        ToastUtil.initToast("取消收藏成功");
        // The id returned by the presenter is the sup_id that the tap sent, so the lookup matches
        // the row that was tapped unless the list was reloaded in between.
        int index = getItemPosition(id);
        if (index != -1) {
            // A null holder means the row is not on screen. In that case only the item's flag is
            // updated.
            list.get(index).setCollection(false);
            ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                viewHolder.getView(R.id.supply_collection_img).setEnabled(false);
                viewHolder.setText(R.id.supply_collection_tv, "收藏");
            }
        }
    }

    /**
     * Linear scan that returns the first row whose sup_id, converted to text, equals id, and -1
     * when none does. For example, with sup_ids "7" and "9" in the list, id "9" returns 1 and id
     * "3" returns -1.
     */
    private int getItemPosition(String id) {
        for (int index = 0; index < list.size(); index++) {
            // Appending "" turns the sup_id into a String, so a null sup_id compares as "null"
            // instead of throwing.
            String s = list.get(index).getSup_id() + "";
            if (id.equals(s)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public MyCollectionSupplyActivityCon.View createView() {
        // The activity is its own view, so presenter callbacks arrive directly on the methods
        // above.
        return this;
    }
}
