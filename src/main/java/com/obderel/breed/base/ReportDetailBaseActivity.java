/*
 * Base for a report detail screen built from a shared layout. The layout holds a title bar with a
 * calculator shortcut, a container that receives the subclass's own detail layout, and submit and
 * delete buttons. init() builds the views, then attaches the button listeners, then calls
 * initData(). Because of that order, initReportDetailLayout() runs after inflation and before
 * initData(). The remaining public methods change the button text or hide the buttons.
 */
package com.obderel.breed.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obderel.breed.R;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.TextUtil;
import com.obderel.lib_common.view.TitleView;

public abstract class ReportDetailBaseActivity<T> extends BaseActivity {
    private TitleView mTitleView;
    private LinearLayout mReportDetailLl;
    private Button mSubmitBtn;
    private Button mDelBtn;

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

        mTitleView.setTitleText(getTitleText());
        mTitleView.setLeftFinish(this);
        // The right-hand title button opens a calculator through TextUtil, using the clicked
        // view's context.
        mTitleView.setRightButton("计算器", R.color.blue_4f, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                TextUtil.openCalculator(v.getContext());
            }
        });

        // The subclass layout is inflated with a null parent, so its root layout_ attributes are
        // ignored. It is then added to the container with default params.
        mReportDetailLl.addView(LayoutInflater.from(this).inflate(getReportDetailLayoutId(), null));
        // Called only after the detail layout has been added, so the subclass can find its own
        // views from here.
        initReportDetailLayout();
    }

    private void initListener() {
        mSubmitBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The click is routed to the subclass's submit(). The delete button below is
                // routed the same way to delete().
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

    public abstract String getTitleText();

    public abstract int getReportDetailLayoutId();

    public void setSubmitBtnTitle(String title) {
        mSubmitBtn.setText(title);
    }

    public void hindDelBtn() {
        mDelBtn.setVisibility(View.GONE);
    }

    /**
     * Hides both buttons unconditionally. Nothing in this class makes them visible again.
     */
    public void hindBtn() {
        mSubmitBtn.setVisibility(View.GONE);
        mDelBtn.setVisibility(View.GONE);
    }

    /**
     * Only false changes anything, hiding both buttons for non-creators. true leaves the current
     * visibility alone, so buttons hidden earlier stay hidden.
     */
    public void isCreateBy(boolean isCreator) {
        if (!isCreator) {
            mSubmitBtn.setVisibility(View.GONE);
            mDelBtn.setVisibility(View.GONE);
        }
    }

}
