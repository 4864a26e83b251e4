/*
 * Shows the fourth, shorter icon page as a grid and posts a FaceBean typed "FACE" with the tapped
 * cell's tag on the default EventBus. The one-argument constructor inflates the layout, finds the
 * GridView, listens for item clicks, and builds the parallel id and tag lists before setting the
 * adapter. Since a tap is resolved by its position in the tag list, both lists must stay equal in
 * length and order.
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

public class FaceView4 extends RelativeLayout implements AdapterView.OnItemClickListener{

    private CommonAdapter<Integer> adapter;
    /**
     * Eleven drawable ids, with the delete icon last at index 10.
     */
    private List<Integer> imgIds;
    /**
     * Eleven tags matching imgIds by index, ending in "[del]".
     */
    private List<String> tags;
    private Context mContext;
    private GridView face_fr4_gv;

    public FaceView4(Context context) {
        super(context);
        mContext = context;
        // Adds the page's children to this layout; the returned root is this layout, which holds
        // the grid.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_face_4,this,true);
        face_fr4_gv = view.findViewById(R.id.face_fr4_gv);
        face_fr4_gv.setOnItemClickListener(this);
        // Depends on face_fr4_gv being assigned first, because addAdapter sets the adapter on it.
        addData();
    }

    /**
     * Stores the context only; the grid, lists and adapter are left null.
     */
    public FaceView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void addData(){
        imgIds = new ArrayList<>();
        imgIds.add(R.drawable.d_dalian);
        imgIds.add(R.drawable.d_shayan);
        imgIds.add(R.drawable.d_zhutou);
        imgIds.add(R.drawable.d_xiongmao);
        imgIds.add(R.drawable.d_tuzi);
        imgIds.add(R.drawable.d_jingxi);
        imgIds.add(R.drawable.d_leiben);
        imgIds.add(R.drawable.d_maimeng);
        imgIds.add(R.drawable.d_penxue);
        imgIds.add(R.drawable.d_wunai);
        imgIds.add(R.drawable.d_delete);
        tags=new ArrayList<>();
        tags.add("[打脸]");
        tags.add("[傻眼]");
        tags.add("[猪头]");
        tags.add("[熊猫]");
        tags.add("[兔子]");
        tags.add("[惊喜]");
        tags.add("[泪奔]");
        tags.add("[卖萌]");
        tags.add("[喷血]");
        tags.add("[无奈]");
        tags.add("[del]");
        addAdapter();
    }

    private void addAdapter(){
        adapter = new CommonAdapter<Integer>(mContext,imgIds,R.layout.face_grid_view_item) {
            @Override
            public void convert(ViewHolder holder, Integer item, int position) {
                // Indexes the adapter's own backing list, so the id equals item.
                holder.setImageResourceForLocal2(R.id.face_item_iv,imgIds.get(position));
            }
        };
        face_fr4_gv.setAdapter(adapter);
    }

    /**
     * Position indexes tags: tapping cell 10, the last one, posts "[del]", while cell 0 posts the
     * first tag.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FaceBean faceBean = new FaceBean();
        faceBean.setType("FACE");
        faceBean.setTag(tags.get(position));
        EventBus.getDefault().post(faceBean);
    }
}
