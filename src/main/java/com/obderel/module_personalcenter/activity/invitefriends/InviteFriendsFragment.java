/*
 * Shows one invite-reward step: the gift image, a progress bar of invites made against invites
 * needed, a count label placed along the bar, and a claim button that becomes active once the
 * target is reached. Values arrive through setData, which may run before or after the view exists.
 * initData draws them and runs from setData when a view exists, from onCreateView, and once more
 * after the first layout so positions can use the bar's measured width. Tapping the enabled button
 * opens the invitation confirmation route with the prize id, gift name, image URL, integral flag
 * and required count.
 */
package com.obderel.module_personalcenter.activity.invitefriends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.module_personalcenter.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class InviteFriendsFragment extends Fragment {
    ImageView mIvGift;
    TextView mTvNum;
    TextView mTvInviteNum;
    ProgressBar mProgressBar;
    private View view = null;
    private static InviteFriendsFragment inviteFriendsFragment;

    /**
     * Invites required for the gift; used as the progress bar's maximum.
     */
    private int mNum;
    /**
     * Invites made so far; used as the bar's progress and shown in the count label.
     */
    private int mInviteNum;

    private String mUrl;
    private String mId;
    private String mGiftName;
    private boolean mIsIntegral;

    /**
     * Returns a new instance on every call, so callers can chain
     * newInstance().setData(...).
     */
    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    /**
     * A type of "1" sets mIsIntegral, which is passed on as isIntegral; a null type throws on equals.
     * Without a view, the values are only stored and onCreateView draws them later.
     */
    public InviteFriendsFragment setData(int inviteFriendsNum, int inviteNum, String imgUrl, String id, String giftName, String type) {
        mNum = inviteFriendsNum;
        mInviteNum = inviteNum;
        mUrl = imgUrl;
        mId = id;
        mGiftName = giftName;
        mIsIntegral = type.equals("1");
        if (view != null) {
            initData();
        }
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.center_fragment_invite_friends, container, false);
        mIvGift = (ImageView) view.findViewById(R.id.iv_gift);
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        mTvInviteNum = (TextView) view.findViewById(R.id.tv_invite_num);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        initData();
        // Before the first layout the bar's width is 0, so any margin initData derives from
        // getWidth is 0 too. This listener redraws once the bar is measured and removes itself
        // first, so it runs only once.
        mProgressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mProgressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initData();
            }
        });
        // A disabled TextView does not deliver clicks, so this fires only after initData has
        // enabled the button, which happens when mInviteNum >= mNum.
        view.findViewById(R.id.tv_num).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance().build("/personalcenter/InvitationConfirmationActivity")
                        .withString("prize_id", mId)
                        .withString("gift_name", mGiftName)
                        .withString("imgUrl", mUrl)
                        .withBoolean("isIntegral", mIsIntegral)
                        .withString("invite_num", mNum + "").navigation();
            }
        });
        return view;
    }

    private void initData() {
        GlideUtil.loadImage(mIvGift.getContext(), mUrl, mIvGift, R.mipmap.default_icon);
        // Locale.US gives the formatter a dot as decimal separator, which Float.parseFloat below
        // needs; a locale with a comma would make that parse throw.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        mProgressBar.setMax(mNum);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProgressBar.setProgress(mInviteNum);
        // Reaching or passing the target enables claiming; for example 5 invites of 5 required, or
        // 6 of 5, take this branch.
        if (mInviteNum >= mNum) {
            mTvNum.setEnabled(true);
            mTvNum.setBackgroundResource(R.drawable.invite_friends_orange_bg);
            // Places the count label near the bar's right end, 2dp in from its full width.
            params.leftMargin = mProgressBar.getWidth() - UnitUtil.dip2px(getActivity(), 2);
            mTvNum.setText("立即领取");

        } else {
            mTvNum.setEnabled(false);
            mTvNum.setBackgroundResource(R.drawable.invite_friends_bg);
            if (mInviteNum != 0) {
                params.leftMargin = Math.round(Float.parseFloat(decimalFormat.format((float) mInviteNum / mNum)) * mProgressBar.getWidth());
            } else {
                // With no invites yet the label sits a fixed 5dp in from the start.
                params.leftMargin = UnitUtil.dip2px(getActivity(), 5);
            }
            mTvNum.setText("邀请" + mNum + "人可领取");
        }
        mTvInviteNum.setLayoutParams(params);
        mTvInviteNum.setText(mInviteNum + "人");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view makes setData only store values until onCreateView builds a new view.
        view = null;
    }
}
