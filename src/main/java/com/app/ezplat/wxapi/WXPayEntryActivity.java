/*
 * Receives the WeChat Pay SDK's result for an order and asks the backend to confirm it. In init
 * the SDK handle is created and fed the launching intent, and onNewIntent feeds it any later
 * intent. Each intent ends in onResp, which calls the presenter only when the saved order's flag
 * is "3". The presenter's reply comes back through confirmPaymentResult. That method routes to a
 * success or failure screen and broadcasts FINISH on EventBus.
 */
package com.app.ezplat.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.R;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity<WXPayEntryActivityCon.View,WXPayEntryActivityCon.Presenter> implements WXPayEntryActivityCon.View,IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	/**
	 * Set in init and reused by onNewIntent, so init must have run before a new intent arrives.
	 */
	private IWXAPI api;
	/**
	 * Posted on the default EventBus after every server confirmation, whatever its outcome.
	 */
	public static final String FINISH = "finish";

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
	}

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public WXPayEntryActivityCon.Presenter createPresenter() {
        return new WXPayEntryActivityPre(this);
    }

    @Override
	public void init() {
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newest delivery
		// instead of the first one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}


	@Override
	public void onResp(BaseResp resp) {
		// An errCode of 0 is WeChat's success code. Any other value is treated as a failure.
		if (resp.errCode == 0){
			if ("3".equals(SharesPreferencesConfig.getOrderBean().getFlag_id())){
				getPresenter().confirmPayment(true,false);
			}
		} else {
			// Even after a failed payment the server is still asked to confirm it. The server's
			// retcode, not the SDK code, decides which screen is shown. Orders with any other flag
			// get no reaction here.
			if ("3".equals(SharesPreferencesConfig.getOrderBean().getFlag_id())){
                getPresenter().confirmPayment(true,false);
                LogUtils.i("==errCode=="+resp.errCode);
                ToastUtil.initToast("支付失败");
			}
		}
	}

	@Override
	public void confirmPaymentResult(SuccessBean successBean) {

        LogUtils.i("=========="+successBean.getRetcode());
        LogUtils.i("=========="+successBean.getMsg());

	    // Only the exact string "2000" counts as success. A null or different retcode falls
	    // through to the failure screen.
	    if ("2000".equals(successBean.getRetcode())){
            ARouter.getInstance().build("/supplydemand/PaySuccessActivity").navigation();
            EventBus.getDefault().post(FINISH);
        } else {
            ARouter.getInstance().build("/supplydemand/PayFailureActivity").navigation();
            EventBus.getDefault().post(FINISH);
        }
        // The server's message is shown in both branches.
        ToastUtil.initToast(successBean.getMsg());
    }

    @Override
    public WXPayEntryActivityCon.View createView() {
        return this;
    }


}
