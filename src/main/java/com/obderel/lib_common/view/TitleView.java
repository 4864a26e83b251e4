/*
 * Provides a header bar made of a status-bar spacer, two background layouts, a return area with an
 * optional left icon, a centre title, a tappable title selector, and a right area holding a text
 * button and an icon. The children come from a layout inflated in onFinishInflate, and every
 * setter reads those child references, so none may be called before that callback has run. Colour
 * and drawable arguments are resource ids resolved against the view's resources. Several setters
 * share the return area and the right icon, so the last listener set on each wins.
 */
package com.obderel.lib_common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obderel.lib_common.R;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.StatusBarUtil;

/**
 * 头部标题
 */
public class TitleView extends RelativeLayout {
    private TextView mTitle,mTitleSelectTv;
    private TextView mRightButton;
    private ImageView right_img, left_img;
    private Context mContext;
    private View bar,dividerLine;
    private RelativeLayout mRight_layout,mTitleSelectRl,title_view_layout2,title_view_layout1;
    private RelativeLayout mReturn_layout;



    /**
     * Neither constructor inflates anything; the children appear only once onFinishInflate runs,
     * which happens when the view is inflated from XML.
     */
    public TitleView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TitleView(Context context, AttributeSet arrits) {
        super(context, arrits);
        this.mContext = context;
    }

    /**
     * titleColor is a colour resource id; the listener goes on the surrounding layout, so the
     * whole selector area responds to taps.
     */
    public void setTitleSelect(String titleText,int titleColor,OnClickListener  onClickListener) {
        setTitleSelectText(titleText);
        mTitleSelectTv.setTextColor(getResources().getColor(titleColor));
        mTitleSelectRl.setOnClickListener(onClickListener);
    }

    public void setTitleSelectText(String titleText) {
        mTitleSelectTv.setText(titleText);
    }

    public void setTitle(String titleString,int titleColor) {
        setTitleText(titleString);
        setTitleColor(titleColor);
    }

