/*
 * Lists message categories in a RecyclerView and opens a detail screen when a row is tapped. The
 * presenter fetches categories with type "1" on every onResume, and again whenever a true Boolean
 * arrives on the default EventBus. getMessageTypeResult then refills the shared list with ids 1,
 * 20 and 21, and the adapter redraws from that same list object. The activity registers with
 * EventBus in createView and unregisters in onDestroy. onRestart posts true, which this activity
 * itself receives.
 */
package com.obderel.moudule_messagecenter.activity.messagecenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.messgaecenter.MessageCenterBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.moudule_messagecenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageCenterActivity extends BaseActivity<MessageCenterActivityCon.View, MessageCenterActivityCon.Presenter> implements MessageCenterActivityCon.View {

      private TitleView mTitleView;
      private RecyclerView mRecyclerView;
      private CommonRecyclerViewAdapter mAdapter;
      /**
       * The adapter holds this exact instance. getMessageTypeResult clears and refills it instead
       * of replacing it, so the adapter sees the new rows after notifyDataSetChanged.
       */
      private List<MessageCenterBean.DataBean> list = new ArrayList<>();

      @Override
      public int getLayoutId() {
            return R.layout.msgcenter_activity_message_center;
      }

      @Override
      public MessageCenterActivityCon.Presenter createPresenter() {
            return new MessageCenterActivityPre(this);
      }

      @Override
      public MessageCenterActivityCon.View createView() {
            // Registering here means refreshUnMsg can receive events only once createView has run.
            // onDestroy removes the registration.
            EventBus.getDefault().register(this);
            return this;
      }

      @Override
      protected void onResume() {
            super.onResume();
            // Called each time the screen comes to the foreground, so the unread counts are
            // reloaded on every return.
            getPresenter().getMessageType("1", true, false);
      }

      @Override
      public void init() {
            mTitleView = findViewById(R.id.title_view);
            mRecyclerView = findViewById(R.id.recycler_view);

            mTitleView.setLeftFinish(this);
            mTitleView.setTitleText("消息中心");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Draws a 1dp gray divider inset 15dp on each side under every row, including the last
            // row but not above the first.
            mRecyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.gray_f2))
                        .thickness(UnitUtil.dip2px(this, 1f))
                        .paddingStart(UnitUtil.dip2px(this, 15))
                        .paddingEnd(UnitUtil.dip2px(this, 15))
                        .firstLineVisible(false)
                        .lastLineVisible(true)
                        .create());

            mAdapter = new CommonRecyclerViewAdapter<MessageCenterBean.DataBean>(this, R.layout.msgcenter_item_message_center_list, list) {
                  @Override
                  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return ViewHolder.get(mContext, null, parent, R.layout.msgcenter_item_message_center_list, viewType);
                  }

                  @Override
                  public void convert(ViewHolder holder, final MessageCenterBean.DataBean dataBean) {
                        // Binds one category row: cover image, name, latest title, time and the
                        // unread badge.
                        holder.setImage(R.id.msg_img, dataBean.getCover());
                        holder.setText(R.id.msg_title_tv, dataBean.getName());
                        holder.setText(R.id.msg_content, dataBean.getTitle());
                        holder.setText(R.id.msg_time_tv, dataBean.getCreate_time());
                        TextView tv = holder.getView(R.id.msg_red_tv);

                        // The badge shows only when is_read equals 1, and the count is capped for
                        // display. For example, 150 shows "99+", 99 shows "99", and 0 shows "0".
                        if (1 == dataBean.getIs_read()) {
                              tv.setVisibility(View.VISIBLE);
                              if (dataBean.getNot_read_number() > 99) {
                                    tv.setText("99+");
                              } else {
                                    LogUtil.i("==not_read_number==", "" + dataBean.getNot_read_number());
                                    tv.setText(dataBean.getNot_read_number() + "");
                              }
                        } else {
                              tv.setVisibility(View.GONE);
                        }

                        holder.itemView.setOnClickListener(new OnMultiClickListener() {
                              @Override
                              public void onMultiClick(View v) {
                                    // Rows with id 3 do nothing when tapped. Id 20 opens
                                    // BreedMessageDetailsActivity with no extras. Every other id
                                    // opens MessageDetailsActivity with the id as the "type"
                                    // string and the row name as "name".
                                    if (dataBean.getId() != 3) {
                                          if (dataBean.getId() == 20) {//先进入二级页面
                                                ARouter.getInstance()
                                                            .build("/msgcenter/BreedMessageDetailsActivity")
                                                            .navigation();
                                          } else if (dataBean.getId() == 21) {
                                                ARouter.getInstance()
                                                            .build("/msgcenter/MessageDetailsActivity")
                                                            .withString("type", dataBean.getId() + "")
                                                            .withString("name", dataBean.getName())
                                                            .navigation();
                                          } else {
                                                LogUtils.i("dataBead=" + dataBean.toString());
                                                ARouter.getInstance()
                                                            .build("/msgcenter/MessageDetailsActivity")
                                                            .withString("type", dataBean.getId() + "")
                                                            .withString("name", dataBean.getName())
                                                            .navigation();
                                          }
                                    }
                              }
                        });
                  }
            };
            mRecyclerView.setAdapter(mAdapter);

      }

      @Override
      public void getMessageTypeResult(List<MessageCenterBean.DataBean> data) {
            // Each kept entry is copied field by field into a new DataBean rather than reusing the
            // server object. For example, a reply with ids 1, 3 and 20 leaves two rows, in reply
            // order.
            int listSize = data.size();
            // The list is cleared before the loop, so a reply that has none of the three ids
            // leaves an empty list on screen.
            list.clear();
            for (int i = 0; i < listSize; i++) {
                  if (data.get(i).getId() == 1 || data.get(i).getId() == 20 || data.get(i).getId() == 21) {
                        MessageCenterBean.DataBean dataBean = new MessageCenterBean.DataBean();
                        dataBean.setCreate_time(data.get(i).getCreate_time());
                        dataBean.setId(data.get(i).getId());
                        dataBean.setName(data.get(i).getName());
                        dataBean.setIs_read(data.get(i).getIs_read());
                        dataBean.setTitle(data.get(i).getTitle());
                        if (data.get(i).getId() == 1) {
                              dataBean.setNot_read_number(data.get(i).getNot_read_number());
                        } else if (data.get(i).getId() == 20) {
                              dataBean.setNot_read_number(data.get(i).getNot_read_number());
                        } else if (data.get(i).getId() == 21) {
                              dataBean.setNot_read_number(data.get(i).getNot_read_number());
                        }
                        dataBean.setCover(data.get(i).getCover());
                        list.add(dataBean);
                  }
            }
            // This call is needed because the list was changed in place and the adapter has no
            // other way to learn of it.
            mAdapter.notifyDataSetChanged();
      }

      @Override
      protected void onRestart() {
            super.onRestart();
            // The default EventBus delivers this true to refreshUnMsg on this instance and to any
            // other registered Boolean subscriber. Because onResume follows onRestart, coming back
            // to this screen requests the list twice.
            EventBus.getDefault().post(true);
      }

      @Subscribe
      public void refreshUnMsg(Boolean b) {
            // Only a non-null true triggers a reload. A false or null value is ignored.
            if (null != b) {
                  if (b) {
                        getPresenter().getMessageType("1", true, false);
                  }
            }
      }

      @Override
      protected void onDestroy() {
            super.onDestroy();
            // Unregistering stops the bus from delivering to a destroyed activity and from keeping
            // a reference to it.
            EventBus.getDefault().unregister(this);
      }
}
