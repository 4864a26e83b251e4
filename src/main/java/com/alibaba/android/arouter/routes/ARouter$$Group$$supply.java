/*
 * Registers six supply-and-demand activity routes of group "supply" in ARouter's route map. The
 * two details routes each take a single string id, and the chicken publish route takes an id and a
 * bean. The remaining three routes declare no injected extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.module_supplydemand.activity.chickensupplydetails.ChickenSupplyDetailsActivity;
import com.obderel.module_supplydemand.activity.chickensupplypublish.ChickenSupplyPublishActivityNew;
import com.obderel.module_supplydemand.activity.eggsupplydetails.EggSupplyDetailsActivity;
import com.obderel.module_supplydemand.activity.eggsupplypublish.EggSupplyPublishActivity;
import com.obderel.module_supplydemand.activity.mypublish.MyPublishActivity;
import com.obderel.module_supplydemand.activity.supplyanddemandlist.SupplyAndDemandListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$supply implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/supply/ChickenSupplyDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenSupplyDetailsActivity.class, "/supply/chickensupplydetailsactivity", "supply", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // The key names ChickenSupplyPublishActivity, but the destination is
    // ChickenSupplyPublishActivityNew, so navigating to this path opens the New class. Code 11 is
    // the object kind, which ARouter injects by deserializing through its SerializationService
    // rather than as a Parcelable or Serializable.
    atlas.put("/supply/ChickenSupplyPublishActivity", RouteMeta.build(RouteType.ACTIVITY, ChickenSupplyPublishActivityNew.class, "/supply/chickensupplypublishactivity", "supply", new HashMap<String, Integer>() {{put("id", 8); put("bean", 11); }}, -1, -2147483648));
    atlas.put("/supply/EggSupplyDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, EggSupplyDetailsActivity.class, "/supply/eggsupplydetailsactivity", "supply", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // Unlike the chicken publish route above, the egg publish route has a null map and declares no
    // extras.
    atlas.put("/supply/EggSupplyPublishActivity", RouteMeta.build(RouteType.ACTIVITY, EggSupplyPublishActivity.class, "/supply/eggsupplypublishactivity", "supply", null, -1, -2147483648));
    atlas.put("/supply/MyPublishActivity", RouteMeta.build(RouteType.ACTIVITY, MyPublishActivity.class, "/supply/mypublishactivity", "supply", null, -1, -2147483648));
    atlas.put("/supply/SupplyAndDemandListActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyAndDemandListActivity.class, "/supply/supplyanddemandlistactivity", "supply", null, -1, -2147483648));
  }
}