    public void setTitleText(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitleText(Context context, int resId) {
        mTitle.setText(context.getResources().getString(resId));
    }

    public void setTitleText(String titleText) {
        mTitle.setText(titleText);
    }

    /**
     * Replaces any listener set on the return area by setLeftListenter or setLeftImageView. The
     * keyboard is hidden after finish() using the return area's window token.
     */
    public void setLeftFinish(final Activity activity) {
        mReturn_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                hideInput(mContext,mReturn_layout);
            }
        });
    }

    /**
     * mView is used only for its window token; the 0 flag adds no extra conditions to hiding.
     */
    private void hideInput(Context mContext, View mView) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    public void setLeftListenter(OnClickListener listener) {
        mReturn_layout.setOnClickListener(listener);
    }

    /**
     * GONE removes the return area from layout, so neighbouring views can take its space.
     */
    public void isShowLeftButton(boolean v) {
        if (v) {
            mReturn_layout.setVisibility(VISIBLE);
        } else {
            mReturn_layout.setVisibility(GONE);
        }

    }

    /**
     * 显示右边图标并设置监听
     *
     * @param listener
     */
    public void setPlus(OnMultiClickListener listener) {
        // Shares right_img with setRightImageView; whichever sets its listener last wins.
        right_img.setVisibility(VISIBLE);
        right_img.setOnClickListener(listener);

    }
    /**
     * 左边图标
     *
     * @param listener
     */
    public void setLeftImageView(int icon,OnMultiClickListener listener) {
        // The listener is attached to the whole return area, not to left_img, replacing any
        // earlier return listener such as the one from setLeftFinish.
        left_img.setVisibility(VISIBLE);
        left_img.setImageDrawable(getResources().getDrawable(icon));
        mReturn_layout.setOnClickListener(listener);

    }
    /**
     * 右边图标
     *
     * @param listener
     */
    public void setRightImageView(int icon,OnMultiClickListener listener) {

        right_img.setVisibility(VISIBLE);
        right_img.setImageDrawable(getResources().getDrawable(icon));
        right_img.setOnClickListener(listener);

    }




        /**
         * Gives callers the right container, which is also the target of setRightButtonListener
         * and isVisibleRightButton.
         */
        public RelativeLayout getRight_layout() {
        return mRight_layout;
    }


    /**
     * Only true has an effect; false leaves dividerLine's visibility as it was.
     */
    public void  hideDivider(boolean hide){
        if (hide) {
            // INVISIBLE keeps the divider's space in the layout.
            dividerLine.setVisibility(INVISIBLE);
        }

    }
      /**
       * bgcolor and left_img1 are resource ids. The bar is made transparent and dividerLine is hidden, so
       * the colored layouts fill the header.
       */
      public void  setTitleViewPriceMap(int bgcolor,int left_img1){
          mTitle.setTextColor(getResources().getColor(R.color.white));// 白色字体
          // Fake bold thickens the drawn strokes on the paint, so it works with any typeface.
          mTitle.getPaint().setFakeBoldText(true);// 描粗字体
          title_view_layout1.setBackgroundColor(getResources().getColor(bgcolor));
          title_view_layout2.setBackgroundColor(getResources().getColor(bgcolor));
          left_img.setImageDrawable(getResources().getDrawable(left_img1));
          dividerLine.setVisibility(GONE);
          setBarBgColor(R.color.transparent);

      }
      /**
       * bgcolor is a colour resource id; only the status-bar spacer changes.
       */
      public void  setBarBgColor(int bgcolor){

          bar.setBackgroundColor(getResources().getColor(bgcolor));
      }
    /**
     * 设置第二行布局的背景色
     * @param bgcolor
     */
    public void  setTitleViewRl2BgColor(int bgcolor){
        title_view_layout2.setBackgroundColor(getResources().getColor(bgcolor));
    }
      public void  setTitleViewBgColor(int bgcolor){

          bar.setBackgroundColor(getResources().getColor(bgcolor));
          title_view_layout1.setBackgroundColor(getResources().getColor(bgcolor));
          title_view_layout2.setBackgroundColor(getResources().getColor(bgcolor));
      }

    /**
     * Same as the one-argument form, plus GONE for dividerLine when isvisability is false, so it stops
     * taking space.
     */
    public void  setTitleViewBgColor(int bgcolor,boolean isvisability){

        bar.setBackgroundColor(getResources().getColor(bgcolor));
        title_view_layout1.setBackgroundColor(getResources().getColor(bgcolor));
        title_view_layout2.setBackgroundColor(getResources().getColor(bgcolor));
        if (isvisability){
            dividerLine.setVisibility(View.VISIBLE);
        }else{
            dividerLine.setVisibility(View.GONE);
        }
    }
      /**
       * Unlike most setters here, this resolves the colour resource through ContextCompat.
       */
      public void  setTitleColor(int titleColor){
          mTitle.setTextColor(ContextCompat.getColor(mContext,titleColor));
      }

      public void    setRightImageSize( int width, int height){

          // The new params replace any from the layout, so earlier rules and margins are dropped
          // and only centring is kept; width and height are in pixels or the MATCH_PARENT and
          // WRAP_CONTENT constants.
          RelativeLayout.LayoutParams layoutParams =
                  new RelativeLayout.LayoutParams(width,height);
          //设置图片的相对父布局的位置居中
          layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
          right_img.setLayoutParams(layoutParams);
      }
        public void hideTitleViewRl2(){
            title_view_layout2.setVisibility(View.GONE);
        }
        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            // With attachToRoot true the call returns this view itself, so v.findViewById and
            // findViewById below search the same tree.
            View v = LayoutInflater.from(mContext).inflate(R.layout.view_title, this, true);
            title_view_layout1 = v.findViewById(R.id.title_view_rl_1);
            title_view_layout2 = v.findViewById(R.id.title_view_rl_2);
            mReturn_layout =          v.findViewById(R.id.return_layout);
            mTitleSelectRl = v.findViewById(R.id.title_select_rl);
            mTitleSelectTv = v.findViewById(R.id.title_select_tv);
            mTitle = v.findViewById(R.id.title);
            mRightButton = v.findViewById(R.id.right_button);
            mRight_layout = v.findViewById(R.id.right_layout);
            bar = findViewById(R.id.view_status_bar);
            right_img = findViewById(R.id.right_img);
            left_img = findViewById(R.id.left_img);
            dividerLine = findViewById(R.id.view);

            // Passes the activity found from mContext, the spacer view, white and true to
            // StatusBarUtil.
            StatusBarUtil.setStatusBar(ActivityUtils.getActivityByContext(mContext),bar,getResources().getColor(R.color.white),true) ;//沉浸式状态栏

    }


        public void setFitsSystemWindows(){

            // Hides the spacer with GONE so it takes no height.
            bar.setVisibility(GONE);


        }
        public  void showImmersionStatusBar(Activity activity) {

            // Below Android 5.0 the method returns at once and the spacer keeps its current height
            // and colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {         //5.0以下不显示
                return;
            }

            // With a null activity the window flags are skipped, but the spacer is still resized
            // and shown.
            if (activity!=null){
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            }
            //状态栏占位View，高度为系统状态栏的高度
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,getStatusBarHeight());
            bar.setLayoutParams(layoutParams);
            setBarBgColor(R.color.white);

            bar.setVisibility(View.VISIBLE);
        }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, leaving the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * 获取右边按钮
     */
    public TextView getRightButton() {
        return mRightButton;
    }
    /**
     * 右边按钮字体大小
     *
     * @param size
     */
    public void setRightButtonTextSize(float size) {
        // size is in sp, the unit TextView.setTextSize uses by default.
        mRightButton.setTextSize(size);
    }

    /**
     * 右边按钮文字
     *
     * @param text
     */
    public void setRightButtonText(CharSequence text) {
        mRightButton.setText(text);
    }

    /**
     * 获取右边按钮文字
     */
    public String getRightButtonText() {
        return mRightButton.getText().toString();
    }

    /**
     * 右边按钮字体颜色
     *
     * @param resId
     */
    public void setRightButtonTextColor(int resId) {
        mRightButton.setTextColor(getResources().getColor(resId));
    }


    /**
     * 右边按钮监听事件
     *
     * @param listener
     */
    public void setRightButtonListener(OnMultiClickListener listener) {
        // The listener goes on the whole right container rather than on mRightButton itself.
        mRight_layout.setOnClickListener(listener);
    }

    /**
     * 是否显示
     *
     * @param v
     */
    public void isVisibleRightButton(boolean v) {
        // GONE hides the whole right container, taking the text button with it.
        if (v) {
            mRight_layout.setVisibility(VISIBLE);
        } else {
            mRight_layout.setVisibility(GONE);
        }

    }


    /**
     * 设置文字和监听事件
     *
     * @param text
     * @param listener
     */
    public void setRightButton(CharSequence text, OnMultiClickListener listener) {
        setRightButtonText(text);
        setRightButtonListener(listener);
    }

    /**
     * 设置文字、监听事件、字体颜色
     *
     * @param text
     * @param resId
     * @param listener
     */
    public void setRightButton(CharSequence text, int resId, OnMultiClickListener listener) {
        setRightButtonText(text);
        setRightButtonTextColor(resId);
        setRightButtonListener(listener);
    }

    /**
     * 设置文字、监听事件、字体颜色、字符大小
     *
     * @param text
     * @param resId
     * @param size
     * @param listener
     */
    public void setRightButton(CharSequence text, int resId, int size, OnMultiClickListener listener) {
        // The int size is widened to float for setRightButtonTextSize, so it is read in sp.
        setRightButtonText(text);
        setRightButtonTextColor(resId);
        setRightButtonTextSize(size);
        setRightButtonListener(listener);
    }
}
