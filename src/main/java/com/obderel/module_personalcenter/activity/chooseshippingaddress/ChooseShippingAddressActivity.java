/*
 * Shows the user's shipping addresses and hands the chosen one to EventBus listeners, then closes.
 * The presenter fetches the list. getAddressListResult moves the default entry to the front, makes
 * a lone non-default address the default, or opens the add screen when no list comes back. addData
 * then binds the rows. Tapping a row posts that address. Back or the title's left button posts the
 * entry at posi, which is the last bound row whose id matched the addressId extra. Add and modify
 * screens start for a result, and a 1001 result or a matching EventBus string reloads the list.
 */
package com.obderel.module_personalcenter.activity.chooseshippingaddress;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewPositionAdataper;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.common.MallAddressListBean;
import com.obderel.lib_common.utils.NoFastClickUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own View: createView returns this, so presenter callbacks land on the methods below.
 */
public class ChooseShippingAddressActivity extends BaseActivity<ChooseShippingAddressActivityCon.View,ChooseShippingAddressActivityCon.Presenter> implements ChooseShippingAddressActivityCon.View{

    TitleView title_view;

    Button add_new_address;

    RecyclerView mall_address_list;

    LinearLayout no_address;

    /**
     * Current address list, replaced by each non-empty result and read by row binding, row click
     * listeners and the back handlers.
     */
    private List<MallAddressListBean.DataBean> datas;
    /**
     * Holds the default entry while it is moved to the front of datas.
     */
    private MallAddressListBean.DataBean mallAddressListGsonBeanDataBean;
    private String ticket;
    private CommonRecyclerViewPositionAdataper<MallAddressListBean.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_mall_address_list;
    }

    @Override
    public ChooseShippingAddressActivityCon.Presenter createPresenter() {
        return new ChooseShippingAddressActivityPre(this);
    }

    @Override
    public void init() {
        // Id of the address to show as checked; it is 0 when the extra is absent, so no row
        // matches unless an address has id 0.
        addressId = getIntent().getIntExtra("addressId", 0);
        initView();
    }

    /**
     * Index posted on back; it stays 0 until a bound row's id equals addressId, so with no match
     * the first address is returned.
     */
    private int posi = 0;
    private int addressId;
    private void initView() {
        title_view = findViewById(R.id.title_view);
        mall_address_list = findViewById(R.id.mall_address_list);
        no_address = findViewById(R.id.no_address);
        add_new_address = findViewById(R.id.add_new_address);

        title_view.setTitleText("选择收货地址");
        title_view.setLeftFinish(this);
        // The left button posts the checked address before finishing, so callers get a selection
        // even without a row tap; the bounds check covers a null list.
        title_view.setLeftListenter(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                LogUtil.i("==setLeftListenter==","-----------------------");
                if (datas != null && posi < datas.size()){
                    EventBus.getDefault().post(datas.get(posi));
                }
                finish();
            }
        });
        // First load; the result arrives in getAddressListResult.
        getPresenter().getAddressList(true,false);

        findViewById(R.id.add_new_address).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = null;
                Postcard postcard = ARouter.getInstance().build("/personalcenter/AddAddressActivity");
                // completion resolves the route to its activity class and extras, so a plain
                // Intent can be started for a result instead of using ARouter navigation.
                LogisticsCenter.completion(postcard);
                intent = new Intent(ChooseShippingAddressActivity.this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                // Request code 0; onActivityResult checks only the result code.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 填充数据
     */
    private void addData() {
        mall_address_list.setLayoutManager(new LinearLayoutManager(this));
        // The decoration is added only before the first adapter exists, because each
        // addItemDecoration call stacks another divider; the adapter itself is rebuilt on every
        // call.
        if (adapter == null) {
            // A 4dp page_bg gap between rows, with none above the first row or below the last.
            mall_address_list.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                    .color(getResources().getColor(R.color.page_bg))
                    .thickness(UnitUtil.dip2px(this, 4))
                    .firstLineVisible(false)
                    .lastLineVisible(false)
                    .create());
        }
        // Rows are filled from datas by position, not from the item argument o.
        adapter = new CommonRecyclerViewPositionAdataper<MallAddressListBean.DataBean>(this, R.layout.choose_address_list_item, datas) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = ViewHolder.get(mContext, null, parent, R.layout.choose_address_list_item, 0);
                return viewHolder;
            }

            @Override
            public void convert(ViewHolder holder, MallAddressListBean.DataBean o, final int position) {
                LogUtil.d("address", "address");
                holder.setText(R.id.address_name, datas.get(position).getName());
                holder.setText(R.id.address_phone, datas.get(position).getPhone());
                holder.setText(R.id.address_address, datas.get(position).getAddr());
                TextView defaultSignTv = holder.getView(R.id.default_sign_tv);
                ImageView chooseIcon = holder.getView(R.id.address_choose_icon);
                LinearLayout chooseLayout = holder.getView(R.id.address_choose_layout);
                LinearLayout modifyLayout = holder.getView(R.id.address_modify_layout);

                //默认地址
                if ("1".equals(datas.get(position).getStatus())) {
                    defaultSignTv.setVisibility(View.VISIBLE);
                } else {
                    defaultSignTv.setVisibility(View.GONE);
                }

                // Marks the row matching addressId and records its index in posi; posi only
                // changes when such a row is bound.
                if (datas.get(position).getId() == addressId){
                    chooseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.checken_group_state_check_true));
                    posi = position;
                }else {
                    chooseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.checken_group_state_check_false));
                }

                //选择当前地址
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipped when isFastClick reports a repeated tap.
                        if (!NoFastClickUtil.isFastClick()){
                            LogUtil.i("==onClick==","-----------------------");
                            // Listeners receive the DataBean itself, and the screen closes right
                            // after posting.
                            EventBus.getDefault().post(datas.get(position));
                            finish();
                        }
                    }
                });

                //修改地址
                modifyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NoFastClickUtil.isFastClick()){
                            Intent intent = null;
                            // Passes the row's fields as string extras, with the numeric id
                            // converted by String.valueOf.
                            Postcard postcard = ARouter.getInstance().build("/personalcenter/ModifyAddressActivity").
                                    withString("name",datas.get(position).getName()).
                                    withString("phone",datas.get(position).getPhone()).
                                    withString("province",datas.get(position).getProvince()).
                                    withString("city",datas.get(position).getCity()).
                                    withString("county",datas.get(position).getCounty()).
                                    withString("address",datas.get(position).getAddr()).
                                    withString("addressId",String.valueOf(datas.get(position).getId()));
                            LogisticsCenter.completion(postcard);
                            intent = new Intent(ChooseShippingAddressActivity.this, postcard.getDestination());
                            intent.putExtras(postcard.getExtras());
                            startActivityForResult(intent, 0);
                        }
                    }
                });
            }
        };
        mall_address_list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers String events here; only the name DjMallAddressListActivity triggers a
     * reload, and any other name is ignored.
     */
    @Subscribe
    public void onFresh(String activityName) {
        if (activityName.equals("DjMallAddressListActivity")) {//修改成功刷新数据
            getPresenter().getAddressList(true,false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加成功刷新界面
        if (resultCode == 1001) {
            getPresenter().getAddressList(true,false);
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The post and finish run only when isFastClick reports no rapid repeat.
        if (!NoFastClickUtil.isFastClick()){
            LogUtil.i("==onBackPressed==", "-----------------------");
            if (datas != null && posi < datas.size()){
                EventBus.getDefault().post(datas.get(posi));
            }
            finish();
        }
    }

    @Override
    public void getAddressListResult(List<MallAddressListBean.DataBean> data){
        // An empty non-null list matches neither branch, so the screen stays as it was.
        if (data != null && data.size()!=0){
            no_address.setVisibility(View.GONE);
            mall_address_list.setVisibility(View.VISIBLE);
            int size = data.size();
            datas = data;
            LogUtil.i("==getMallAddressList==", "--1--" + datas.toString());

            //如果只有一个地址,并且当前的地址不是默认的,那么就将其设置为默认地址
            if (size == 1 && "0".equals(datas.get(0).getStatus())) {
                getPresenter().setDefaultAddress(String.valueOf(datas.get(0).getId()), "1", true, false);
                getPresenter().getAddressList(true, false);
            } else {
                // Each status "1" entry is removed and reinserted at index 0, and because the size
                // stays the same, i stays in range. For [A, B(default), C] the list becomes [B, A,
                // C].
                if (size > 1){
                    for (int i = 0; i < size; i++) {
                        if ("1".equals(datas.get(i).getStatus())) {
                            mallAddressListGsonBeanDataBean = datas.get(i);
                            //把默认地址拿出来,然后再在第一个位置上添加
                            datas.remove(i);
                            //往集合第一个位置添加数据
                            datas.add(0,mallAddressListGsonBeanDataBean);
                        }
                    }
                }

                LogUtil.i("==getMallAddressList==", "--2--" + datas.toString());
                addData();
            }
        }else if (data == null){
            // A null list is treated as no addresses: an empty list is bound, the placeholder is
            // shown and the add screen is opened.
            datas = new ArrayList<>();
            datas.clear();
            addData();
            no_address.setVisibility(View.VISIBLE);
            mall_address_list.setVisibility(View.GONE);
            //直接跳转到添加地址的界面
            ARouter.getInstance().build("/personalcenter/AddAddressActivity").navigation();
        }
    }

    @Override
    public void setDefaultAddressResult(){
        //获取新的地址信息
        datas.clear();
        // Runs after a successful default change; the list is emptied and fetched again so
        // statuses and order come from the server.
        getPresenter().getAddressList(true,false);
    }

    @Override
    public ChooseShippingAddressActivityCon.View createView() {
        return this;
    }

}
