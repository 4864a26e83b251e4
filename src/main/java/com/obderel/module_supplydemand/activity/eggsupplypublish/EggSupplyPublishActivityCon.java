/*
 * Pairs the egg publish view and presenter contracts; neither adds methods beyond its base type.
 */
package com.obderel.module_supplydemand.activity.eggsupplypublish;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface EggSupplyPublishActivityCon {
	interface View extends BaseViewImp {

	}
	abstract class Presenter extends BasePresenter<View> {
	}
}
