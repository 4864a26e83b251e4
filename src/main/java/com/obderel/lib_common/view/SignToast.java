/*
 * Shows a toast centred on screen with a custom layout and a message that can be replaced after
 * construction. show() relies on the toast's long duration, while show(int) also starts a
 * countdown whose finish cancels the toast.
 */
package com.obderel.lib_common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obderel.lib_common.R;

public class SignToast {


    private Handler mHandler = new Handler();
    private Toast mToast;
    private String message;
    private boolean canceled = true;//定义一个消失变量，用于控制是否消失
    private ImageView avatarImg;


    private TimeCount timeCount;
    private TextView mTextView ;

    public SignToast(Context context, String message) {


        this.message = message;

        LayoutInflater inflate
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since the toast takes the view itself through setView below.
        View v = inflate.inflate(R.layout.sign_toast_center, null);

        mTextView = v.findViewById(R.id.toast_msg);
        mTextView.setText(message);

        Log.i("ToastUtil","Toast start...");
        if (mToast == null) {
            mToast = new Toast(context);
            Log.i("ToastUtil","Toast create...");

        }
        //设置Toast对齐方式，第一个参数：设置位置；第二个参数：相对于正中心的X轴偏移量；第三个参数：相对于正中心的Y轴偏移量
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        //自定义布局
        mToast.setView(v);

    }

    //Toast提示文本内容
    public void setMsg(String msg) {
        this.message = msg;
        mTextView.setText(msg);
    }

    public void show() {
        mToast.show();

        Log.i("ToastUtil","Toast show...");

    }

    /**
     * realTime is in milliseconds and can only cut the display short, as the timer cancels but
     * never re-shows the toast. A timer started by an earlier call keeps running and still cancels
     * the toast when it ends.
     */
    public void show(int realTime) {

        timeCount = new TimeCount(realTime, 1000);
        timeCount.start();
        Log.i("ToastUtil","Toast show...");
        mToast.show();

    }

    /**
     * 隐藏
     */
    private void hide() {
        // Reached only from TimeCount.onFinish, once a timed show has run its full length.
        if (mToast != null) {
            mToast.cancel();
        }
        canceled = true;
        Log.i("ToastUtil","Toast that customed duration hide...");
    }



    /**
     * 自定义计时器
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总时长,countDownInterval时间间隔(用同一个毫秒)
        }

        @Override
        public void onFinish() {
            SignToast.this.hide();// 如果计时器正常结束，执行此处
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


}
