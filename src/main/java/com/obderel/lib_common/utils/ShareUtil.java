/*
 * Runs one Umeng share and handles its outcome. A constructor stores the link, title, thumbnail
 * and description, and share() builds a web card from them and opens the platform picker. The
 * instance itself is registered as the listener, so the SDK calls back into onResult, onError or
 * onCancel. On success, onResult may report a video share to the server through
 * ShareCallBackInterface and then shows a toast for the platform. Errors and cancels show matching
 * toasts. Each instance holds the values of one share, set once by a constructor and read by
 * share() and the callbacks.
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 友盟分享实现类
 */
public class ShareUtil implements UMShareListener {

    private String title;
    private String url;
    private String shareImgUrl;
    private String description;
    private Activity activity;
    private String articleid;
    private String video_id;
    private String type;
    private Boolean falg = false;
    private Boolean gochickFarm = falg;

    /**
     * 构造函数,初始化分享所需参数
     *
     * @param activity    上下文
     * @param url         分享的跳转连接
     * @param title       分享标题
     * @param shareImgUrl 分享图片的url链接
     * @param description 分享摘要
     */
    public ShareUtil(Activity activity, String url, String title, String shareImgUrl, String description) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.shareImgUrl = shareImgUrl;
        this.description = description;
    }

    /**
     * 构造函数,初始化分享所需参数
     *
     * @param activity    上下文
     * @param url         分享的跳转连接
     * @param title       分享标题
     * @param shareImgUrl 分享图片的url链接
     * @param description 分享摘要
     */
    public ShareUtil(Activity activity, String url, String title, String shareImgUrl, String description, String articleid) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.shareImgUrl = shareImgUrl;
        this.description = description;
        this.articleid = articleid;
    }

    /**
     * 构造函数,初始化分享所需参数
     *
     * @param activity    上下文
     * @param url         分享的跳转连接
     * @param title       分享标题
     * @param shareImgUrl 分享图片的url链接
     * @param description 分享摘要
     * @param video_id    视频id
     */
    public ShareUtil(Activity activity, String url, String title, String shareImgUrl, String description,String video_id,String type) {
        // Only this constructor sets type and video_id, so only shares built through it can
        // trigger the server report in onResult.
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.shareImgUrl = shareImgUrl;
        this.description = description;
        this.video_id = video_id;
        this.type = type;
    }

    /**
     * 友盟分享
     */
    public void share(){
        LogUtil.i("==url==",url);
        LogUtil.i("==title==",title);
        LogUtil.i("==shareImgUrl==",shareImgUrl);
        LogUtil.i("==description==",description);

        // Any exception while building the card or opening the panel ends here as a log line and a
        // "分享失败" toast instead of a crash. This includes a null image string, which makes the
        // matcher throw.
        try {
            UMImage image;
            // A string made only of digits is treated as a local resource id, so "2131230800"
            // becomes an int image, while an http URL is loaded as a remote image. A digit string
            // too large for an int makes parseInt throw, which lands in the catch below.
            if (isNumber(shareImgUrl)) {
                image = new UMImage(activity, Integer.parseInt(shareImgUrl));
            } else {
                image = new UMImage(activity, shareImgUrl);
            }
            UMWeb web = new UMWeb(url);  //url为需要分享的链接
            // A null or empty title or description is replaced with a single space, so the card
            // never carries an empty text.
            web.setTitle(TextUtils.isEmpty(title) ? " " : title);
            web.setThumb(image);
            web.setDescription(TextUtils.isEmpty(description) ? " " : description);
            // Only these four platforms appear in the picker. setCallback(this) sends the outcome
            // to the listener methods of this same instance.
            new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(this)
                    .open();
        } catch (Exception e) {
            LogUtil.i("分享异常：",e.getMessage());
            ToastUtil.initToast("分享失败");
        }
    }

    /**
     * matches() requires the whole string to be one or more digits 0-9, so "12a" and "" give
     * false, and a null argument throws NullPointerException.
     */
    public boolean isNumber(String sNum) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher isNum = pattern.matcher(sNum);
        return isNum.matches();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        LogUtil.d("==plat==", "platform" + platform);
        LogUtil.i("==platform==","----------------------2------------------------");
        // The report is sent only when type is exactly "video", with video_id as the id and "1" as
        // the state. It does not wait for the server reply, and the success toast follows at once.
        if ("video".equals(type)){
            ShareCallBackInterface.addGoChick(activity,video_id,"1");
        }
        successToast(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Platforms are matched by enum name. A platform not listed here gets no toast, and the
        // throwable is logged only when it is non-null.
        if (platform.name().equals("WEIXIN")) {
            ToastUtil.initToast(" 微信分享失败啦");
        } else if (platform.name().equals("WEIXIN_CIRCLE")) {
            ToastUtil.initToast(" 微信朋友圈分享失败啦");
        } else if (platform.name().equals("WEIXIN_FAVORITE")) {

            ToastUtil.initToast(" 微信收藏失败啦");
        } else if (platform.name().equals("QQ")) {
            ToastUtil.initToast("  QQ分享失败啦");
        } else if (platform.name().equals("QZONE")) {

            ToastUtil.initToast(" QQ空间分享失败啦");
        }
        if (t != null) {
            LogUtil.d("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        LogUtil.d("plat", "platform" + platform);

        // Uses the same platform mapping as onError but with cancel messages. Unlisted platforms
        // are only logged.
        if (platform.name().equals("WEIXIN")) {
            ToastUtil.initToast(" 微信分享取消啦");
        } else if (platform.name().equals("WEIXIN_CIRCLE")) {
            ToastUtil.initToast(" 微信朋友圈分享取消啦");
        } else if (platform.name().equals("WEIXIN_FAVORITE")) {

            ToastUtil.initToast(" 微信收藏取消啦");
        } else if (platform.name().equals("QQ")) {
            ToastUtil.initToast("  QQ分享取消啦");
        } else if (platform.name().equals("QZONE")) {
            ToastUtil.initToast(" QQ空间分享取消啦");
        }
    }

    /**
     * 分享成功后，提示
     */
    private void successToast(SHARE_MEDIA platform) {
        // Called from onResult after the optional server report. The branches mirror onError and
        // onCancel, and other platforms show nothing.
        if (platform.name().equals("WEIXIN")) {
            ToastUtil.initToast(" 微信分享成功啦");
            LogUtil.i("==platform==","-------------------------1---------------------");

        } else if (platform.name().equals("WEIXIN_CIRCLE")) {
            ToastUtil.initToast(" 微信朋友圈分享成功啦");
        } else if (platform.name().equals("WEIXIN_FAVORITE")) {

            ToastUtil.initToast(" 微信收藏成功啦");
        } else if (platform.name().equals("QQ")) {
            ToastUtil.initToast("  QQ分享成功啦");
        } else if (platform.name().equals("QZONE")) {
            ToastUtil.initToast(" QQ空间分享成功啦");
        }
    }
}
