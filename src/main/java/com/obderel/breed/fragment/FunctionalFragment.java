/*
 * Loads a permission-driven menu and shows it as a list of labelled sections, each holding a
 * four-column grid of entries. initData first asks the server whether the supply-chain section
 * applies and stores the answer in isShowSupply. Only on a "200" reply does it go on to fetch the
 * route tree, so the flag is set before the tree callback reads it. The tree callback rebuilds
 * routerList from the first data node's children, appends a locally built supply-chain section
 * when the flag is on, and hands the list to updateAdapter. convert binds each section to a nested
 * grid whose taps go through onClickGridItem, which maps an entry id to a toast.
 */
package com.obderel.breed.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obderel.breed.R;
import com.obderel.breed.base.RecyclerViewFragment;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyGridLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.bean.breed.RouterBean;
import com.obderel.lib_common.bean.breed.SuppleBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionalFragment extends RecyclerViewFragment<RouterBean.DataBean.ChildrenBeanX> {

    /**
     * Sections shown by the outer list; the route response clears it before refilling, so each
     * response rebuilds it from scratch.
     */
    private List<RouterBean.DataBean.ChildrenBeanX> routerList = new ArrayList<>();
    /**
     * Decides whether the supply-chain section is appended. Only the getSupple response writes it
     * and the route response reads it; it starts as false.
     */
    private boolean isShowSupply;

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    public void initData() {
        // Only the supply-flag request starts here; the route request is chained from its success
        // callback, so the two never run out of order.
        getSupple();
    }

    @Override
    public int getRVItemLayoutId() {
        return R.layout.breed_item_router_list;
    }

    @Override
    public void convert(ViewHolder holder, final RouterBean.DataBean.ChildrenBeanX childrenBeanX) {
        holder.setText(R.id.label_tv,childrenBeanX.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        // The tag marks a RecyclerView that already has its spacing decoration. RecyclerView sums
        // the offsets of all its decorations, so without the tag the bottom gap would grow from 20
        // to 40 after a second bind.
        if (recyclerView.getTag(R.id.recyclerView) == null) {
        recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The column comes from the adapter position modulo the four spans: position 6
                // gives 2, so that cell gets 10 on both sides. Columns 0 and 1 get only a left gap
                // and column 3 only a right gap.
                int position = parent.getChildAdapterPosition(view);
                // If the view has no adapter position, getChildAdapterPosition returns -1, and -1
                // % 4 is -1 in Java. No case matches, so only the bottom gap is set.
                switch (position % 4) {
                    case 0:
                    case 1:
                        outRect.left = 10;
                        break;
                    case 2:
                        outRect.left = 10;
                        outRect.right = 10;
                        break;
                    case 3:
                        outRect.right = 10;
                        break;
                }
                // Every cell, whatever its column, gets a 20 gap below it to separate the grid
                // rows.
                outRect.bottom = 20;
            }
        });
        }
        // A fresh adapter is built on each bind from this section's children, so the nested grid
        // matches whichever section is currently bound to the row.
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<RouterBean.DataBean.ChildrenBeanX.ChildrenBean>(
                mContext, R.layout.breed_item_router_item_list, childrenBeanX.getChildren()) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.breed_item_router_item_list, 0);
            }

            @Override
            public void convert(ViewHolder viewHolder, final RouterBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean) {
                viewHolder.setImage(R.id.icon_img,childrenBean.getApp_icon());
                viewHolder.setText(R.id.name_tv,childrenBean.getTitle());
                viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Only the entry id is passed on; the title and icon play no part in what
                        // a tap does.
                        onClickGridItem(childrenBean.getId());
                    }
                });
            }
        });
    }

    //判断是否显示供应链入口
    private void getSupple() {
        // retryWhen resubscribes on failure through RetryWithDelay, so onError is reached only
        // once the retries stop.
        ServerUtils.getBreedApi().getSupple()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuppleBean>(getActivity(),
                        RxErrorHandler.getInstance(), false,true) {
                    @Override
                    public void onNext(SuppleBean avoidBean) {
                        super.onNext(avoidBean);
                        // Codes are compared as strings. Any code other than "200" shows the
                        // reply's message and ends the chain there, so the route request is never
                        // made.
                        if ("200".equals(avoidBean.getCode())){
                            // Only a data value of exactly "1" enables the section; "0", any other
                            // value or null turns it off.
                            if ("1".equals(avoidBean.getData())){
                                isShowSupply = true;
                            }else {
                                isShowSupply = false;
                            }
                            // Called only after isShowSupply is written, because the route
                            // callback reads the flag to decide whether to append the supply-chain
                            // section.
                            getRouters_app();
                        }else {
                            ToastUtil.initToast(avoidBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure the error is only logged: isShowSupply keeps its
                        // previous value and no route request is made.
                        super.onError(e);
                        try {
                            LogUtils.e("供应链入口是否显示接口异常："+e.getMessage());
                        }catch (Exception e1){
                        }
                    }
                });
    }

    private void getRouters_app() {
        ServerUtils.getBreedApi().getRouters_app()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<RouterBean>(getActivity(),
                        RxErrorHandler.getInstance(), false,true) {
                    @Override
                    public void onNext(RouterBean info) {
                        super.onNext(info);
                        // Clearing first means a repeated response replaces the sections instead
                        // of appending duplicates.
                        routerList.clear();
                        if ("200".equals(info.getCode())){
                            if (info.getData() != null && info.getData().size() > 0){
                                // Only the first top-level data node is used; its children become
                                // the sections, and any further nodes are ignored.
                                routerList.addAll(((RouterBean.DataBean) info.getData().get(0)).getChildren());
                            }
                        }else {
                            // A non-200 reply is only logged and the method carries on, so with
                            // the flag on, the supply-chain section can still appear on its own.
                            LogUtils.e("=="+"getRouters_app"+"=="+info.getMsg());
                        }
                        // The supply-chain section is built here rather than fetched, and it is
                        // added after the server sections, so it is always the last row.
                        if (isShowSupply){
                            //供应链
                            RouterBean.DataBean.ChildrenBeanX supply = new RouterBean.DataBean.ChildrenBeanX();
                            supply.setTitle("供应链");

                            List<RouterBean.DataBean.ChildrenBeanX.ChildrenBean> supplyList = new ArrayList<>();
                            RouterBean.DataBean.ChildrenBeanX.ChildrenBean salesOut = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
                            salesOut.setTitle("销售出库单");
                            // Ids "24" and "25" match cases in onClickGridItem, which is how taps
                            // on these two local entries are handled.
                            salesOut.setId("24");
                            salesOut.setApp_icon(
                                    "https://img.host.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
                            supplyList.add(salesOut);

                            RouterBean.DataBean.ChildrenBeanX.ChildrenBean customerGuarantee = new RouterBean.DataBean.ChildrenBeanX.ChildrenBean();
                            customerGuarantee.setTitle("客户档案");
                            customerGuarantee.setId("25");
                            customerGuarantee.setApp_icon(
                                    "https://img.host.example/%E5%9B%BE%E5%B1%82%204%20%E6%8B%B7%E8%B4%9D@2x.png");
                            supplyList.add(customerGuarantee);

                            supply.setChildren(supplyList);

                            routerList.add(supply);
                        }
                        // With neither server sections nor the supply-chain section, the adapter
                        // is not updated and a toast asks the user to get permissions assigned
                        // first.
                        if (routerList.size() > 0){
                            updateAdapter(routerList);
                        }else {
                            ToastUtil.initToast("请您先去分配权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            // Errors are only logged; routerList and the adapter are left as they
                            // were.
                            LogUtils.e("获取权限节点接口异常："+e.getMessage());
                        }catch (Exception e1){
                        }
                    }
                });
    }

    private void onClickGridItem(String id) {
        // A switch on a String throws NullPointerException for a null id, and an id with no case
        // does nothing. Each listed id shows a toast with its entry's title; for example "24"
        // shows 销售出库单.
        switch (id){
                case "27":
                    //产蛋报表
                    ToastUtil.initToast("产蛋报表");
                    break;
                case "28":
                    //育成报表
                    ToastUtil.initToast("育成报表");
                    break;
                case "2427":
                    //生产日报
                    ToastUtil.initToast("生产日报");
                    break;
                case "2429":
                    //指标分析
                    ToastUtil.initToast("指标分析");
                    break;
                case "1974":
                    //进鸡批次单
                    ToastUtil.initToast("进鸡批次单");
                    break;
                case "1975":
                    //转群单
                    ToastUtil.initToast("转群单");
                    break;
                case "1976":
                    //群淘单
                    ToastUtil.initToast("群淘单");
                    break;
                case "1981":
                    //生产日报记录单
                    ToastUtil.initToast("生产日报记录单");
                    break;
                case "1982":
                    //异常记录
                    ToastUtil.initToast("异常记录");
                    break;
                case "1984":
                    //日体重记录
                    ToastUtil.initToast("日体重记录");
                    break;
                case "1985":
                    //周均匀度记录
                    ToastUtil.initToast("周均匀度记录");
                    break;
                case "1986":
                    //副产品出库
                    ToastUtil.initToast("副产品出库");
                    break;
                case "1987":
                    //温度记录
                    ToastUtil.initToast("温度记录");
                    break;
                case "1988":
                    //光照记录
                    ToastUtil.initToast("光照记录");
                    break;
                case "29":
                    //物料档案
                    ToastUtil.initToast("物料档案");
                    break;
                case "1992":
                    //固定成本
                    ToastUtil.initToast("固定成本");
                    break;
                case "1993":
                    //变动成本
                    ToastUtil.initToast("变动成本");
                    break;
                case "1995":
                    //卖鸡收入
                    ToastUtil.initToast("卖鸡收入");
                    break;
                case "1996":
                    //鸡蛋收入
                    ToastUtil.initToast("鸡蛋收入");
                    break;
                case "1997":
                    //鸡粪收入
                    ToastUtil.initToast("鸡粪收入");
                    break;
                case "1998":
                    //其他收入
                    ToastUtil.initToast("其他收入");
                    break;
                case "2002":
                    //批次利润
                    ToastUtil.initToast("批次利润");
                    break;
                case "2003":
                    //鸡场利润
                    ToastUtil.initToast("鸡场利润");
                    break;
                case "2004":
                    //用药记录
                    ToastUtil.initToast("用药记录");
                    break;
                case "2005":
                    //免疫记录
                    ToastUtil.initToast("免疫记录");
                    break;
                case "2007":
                    //鸡舍消毒
                    ToastUtil.initToast("鸡舍消毒");
                    break;
                case "2008":
                    //剖检记录
                    ToastUtil.initToast("剖检记录");
                    break;
                case "2009":
                    //公共消毒
                    ToastUtil.initToast("公共消毒");
                    break;
                case "2010":
                    //抗体检测
                    ToastUtil.initToast("抗体检测");
                    break;
                case "2046":
                    //批次全程记录
                    ToastUtil.initToast("批次全程记录");
                    break;
                case "26":
                    //应用市场
                    ToastUtil.initToast("应用市场");
                    break;
                case "24":
                    //销售出库单
                    ToastUtil.initToast("销售出库单");
                    break;
                case "25":
                    //客户档案
                    ToastUtil.initToast("客户档案");
                    break;
                case "30":
                    //供应商档案
                    ToastUtil.initToast("供应商档案");
                    break;

        }
    }
}
