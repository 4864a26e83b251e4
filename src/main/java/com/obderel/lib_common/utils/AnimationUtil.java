/*
 * Builds short view animations for showing, hiding, spinning and enlarging views. The two instance
 * methods only return a 200 ms slide along the view's own height, and the caller must start it.
 * The static rotation method keeps each running spin in a shared weak map, so a later stop call
 * for the same view can find and cancel it. The scale method starts its animation at once.
 */
package com.obderel.lib_common.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Annotation：显示或隐藏动画工具
 */
public class AnimationUtil {

    /**
     * Holds the spin started for each view. Weak keys let a view that is no longer referenced
     * elsewhere drop out of the map without a stop call.
     */
    private static final Map<View, ObjectAnimator> ROTATIONS = new WeakHashMap<>();

    /**
     * 从控件所在位置移动到底部
     */
    public TranslateAnimation moveToViewBottom() {

        // Y goes from 0 to 1.0 of the view's own height. A 100 px tall view slides down 100 px,
        // which hides it below where it sits.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(200);
        return mHiddenAction;
    }

    /**
     * 从底部移动到控件所在位置
     */
    public TranslateAnimation moveToViewLocation() {

        // The reverse of moveToViewBottom: the view starts one own height lower (1.0) and slides
        // up to its place (0).
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(200);
        return mHiddenAction;
    }

    /**
     * 无限循环旋转
     *
     * @param view  旋转view
     * @param start 开始|停止
     */
    public static void rotationAnimator(View view, boolean start) {
        // Builds the spinning animator before checking start, so a stop call also creates one and
        // never uses it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, 360.0f});
        LinearInterpolator lin = new LinearInterpolator();
        //设置重复次数
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(lin);
        if (start) {
            //开始
            objectAnimator.start();
            // Stored only after start, so stop can cancel this exact animator later.
            ROTATIONS.put(view, objectAnimator);
        } else {
            //停止
            ObjectAnimator running = ROTATIONS.remove(view);
            if (running != null) {
                running.cancel();
            }
            // After the cancel, this 0-to-0 run puts the rotation back to 0, so the view stands
            // upright again instead of freezing mid-turn.
            ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, 0.0f});
            LinearInterpolator linear = new LinearInterpolator();
            //设置重复次数
            oa.setRepeatCount(0);
            oa.setDuration(1000);
            oa.setInterpolator(linear);
            oa.start();
        }
    }

    /**
     * 放大
     *
     * @param view 放大view
     */
    public static void scaleAnimator(ImageView view) {
        //放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Grows the image to 1.2 times its size around its centre over 500 ms. Fill-after is not
        // set, so the view goes back to normal size at the end.
        scaleAnimation.setDuration(500);
        view.startAnimation(scaleAnimation);
    }
}
