/*
 * Collects a feedback form and sends it through the presenter: a category picked from six radio
 * buttons, a title, a description and a contact. The description has spaces stripped and is capped
 * at 200 characters. init builds the views, fills the category grid and then attaches listeners.
 * mSelectedItem is shared by the grid adapter, which redraws the checks from it, and the submit
 * handler, which turns it back into the category text. The screen closes itself only when the
 * presenter reports an accepted submit through feedBackResult.
 */
package com.obderel.module_personalcenter.activity.feedback;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/*
*意见反馈
*/
public class FeedbackActivity extends BaseActivity<FeedbackActivityCon.View, FeedbackActivityCon.Presenter>
        implements FeedbackActivityCon.View {
    private TitleView mTitleView;
    
    private RecyclerView radio_rv;
    private EditText title_edt, describe_edt, phone_edt;
    private TextView count_tv;
    private Button submit_btn;

    /**
     * Category labels in display order; the index into this list is what mSelectedItem stores and
     * what submit maps back to the category string.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * Index of the checked category; starting at 0 preselects the first label, so submit always
     * has a type even if the user never taps one.
     */
    private int mSelectedItem = 0;


    @Override
    public int getLayoutId() {
        return R.layout.center_activity_feedback;
    }

    @Override
    public FeedbackActivityCon.Presenter createPresenter() {
        return new FeedbackActivityPre(this);
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText("意见反馈");
        mTitleView.setLeftFinish(this);

        radio_rv = (RecyclerView) findViewById(R.id.radio_rv);
        title_edt = (EditText) findViewById(R.id.title_edt);
        count_tv = (TextView) findViewById(R.id.count_tv);
        describe_edt = (EditText) findViewById(R.id.describe_edt);
        phone_edt = (EditText) findViewById(R.id.phone_edt);
        submit_btn = (Button) findViewById(R.id.submit_btn);

        // initAdapter and initListener use the view fields found above, so they must run after the
        // lookups.
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        valueList.add("软件问题");
        valueList.add("账户");
        valueList.add("建议");
        valueList.add("活动");
        valueList.add("安全");
        valueList.add("其他问题");

        radio_rv.setLayoutManager(new FullyGridLayoutManager(this, 3));
        radio_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels and chosen by column in the three-wide grid. Position 4 is
                // column 1, so it gets 10 on both sides, while column 0 gets only a right gap and
                // column 2 only a left gap, giving 20 between neighbours; every item also gets 20
                // below.
                int position = parent.getChildAdapterPosition(view);
                int column = position % 3;
                switch (column) {
                    case 0:
                        outRect.right = 10;
                        break;
                    case 1:
                        outRect.left=10;
                        outRect.right =10;
                        break;
                    case 2:
                        outRect.left =10;
                        break;
                }
                outRect.bottom=20;
            }
        });

        CommonRecyclerViewPositionAdataper<String> adapter = new CommonRecyclerViewPositionAdataper<String>(this, R.layout.center_item_radio, valueList) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.center_item_radio, 0);
            }

            @Override
            public void convert(ViewHolder holder, final String o, final int position) {
                RadioButton radio_rb = (RadioButton) holder.getView(R.id.radio_rb);
                radio_rb.setText(o);
                // A row is checked only when its position equals mSelectedItem, so at most one
                // button shows as checked after each bind.
                radio_rb.setChecked(position == mSelectedItem);
                // The position is stored in the tag so the click handler can read which row's
                // button was tapped.
                radio_rb.setTag(position);
                if (position == mSelectedItem) {
                    LogUtils.i("选中：" + o);
                }

                radio_rb.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Rebinding every row after storing the new index clears the old check and
                        // sets the new one.
                        mSelectedItem = (int) v.getTag();
                        notifyDataSetChanged();
                    }
                });

            }
        };
        radio_rv.setAdapter(adapter);
    }

    private void initListener() {
        describe_edt.addTextChangedListener(new TextWatcher() {
            int maxLength = 200;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String et = s.toString();
                //输入空格禁止输入
                if (s.toString().contains(" ")) {
                    String newstr = s.toString().replace(" ", "");
                    describe_edt.setText(newstr);
                    describe_edt.setSelection(newstr.length());
                    s = newstr;
                    et = newstr;
                }

                //输入文字最多200
                if (s.length() > maxLength) {
                    s = s.subSequence(0, maxLength).toString();
                    describe_edt.setText(s);
                    describe_edt.setSelection(s.length());
                    et = s.toString();

                    ToastUtil.initToast("您的描述不能超过200字哦~");
                }

                // The counter shows the length after spaces are removed and any cut is applied.
                count_tv.setText("(" + et.length() + "/200)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Fields are checked in the order title, description, contact, and only the first
                // empty one is reported. A title or contact made only of spaces counts as filled.
                String type = valueList.get(mSelectedItem);
                String title = title_edt.getText().toString();
                String describe = describe_edt.getText().toString();
                String phone = phone_edt.getText().toString();
                if ("".equals(title)) {
                    ToastUtil.initToast("请填写反馈标题！");
                }else if ("".equals(describe)){
                    ToastUtil.initToast("请详细描述您遇到的问题，或留下您的宝贵意见或建议，我们会认真评估！");
                }else if ("".equals(phone)) {
                    ToastUtil.initToast("请填写您的联系方式，以便与您及时沟通！");
                } else {
                    LogUtil.i("=========submit=======", "================================================");
                    ToastUtil.initToast("非常感谢您的反馈，我们会努力做得更好！");
                    // The loading indicator is requested and the last flag is false. The thank-you
                    // toast shows before the server answers, and the screen closes only through
                    // feedBackResult.
                    getPresenter().feedBack(type, title, phone, describe, true, false);
                }
            }
        });
    }

    @Override
    public void feedBackResult() {
        // The presenter calls this only after a success retcode, so a rejected submit leaves the
        // form open for another try.
        finish();
    }

    @Override
    public FeedbackActivityCon.View createView() {
        return this;
    }
}
