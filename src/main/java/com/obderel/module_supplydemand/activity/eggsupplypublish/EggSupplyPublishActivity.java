/*
 * Shows the egg supply publish screen: init finds the title bar in the layout, hands it this
 * activity through setLeftFinish and sets its title text, and the presenter made here stores only
 * the context.
 */
package com.obderel.module_supplydemand.activity.eggsupplypublish;

import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_supplydemand.R;

public class EggSupplyPublishActivity extends BaseActivity<EggSupplyPublishActivityCon.View, EggSupplyPublishActivityCon.Presenter> implements EggSupplyPublishActivityCon.View {

	TitleView mTitleView;
	@Override
	public int getLayoutId() {
		return R.layout.supply_activity_egg_supply_publish;
	}
	@Override
	public EggSupplyPublishActivityCon.Presenter createPresenter() {
		return new EggSupplyPublishActivityPre(this);
	}
	@Override
	public void init() {
		// initView must run first, because it is what assigns mTitleView.
		initView();
		initAdapter();
		initListener();
	}
	private void initView() {
		mTitleView = (TitleView) findViewById(R.id.title_view);
		mTitleView.setLeftFinish(this);
		mTitleView.setTitleText("鸡蛋发布");
	}
	private void initAdapter() {

	}
	private void initListener() {

	}
	@Override
	public EggSupplyPublishActivityCon.View createView() {
		return this;
	}
}
