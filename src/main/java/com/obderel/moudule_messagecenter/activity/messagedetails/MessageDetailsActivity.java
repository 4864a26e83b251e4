/*
 * Shows the messages of one category as a list. init builds the title, the empty-state text and
 * the RecyclerView from the injected name, then asks the presenter for the messages of the
 * injected type. The presenter answers through getMessageListResult, which refills the list the
 * adapter was built on and refreshes it. Tapping a row opens a web page or the IoT warning screen,
 * depending on the type string. When jpush is true, a MyJPushBean is posted on the default
 * EventBus while the view is set up.
 */
package com.obderel.moudule_messagecenter.activity.messagedetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.adapter.RecyclerViewAbout.CommonRecyclerViewAdapter;
import com.obderel.lib_common.adapter.RecyclerViewAbout.RecyclerViewItemDecoration;
import com.obderel.lib_common.adapter.RecyclerViewAbout.ViewHolder;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.messgaecenter.MessageTypeContentBean;
import com.obderel.lib_common.jpush.MyJPushBean;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.UnitUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.moudule_messagecenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsActivityCon.View, MessageDetailsActivityCon.Presenter>
        implements MessageDetailsActivityCon.View {

    private TitleView mTitleView;
    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter mAdapter;

    /**
     * These fields are set from the "type", "name" and "jpush" extras by the injector, and init
     * relies on them. type picks both the request and the click target, and name becomes the title
     * and part of the empty-state text.
     */
    String type;
    String name;
    Boolean jpush=false;

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_activity_msg_details;
    }

    private TextView no_message;
    private LinearLayout no_message_layout;
    @Override
    public MessageDetailsActivityCon.Presenter createPresenter() {
        return new MessageDetailsActivityPre(this);
    }

    @Override
    public MessageDetailsActivityCon.View createView() {
        return this;
    }

    /**
     * getMessageListResult clears and refills this list, then notifies mAdapter, which was
     * constructed with it.
     */
    private List<MessageTypeContentBean.DataBean> list = new ArrayList<>();

    @Override
    public void init() {
        LogUtil.i("name="+name);
        initView();
        initAdapter();
        // This call comes after initView and initAdapter because the result callback touches
        // no_message_layout and mAdapter. The flags loading=true and cancelable=false go straight
        // through to RequestCallback.
        getPresenter().getMessageList(type,true,false);
    }

    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        no_message_layout = (LinearLayout) findViewById(R.id.no_message_layout);
        no_message = (TextView) findViewById(R.id.no_message);

        mTitleView.setLeftFinish(this);
        mTitleView.setTitleText(name);

        // The event is posted only when the extra was true, and subscribers to MyJPushBean receive
        // it with setJpush(true).
        if(jpush){
            MyJPushBean myJPushBean=new MyJPushBean();
            myJPushBean.setJpush(true);
            EventBus.getDefault().post(myJPushBean);
        }
        no_message.setText("您还没有"+name+"哦~");
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The gray divider is 25 dp thick, converted to pixels by UnitUtil.dip2px, and is also
        // drawn before the first row and after the last.
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_f2))
                .thickness(UnitUtil.dip2px(this, 25))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        mRecyclerView.addItemDecoration(decoration);

        mAdapter = new CommonRecyclerViewAdapter<MessageTypeContentBean.DataBean>(this, R.layout.msgcenter_item_msg_details_list, list) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The same row layout is inflated for every viewType.
                return ViewHolder.get(mContext, null, parent, R.layout.msgcenter_item_msg_details_list, viewType);
            }

            @Override
            public void convert(ViewHolder holder, final MessageTypeContentBean.DataBean dataBean) {

                holder.setText(R.id.msg_time_tv, dataBean.getCreate_time());
                holder.setText(R.id.msg_title_tv, dataBean.getTitle());
                holder.setText(R.id.msg_content_tv, dataBean.getContent());
                if (dataBean.getFormat()==1||dataBean.getFormat()==2){   //只有1和2时才显示图片　　  其他格式暂不处理
                    // The other formats hide msg_img explicitly, so a recycled holder never keeps
                    // a cover from an earlier row.
                    holder.setImage(R.id.msg_img,dataBean.getCover());
                    holder.getView(R.id.msg_img).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.msg_img).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // For type "1", a tap opens getUrl in NoShareWebViewActivity with the
                        // stored user's getUserTicket value appended as a query string, except
                        // when type_no is 183, where nothing happens. For type "21", a tap opens
                        // IOTWarningMessageActivity with the row's fields. Any other type ignores
                        // taps.
                        if ("1".equals(type)){
                            if (dataBean.getType_no()!=183){
                                ARouter.getInstance()
                                        .build("/common/webview/NoShareWebViewActivity")
                                        .withString("url",dataBean.getUrl()+ "?ticket=" + SharesPreferencesConfig.getUserBean().getUserTicket())
                                        .withString("title", "消息详情")
                                        .withBoolean("is_finish",true)
                                        .navigation();
                            }
                        }else if ("21".equals(type)){
                            ARouter.getInstance()
                                    .build("/msgcenter/IOTWarningMessageActivity")
                                    .withString("id", dataBean.getId()+"")
                                    .withString("title", dataBean.getTitle())
                                    .withString("content", dataBean.getContent())
                                    .withString("create_time", dataBean.getCreate_time())
                                    .navigation();
                        }
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getMessageListResult(MessageTypeContentBean bean) {
        //获取消息列表
        if ("2000".equals(bean.getRetcode())&&bean.getData()!=null&&bean.getData().size()>0){
            no_message_layout.setVisibility(View.GONE);
            list.clear();
            list.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }else {
            no_message_layout.setVisibility(View.VISIBLE);
        }

    }
}
