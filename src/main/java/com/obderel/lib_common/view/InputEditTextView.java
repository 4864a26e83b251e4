/*
 * Compound form field that inflates a layout holding a label TextView and an EditText, then styles
 * both from XML attributes of the InputEditTextView styleable. The three-argument constructor
 * stores the context, inflates the child views and only then reads attributes, so every setter
 * called from init finds its views in place. Size and padding fields start as dp or sp numbers but
 * hold pixels after init. The label gets a red star when the field is marked mandatory. Callers
 * read and write the typed text through getTitleText, setTitleText or the exposed EditText.
 */
package com.obderel.lib_common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderel.lib_common.R;
import com.obderel.lib_common.utils.UnitUtil;

public class InputEditTextView extends RelativeLayout {

    /**
     * Padding defaults are dp numbers; init replaces them with pixel values read from attributes
     * or converted from these defaults.
     */
    private int mPaddingTop = 0;
    private int mPaddingBottom = 0;
    private int mPaddingLeft = 15;
    private int mPaddingRight = 15;

    private String mLabelText;
    /**
     * Default in sp; after init it holds pixels, which is why it is applied with COMPLEX_UNIT_PX
     * and reused as the star's size.
     */
    private int mLabelSize = 15;
    private int mLabelColor = Color.parseColor("#343D32");
    private boolean mIsMandatory = false;

    private int mInputType;
    private String mHintText;
    private int mHintColor = Color.parseColor("#CACACA");
    private int mTextColor = Color.parseColor("#828282");
    private int mTextSize = 15;
    private boolean mEnabled = true;

    /**
     * Needed by onInflate and by the star colour lookup, so it must be assigned before onInflate
     * runs.
     */
    private Context mContext;

    private RelativeLayout inputRl;
    private TextView labelTv;
    private EditText inputEdt;

    public InputEditTextView(Context context) {
        this(context, null);
    }

    public InputEditTextView(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * onInflate must come before init, because init dereferences labelTv and inputEdt and would
     * throw NullPointerException on unset views.
     */
    public InputEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        onInflate();
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes resolve against defStyleAttr with no default style resource; the TypedArray
        // is recycled only after every value is copied out.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputEditTextView, defStyleAttr, 0);
        // getDimension yields pixels; the fallback converts the dp default through
        // UnitUtil.dip2px, and the int cast drops any fraction.
        mPaddingTop = (int) ta.getDimension(R.styleable.InputEditTextView_padding_top, UnitUtil.dip2px(context, mPaddingTop));
        mPaddingBottom = (int) ta.getDimension(R.styleable.InputEditTextView_padding_bottom, UnitUtil.dip2px(context, mPaddingBottom));
        mPaddingLeft = (int) ta.getDimension(R.styleable.InputEditTextView_padding_left, UnitUtil.dip2px(context, mPaddingLeft));
        mPaddingRight = (int) ta.getDimension(R.styleable.InputEditTextView_padding_right, UnitUtil.dip2px(context, mPaddingRight));

        // Without the attribute, the field defaults to plain multi-line text input.
        mInputType = ta.getInt(R.styleable.InputEditTextView_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // Label and hint text have no fallback and stay null when unset.
        mLabelText = ta.getString(R.styleable.InputEditTextView_label_text);
        mLabelColor = ta.getColor(R.styleable.InputEditTextView_label_color, mLabelColor);
        mLabelSize = (int) ta.getDimension(R.styleable.InputEditTextView_label_size, UnitUtil.sp2px(context, mLabelSize));
        mIsMandatory = ta.getBoolean(R.styleable.InputEditTextView_is_mandatory, mIsMandatory);

        mHintText = ta.getString(R.styleable.InputEditTextView_hint_text);
        mHintColor = ta.getColor(R.styleable.InputEditTextView_hint_color, mHintColor);
        mTextColor = ta.getColor(R.styleable.InputEditTextView_text_color, mTextColor);
        mTextSize = (int) ta.getDimension(R.styleable.InputEditTextView_text_size, UnitUtil.sp2px(context, mTextSize));
        mEnabled = ta.getBoolean(R.styleable.InputEditTextView_enabled, mEnabled);
        ta.recycle();

        // Padding goes on this outer layout, around the inflated children.
        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        // Runs after mIsMandatory and mLabelSize are read, since setLabelText uses both to build
        // the star.
        setLabelText(mLabelText);
        labelTv.setTextColor(mLabelColor);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelSize);

        setHintText(mHintText);
        inputEdt.setHintTextColor(mHintColor);
        inputEdt.setTextColor(mTextColor);
        inputEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        setTextInputType(mInputType);
        setTextEnabled(mEnabled);

    }

    /**
     * Passing this as root with attachToRoot true adds the layout's children to this view and
     * returns this view itself. A subclass overriding this must still assign labelTv and inputEdt.
     */
    protected void onInflate() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_input_edit_text, this, true);
        inputRl = (RelativeLayout) view.findViewById(R.id.input_rl);
        labelTv = (TextView) view.findViewById(R.id.label_tv);
        inputEdt = (EditText) view.findViewById(R.id.input_edt);
    }

    /**
     * When the field is mandatory, a red "*" is appended at mLabelSize px.
     * SPAN_EXCLUSIVE_INCLUSIVE makes text added later at the end take the star's style.
     */
    private void setLabelText(String labelText) {
        // Starting empty means a null label shows just the star when mandatory, or nothing.
        SpannableStringBuilder star = new SpannableStringBuilder();
        if (labelText != null) {
            star.append(labelText);
        }
        if (mIsMandatory){
            // With a null family and style 0, the span changes only size, taken as pixels from
            // mLabelSize, and colour, from the red_f0 resource.
            TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, mLabelSize, ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_f0)), null);
            star.append("*", textSpan, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        labelTv.setText(star);
    }

    private void setLabelColor(int colorId) {
        labelTv.setTextColor(getResources().getColor(colorId));
    }

    private void setLabelSize(int sp){
        labelTv.setTextSize(UnitUtil.dip2px(mContext, sp));
    }

    public void setTitleText(String titleText){
        inputEdt.setText(titleText);
    }

    public String getTitleText(){
        // Returns the current contents as a plain String without spans.
        return inputEdt.getText().toString();
    }

    /**
     * Exposes the inner EditText for listeners or settings this class does not wrap.
     */
    public EditText getEditText(){
        return inputEdt;
    }

    /**
     * Unlike init, which applies colour values, this setter takes a resource id and resolves it
     * first.
     */
    private void setTextColor(int colorId) {
        inputEdt.setTextColor(mContext.getResources().getColor(colorId));
    }

    private void setTextSize(int sp) {
        inputEdt.setTextSize(UnitUtil.dip2px(mContext, sp));
    }

    private void setTextInputType(int inputType) {
        inputEdt.setInputType(inputType);
    }

    private void setTextEnabled(boolean enabled){
        inputEdt.setEnabled(enabled);
    }

    private void setHintText(String hintText) {
        inputEdt.setHint(hintText);
    }

    private void setHintColor(int colorId) {
        inputEdt.setHintTextColor(mContext.getResources().getColor(colorId));
    }

}
