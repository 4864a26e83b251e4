/*
 * Adapter that lays out a list of news items, choosing a row layout for each item from its video
 * URL and its content images. getItemViewType classifies an item. getView uses that type to
 * inflate a new row with a matching holder stored as the row's tag, or to read the holder back
 * from a recycled row. It then fills in author, view count, time, a pinned tag and an ad label,
 * plus the video thumbnail or images. The list in mData is shared by all these methods and can be
 * swapped with setmData.
 */
package com.obderel.module_newsinformation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.lib_common.bean.newsinformation.NewsMessageBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.view.tagtextview.TagTextView;

import fm.jiecao.jcvideoplayer_lib.JCGetVideoTime;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class HotNewsAdapter extends BaseAdapter{
    /**
     * Must be non-null: getCount, getItem, getItemViewType and getView all index into it without a
     * check.
     */
    public List<NewsMessageBean.DataBeanX.DataBean> mData;
    private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
    private Context context;
    /**
     * Returned by getViewTypeCount; every type constant below must stay in 0..VIEW_TYPE-1, because
     * ListView keeps one recycle pool per type and a type outside that range breaks its recycling.
     */
    final int  VIEW_TYPE = 5;
    final int TYPE_ONE = 0;
    final int TYPE_TWO = 1;
    final int TYPE_THREE = 2;
    final int TYPE_FOUR = 3;
    final int TYPE_FIVE = 4;
    public List<NewsMessageBean.DataBeanX.DataBean> getmData() {
        return mData;
    }

    /**
     * Only replaces the reference; nothing here calls notifyDataSetChanged, so this call alone
     * does not redraw the list.
     */
    public void setmData(List<NewsMessageBean.DataBeanX.DataBean> mData) {
        this.mData = mData;
    }

    /*构造函数*/
    public HotNewsAdapter(Context context, List<NewsMessageBean.DataBeanX.DataBean> imagelist) {
        // The inflater is taken from the given context once and reused for every row.
        mInflater = LayoutInflater.from(context);
        this.mData = imagelist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows.
        return mData.size();
    } //返回数据的长度

    @Override
    public Object getItem(int position) { //根据位置得到对应的数据
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) { //得到Item的下标
        // Ids are positions, so they shift when the list changes and do not identify items.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty video URL wins over any images and selects TYPE_TWO. Without video, the
        // image count decides: three or more, or exactly two, give TYPE_FOUR; none gives TYPE_ONE;
        // exactly one gives TYPE_THREE if it ends in .gif or .GIF, else TYPE_FOUR. For example,
        // one image named a.GIF gives TYPE_THREE, while a.Gif gives TYPE_FOUR, since only those
        // two exact suffixes are checked.
        NewsMessageBean.DataBeanX.DataBean currentData = mData.get(position);
        if(TextUtils.isEmpty(currentData.getVideo_url())){
            if(currentData.getContent_img().size()>=3){
                return TYPE_FOUR;
            }else if(currentData.getContent_img().size()==2){
                return TYPE_FOUR;
            }else if(currentData.getContent_img().size()==0){
                return TYPE_ONE;
            }else if(currentData.getContent_img().size()==1){
                if(currentData.getContent_img().get(0).endsWith(".gif")||currentData.getContent_img().get(0).endsWith(".GIF")){
                    return TYPE_THREE;
                } else {
                    return TYPE_FOUR;
                }
            }else{
                return TYPE_ONE;
            }
        }else {
            return TYPE_TWO;//视频页面
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) { //根据position得到对应Item的视图
        // The type is computed once and steers the inflate, the holder lookup and the binding, so
        // all three stay in step.
        int type = getItemViewType(position);
        // Only the holder for this row's type gets assigned; the other four stay null and are not
        // touched below.
        ViewHolderOne holderOne = null;
        ViewHolderTwo holderTwo = null;
        ViewHolderThree holderThree = null;
        ViewHolderFour holderFour = null;
        ViewHolderFive holderFive = null;
        // A new row is inflated with the layout for its type, its views are looked up once into
        // the holder, and the holder is stored as the tag so that recycled rows can skip
        // findViewById.
        if (convertView == null) {
            if(type==TYPE_TWO){
                holderTwo = new ViewHolderTwo();
                convertView = mInflater.inflate(R.layout.item_hot_news_two, null);
                holderTwo.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderTwo.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderTwo.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderTwo.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderTwo.playerListVideo = (JCVideoPlayerStandard) convertView.findViewById(R.id.player_list_video);
                holderTwo.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                convertView.setTag(holderTwo);
            }else if(type==TYPE_THREE){
                holderThree = new ViewHolderThree();
                convertView = mInflater.inflate(R.layout.item_hot_news_three, null);
                holderThree.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderThree.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderThree.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderThree.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderThree.textGif = (ImageView) convertView.findViewById(R.id.text_gif);
                holderThree.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                convertView.setTag(holderThree);
            }else if(type==TYPE_FOUR){
                holderFour = new ViewHolderFour();
                convertView = mInflater.inflate(R.layout.item_hot_news_four, null);
                holderFour.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderFour.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderFour.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderFour.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderFour.imageOne = (ImageView) convertView.findViewById(R.id.image_one);
                holderFour.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                convertView.setTag(holderFour);
            }else if(type==TYPE_FIVE){
                holderFive = new ViewHolderFive();
                convertView = mInflater.inflate(R.layout.item_hot_news_five, null);
                holderFive.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderFive.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderFive.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderFive.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderFive.imageOne = (ImageView) convertView.findViewById(R.id.image_one);
                holderFive.imageTwo = (ImageView) convertView.findViewById(R.id.image_two);
                holderFive.imageThree = (ImageView) convertView.findViewById(R.id.image_three);
                holderFive.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                convertView.setTag(holderFive);
            } else {
                holderOne = new ViewHolderOne();
                convertView = mInflater.inflate(R.layout.item_hot_news_one, null);
                holderOne.textTitle = (TagTextView) convertView.findViewById(R.id.text_title);
                holderOne.textName = (TextView) convertView.findViewById(R.id.text_name);
                holderOne.textEye = (TextView) convertView.findViewById(R.id.text_eye);
                holderOne.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holderOne.textGd = (TextView) convertView.findViewById(R.id.text_gd);
                convertView.setTag(holderOne);
            }
        }else{
            // The cast relies on ListView handing back only views of the same view type, which
            // holds because getItemViewType and getViewTypeCount are overridden.
            if(type==TYPE_TWO){
                holderTwo = (ViewHolderTwo) convertView.getTag();
            }else if(type==TYPE_THREE){
                holderThree = (ViewHolderThree) convertView.getTag();
            }else if(type==TYPE_FOUR){
                holderFour = (ViewHolderFour) convertView.getTag();
            }else if(type==TYPE_FIVE){
                holderFive = (ViewHolderFive) convertView.getTag();
            }else{
                holderOne = (ViewHolderOne) convertView.getTag();
            }
        }
        final NewsMessageBean.DataBeanX.DataBean currentData = mData.get(position);
        // Binding repeats per type: author, view count and time, then the title, the ad label and
        // finally the media for that layout.
        if(type == TYPE_TWO){
            holderTwo.textName.setText(currentData.getAuthor());
            // Appending an empty string turns the count into a String, so setText shows it as text
            // instead of reading an int as a resource id.
            holderTwo.textEye.setText(currentData.getView()+"");
            holderTwo.textTime.setText(currentData.getCreate_time());
            // The player is set up with the item's video URL, and its fullscreen button and top
            // bar are hidden for list rows.
            holderTwo.playerListVideo.setUp(currentData.getVideo_url()
                    , 1, "");
            holderTwo.playerListVideo.fullscreenButton.setVisibility(View.GONE);
            holderTwo.playerListVideo.topContainer.setVisibility(View.GONE);
            holderTwo.playerListVideo.setJcGetVideoTime(new JCGetVideoTime() {
                @Override
                public void videoTime(int videoTime, int currentChane, int total) {
                }
            });
            // Pinned items (is_top 1) show the tag text before the title, which gets a leading
            // space as a gap; any other value shows the plain title.
            if(currentData.getIs_top() == 1) {
                holderTwo.textTitle.setSingleTagAndContent("置顶", " " + currentData.getCms_title());
            }else {
                holderTwo.textTitle.setText(currentData.getCms_title());
            }
            // Both branches set both views because rows are recycled: an ad row (is_ad 1) shows
            // textGd and hides the author, and without the else branch a reused row would keep the
            // previous item's visibility.
            if(currentData.getIs_ad() == 1){
                holderTwo.textGd.setVisibility(View.VISIBLE);
                holderTwo.textName.setVisibility(View.GONE);
            }else{
                holderTwo.textGd.setVisibility(View.GONE);
                holderTwo.textName.setVisibility(View.VISIBLE);
            }
            // For video rows the cover image comes from cms_pic and is drawn into the player's own
            // thumbnail view, with default_icon as the fallback.
            GlideUtil.loadRoundImage(context,currentData.getCms_pic(),holderTwo.playerListVideo.thumbImageView, R.mipmap.default_icon);
        }else if(type == TYPE_THREE){
            holderThree.textName.setText(currentData.getAuthor());
            holderThree.textEye.setText(currentData.getView()+"");
            holderThree.textTime.setText(currentData.getCreate_time());
            if(currentData.getIs_top() == 1) {
                holderThree.textTitle.setSingleTagAndContent("置顶", " " + currentData.getCms_title());
            }else {
                holderThree.textTitle.setText(currentData.getCms_title());
            }
            if(currentData.getIs_ad() == 1){
                holderThree.textGd.setVisibility(View.VISIBLE);
                holderThree.textName.setVisibility(View.GONE);
            }else{
                holderThree.textGd.setVisibility(View.GONE);
                holderThree.textName.setVisibility(View.VISIBLE);
            }
            // TYPE_THREE always has exactly one image, so index 0 is the GIF, and it is loaded
            // with the GIF loader rather than the round loader.
            GlideUtil.loadImageGif(context,currentData.getContent_img().get(0),holderThree.textGif,R.mipmap.default_icon);
        }else if(type == TYPE_FOUR){
            holderFour.textName.setText(currentData.getAuthor());
            holderFour.textEye.setText(currentData.getView()+"");
            holderFour.textTime.setText(currentData.getCreate_time());
            if(currentData.getIs_top() == 1) {
                holderFour.textTitle.setSingleTagAndContent("置顶", " " + currentData.getCms_title());
            }else{
                holderFour.textTitle.setText(currentData.getCms_title());
            }
            if(currentData.getIs_ad() == 1){
                holderFour.textGd.setVisibility(View.VISIBLE);
                holderFour.textName.setVisibility(View.GONE);
            }else{
                holderFour.textGd.setVisibility(View.GONE);
                holderFour.textName.setVisibility(View.VISIBLE);
            }
            // Only the first image is shown, even when the item has two or more.
            GlideUtil.loadRoundImage(context,currentData.getContent_img().get(0),holderFour.imageOne,R.mipmap.default_icon);
        }else if(type == TYPE_FIVE){
            holderFive.textName.setText(currentData.getAuthor());
            holderFive.textEye.setText(currentData.getView()+"");
            holderFive.textTime.setText(currentData.getCreate_time());
            if(currentData.getIs_top() == 1) {
                holderFive.textTitle.setSingleTagAndContent("置顶", " " + currentData.getCms_title());
            }else{
                holderFive.textTitle.setText(currentData.getCms_title());
            }
            if(currentData.getIs_ad() == 1){
                holderFive.textGd.setVisibility(View.VISIBLE);
                holderFive.textName.setVisibility(View.GONE);
            }else{
                holderFive.textGd.setVisibility(View.GONE);
                holderFive.textName.setVisibility(View.VISIBLE);
            }
            // Reads indexes 0 to 2, so this branch needs at least three content images.
            GlideUtil.loadRoundImage(context,currentData.getContent_img().get(0),holderFive.imageOne,R.mipmap.default_icon);
            GlideUtil.loadRoundImage(context,currentData.getContent_img().get(1),holderFive.imageTwo,R.mipmap.default_icon);
            GlideUtil.loadRoundImage(context,currentData.getContent_img().get(2),holderFive.imageThree,R.mipmap.default_icon);
         }else{
            // TYPE_ONE has no media, so only the text fields and labels are set.
            holderOne.textName.setText(currentData.getAuthor());
            holderOne.textEye.setText(currentData.getView()+"");
            holderOne.textTime.setText(currentData.getCreate_time());
            if(currentData.getIs_top() == 1) {
                holderOne.textTitle.setSingleTagAndContent("置顶", " " + currentData.getCms_title());
            }else{
                holderOne.textTitle.setText(currentData.getCms_title());
            }
            if(currentData.getIs_ad() == 1){
                holderOne.textGd.setVisibility(View.VISIBLE);
                holderOne.textName.setVisibility(View.GONE);
            }else{
                holderOne.textGd.setVisibility(View.GONE);
                holderOne.textName.setVisibility(View.VISIBLE);
            }
        }
        // The same view is returned whether new or recycled, with its tag still holding the
        // holder.
        return convertView;
    }
    /**
     * Holder for item_hot_news_one, used for TYPE_ONE and for any type the other branches in
     * getView do not match.
     */
    class ViewHolderOne{//1个文字
        ImageView image;
        TagTextView textTitle;//标题
        TextView textName;//名字
        TextView textTop,textEye,textTime,textGd;//置顶，浏览数，发布时间，广告
    }
    /**
     * Holder for item_hot_news_two (TYPE_TWO), adding the video player whose thumbnail view also
     * shows the cover image.
     */
    class ViewHolderTwo{//1个视频
        ImageView image;
        TagTextView textTitle;//标题
        TextView textName;//名字
        TextView textTop,textEye,textTime,textGd;//置顶，浏览数，发布时间，广告
        JCVideoPlayerStandard playerListVideo;
    }
    /**
     * Holder for item_hot_news_three (TYPE_THREE); the GIF is shown in textGif.
     */
    class ViewHolderThree{//1个gif
        ImageView image;
        TagTextView textTitle;//标题
        TextView textName;//名字
        TextView textTop,textEye,textTime,textGd;//置顶，浏览数，发布时间，广告
        ImageView textGif;
    }

    /**
     * Holder for item_hot_news_four (TYPE_FOUR), with one image view for the first content image.
     */
    class ViewHolderFour{//1个图片
        ImageView image;
        TagTextView textTitle;//标题
        TextView textName;//名字
        TextView textTop,textEye,textTime,textGd;//置顶，浏览数，发布时间，广告
        ImageView imageOne;//图片
    }

    /**
     * Holder for item_hot_news_five (TYPE_FIVE), whose three image views take content images 0 to
     * 2 in order.
     */
    class ViewHolderFive{//3个图片
        ImageView image;
        TagTextView textTitle;//标题
        TextView textName;//名字
        TextView textTop,textEye,textTime,textGd;//置顶，浏览数，发布时间，广告
        ImageView imageOne,imageTwo,imageThree;//三个图片
    }

}
