/*
 * Builds a second page of icons as a grid inside this RelativeLayout and reports taps by posting a
 * FaceBean with type "FACE" and the matching tag on the default EventBus. Construction runs in a
 * fixed order: inflate the page layout, locate its GridView, attach this view as the item-click
 * listener, fill the image-id and tag lists, and finally create and set the adapter. Each tag must
 * sit at the same index as its image, since the click handler uses the grid position to choose the
 * tag.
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

public class FaceView2 extends RelativeLayout implements AdapterView.OnItemClickListener{

    private CommonAdapter<Integer> adapter;
    /**
     * Resource ids for the 21 cells; the last one is the delete icon.
     */
    private List<Integer> imgIds;
    /**
     * Tags parallel to imgIds; tags.get(i) is what gets posted when cell i is tapped.
     */
    private List<String> tags;
    private Context mContext;
    private GridView face_fr2_gv;

    public FaceView2(Context context) {
        super(context);
        mContext = context;
        // Attaching to this layout makes the returned view this layout itself, which holds the
        // grid found next.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_face_2,this,true);
        face_fr2_gv = view.findViewById(R.id.face_fr2_gv);
        face_fr2_gv.setOnItemClickListener(this);
        // Needs face_fr2_gv already set, since the adapter is attached to it at the end of the
        // chain.
        addData();
    }

    /**
     * Keeps only the context; no children are inflated and the grid and lists remain null.
     */
    public FaceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Fills 21 ids and 21 tags, one pair per cell, and ends with the delete entry in both lists.
     */
    private void addData(){
        imgIds = new ArrayList<>();
        imgIds.add(R.drawable.d_keai);
        imgIds.add(R.drawable.d_nu);
        imgIds.add(R.drawable.d_han);
        imgIds.add(R.drawable.d_haixiu);
        imgIds.add(R.drawable.d_shuijiao);
        imgIds.add(R.drawable.d_qian);
        imgIds.add(R.drawable.d_touxiao);
        imgIds.add(R.drawable.d_xiaoku);
        imgIds.add(R.drawable.d_doge);
        imgIds.add(R.drawable.d_zhuakuang);
        imgIds.add(R.drawable.d_miao);
        imgIds.add(R.drawable.d_ku);
        imgIds.add(R.drawable.d_shuai);
        imgIds.add(R.drawable.d_bizui);
        imgIds.add(R.drawable.d_bishi);
        imgIds.add(R.drawable.d_huaxin);
        imgIds.add(R.drawable.d_guzhang);
        imgIds.add(R.drawable.d_beishang);
        imgIds.add(R.drawable.d_sikao);
        imgIds.add(R.drawable.d_shengbing);
        imgIds.add(R.drawable.d_delete);
        tags = new ArrayList<>();
        tags.add("[可爱]");
        tags.add("[怒]");
        tags.add("[汗]");
        tags.add("[害羞]");
        tags.add("[睡觉]");
        tags.add("[钱]");
        tags.add("[偷笑]");
        tags.add("[笑cry]");
        tags.add("[doge]");
        tags.add("[抓狂]");
        tags.add("[喵喵]");
        tags.add("[酷]");
        tags.add("[衰]");
        tags.add("[闭嘴]");
        tags.add("[鄙视]");
        tags.add("[花心]");
        tags.add("[鼓掌]");
        tags.add("[悲伤]");
        tags.add("[思考]");
        tags.add("[生病]");
        tags.add("[del]");
        addAdapter();
    }

    private void addAdapter(){
        adapter = new CommonAdapter<Integer>(mContext,imgIds,R.layout.face_grid_view_item) {
            @Override
            public void convert(ViewHolder holder, Integer item, int position) {
                // Looks the id up by position in the same list the adapter holds, so it matches
                // the item argument.
                holder.setImageResourceForLocal2(R.id.face_item_iv,imgIds.get(position));
            }
        };
        face_fr2_gv.setAdapter(adapter);
    }

    /**
     * A tap at position p posts tags.get(p); for example position 20 posts "[del]" and position 8
     * posts the ninth tag.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FaceBean faceBean = new FaceBean();
        faceBean.setType("FACE");
        faceBean.setTag(tags.get(position));
        EventBus.getDefault().post(faceBean);
    }
}
