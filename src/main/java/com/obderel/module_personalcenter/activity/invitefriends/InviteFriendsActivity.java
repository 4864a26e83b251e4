/*
 * Runs the invite-friends screen. It shows horizontal prize tabs, a fragment for the selected
 * prize, an endlessly scrolling ticker of other users' rewards, the list of invited users and a
 * share button. init registers for EventBus events, binds the views and fires two independent
 * requests. Their results arrive in getInvitePrizeListResult, which builds the tabs and the first
 * fragment, and getHasReceiveResult, which builds the ticker and invite list. A String event equal
 * to REFRESH clears the lists and repeats both requests. oldPosition tracks the selected tab and
 * mContent the fragment shown in fl_content.
 */
package com.obderel.module_personalcenter.activity.invitefriends;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.personalcenter.InviteFriendsBean;
import com.obderel.lib_common.bean.personalcenter.InvitePrizeBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.view.AutoPollRecyclerView;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:邀请好友
 */

public class InviteFriendsActivity extends BaseActivity<InviteFriendsActivityCon.View, InviteFriendsActivityCon.Presenter> implements InviteFriendsActivityCon.View {

    /**
     * Tag compared against every String posted on EventBus; only an exact match triggers refresh,
     * so posters should use this field rather than a copy of its text.
     */
    public static String REFRESH = "DjInviteFriendsActivity";

