/*
 * Detail screen base that adds a repeatable section of collapsible item cards under the subclass
 * detail layout. addItemView inflates a card, tags it with an increasing number, nests the
 * subclass body view inside it, and appends the item to dataList while appending the card to
 * report_ll. This keeps dataList index i matched to child i of report_ll. A card's delete area
 * removes both entries at the position found from its tag, and its title area collapses or expands
 * the card body. The first card's delete area is hidden whenever one card remains.
 */
package com.obderel.breed.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderel.breed.R;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.TextUtil;
import com.obderel.lib_common.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportDetailItemBaseActivity<T> extends BaseActivity {
    private TitleView mTitleView;
    private LinearLayout mReportDetailLl;
    private Button mSubmitBtn;
    private Button mDelBtn;
    private LinearLayout report_ll;
    private LinearLayout mAddLl;
    /**
     * Source of card tags. It is pre-incremented, so the first card gets 1, and it only ever
     * increases, so tags stay unique after deletions and after clearDataAndView.
     */
    private int itemTag = 0;
    /**
     * Parallel to the children of report_ll. Entry i belongs to card i, so the two must always be
     * changed together.
     */
    private List<T> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.breed_activity_report_detail_base;
    }

    @Override
    public void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mReportDetailLl = (LinearLayout) findViewById(R.id.report_detail_ll);
        mSubmitBtn = (Button) findViewById(R.id.submit_btn);
        mDelBtn = (Button) findViewById(R.id.del_btn);
        report_ll = (LinearLayout) findViewById(R.id.report_ll);
        mAddLl = (LinearLayout) findViewById(R.id.add_ll);

        mTitleView.setTitleText(getTitleText());
        mTitleView.setLeftFinish(this);
        mTitleView.setRightButton("计算器", R.color.blue_4f, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                TextUtil.openCalculator(v.getContext());
            }
        });

        mReportDetailLl.addView(LayoutInflater.from(this).inflate(getReportDetailLayoutId(), null));
        initReportDetailLayout();
    }

    private void initListener() {
        // The add area hands off to the subclass's addReportBtn(), which is expected to supply the
        // new item.
        mAddLl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                addReportBtn();
            }
        });

        mSubmitBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submit();
            }
        });
        mDelBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                delete();
            }
        });
    }

    protected abstract void initReportDetailLayout();

    public abstract void initData();

    public abstract void submit();

    public abstract void delete();

    public abstract void addReportBtn();

    public abstract String getTitleText();

    public abstract int getReportDetailLayoutId();

    public void setSubmitBtnTitle(String title) {
        mSubmitBtn.setText(title);
    }

    public void hindDelBtn() {
        mDelBtn.setVisibility(View.GONE);
    }

    public void hindBtn() {
        mSubmitBtn.setVisibility(View.GONE);
        mDelBtn.setVisibility(View.GONE);
    }

    public void isCreateBy(boolean isCreator) {
        if (!isCreator) {
            mSubmitBtn.setVisibility(View.GONE);
            mDelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Only this method makes the item container and its add area visible. Subclasses call it to
     * turn the item section on.
     */
    public void showAddReportItemView() {
        report_ll.setVisibility(View.VISIBLE);
        mAddLl.setVisibility(View.VISIBLE);
    }

    /**
     * The subclass builds the body view for one item. addItemView places it inside the card's
     * item_report_ll.
     */
    public abstract View addReportItemView(T item);

    public void addItemView(String title, T item) {
        View basebreedItemView = LayoutInflater.from(this).inflate(R.layout.breed_item_report_base, null);
        // The same tag goes on the card, its delete area and its title area, so a click can be
        // mapped back to the card's current position.
        basebreedItemView.setTag(++itemTag);
        ((TextView) basebreedItemView.findViewById(R.id.title_tv)).setText(title);
        LinearLayout del_ll = (LinearLayout) basebreedItemView.findViewById(R.id.del_ll);
        del_ll.setTag(itemTag);
        LinearLayout title_ll = (LinearLayout) basebreedItemView.findViewById(R.id.title_ll);
        title_ll.setTag(itemTag);
        ((ViewGroup) basebreedItemView.findViewById(R.id.item_report_ll)).addView(addReportItemView(item));
        del_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is looked up at click time instead of being captured, because
                // earlier deletions shift indexes. With cards tagged 1, 2, 3 and card 1 deleted,
                // tag 3 now sits at position 1.
                int itemPos = getItemPos(v.getTag().toString());
                dataList.remove(itemPos);
                report_ll.removeViewAt(itemPos);
                // When one card remains, its delete area is hidden so the last card cannot be
                // removed.
                if (report_ll.getChildCount() == 1) {
                    report_ll.getChildAt(0).findViewById(R.id.del_ll).setVisibility(View.GONE);
                }
            }
        });

        title_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A title click toggles the card's item_ll between visible and gone, again
                // locating the card by tag.
                LinearLayout item_ll = (LinearLayout) report_ll.getChildAt(getItemPos(v.getTag().toString())).findViewById(R.id.item_ll);
                item_ll.setVisibility(item_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // The data entry and the card are appended together, keeping the two indexes aligned.
        dataList.add(item);
        report_ll.addView(basebreedItemView);
        // The card count is checked after appending. With two or more cards the first card's
        // delete area shows; with exactly one it is hidden.
        if (report_ll.getChildCount() > 1) {
            report_ll.getChildAt(0).findViewById(R.id.del_ll).setVisibility(View.VISIBLE);
        } else if (report_ll.getChildCount() == 1) {
            report_ll.getChildAt(0).findViewById(R.id.del_ll).setVisibility(View.GONE);
        }
    }

    public int getItemTag() {
        return itemTag;
    }

    /**
     * Returns the live list, not a copy. Removing from it without also removing the matching card
     * breaks the index pairing used by the delete handler.
     */
    public List<T> getReportItemList() {
        return dataList;
    }

    public ViewGroup getReportViewGroup() {
        return report_ll;
    }

    /**
     * Empties the data and the cards in step. itemTag keeps counting, so new cards never reuse an
     * old tag.
     */
    public void clearDataAndView() {
        dataList.clear();
        report_ll.removeAllViews();
    }

    /**
     * Linear scan that compares tags as strings; the Integer tags compare as text such as "3".
     * Returns -1 when no card carries the tag.
     */
    public int getItemPos(String tag) {
        for (int i = 0; i < report_ll.getChildCount(); i++) {
            LogUtils.i("i=" + i);
            if (tag.equals(report_ll.getChildAt(i).getTag().toString())) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Returns the same container as getReportViewGroup().
     */
    public ViewGroup getItemViewLayout() {
        return report_ll;
    }

}
