/*
 * Presenter for the egg publish screen; it keeps the given context and issues no requests.
 */
package com.obderel.module_supplydemand.activity.eggsupplypublish;

import android.content.Context;

public class EggSupplyPublishActivityPre extends EggSupplyPublishActivityCon.Presenter {

	private Context context;

	public EggSupplyPublishActivityPre(Context context) {
		this.context = context;
	}

}
