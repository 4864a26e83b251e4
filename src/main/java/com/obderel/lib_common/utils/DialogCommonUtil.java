/*
 * Builds and shows the app's modal dialogs. Each method inflates a layout and wraps it in a
 * MyDialog, sized in pixels from dp values (mostly 270dp wide with wrap-content height). It then
 * shows the dialog, fills its texts and wires its buttons so that a tap dismisses the dialog and,
 * for most buttons, calls back through one of the nested listener interfaces. Five builders store
 * their dialog in the shared static field that cancleDialog dismisses, while the rest keep it in a
 * local that only their own listeners reach. Every method touches views, so calls belong on the UI
 * thread with a Context able to show a window.
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.R;
import com.obderel.lib_common.view.MyDialog;
import com.obderel.lib_common.view.calendarlist.CalendarList;

public class DialogCommonUtil {

    /**
     * Holds the dialog last built by initServicePrivacyDialog, receiveSuccess, modifyNumDialog,
     * delCommonDialog or initSupplyPublishDialog, and stays null until one of them runs. The other
     * builders declare a local of the same name that shadows it, so their dialogs never land here.
     */
    public static MyDialog myDialog;
    /**
     * Dismisses whatever dialog the static field refers to. Calling it before any of the five
     * field-assigning builders has run dereferences null.
     */
    public static void cancleDialog() {
        myDialog.dismiss();
    }

    /**
     * Closes the soft keyboard attached to the given view's window. modifyNumDialog passes the
     * tapped button, which shares the dialog window with the EditText, so the keyboard opened for
     * the number field goes away.
     */
    private static void hideInput(Context context, View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private DialogCommonUtil() {

    }

    /**
     * Plain confirm dialog that keeps the layout's own button labels. Cancel only dismisses, and
     * sure dismisses before calling onClick, so the callback runs with the dialog already closing.
     * Cancelability is left at MyDialog's defaults.
     */
    public static void initDialog(Context context, String content, OnClick onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commen, null, false);
        // Width is 270dp converted to pixels and height wraps the content. The local is final so
        // the anonymous listeners below capture this dialog, not the static field.
        final MyDialog myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.show();
        TextView textView_content = (TextView) view.findViewById(R.id.text_content);
        textView_content.setText(content);

        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);

        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DilaogSureClick();
            }
        });
    }

    /**
     * Same layout as initDialog, but the caller supplies both button labels and colors, and Back
     * or an outside tap cannot close it, so only the two buttons end it. leftTextColor and
     * rightTextColor are color resource ids resolved through getResources().getColor, not ARGB
     * values.
     */
    public static void initDialogNoCancel(Context context, String content, String leftText, String rightText, int leftTextColor, int rightTextColor, OnClick onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commen, null, false);
        final MyDialog myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        myDialog.show();
        TextView textView_content = (TextView) view.findViewById(R.id.text_content);
        textView_content.setText(content);

        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);

        text_sure.setText(rightText);
        text_cancle.setText(leftText);
        text_sure.setTextColor(context.getResources().getColor(rightTextColor));
        text_cancle.setTextColor(context.getResources().getColor(leftTextColor));

        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DilaogSureClick();
            }
        });
    }

    /**
     * Overload picked by the listener type. With OnDoubleClick both buttons report back, and
     * cancel calls DilaogCancleClick after dismissing, so the caller learns which choice was made.
     */
    public static void initDialog(Context context, String content, OnDoubleClick onDoubleClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commen, null, false);
        final MyDialog myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.show();
        TextView textView_content = (TextView) view.findViewById(R.id.text_content);
        textView_content.setText(content);

        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);

        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onDoubleClick.DilaogCancleClick();
            }
        });

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onDoubleClick.DilaogSureClick();
            }
        });
    }

    /**
     * 选择日期弹窗
     * @param context
     * @param title
     * @param onDateClick
     */
    public static void initCalendarListDialog(Context context, String title, OnDateClick onDateClick) {
        // Fixed 300dp by 400dp dialog that hosts a CalendarList, whose chosen range is confirmed
        // with sureTv.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendarlist, null, false);
        final MyDialog myDialog = new MyDialog(context,SizeConvertUtil.dpTopx(context,300),SizeConvertUtil.dpTopx(context,400), view, R.style.dialog);
        myDialog.show();
        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setText(title);
        ImageView cancelImg = view.findViewById(R.id.cancel_img);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        CalendarList calendarList = view.findViewById(R.id.calendarList);
        // Array holder so the anonymous callbacks can write the range while capturing only a final
        // local. An empty string marks an end not yet chosen, and each selection from CalendarList
        // overwrites both entries.
        String[] date = {"",""};
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String start, String end) {
                date[0] = start;
                date[1] = end;
            }
        });
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation keeps the dialog open. A missing start shows a toast and returns
                // first, then a missing end does the same, so the callback only ever gets both
                // values non-empty.
                if (TextUtils.isEmpty(date[0])) {
                    ToastUtil.initToast("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(date[1])) {
                    ToastUtil.initToast("请选择结束日期");
                    return;
                }
                myDialog.dismiss();
                // Every hyphen becomes a slash before the callback, e.g. a-b-c arrives as a/b/c.
                onDateClick.DilaogSureClick(date[0].replace("-","/"),date[1].replace("-","/"));
            }
        });
    }

    /**
     * Consent dialog that Back or an outside tap cannot close. Two bracketed titles inside its
     * text navigate through ARouter, and the two buttons report refusal or agreement through
     * onClick. It stores itself in the static field, so cancleDialog can close it too.
     */
    public static void initServicePrivacyDialog(final Activity context, final OnDoubleClick onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_privacy, null, false);
        myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        TextView textView_content = (TextView) view.findViewById(R.id.text_content_two);
        // The span offsets below index into this exact string, so any edit to the text means
        // recounting them.
        SpannableString spannable = new SpannableString("你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // Start 4 and end 10 (exclusive) cover characters 4 through 9, the bracketed title 《服务协议》.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Navigation runs only when NoFastClickUtil.isFastClick returns false; the route
                // carries url and title extras for the target page.
                if (!NoFastClickUtil.isFastClick()) {
                    ARouter.getInstance().build("/common/webview/NoShareWebViewActivity").withString("url", "https://api.app.example/v4/news/viewDetail/id/12")
                            .withString("title", "服务协议").navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super runs first, so green text with no underline overrides the ClickableSpan
                // defaults.
                ds.setColor(ContextCompat.getColor(context,R.color.green));
                ds.setUnderlineText(false);
            }
        },4,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start 11 and end 17 cover 《隐私政策》, skipping the 和 at index 10 between the two titles.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!NoFastClickUtil.isFastClick()) {
                    ARouter.getInstance().build("/common/webview/NoShareWebViewActivity").withString("url", "https://api.app.example/v4/news/viewDetail/id/10")
                            .withString("title", "隐私政策").navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context,R.color.green));
                ds.setUnderlineText(false);
            }
        },11,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView_content.setText(spannable);
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the text
        // would show only the coloring.
        textView_content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight color hides the background that LinkMovementMethod paints behind
        // a pressed span.
        textView_content.setHighlightColor(ContextCompat.getColor(context,R.color.transparent));

        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);

        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal dismisses the dialog and calls DilaogCancleClick, leaving the caller to
                // decide what follows.
                myDialog.dismiss();
                onClick.DilaogCancleClick();
            }
        });

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DilaogSureClick();
            }
        });
    }

    /**
     * 弹窗警示框，不能取消
     * @param context
     * @param title
     * @param content
     * @param leftText
     * @param rightText
     * @param leftTextColor
     * @param rightTextColor
     * @param onClick
     */
    public static void initWindowWarnDialogNoCancel(Context context,String title, String content, String leftText, String rightText, int leftTextColor, int rightTextColor, OnClick onClick) {
        // Same flow as initDialogNoCancel, on a layout that also has a title view; the color
        // arguments are again resource ids.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_windows_warn, null, false);
        final MyDialog myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        myDialog.show();
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText(title);
        TextView textView_content = (TextView) view.findViewById(R.id.text_content);
        textView_content.setText(content);

        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);

        text_sure.setText(rightText);
        text_cancle.setText(leftText);
        text_sure.setTextColor(context.getResources().getColor(rightTextColor));
        text_cancle.setTextColor(context.getResources().getColor(leftTextColor));

        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DilaogSureClick();
            }
        });
    }

    /**
     * 领取成功弹窗
     * @param context
     * @param content
     * @param lookRecordClick
     */
    public static void receiveSuccess(Context context,String content,OnDoubleClick lookRecordClick){
        // Dismissible success dialog. lookRecordTv maps to DilaogSureClick and cancelTv to
        // DilaogCancleClick, while Back or an outside tap closes it with no callback.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_success, null, false);
        myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setCancelable(true);
        TextView contentTv = view.findViewById(R.id.tv_content);
        TextView lookRecordTv = view.findViewById(R.id.look_record_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        contentTv.setText(content);
        lookRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                lookRecordClick.DilaogSureClick();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                lookRecordClick.DilaogCancleClick();
            }
        });
    }

    /**
     * 修改数量弹窗
     * @param context
     * @param onClickListener
     */
    public static void modifyNumDialog(final Context context,final ModifyNumOnClickListener onClickListener) {
        // Quantity prompt that Back or an outside tap cannot close. Its confirm button does not
        // dismiss, so the dialog stays up after sureClick and the caller closes it, for example
        // through cancleDialog, since the static field holds this dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_num, null, false);
        myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        TextView text_cancle = (TextView) view.findViewById(R.id.text_cancle);
        TextView text_sure = (TextView) view.findViewById(R.id.text_sure);
        EditText modify_num_edt = view.findViewById(R.id.modify_num_edt);
        text_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(context,v);
                myDialog.dismiss();
            }
        });

        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blank or whitespace-only input is refused with a toast. Integer.parseInt
                // then gets the untrimmed text, so "12" yields 12, and text that is not a plain
                // int throws NumberFormatException.
                if (TextUtils.isEmpty(modify_num_edt.getText().toString().trim())) {
                    ToastUtil.initToast("请输入购买数量");
                    return;
                }
                hideInput(context,v);
                onClickListener.sureClick(v,Integer.parseInt(modify_num_edt.getText().toString()));
            }
        });
    }

    /**
     * 删除公共弹窗
     */
    public static void delCommonDialog(Context context,OnClick onClick){
        // Delete confirmation, 260dp wide, that Back or an outside tap closes without a callback.
        // Only the sure button calls onClick, after dismissing.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_del_common, null, false);
        myDialog = new MyDialog(context, SizeConvertUtil.dpTopx(context, 260), ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setCancelable(true);
        TextView cancelTv = view.findViewById(R.id.text_cancle);
        TextView sureTv = view.findViewById(R.id.text_sure);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DilaogSureClick();
            }
        });
    }

    /**
     * 供应发布弹窗
     */
    public static void initSupplyPublishDialog(Context context,OnSuppluPublishClick onClick){
        // Bottom-anchored sheet spanning the full window width. The chicken_ll row passes "1" and
        // the egg_ll row passes "2" to DialogSureClick, each after dismissing.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_supply_publish, null, false);
        myDialog = new MyDialog(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog, Gravity.BOTTOM);
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.setCancelable(true);
        LinearLayout chickenLayout = view.findViewById(R.id.chicken_ll);
        LinearLayout eggLayout = view.findViewById(R.id.egg_ll);
        LinearLayout exitLayout = view.findViewById(R.id.ll_exit);
        chickenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DialogSureClick("1");
            }
        });
        eggLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                onClick.DialogSureClick("2");
            }
        });
        // The exit row uses OnMultiClickListener, so its dismiss runs from onMultiClick under
        // whatever repeat-tap rule that class applies.
        exitLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    /**
     * Single callback for one-result dialogs; each builder here calls it only after dismissing.
     */
    public interface OnClick {
        void DilaogSureClick();
    }
    /**
     * The builders that take this listener call one of the two methods per button tap and neither
     * on Back or an outside tap.
     */
    public interface OnDoubleClick {
        void DilaogSureClick();
        void DilaogCancleClick();
    }

    /**
     * Receives the tapped confirm view and the parsed quantity, while the dialog is still showing.
     */
    public interface ModifyNumOnClickListener{
        void sureClick(View view, int num);
    }

    /**
     * Gets start and end, both non-empty, with hyphens replaced by slashes.
     */
    public interface OnDateClick {
        void DilaogSureClick(String start, String end);
    }

    /**
     * type is "1" or "2" as passed by initSupplyPublishDialog.
     */
    public interface OnSuppluPublishClick{
        void DialogSureClick(String type);
    }
}
