/*
 * Lists the user's devices in a card list, with status styling and actions to modify, view details
 * or delete each one. The list reloads on every onResume and again after each successful delete,
 * and the presenter reports back through getDeviceListResult. One list backs the adapter, so a
 * result clears and refills it and then notifies the adapter. Modify and details both open the
 * same routed screen with the row's bean, told apart by the "type" extra. Delete asks for
 * confirmation first and then picks the camera or controller delete request from the device type.
 */
package com.obderel.module_iot.fragment.equipmentmaintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.FullyLinearLayoutManager;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.iotbean.GetDeviceListBean;
import com.obderel.lib_common.utils.DialogCommonUtil;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.module_iot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备维护
 */
public class EquipmentMaintenanceFragment extends BaseLazyFragment<EquipmentMaintenanceFragmentCon.View, EquipmentMaintenanceFragmentCon.Presenter> implements EquipmentMaintenanceFragmentCon.View {

    private RecyclerView recycler_view;
    private LinearLayout no_data_ll;

    /**
     * This list object is the adapter's data, so it is changed in place and never reassigned.
     */
    private List<GetDeviceListBean.DataBean> list = new ArrayList<>();
    private CommonRecyclerViewAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.iot_fragment_equipment_maintenance;
    }

    @Override
    public EquipmentMaintenanceFragmentCon.Presenter createPresenter() {
        // mContext comes from the base fragment and becomes the context for the presenter's
        // request callbacks.
        return new EquipmentMaintenanceFragmentPre(mContext);
    }

    @Override
    public void init(View view) {
        recycler_view = view.findViewById(R.id.recycler_view);
        no_data_ll = view.findViewById(R.id.no_data_ll);
        // The views must be found before initAdapter, because it uses recycler_view.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the fragment comes back to the front, for
        // example after returning from the modify screen.
        getPresenter().getDeviceList(true, false);
    }

    private void initAdapter() {
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Transparent 15dp gaps between cards, with firstLineVisible and lastLineVisible also
        // adding the gap above the first card and below the last one.
        recycler_view.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .thickness(UnitUtil.dip2px(mContext, 15))
                .firstLineVisible(true)
                .lastLineVisible(true).create());
        mAdapter = new CommonRecyclerViewAdapter<GetDeviceListBean.DataBean>(mContext, R.layout.iot_item_equipment_maintenance, list) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates the item layout through ViewHolder.get, with a null convert view and
                // position 0.
                return ViewHolder.get(mContext, null, parent, R.layout.iot_item_equipment_maintenance, 0);
            }

            @Override
            public void convert(ViewHolder holder, final GetDeviceListBean.DataBean dataBean) {
                holder.setText(R.id.serial_number_tv, "编号：" + dataBean.getCode());//编号
                holder.setText(R.id.chicken_tv, dataBean.getFarm_name());//鸡舍
                holder.setText(R.id.building_up_tv, dataBean.getBatch_name());//栋舍
                holder.setText(R.id.name_tv, dataBean.getDevice_name());//设备名称
                holder.setText(R.id.code_tv, dataBean.getNode_id());//设备代码
                holder.setText(R.id.indate_tv, dataBean.getExp_time());//失效日期
                //状态 ONLINE(在线), OFFLINE(离线), ABNORMAL(异常), INACTIVE(未激活), FROZEN(冻结)
                TextView state_tv = holder.getView(R.id.state_tv);
                if ("ONLINE".equals(dataBean.getStatus())) {
                    state_tv.setBackgroundResource(R.drawable.bg_green_radius13);
                    state_tv.setTextColor(getResources().getColor(R.color.green));
                    state_tv.setText("在线");
                } else if ("OFFLINE".equals(dataBean.getStatus())) {
                    state_tv.setBackgroundResource(R.drawable.bg_gray_radius13);
                    state_tv.setTextColor(getResources().getColor(R.color.gray_ad));
                    state_tv.setText("离线");
                } else {
                    state_tv.setBackgroundResource(R.drawable.bg_red_radius13);
                    state_tv.setTextColor(getResources().getColor(R.color.red_f0));
                    if ("ABNORMAL".equals(dataBean.getStatus())) {
                        state_tv.setText("异常");
                    } else if ("INACTIVE".equals(dataBean.getStatus())) {
                        state_tv.setText("未激活");
                    } else if ("FROZEN".equals(dataBean.getStatus())) {
                        state_tv.setText("冻结");
                    }
                }
                // Opens the edit screen in "modify" mode and passes the whole row bean as a
                // Serializable extra.
                holder.setOnClickListener(R.id.modify_tv, new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                ARouter.getInstance().build("/iot/AddEquipmentActivity")
                                        .withString("type", "modify")
                                        .withSerializable("bean", dataBean)
                                        .navigation();
                            }
                        }
                );
                holder.setOnClickListener(R.id.delete_tv, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The delete request is sent only after the user confirms in the dialog.
                        DialogCommonUtil.initDialog(getActivity(), "您是否确定要删除当前设备", new DialogCommonUtil.OnClick() {
                            @Override
                            public void DilaogSureClick() {
                                // Device_type "0" (camera) uses the camera delete. Any other
                                // value, including null, uses the controller delete.
                                if ("0".equals(dataBean.getDevice_type()))
                                    getPresenter().deleteCameraDevice(dataBean.getNode_id(), dataBean.getProject_id(), true, false);
                                else
                                    getPresenter().deleteDevice(dataBean.getNode_id(), dataBean.getProject_id(), true, false);
                            }
                        });
                    }
                });
                // Tapping the row itself opens the same route in "details" mode.
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ARouter.getInstance().build("/iot/AddEquipmentActivity")
                                .withString("type", "details")
                                .withSerializable("bean", dataBean)
                                .navigation();
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public EquipmentMaintenanceFragmentCon.View createView() {
        // The fragment is its own view, so the presenter's results come back to the methods below.
        return this;
    }

    @Override
    public void getDeviceListResult(List<GetDeviceListBean.DataBean> list) {
        // Clearing first means a reload replaces the rows instead of appending to them. For
        // example, 5 old rows and 3 new rows give 3 rows.
        this.list.clear();
        // A null or empty result shows the no-data layout and leaves the list empty.
        if (null != list && list.size() > 0) {
            this.list.addAll(list);
            no_data_ll.setVisibility(View.GONE);
        } else {
            no_data_ll.setVisibility(View.VISIBLE);
        }
        // Called in both branches, so the RecyclerView always matches the list, even when it has
        // just been emptied.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteDeviceResult() {
        // After a delete the whole list is fetched again instead of removing the row locally.
        getPresenter().getDeviceList(true, false);
    }
}
