/*
 * Feeds a ListView of news items and picks a row layout from each item's media: video, a single
 * GIF, pictures, or text only. getItemViewType classifies an item, and getView uses that type both
 * to pick which ViewHolder class to read from a recycled row's tag and to fill that holder's
 * views. getViewTypeCount tells the list how many types exist, so a recycled row is handed back
 * only for the same type, which keeps the tag casts valid. The backing list can be replaced
 * through setmData or the public field, and the adapter itself never calls notifyDataSetChanged.
 */
package com.obderel.djgj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.djgj.R;
import com.obderel.lib_common.bean.app.NewsItemBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.view.tagtextview.TagTextView;

import fm.jiecao.jcvideoplayer_lib.JCGetVideoTime;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class PageIndexAdapter extends BaseAdapter {
    /**
     * Must stay larger than every value getItemViewType returns, because ListView requires types
     * in the range 0 to getViewTypeCount() - 1. With TYPE_FIVE at 4, the count is 5.
     */
    final int VIEW_TYPE = 5;
    final int TYPE_ONE = 0;
    final int TYPE_TWO = 1;
    final int TYPE_THREE = 2;
    final int TYPE_FOUR = 3;
    final int TYPE_FIVE = 4;
    private LayoutInflater mInflater;
    /**
     * Public and reassignable; getCount, getItem, getItemViewType and getView read this field on
     * every call, so they all see whatever list is current.
     */
    public List<NewsItemBean> mData;
    private Context context;

    public List<NewsItemBean> getData() {
        return mData;
    }

    /**
     * Swaps the list reference only; the caller must trigger a refresh for the list to redraw.
     */
    public void setmData(List<NewsItemBean> mData) {
        this.mData = mData;
    }

    /**
     * 传入new 的 数据 ListView
     *
     * @param context
     */
    public PageIndexAdapter(Context context, List<NewsItemBean> mData) {
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the data changes.
        return position;
    }

    /**
     * 得到Item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // A non-empty video url decides the type on its own, whatever images exist. Without one:
        // [] gives TYPE_ONE, ["a.GIF"] gives TYPE_THREE, ["a.jpg"] gives TYPE_FOUR, and ["a","b"]
        // or three or more images also give TYPE_FOUR. For items without video, content_img must
        // be non-null, because size() is called on it.
        NewsItemBean data = mData.get(position);
        if (TextUtils.isEmpty(data.getVideo_url())) {
            if (data.getContent_img().size() >= 3) {
                return TYPE_FOUR;
            } else if (data.getContent_img().size() == 2) {
                return TYPE_FOUR;
            } else if (data.getContent_img().size() == 0) {
                return TYPE_ONE;
            } else if (data.getContent_img().size() == 1) {
                // Only the exact endings ".gif" and ".GIF" count, so "a.Gif" is classed as a still
                // picture.
                if (data.getContent_img().get(0).endsWith(".gif") || data.getContent_img().get(0).endsWith(".GIF")) {
                    return TYPE_THREE;
                } else {
                    return TYPE_FOUR;
                }
            }
        } else {
            return TYPE_TWO;
        }
        return TYPE_ONE;
    }

    /**
     * Caches the looked-up child views of one inflated row and is stored as that row's tag, so a
     * recycled row skips findViewById.
     */
    class ViewHolderOne {
        public TagTextView textTitle;
        public TextView textName;
        public ImageView image;
        public TextView textEye;
        public TextView textTime;
        public TextView textGd;
        public ImageView imageXuxian;
    }

    class ViewHolderTwo {
        public TagTextView textTitle;
        public TextView textName;
        public ImageView image;
        public TextView textEye;
        public TextView textTime;
        public JCVideoPlayerStandard playerListVideo;
        public TextView textGd;
        public ImageView imageXuxian;
    }

    class ViewHolderThree {
        public TagTextView textTitle;
        public TextView textName;
        public ImageView image;
        public TextView textEye;
        public TextView textTime;
        /**
         * Despite its name, this holds the image_one ImageView that shows the GIF.
         */
        public ImageView textGif;
        public TextView textGd;
        public ImageView imageXuxian;
    }

    class ViewHolderFour {
        public TagTextView textTitle;
        public TextView textName;
        public ImageView image;
        public TextView textEye;
        public TextView textTime;
        public ImageView imageOne;
        public TextView textGd;
        public ImageView imageXuxian;
    }

    class ViewHolderFive {
        public TagTextView textTitle;
        public TextView textName;
        public ImageView image;
        public TextView textEye;
        public TextView textTime;
        public ImageView imageOne;
        public ImageView imageTwo;
        public ImageView imageThree;
        public TextView textGd;
        public ImageView imageXuxian;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolderOne holderOne = null;
        ViewHolderTwo holderTwo = null;
        ViewHolderThree holderThree = null;
        ViewHolderFour holderFour = null;
        ViewHolderFive holderFive = null;

        // A recycled row was built for this same type, so its tag is the matching holder class;
        // reading it with a different class would throw ClassCastException.
        if (convertView != null) {
            if (type == TYPE_TWO) {
                holderTwo = (ViewHolderTwo) convertView.getTag();
            } else if (type == TYPE_THREE) {
                holderThree = (ViewHolderThree) convertView.getTag();
            } else if (type == TYPE_FOUR) {
                holderFour = (ViewHolderFour) convertView.getTag();
            } else if (type == TYPE_FIVE) {
                holderFive = (ViewHolderFive) convertView.getTag();
            } else {
                holderOne = (ViewHolderOne) convertView.getTag();
            }
        } else {
            // A new row is inflated and its views are looked up exactly once, then the holder is
            // attached with setTag for later reuse.
            if (type == TYPE_TWO) {
                holderTwo = new ViewHolderTwo();
                convertView = mInflater.inflate(R.layout.item_hot_news_two,
                        null);
                holderTwo.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderTwo.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderTwo.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderTwo.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderTwo.playerListVideo = (JCVideoPlayerStandard) convertView.findViewById(R.id.player_list_video);
                holderTwo.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                holderTwo.imageXuxian = (ImageView) convertView.findViewById(R.id.image_xuxian);
                convertView.setTag(holderTwo);
            } else if (type == TYPE_FOUR) {
                holderFour = new ViewHolderFour();
                convertView = mInflater.inflate(R.layout.item_hot_news_four,
                        null);
                holderFour.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderFour.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderFour.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderFour.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderFour.imageOne = (ImageView) convertView.findViewById(R.id.image_one);
                holderFour.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                holderFour.imageXuxian = (ImageView) convertView.findViewById(R.id.image_xuxian);
                convertView.setTag(holderFour);
            } else if (type == TYPE_THREE) {
                holderThree = new ViewHolderThree();
                // GIF rows use the same single-picture layout as TYPE_FOUR and read their image
                // from image_one.
                convertView = mInflater.inflate(R.layout.item_hot_news_four,
                        null);
                holderThree.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderThree.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderThree.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderThree.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderThree.textGif = (ImageView) convertView.findViewById(R.id.image_one);
                holderThree.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                holderThree.imageXuxian = (ImageView) convertView.findViewById(R.id.image_xuxian);
                convertView.setTag(holderThree);
            } else {
                // The fallback covers TYPE_ONE and any unmatched type; this text-only layout has
                // no image view.
                holderOne = new ViewHolderOne();
                convertView = mInflater.inflate(R.layout.item_hot_news_one,
                        null);
                holderOne.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderOne.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderOne.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderOne.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderOne.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                holderOne.imageXuxian = (ImageView) convertView.findViewById(R.id.image_xuxian);
                convertView.setTag(holderOne);
            }
        }
        // Filling runs for new and recycled rows alike, so every view whose state differs between
        // items, such as the visibility of the ad label and the author, is set on both sides of
        // each condition to clear what the previous item left.
        final NewsItemBean data = mData.get(position);
        // 根据上面得到的type来填充不同的布局
        if (type == TYPE_TWO) {
            holderTwo.imageXuxian.setVisibility(View.VISIBLE);
            holderTwo.textName.setText(data.getAuthor());
            holderTwo.textEye.setText(data.getView()+"");
            holderTwo.textTime.setText(data.getCreate_time());
            // Every "https:" in the url is replaced with "http:", so an https video is played over
            // plain http.
            holderTwo.playerListVideo.setUp(data.getVideo_url().replace("https:", "http:"), 0, "");
            holderTwo.playerListVideo.fullscreenButton.setVisibility(View.GONE);
            holderTwo.playerListVideo.topContainer.setVisibility(View.GONE);
            // The time callback has an empty body, so reported positions and durations are
            // ignored.
            holderTwo.playerListVideo.setJcGetVideoTime(new JCGetVideoTime() {
                @Override
                public void videoTime(int currentPosition, int totalPosition, int duration) {
                }
            });
            // is_top 1 puts a tag in front of the title; the leading space separates the tag from
            // the title text.
            if(data.getIs_top()==1){//是否置顶0否1是
                holderTwo.textTitle.setSingleTagAndContent("置顶", " "+data.getCms_title());
            }else {
                holderTwo.textTitle.setText(data.getCms_title());
            }
            // is_ad 1 shows the ad label in place of the author name; any other value shows the
            // author.
            if (data.getIs_ad() == 1) {//是否为广告
                holderTwo.textGd.setVisibility(View.VISIBLE);
                holderTwo.textName.setVisibility(View.GONE);
            }else {
                holderTwo.textGd.setVisibility(View.GONE);
                holderTwo.textName.setVisibility(View.VISIBLE);
            }
            // The video thumbnail comes from cms_pic, not from content_img.
            GlideUtil.loadRoundImage(context, data.getCms_pic(), holderTwo.playerListVideo.thumbImageView, R.mipmap.default_icon);
        }  else if (type == TYPE_THREE) {
            holderThree.imageXuxian.setVisibility(View.VISIBLE);
            holderThree.textName.setText(data.getAuthor());
            holderThree.textEye.setText(data.getView() + "");
            holderThree.textTime.setText(data.getCreate_time());
            if(data.getIs_top()==1){//是否置顶0否1是
                holderThree.textTitle.setSingleTagAndContent("置顶", " "+data.getCms_title());
            }else {
                holderThree.textTitle.setText(data.getCms_title());
            }
            if (data.getIs_ad() == 1) {//是否为广告
                holderThree.textGd.setVisibility(View.VISIBLE);
                holderThree.textName.setVisibility(View.GONE);
            }else {
                holderThree.textGd.setVisibility(View.GONE);
                holderThree.textName.setVisibility(View.VISIBLE);
            }
            // Uses the GIF loader so the image animates; content_img has exactly one entry here.
            GlideUtil.loadImageGif(context, data.getContent_img().get(0), holderThree.textGif, R.mipmap.default_icon);
        } else if (type == TYPE_FOUR) {
            holderFour.imageXuxian.setVisibility(View.VISIBLE);
            holderFour.textName.setText(data.getAuthor());
            holderFour.textEye.setText(data.getView() + "");
            holderFour.textTime.setText(data.getCreate_time());
            if(data.getIs_top()==1){//是否置顶0否1是
                holderFour.textTitle.setSingleTagAndContent("置顶", " "+data.getCms_title());
            }else {
                holderFour.textTitle.setText(data.getCms_title());
            }
            if (data.getIs_ad() == 1) {//是否为广告
                holderFour.textGd.setVisibility(View.VISIBLE);
                holderFour.textName.setVisibility(View.GONE);
            }else {
                holderFour.textGd.setVisibility(View.GONE);
                holderFour.textName.setVisibility(View.VISIBLE);
            }
            // Only the first image is shown, even when the item has two or more.
            GlideUtil.loadRoundImage(context, data.getContent_img().get(0), holderFour.imageOne, R.mipmap.default_icon);
        } else if (type == TYPE_FIVE) {
            holderFive.imageXuxian.setVisibility(View.VISIBLE);
            holderFive.textName.setText(data.getAuthor());
            holderFive.textEye.setText(data.getView() + "");
            holderFive.textTime.setText(data.getCreate_time());
            if(data.getIs_top()==1){//是否置顶0否1是
                holderFive.textTitle.setSingleTagAndContent("置顶", " "+data.getCms_title());
            }else {
                holderFive.textTitle.setText(data.getCms_title());
            }
            if (data.getIs_ad() == 1) {//是否为广告
                holderFive.textGd.setVisibility(View.VISIBLE);
                holderFive.textName.setVisibility(View.GONE);
            }else {
                holderFive.textGd.setVisibility(View.GONE);
                holderFive.textName.setVisibility(View.VISIBLE);
            }
            // Reads indexes 0 to 2, so an item reaching this branch needs at least three images.
            GlideUtil.loadRoundImage(context, data.getContent_img().get(0), holderFive.imageOne, R.mipmap.default_icon);
            GlideUtil.loadRoundImage(context, data.getContent_img().get(1), holderFive.imageTwo, R.mipmap.default_icon);
            GlideUtil.loadRoundImage(context, data.getContent_img().get(2), holderFive.imageThree, R.mipmap.default_icon);
        } else {
            // Text-only rows load no image; only the title, author, views and time are filled.
            holderOne.imageXuxian.setVisibility(View.VISIBLE);
            holderOne.textName.setText(data.getAuthor());
            holderOne.textEye.setText(data.getView() + "");
            holderOne.textTime.setText(data.getCreate_time());
            if(data.getIs_top()==1){//是否置顶0否1是
                holderOne.textTitle.setSingleTagAndContent("置顶", " "+data.getCms_title());
            }else {
                holderOne.textTitle.setText(data.getCms_title());
            }
            if (data.getIs_ad() == 1) {//是否为广告
                holderOne.textGd.setVisibility(View.VISIBLE);
                holderOne.textName.setVisibility(View.GONE);
            }else {
                holderOne.textGd.setVisibility(View.GONE);
                holderOne.textName.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * 得到item的类型总数
     */
    @Override
    public int getViewTypeCount() {
        // Five types are declared, matching the five holder classes; the list keeps a separate
        // recycle pool for each type.
        return VIEW_TYPE;
    }
}