    TitleView mTitleView;
    TextView mTvInviteTitle;
    ImageView mIvRule;
    LinearLayout mLlInviteTitle;
    RecyclerView mRvGift;
    FrameLayout mFlContent;
    TextView mTvInvite;
    AutoPollRecyclerView mAutoPollRecycler;
    RecyclerView mRvRecord;
    CommonRecyclerViewPositionAdataper giftAdatper;
    List<InviteFriendsBean.DataBean.ReceiveBean> mReceiveList = new ArrayList<>();
    List<InviteFriendsBean.DataBean.InviteBean> mInviteList = new ArrayList<>();
    List<InvitePrizeBean.DataBean.PrizeListBean> mPrizeList = new ArrayList<>();
    TextView mTvNoData;
    /**
     * Index into mPrizeList of the selected tab; the click handler clears the flag at this index
     * before selecting another, so it must stay in step with the select flags.
     */
    private int oldPosition = 0;
    /**
     * Fragment currently shown in fl_content; showFragment removes or hides it before showing the
     * next one.
     */
    private Fragment mContent= null;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_invite_friends;
    }

    @Override
    public InviteFriendsActivityCon.Presenter createPresenter() {
        return new InviteFriendsActivityPre(this);
    }

    @Override
    public InviteFriendsActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        // Registration is paired with the unregister in onDestroy, so refresh receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTvInviteTitle = (TextView) findViewById(R.id.tv_invite_title);
        mIvRule = (ImageView) findViewById(R.id.iv_rule);
        mLlInviteTitle = (LinearLayout) findViewById(R.id.ll_invite_title);
        mRvGift = (RecyclerView) findViewById(R.id.rv_gift);
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        mTvInvite = (TextView) findViewById(R.id.tv_invite);
        mAutoPollRecycler = (AutoPollRecyclerView) findViewById(R.id.auto_poll_recycler);
        mRvRecord = (RecyclerView) findViewById(R.id.rv_record);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mTitleView.setTitleViewBgColor(R.color.green);
        mTitleView.hideDivider(true);
        // The right title button opens the received-records screen of this module by its ARouter
        // path.
        mTitleView.setRightButton("领取记录", R.color.white, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/personalcenter/InvitationRecordActivity").navigation();
            }
        });
        mTitleView.setLeftImageView(R.mipmap.icon_white_back, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        // The two requests run independently and may finish in either order; each result fills
        // only its own part of the screen.
        getPresenter().getInvitePrizeList(true, false);

        getPresenter().getHasReceive(true, false);
    }

    private void initListener() {
        mTvInvite.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The share link is not built locally: the presenter requests it, and sharing
                // starts in shareRegisterResult.
                getPresenter().shareRegister(true,false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches adapters; any String event reaches this
     * method, but only REFRESH acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        if (tag.equals(REFRESH)) {
            // Resets selection to the first tab, matching refreshGiftUi, which selects index 0
            // when rebuilt.
            oldPosition = 0;
            if (mPrizeList != null) {
                mPrizeList.clear();
                // The adapter checks cover a refresh event arriving before the first results have
                // built any adapter.
                if (giftAdatper != null)
                    giftAdatper.notifyDataSetChanged();
            }
            if (mInviteList != null) {
                mInviteList.clear();
                if (mRvRecord.getAdapter() != null)
                    mRvRecord.getAdapter().notifyDataSetChanged();
            }
            // Cleared lists are shown empty until these new responses rebuild both sections.
            getPresenter().getInvitePrizeList(true, false);
            getPresenter().getHasReceive(true, false);
        }
    }

    @Override
    public void getInvitePrizeListResult(InvitePrizeBean.DataBean bean) {
        // The response's list becomes the shared list used by the tab adapter and its click
        // handler; has_invite_num is the user's current invite count, handed to every fragment.
        mPrizeList = bean.getPrizeList();
        refreshGiftUi(bean.getHas_invite_num());
    }


    private void refreshGiftUi(final String num) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGift.setLayoutManager(manager);
        // Requires at least one prize: the first entry is marked selected and is also the fragment
        // shown at the end of this method.
        mPrizeList.get(0).setSelect(true);
        giftAdatper = new CommonRecyclerViewPositionAdataper<InvitePrizeBean.DataBean.PrizeListBean>(this, R.layout.center_item_invite_friends_gift, mPrizeList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_invite_friends_gift, 0);
            }

            @Override
            public void convert(ViewHolder holder, final InvitePrizeBean.DataBean.PrizeListBean bean, final int position) {
                holder.setText(R.id.tv_title, bean.getPrize_name());
                holder.getView(R.id.view).setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
                // The selected tab shows its indicator view and a green title; other tabs keep the
                // indicator INVISIBLE, so it still takes space, and use a gray title.
                if (bean.isSelect()) {
                    holder.getView(R.id.view).setVisibility(View.VISIBLE);
                    holder.setTextColor(R.id.tv_title, R.color.green);
                } else {
                    holder.getView(R.id.view).setVisibility(View.INVISIBLE);
                    holder.setTextColor(R.id.tv_title, R.color.gray6);
                }
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Moves the selection, for example from tab 0 to tab 2: entry 0 is
                        // cleared, oldPosition becomes 2, entry 2 is set, and the whole list is
                        // redrawn to update both tabs.
                        mPrizeList.get(oldPosition).setSelect(false);
                        oldPosition = position;
                        mPrizeList.get(position).setSelect(true);
                        giftAdatper.notifyDataSetChanged();
                        // A new fragment receives the prize's required invite count and the user's
                        // invite count, both parsed from strings with Integer.valueOf, plus the
                        // prize's image, id, name and type.
                        showFragment(InviteFriendsFragment.newInstance().setData(Integer.valueOf(mPrizeList.get(position).getInvite_num()), Integer.valueOf(num), mPrizeList.get(position).getImage_path(), mPrizeList.get(position).getId(), mPrizeList.get(position).getPrize_name(), mPrizeList.get(position).getType()));
                    }
                });
            }
        };
        mRvGift.setAdapter(giftAdatper);
        // Shows the first prize's fragment right away, so content appears without a tap.
        showFragment(InviteFriendsFragment.newInstance().setData(Integer.valueOf(mPrizeList.get(0).getInvite_num()), Integer.valueOf(num), mPrizeList.get(0).getImage_path(), mPrizeList.get(0).getId(), mPrizeList.get(0).getPrize_name(), mPrizeList.get(0).getType()));
    }

    @Override
    public void getHasReceiveResult(InviteFriendsBean.DataBean bean) {
        // Both lists are replaced with the response's lists and then both adapters are rebuilt
        // from them.
        mReceiveList = bean.getReceive();
        mInviteList = bean.getInvite();
        refreshUi();
    }

    @Override
    public void shareRegisterResult(String url) {
        // Shares the URL returned by the server with a fixed title, thumbnail and description; the
        // final argument is passed as "0".
        new ShareUtil(this,url,"帮我助力，就差\"你\"了！","https://img.sharehost.example/c895474184950d30f37a97478e8ed0dd.png","智慧养殖尽在蛋鸡管家。","0").share();
    }


    private void refreshUi() {
        mAutoPollRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Ticker adapter: it reports a huge item count, and bind positions are folded back onto
        // the real list.
        CommonRecyclerViewPositionAdataper adapter = new CommonRecyclerViewPositionAdataper<InviteFriendsBean.DataBean.ReceiveBean>(this, R.layout.center_item_get_record, mReceiveList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Maps the virtual position onto the list by modulo; with 3 entries, position 7
                // binds entry 7 % 3 = 1, so the rows repeat in order.
                holder.updatePosition(position % mReceiveList.size());
                convert(holder, mReceiveList.get(position % mReceiveList.size()), position % mReceiveList.size());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_get_record, 0);
            }

            @Override
            public void convert(ViewHolder holder, InviteFriendsBean.DataBean.ReceiveBean bean, int position) {
                if (mReceiveList != null && mReceiveList.size() != 0) {
                    // The text reads "用户" plus the masked phone and the prize name in brackets;
                    // the modulo here repeats the one already applied in onBindViewHolder.
                    holder.setText(R.id.tv_title, "用户" + hidePhone(mReceiveList.get(position % mReceiveList.size()).getPhone()) + "领取【" + mReceiveList.get(position % mReceiveList.size()).getName() + "】");
                }
            }

            // 无限循环滚动，列表为空时不显示条目
            @Override
            public int getItemCount() {
                return mReceiveList == null || mReceiveList.isEmpty() ? 0 : Integer.MAX_VALUE;
            }
        };
        mAutoPollRecycler.setAdapter(adapter);
        // Started only after the adapter is attached, so scrolling begins with data in place.
        mAutoPollRecycler.start();
        // A null or empty invite list shows the no-data text instead of the record list, but the
        // adapter below is still created.
        if (mInviteList != null && mInviteList.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mRvRecord.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mRvRecord.setVisibility(View.GONE);
        }
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        CommonRecyclerViewAdapter adapter1 = new CommonRecyclerViewAdapter<InviteFriendsBean.DataBean.InviteBean>(this, R.layout.center_item_invite_record, mInviteList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_invite_record, 0);
            }

            @Override
            public void convert(ViewHolder holder, InviteFriendsBean.DataBean.InviteBean bean) {
                holder.setText(R.id.tv_name, bean.getUsername());
                holder.setText(R.id.tv_phone, hidePhone(bean.getMobile_phone()));
            }
        };
        mRvRecord.setAdapter(adapter1);

    }

    /**
     * Masks the middle four digits only for 11-character values, for example "12345678901" becomes
     * "123****8901"; any other length is returned unchanged.
     */
    private String hidePhone(String phone) {
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        } else
            return phone;
    }

    /**
     * A newly added fragment replaces the previous one, which is removed from fl_content.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 判断当前fragment是否已经添加过
        if (!fragment.isAdded()) {
            if (mContent != null) {
                // 先将当前显示的Fragment移除
                ft.remove(mContent);
            }
            // 添加Fragment
            ft.add(R.id.fl_content, fragment).commit();
        } else {
            if (mContent != null) {
                // 将当前Fragment隐藏
                ft.hide(mContent);
            }
            // 显示新的Fragment
            ft.show(fragment).commit();
        }
        // 记录当前Fragment
        mContent = fragment;
    }
}
