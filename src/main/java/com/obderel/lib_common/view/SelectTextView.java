/*
 * Builds a labelled selector row: a fixed layout is inflated into this RelativeLayout, then
 * attributes from the InputEditTextView styleable set padding, label text, colour and size, hint,
 * and value text styling. When is_mandatory is true, the label ends in an asterisk with its own
 * size and colour. Callers set and read the chosen value through setTitleText and getTitleText;
 * all other setters are private.
 */
package com.obderel.lib_common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderel.lib_common.R;
import com.obderel.lib_common.utils.UnitUtil;

/**
 * 下拉选择器
 */
public class SelectTextView extends RelativeLayout {

    private RelativeLayout selectRl;
    private TextView labelTv,selectTv;
    private Context mContext;

    /**
     * Padding defaults are in dp and text sizes in sp; init replaces the paddings with pixel
     * values and keeps the sizes in sp.
     */
    private int mPaddingTop = 0, mPaddingBottom = 0, mPaddingLeft = 15,
            mPaddingRight = 15, mLabelSize = 15, mLabelColor = Color.parseColor("#343D32");
    private int mHintColor = Color.parseColor("#CACACA");
    private int mTextColor = Color.parseColor("#828282"),mTextSize = 15;
    private String mLabelText, mHintText ;
    private boolean mIsMandatory= false;



    public SelectTextView(Context context) {
        this(context,null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * onInflate must run before init, because init writes straight into labelTv and selectTv,
     * which stay null until the layout is inflated.
     */
    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        onInflate();
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.InputEditTextView, defStyleAttr, 0);
        // getDimension returns pixels; the fallback converts the dp default, so an unset
        // padding_left gives dip2px(15) pixels.
        mPaddingTop = (int) typedArray.getDimension(R.styleable.InputEditTextView_padding_top,
                UnitUtil.dip2px(context, mPaddingTop));
        mPaddingBottom = (int) typedArray.getDimension(R.styleable.InputEditTextView_padding_bottom,
                UnitUtil.dip2px(context, mPaddingBottom));
        mPaddingLeft = (int) typedArray.getDimension(R.styleable.InputEditTextView_padding_left,
                UnitUtil.dip2px(context, mPaddingLeft));
        mPaddingRight = (int) typedArray.getDimension(R.styleable.InputEditTextView_padding_right,
                UnitUtil.dip2px(context, mPaddingRight));
        mLabelText = typedArray.getString(R.styleable.InputEditTextView_label_text);
        mLabelColor = typedArray.getColor(R.styleable.InputEditTextView_label_color, mLabelColor);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The pixel dimension is divided back by scaledDensity to get sp for setTextSize. With
        // scaledDensity 2 and a 30px attribute, 30/2 rounds to 15; unset, 15*2/2 gives the default
        // 15 back.
        mLabelSize = Math.round(typedArray.getDimension(R.styleable.InputEditTextView_label_size,
                mLabelSize * scaledDensity) / scaledDensity);

        // Read before setLabelText is called below, since that method decides on the asterisk from
        // this flag and sizes it from mLabelSize.
        mIsMandatory= typedArray.getBoolean(R.styleable.InputEditTextView_is_mandatory, mIsMandatory);

        mHintText = typedArray.getString(R.styleable.InputEditTextView_hint_text);
        mHintColor = typedArray.getColor(R.styleable.InputEditTextView_hint_color, mHintColor);
        mTextColor = typedArray.getColor(R.styleable.InputEditTextView_text_color, mTextColor);

        mTextSize = Math.round(typedArray.getDimension(R.styleable.InputEditTextView_text_size,
                mTextSize * scaledDensity) / scaledDensity);
        typedArray.recycle();

        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        setLabelText(mLabelText);
        labelTv.setTextColor(mLabelColor);
        labelTv.setTextSize(mLabelSize);

        setHintText(mHintText);
        selectTv.setHintTextColor(mHintColor);
        selectTv.setTextColor(mTextColor);
        selectTv.setTextSize(mTextSize);
    }


    protected void onInflate() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_select_text, this,true);
        selectRl= view.findViewById(R.id.select_rl);
        labelTv= view.findViewById(R.id.label_tv);
        selectTv= view.findViewById(R.id.select_tv);
    }


    private void setLabelText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null label becomes empty text, so a mandatory field with no label shows only the
        // asterisk.
        builder.append(text == null ? "" : text);
        if (mIsMandatory) {
            // The asterisk gets its own size in pixels, converted from mLabelSize in sp, and a
            // colour from the red_f0 resource; the null family and 0 style leave those properties
            // as they are.
            TextAppearanceSpan span = new TextAppearanceSpan(null, 0,
                    UnitUtil.sp2px(mContext,mLabelSize),
                    ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_f0)), null);
            builder.append("*", span, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        labelTv.setText(builder);
    }

    /**
     * labelColor, like the argument of each colour setter here, is a colour resource id, not an
     * ARGB value.
     */
    private void setLabelColor(int labelColor) {
        labelTv.setTextColor(mContext.getResources().getColor(labelColor));
    }

    private void setLabelSize(int labelSize) {
        labelTv.setTextSize(UnitUtil.dip2px(mContext, labelSize));
    }

    public void setTitleText( String titleText) {
        selectTv.setText(titleText);
    }

    /**
     * Returns only the entered or set text; the hint is stored apart and is never returned.
     */
    public String getTitleText() {
      return   selectTv.getText().toString() ;
    }

    private void setTextColor(int textColor) {
        selectTv.setTextColor(mContext.getResources().getColor(textColor));
    }

    private void setTextSize(int textSize) {
        selectTv.setTextSize(UnitUtil.dip2px(mContext, textSize));
    }



    private void setTextInputType(int inputType) {
        selectTv.setInputType(inputType);
    }

    private void setHintText(String hintText) {
        selectTv.setHint(hintText);
    }

    private void setHintColor(int hintColor) {
        selectTv.setHintTextColor(mContext.getResources().getColor(hintColor));
    }
}
