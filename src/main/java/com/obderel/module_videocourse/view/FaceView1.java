/*
 * Shows one page of emoji-style icons in a grid and, when a cell is tapped, posts a FaceBean
 * carrying that cell's text tag on the default EventBus. The one-argument constructor inflates the
 * layout, finds the GridView, registers this view as its click listener, then fills two parallel
 * lists (image resource ids and tags) and binds the adapter. The two lists must keep the same
 * length and order, because a tap's grid position is used to look up the tag that belongs to the
 * image drawn there.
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

public class FaceView1 extends RelativeLayout implements AdapterView.OnItemClickListener{

    private CommonAdapter<Integer> adapter;
    /**
     * Drawable ids, one per grid cell; index i pairs with tags.get(i), and the final entry is the
     * delete icon.
     */
    private List<Integer> imgIds;
    /**
     * Text tags sent on tap, in the same order and count as imgIds, ending with "[del]" for the
     * delete cell.
     */
    private List<String> tags;
    private Context mContext;
    private GridView face_fr1_gv;

    public FaceView1(Context context) {
        super(context);
        mContext = context;
        // With attachToRoot true the inflated children are added to this RelativeLayout and the
        // returned view is this layout, so the lookup below searches those children.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_face_1,this,true);
        face_fr1_gv = view.findViewById(R.id.face_fr1_gv);
        face_fr1_gv.setOnItemClickListener(this);
        // Runs after the grid field is assigned, because addAdapter calls setAdapter on it.
        addData();
    }

    /**
     * Only stores the context: no layout is inflated, and the grid, lists and adapter stay null.
     */
    public FaceView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Builds 21 image ids and 21 tags in matching order, then hands them to the grid.
     */
    private void addData(){
        imgIds = new ArrayList<>();
        imgIds.add(R.drawable.d_buhao);
        imgIds.add(R.drawable.d_huanyin);
        imgIds.add(R.drawable.d_hao);
        imgIds.add(R.drawable.d_jirou);
        imgIds.add(R.drawable.d_jiuni);
        imgIds.add(R.drawable.d_quan);
        imgIds.add(R.drawable.d_shang);
        imgIds.add(R.drawable.d_woquan);
        imgIds.add(R.drawable.d_xia);
        imgIds.add(R.drawable.d_yes);
        imgIds.add(R.drawable.d_hehe);
        imgIds.add(R.drawable.d_xixi);
        imgIds.add(R.drawable.d_haha);
        imgIds.add(R.drawable.d_aini);
        imgIds.add(R.drawable.d_wabishi);
        imgIds.add(R.drawable.d_chijing);
        imgIds.add(R.drawable.d_yun);
        imgIds.add(R.drawable.d_lei);
        imgIds.add(R.drawable.d_chanzui);
        imgIds.add(R.drawable.d_heng);
        imgIds.add(R.drawable.d_delete);
        tags = new ArrayList<>();
        tags.add("[不好]");
        tags.add("[欢迎]");
        tags.add("[好好]");
        tags.add("[肌肉]");
        tags.add("[就你]");
        tags.add("[拳头]");
        tags.add("[楼上]");
        tags.add("[握拳]");
        tags.add("[楼下]");
        tags.add("[yesyes]");
        tags.add("[呵呵]");
        tags.add("[嘻嘻]");
        tags.add("[哈哈]");
        tags.add("[爱你]");
        tags.add("[挖鼻屎]");
        tags.add("[吃惊]");
        tags.add("[晕]");
        tags.add("[泪]");
        tags.add("[馋嘴]");
        tags.add("[哼]");
        tags.add("[del]");
        addAdapter();
    }

    private void addAdapter(){
        adapter = new CommonAdapter<Integer>(mContext,imgIds,R.layout.face_grid_view_item) {
            @Override
            public void convert(ViewHolder holder, Integer item, int position) {
                // Reads imgIds by position; it is the same list given to the adapter, so the value
                // equals item.
                holder.setImageResourceForLocal2(R.id.face_item_iv,imgIds.get(position));
            }
        };
        face_fr1_gv.setAdapter(adapter);
    }

    /**
     * Indexes tags directly with the tapped position, so position 0 posts the first tag and
     * position 20, the last cell, posts "[del]"; any subscriber for FaceBean on the default bus
     * receives it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FaceBean faceBean = new FaceBean();
        faceBean.setType("FACE");
        faceBean.setTag(tags.get(position));
        EventBus.getDefault().post(faceBean);
    }
}
