/*
 * Presents a third grid page of icons and turns each tap into a FaceBean, typed "FACE" and tagged
 * with the tapped cell's text, posted on the default EventBus for any subscriber. The one-argument
 * constructor inflates the page, looks up the GridView, sets this view as its click listener, then
 * builds the parallel id and tag lists and wires the adapter. Because taps are resolved by
 * position, the image list and the tag list must be the same length and kept in the same order.
 */
package com.obderel.module_videocourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.adapter.CommonAdapter;
import com.obderel.module_videocourse.adapter.ViewHolder;
import com.obderel.module_videocourse.bean.FaceBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceView3 extends RelativeLayout implements AdapterView.OnItemClickListener{

    private CommonAdapter<Integer> adapter;
    /**
     * Icon drawable ids in display order; index 20 is the delete icon.
     */
    private List<Integer> imgIds;
    /**
     * Tag text per cell, matched by index to imgIds; the last entry "[del]" pairs with the delete
     * icon.
     */
    private List<String> tags;
    private Context mContext;
    private GridView face_fr3_gv;

    public FaceView3(Context context) {
        super(context);
        mContext = context;
        // The inflated children are attached to this layout, and the call returns this layout, so
        // the grid lookup below searches it.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_face_3,this,true);
        face_fr3_gv = view.findViewById(R.id.face_fr3_gv);
        face_fr3_gv.setOnItemClickListener(this);
        // Called only after the grid reference exists, since addAdapter ends by setting the grid's
        // adapter.
        addData();
    }

    /**
     * Used when the view is created from XML attributes; it records the context but builds no
     * grid, lists or adapter.
     */
    public FaceView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Populates 21 drawable ids and 21 tags in lockstep, then creates the adapter over the id
     * list.
     */
    private void addData(){
        imgIds = new ArrayList<>();
        imgIds.add(R.drawable.d_qinqin);
        imgIds.add(R.drawable.d_numa);
        imgIds.add(R.drawable.d_taikaixin);
        imgIds.add(R.drawable.d_landelini);
        imgIds.add(R.drawable.d_youhengheng);
        imgIds.add(R.drawable.d_zuohengheng);
        imgIds.add(R.drawable.d_xu);
        imgIds.add(R.drawable.d_weiqu);
        imgIds.add(R.drawable.d_tu);
        imgIds.add(R.drawable.d_kelian);
        imgIds.add(R.drawable.d_dahaqi);
        imgIds.add(R.drawable.d_jiyan);
        imgIds.add(R.drawable.d_shiwang);
        imgIds.add(R.drawable.d_ding);
        imgIds.add(R.drawable.d_yiwen);
        imgIds.add(R.drawable.d_kun);
        imgIds.add(R.drawable.d_ganmao);
        imgIds.add(R.drawable.d_baibai);
        imgIds.add(R.drawable.d_heixian);
        imgIds.add(R.drawable.d_yinxian);
        imgIds.add(R.drawable.d_delete);
        tags = new ArrayList<>();
        tags.add("[亲亲]");
        tags.add("[怒骂]");
        tags.add("[太开心]");
        tags.add("[懒得理你]");
        tags.add("[右哼哼]");
        tags.add("[左哼哼]");
        tags.add("[嘘]");
        tags.add("[委屈]");
        tags.add("[吐]");
        tags.add("[可怜]");
        tags.add("[打哈气]");
        tags.add("[挤眼]");
        tags.add("[失望]");
        tags.add("[顶]");
        tags.add("[疑问]");
        tags.add("[困]");
        tags.add("[感冒]");
        tags.add("[拜拜]");
        tags.add("[黑线]");
        tags.add("[阴险]");
        tags.add("[del]");
        addAdapter();
    }

    private void addAdapter(){
        adapter = new CommonAdapter<Integer>(mContext,imgIds,R.layout.face_grid_view_item) {
            @Override
            public void convert(ViewHolder holder, Integer item, int position) {
                // Uses position against imgIds, the list backing the adapter, which yields the
                // same value as item.
                holder.setImageResourceForLocal2(R.id.face_item_iv,imgIds.get(position));
            }
        };
        face_fr3_gv.setAdapter(adapter);
    }

    /**
     * The tapped position indexes tags, so tapping cell 0 posts the first tag and cell 20 posts
     * "[del]".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FaceBean faceBean = new FaceBean();
        faceBean.setType("FACE");
        faceBean.setTag(tags.get(position));
        EventBus.getDefault().post(faceBean);
    }
}
