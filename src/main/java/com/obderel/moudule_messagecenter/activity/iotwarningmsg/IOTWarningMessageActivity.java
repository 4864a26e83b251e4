/*
 * Shows one warning message. When init runs, the title, date and content views are filled from the
 * fields that were copied from the intent. The screen has a presenter whose getFarmMessage reply
 * reaches getFarmMessageResult, which overwrites the same three views with server data or shows
 * the server's message as a toast.
 */
package com.obderel.moudule_messagecenter.activity.iotwarningmsg;

import android.widget.TextView;

import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.moudule_messagecenter.R;

public class IOTWarningMessageActivity extends BaseActivity<IOTWarningMessageActivityCon.View, IOTWarningMessageActivityCon.Presenter> implements IOTWarningMessageActivityCon.View {
    private TitleView
            mTitleView;
    private TextView
            content_tv, dateTv, titleTv;
    // Filled from the intent extras by IOTWarningMessageActivity$$ARouter$$Autowired
    String id_2;
    String title;
    String content;
    String create_time;

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_activity_iot_warning_msg;
    }

    @Override
    public IOTWarningMessageActivityCon.Presenter createPresenter() {
        return new IOTWarningMessageActivityPre(this);
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * The field lookups must run before the setText calls, because the view fields are null until
     * findViewById assigns them.
     */
    private void initView() {
        mTitleView = findViewById(R.id.title_view);
        content_tv = findViewById(R.id.content_tv);
        dateTv = findViewById(R.id.date_tv);
        titleTv = findViewById(R.id.title_tv);

        mTitleView.setTitleText("预警消息");
        mTitleView.setLeftFinish(this);
        dateTv.setText(create_time);
        titleTv.setText(title);
        content_tv.setText(content);

    }

    @Override
    public void getFarmMessageResult(WarningMessageBean warningMessageBean) {
        // Server text replaces the intent text only when the code is "200" and info is present.
        // Any other reply leaves the views untouched and toasts msg.
        if (warningMessageBean.getCode().equals("200") && warningMessageBean.getData().getInfo() != null) {
            dateTv.setText(warningMessageBean.getData().getInfo().getCreated());
            titleTv.setText(warningMessageBean.getData().getInfo().getTitle());
            content_tv.setText(warningMessageBean.getData().getInfo().getContent());
        } else {
            ToastUtil.initToast(warningMessageBean.getMsg());
        }
    }

    @Override
    public IOTWarningMessageActivityCon.View createView() {
        return this;
    }

}
