/*
 * Shows the user's saved shipping addresses with the default first, and lets the user set a
 * default, delete, edit or add one. Each change goes through the presenter. Every result callback
 * clears or replaces datas and requests the list again, and addData rebuilds the adapter from a
 * reply. A single non-default address is made default automatically, and a null list opens the add
 * screen. A "DjMallAddressListActivity" string on EventBus, or result code 1001 from the edit
 * screen, also reloads the list. Registration happens in init and is undone in onDestroy.
 */
package com.obderel.module_personalcenter.activity.addresslist;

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
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_personalcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity<AddressListActivityCon.View, AddressListActivityCon.Presenter> implements AddressListActivityCon.View {
    TitleView title_view;
    RecyclerView mall_address_list;
    LinearLayout no_address;
    Button add_new_address;
    /**
     * The list being shown; each non-empty reply replaces it, and the row click handlers read it
     * by position when clicked, not when bound.
     */
    private List<MallAddressListBean.DataBean> datas;
    /**
     * Scratch holder for the default entry while it is moved to the front.
     */
    private MallAddressListBean.DataBean mallAddressListGsonBeanDataBean;
    /**
     * Null until the first addData; that null check decides whether the divider decoration is
     * added.
     */
    private CommonRecyclerViewPositionAdataper<MallAddressListBean.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.center_activity_address_list;
    }

    @Override
    public AddressListActivityCon.Presenter createPresenter() {
        return new AddressListActivityPre(this);
    }

    @Override
    public void init() {
        // Registered before the first request so refresh events are not missed, and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    private void initView() {
        title_view = findViewById(R.id.title_view);
        mall_address_list = findViewById(R.id.mall_address_list);
        no_address = findViewById(R.id.no_address);
        add_new_address = findViewById(R.id.add_new_address);
        title_view.setTitleText("管理收货地址");
        title_view.setLeftFinish(this);
        // The first list request is sent as soon as the views are bound.
        getPresenter().getAddressList(true, false);
    }

    private void initListener() {
        add_new_address.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ARouter.getInstance().build("/personalcenter/AddAddressActivity").navigation();
            }
        });
    }

    /**
     * Creates a new layout manager and adapter on every call, and the decoration on the first. It
     * runs on each list result that reaches it.
     */
    private void addData() {
        mall_address_list.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerView keeps every decoration added, so adding one only on the first build stops
        // dividers from stacking on each reload.
        if (adapter == null) {
            mall_address_list.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                    .color(getResources().getColor(R.color.page_bg))
                    .thickness(UnitUtil.dip2px(this, 4.0F))
                    .firstLineVisible(false)
                    .lastLineVisible(false)
                    .create());
        }
        adapter = new CommonRecyclerViewPositionAdataper<MallAddressListBean.DataBean>
                (this, R.layout.mall_address_list_item_new, datas) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.get(mContext, null, parent, R.layout.mall_address_list_item_new, 0);
            }

            @Override
            public void convert(ViewHolder holder, MallAddressListBean.DataBean mallAddressListBean, int position) {
                LogUtil.d("address", "address");
                // Rows read datas by position instead of the bean argument, which is the same
                // entry while the adapter wraps datas.
                holder.setText(R.id.address_name, datas.get(position).getName());
                holder.setText(R.id.address_phone, datas.get(position).getPhone());
                holder.setText((R.id.address_address), datas.get(position).getAddr());
                ImageView address_defoult_icon = holder.getView(R.id.address_defoult_icon);
                TextView address_defult_tv = holder.getView(R.id.address_defult_tv);
                LinearLayout address_defult_layout = holder.getView(R.id.address_defult_layout);
                LinearLayout address_del_layout = holder.getView(R.id.address_del_layout);
                LinearLayout address_modify_layout = holder.getView(R.id.address_modify_layout);
                LinearLayout address_layout = holder.getView(R.id.address_layout);

                // Status "1" marks the default address; "0" and any other value get the unchecked
                // look.
                if ("1".equals(datas.get(position).getStatus())) {
                    address_defoult_icon.setImageDrawable(getResources().getDrawable(R.mipmap.checken_group_state_check_true));
                    address_defult_tv.setText("默认地址");
                } else {
                    address_defoult_icon.setImageDrawable(getResources().getDrawable(R.mipmap.checken_group_state_check_false));
                    address_defult_tv.setText("设为默认");
                }

                address_defult_layout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Only a non-default row reacts. The reload here is sent without waiting
                        // for setDefaultAddress, and setDefaultAddressResult reloads again after
                        // success, so two list requests can run.
                        if ("0".equals(datas.get(position).getStatus())) {
                            getPresenter().setDefaultAddress(String.valueOf(datas.get(position).getId()), "1", true, false);
                            getPresenter().getAddressList(true, false);
                        }
                    }
                });

                address_del_layout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // datas may have shrunk since this row was bound, because result callbacks
                        // clear it, so a stale position is ignored; the default address cannot be
                        // deleted until another is made default.
                        if (datas.size() > position) {
                            if ("0".equals(datas.get(position).getStatus())) {
                                DialogCommonUtil.initDialog(AddressListActivity.this, "确认删除地址?", () -> {
                                    // The id is read when the dialog is confirmed, not when it
                                    // opens.
                                    getPresenter().delAddress(String.valueOf(datas.get(position).getId()), true, false);
                                });
                            } else {
                                ToastUtil.initToast("请更换默认地址后再删除该地址");
                            }
                        }
                    }
                });

                address_modify_layout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Postcard postcard = ARouter.getInstance()
                                .build("/personalcenter/ModifyAddressActivity")
                                .withString("name", datas.get(position).getName())
                                .withString("phone", datas.get(position).getPhone())
                                .withString("province", datas.get(position).getProvince())
                                .withString("city", datas.get(position).getCity())
                                .withString("county", datas.get(position).getCounty())
                                .withString("address", datas.get(position).getAddr())
                                .withString("addressId", String.valueOf(datas.get(position).getId()));
                        // Completing the postcard resolves its destination class, so a plain
                        // Intent can be started for a result with request code 0; onActivityResult
                        // reloads when that screen returns 1001.
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(AddressListActivity.this, postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, 0);
                    }
                });

            }

        };
        mall_address_list.setAdapter(adapter);

    }

    @Override
    public void getAddressListResult(List<MallAddressListBean.DataBean> _datas) {
        // An empty non-null list changes nothing on screen. Only null resets datas, shows the
        // empty view and opens the add screen.
        if (_datas == null || _datas.size() == 0) {
            if (_datas == null) {
                datas = new ArrayList<>();
                datas.clear();
                addData();
                no_address.setVisibility(View.VISIBLE);
                mall_address_list.setVisibility(View.GONE);
                ARouter.getInstance().build("/personalcenter/AddAddressActivity").navigation();
            }
        } else {
            no_address.setVisibility(View.GONE);
            mall_address_list.setVisibility(View.VISIBLE);
            int size = _datas.size();
            datas = _datas;
            LogUtil.i("==getMallAddressList==", "--1--" + datas.toString());
            // A lone non-default address is made default and the list is requested again; addData
            // is not called, so the earlier adapter stays until the next reply.
            if (size == 1 && "0".equals(datas.get(0).getStatus())) {
                getPresenter().setDefaultAddress(String.valueOf(datas.get(0).getId()), "1", true, false);
                getPresenter().getAddressList(true, false);
            } else {
                // Each default entry is moved to index 0. remove then add keeps the size equal to
                // size, so i stays valid. For example, statuses [0,0,1] become [1,0,0]. With
                // [1,0,1], the later default ends up first.
                for (int i = 0; i < size; i++) {
                    if ("1".equals(datas.get(i).getStatus())) {
                        mallAddressListGsonBeanDataBean = datas.get(i);
                        datas.remove(i);
                        datas.add(0, mallAddressListGsonBeanDataBean);
                    }
                }
                LogUtil.i("==getMallAddressList==", "--2--" + datas.toString());
                addData();
            }
        }
    }

    @Override
    public void setDefaultAddressResult() {
        // Empties datas in place, which is the list the adapter holds, then asks for a fresh one;
        // datas was set by the earlier list reply that led here.
        datas.clear();
        getPresenter().getAddressList(true, false);
    }

    @Override
    public void delAddressResult() {
        datas.clear();
        getPresenter().getAddressList(true, false);
    }

    @Override
    public AddressListActivityCon.View createView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, and reloads only for
     * "DjMallAddressListActivity".
     */
    @Subscribe
    public void onFresh(String source) {
        if (source.equals("DjMallAddressListActivity"))
            getPresenter().getAddressList(true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any started screen that returns 1001 causes a reload.
        if (resultCode == 1001)//修改地址返回后刷新列表
            getPresenter().getAddressList(true, false);
    }
}
