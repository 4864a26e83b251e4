/*
 * Shows a grid of teachers fetched through the presenter and opens a teacher's detail screen on
 * tap. init finds the views, builds the adapter over the datas list, then asks the presenter to
 * load. The presenter calls back getVideoTeacherNewResult, which adds the teachers to datas and
 * refreshes the grid. Each cell's click routes to the details route with the teacher's teach_id as
 * the "teach_id" extra, the key the details screen's injector reads.
 */
package com.obderel.module_videocourse.activity.goldteacher;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.videocourse.GoldTeacherBean;
import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_videocourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 金牌名师
 */
public class GoldTeacherActivity extends BaseActivity<GoldTeacherActivityCon.View,GoldTeacherActivityCon.Presenter> implements GoldTeacherActivityCon.View {

    private TitleView mTitleView;
    private RecyclerView listGridviewRV;

    private CommonRecyclerViewAdapter<GoldTeacherBean.DataBean> mAdapter;
    /**
     * Backing list passed to the adapter constructor; the result callback adds to it and then
     * notifies the adapter.
     */
    private List<GoldTeacherBean.DataBean> datas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_gold_teacher;
    }

    @Override
    public GoldTeacherActivityCon.Presenter createPresenter() {
        return new GoldTeacherActivityPre(this);
    }

    @Override
    public void init() {
        // Order matters: initAdapter uses listGridviewRV, which initView finds. The load starts
        // last so that mAdapter exists when getVideoTeacherNewResult calls notifyDataSetChanged on
        // it.
        initView();
        initAdapter();
        // Passes true for show_loading and false for cancelable; the presenter forwards both to
        // its RequestCallback.
        getPresenter().getVideoTeacherNew(true,false);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view_activity_gold_teacher);
        listGridviewRV = (RecyclerView) findViewById(R.id.list_activity_gold_teacher_gridview);

        mTitleView.setTitleText("金牌名师");
        mTitleView.setLeftFinish(this);
    }

    private void initAdapter() {
        listGridviewRV.setLayoutManager(new FullyGridLayoutManager(this,3));
        listGridviewRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 40 raw pixels, not dp, under every cell, so the on-screen gap between rows
                // changes with screen density.
                outRect.bottom = 40;
            }
        });
        mAdapter = new CommonRecyclerViewAdapter<GoldTeacherBean.DataBean>(this,R.layout.video_item_gold_teacher_gridview,datas) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Builds each holder from the same item layout id that was given to the
                // constructor.
                return ViewHolder.get(mContext,null,parent,R.layout.video_item_gold_teacher_gridview,0);
            }

            @Override
            public void convert(ViewHolder holder, GoldTeacherBean.DataBean goldTeacherBean) {
                holder.setText(R.id.name_gold_teacher_item_tv,goldTeacherBean.getTeach_name());
                ImageView avatar_gold_teacher_item_img = (ImageView) holder.getView(R.id.avatar_gold_teacher_item_img);
                GlideUtil.CircleBorderLoadImage(mContext,goldTeacherBean.getCover(),avatar_gold_teacher_item_img,0, Color.TRANSPARENT);

                holder.setOnClickListener(R.id.item_gold_teacher_rl, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The "teach_id" key must match the getStringExtra key in the details
                        // activity's injector, or teach_id arrives there as null.
                        ARouter.getInstance().build("/videocourse/GoldTeacherDetailsActivity").withString("teach_id",goldTeacherBean.getTeach_id()).navigation();
                    }
                });
            }
        };

        listGridviewRV.setAdapter(mAdapter);
    }

    @Override
    public void getVideoTeacherNewResult(List<GoldTeacherBean.DataBean> list) {
        // Appends rather than replaces: nothing here clears datas, so each result call adds its
        // teachers after those already shown.
        datas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public GoldTeacherActivityCon.View createView() {
        return this;
    }
}
