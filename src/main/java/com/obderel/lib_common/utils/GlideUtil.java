/*
 * Wraps Glide so each helper loads a drawable resource id or a URL string into an ImageView in one
 * call. The helpers differ in placeholder or error drawable, center cropping, rounded or circular
 * transforms, GIF decoding, or resizing the view to the image's aspect ratio. Every helper starts
 * from Glide.with(context), so the request is tied to that context's lifecycle, and none returns a
 * value.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.stetho.common.LogUtil;

public class GlideUtil {
    /**
     *
     * @param context
     * @param resourceId   R文件夹
     * @param imageView    //要加载到的imageView
     */
   public static void loadImage(Context context,int resourceId,ImageView imageView){
       // Loads a resource id with no placeholder, error image or transform.
       Glide.with(context).load(resourceId).into(imageView);
   }

    /**
     *
     * @param context
     * @param url      //可是是网络图片，也可以是SD卡根目录下的图片
     * @param imageView    //要加载到的imageView
     */
   public static void loadImage(Context context,String url,ImageView imageView,int resourceId){
       // resourceId is a placeholder shown while loading. Argument order (url before imageView) is
       // what tells this overload apart from the error-drawable one.
       Glide.with(context).load(url).placeholder(resourceId).into(imageView);
   }

    /**
     *
     * @param context
     * @param url      //可是是网络图片，也可以是SD卡根目录下的图片
     * @param imageView    //要加载到的imageView
     */
    public static void loadImage(Context context,ImageView imageView,String url,int glidError){
        // Same argument types as the previous overload but with imageView before url. Here the int
        // is the drawable shown when the load fails, not a placeholder.
        Glide.with(context).load(url).error(glidError).into(imageView);
    }
    /**
     *
     * @param context
     * @param url      //可是是网络图片，也可以是SD卡根目录下的图片
     * @param imageView    //要加载到的imageView
     */
    public static void loadRoundImage(Context context,String url,ImageView imageView,int resourceId){
        // Transforms run in array order: CenterCrop first fills the view's bounds, then
        // GlideRoundTransform gets a fixed 5, the value the next overload takes as corner.
        Glide.with(context).load(url).transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context,5)}).placeholder(resourceId).into(imageView);
    }

    /**
     *
     * @param context
     * @param url      //可是是网络图片，也可以是SD卡根目录下的图片
     * @param imageView    //要加载到的imageView
     * @param corner   圆角度数
     */
    public static void loadRoundImage(Context context,String url,ImageView imageView,int resourceId,int corner){
        // Same as the overload above, with corner handed unchanged to GlideRoundTransform.
        Glide.with(context).load(url).transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context,corner)}).placeholder(resourceId).into(imageView);
    }

    public static void CircleLoadImage(Context context,int resourceId,ImageView imageView){
        // Only centerCrop is applied; no circular transform is involved.
        Glide.with(context).load(resourceId).centerCrop().into(imageView);
    }

    public static void CircleLoadImage(Context context,String url,ImageView imageView){
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void headLoadImage(Context context, int resId, ImageView imageView){
        // Border of width 1 in #66ffffff, which is white with alpha 0x66, i.e. 102 of 255 or about
        // 40% opaque.
        CircleBorderLoadImage(context,resId,imageView,1,Color.parseColor("#66ffffff"));
    }

    public static void headLoadImage(Context context,String url,ImageView imageView){
        CircleBorderLoadImage(context,url,imageView,1,Color.parseColor("#66ffffff"));
    }

    public static void CircleBorderLoadImage(Context context, int resId, ImageView imageView, int borderWidth, int borderColor){
        // GlideCircleTransform is built from the ImageView's own context rather than the context
        // argument; borderWidth and borderColor pass straight through.
        Glide.with(context).load(resId).transform(new BitmapTransformation[]{new GlideCircleTransform(imageView.getContext(),borderWidth,borderColor)}).into(imageView);
    }

    public static void CircleBorderLoadImage(Context context,String url,ImageView imageView,int borderWidth,int borderColor){
        Glide.with(context).load(url).transform(new BitmapTransformation[]{new GlideCircleTransform(imageView.getContext(),borderWidth,borderColor)}).into(imageView);
    }

    public static void loadImageGif(Context context, String url, ImageView imageView, int resId) {
        // asGif makes Glide decode the source as an animated GIF; resId is the placeholder.
        Glide.with(context).load(url).asGif().placeholder(resId).into(imageView);
    }

    /**
     * 跟据图片的宽高进行图片加载，设置imageview高度
     * @param context
     * @param url
     * @param imageView
     * @param resId
     */
    public static void setLoadImage(final Context context, String url, final ImageView imageView, int resId) {
        // asBitmap with a SimpleTarget delivers the decoded Bitmap to onResourceReady instead of
        // into the view, so the view can be resized before the image is set. The placeholder goes
        // to the SimpleTarget, which does not draw into imageView.
        Glide.with(context).load(url).asBitmap().placeholder(resId).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The target width is the screen width less the 30dp padding in pixels. For
                // example, if that padding comes to 90px on a 1080px-wide screen, the target width
                // is 990px.
                LogUtil.i("TAG","width: "+resource.getWidth()+"     height: "+resource.getHeight());
                //屏幕宽度
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                //屏幕padding30dp
                int paddingWidth= UnitUtil.dip2px(context,30);
                //展示XML布局中的宽度
                int imageViewWidth = screenWidth-paddingWidth;
                //加载图片的宽高
                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();
                //按原始比例，根据imageview宽度设置高度
                if (imageViewWidth > imageWidth){
                    // Height scales by the width ratio. A 600x400 bitmap into 990px gives 990 /
                    // 600 * 400 = 660.0, and cutting the decimal string at the dot yields 660,
                    // which is truncation toward zero.
                    String showHeight = String.valueOf((double) imageViewWidth * 1.0 / (double) imageWidth * (double) imageHeight);
                    int decimalPointII = showHeight.indexOf(".");
                    showHeight = showHeight.substring(0,decimalPointII);
                    int requiredHeight = Integer.parseInt(showHeight);
                    imageView.setMinimumHeight(requiredHeight);
                    // New LinearLayout.LayoutParams replace the view's existing ones, sizing it
                    // for a LinearLayout parent; setMinimumHeight keeps it from shrinking below
                    // the computed height.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(imageViewWidth, requiredHeight));
                }else if(imageViewWidth < imageWidth){
                    // Downscaling uses the identical formula, e.g. a 1980x1000 bitmap into 990px
                    // gives 990 / 1980 * 1000 = 500.
                    String showHeight = String.valueOf((double) imageViewWidth * 1.0 / (double) imageWidth * (double) imageHeight);
                    int decimalPointII = showHeight.indexOf(".");
                    showHeight = showHeight.substring(0,decimalPointII);
                    int requiredHeight = Integer.parseInt(showHeight);
                    imageView.setMinimumHeight(requiredHeight);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(imageViewWidth, requiredHeight));
                }else if (imageViewWidth == imageWidth){
                    // Equal widths keep the bitmap's height unchanged.
                    imageView.setMinimumHeight(imageHeight);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(imageViewWidth, imageHeight));
                }
                // The bitmap is set by hand after sizing, because the SimpleTarget does not put it
                // into imageView.
                imageView.setImageBitmap(resource);
            }
        });
    }

}
