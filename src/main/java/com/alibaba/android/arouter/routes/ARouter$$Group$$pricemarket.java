/*
 * Registers the three price-market activity routes. Each of them has a non-null extra-type map, so
 * each screen here declares extras that the router injects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.module_pricemarket.activity.pricemarket.PriceMarketActivity;
import com.obderel.module_pricemarket.activity.regionprice.RegionPriceActivity;
import com.obderel.module_pricemarket.activity.searchprice.SearchPriceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pricemarket implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 3 is the int kind in ARouter's TypeKind ordinals, so tab is an int extra, the only
    // numeric one among these three routes.
    atlas.put("/pricemarket/PriceMarketActivity", RouteMeta.build(RouteType.ACTIVITY, PriceMarketActivity.class, "/pricemarket/pricemarketactivity", "pricemarket", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, -2147483648));
    atlas.put("/pricemarket/RegionPriceActivity", RouteMeta.build(RouteType.ACTIVITY, RegionPriceActivity.class, "/pricemarket/regionpriceactivity", "pricemarket", new HashMap<String, Integer>() {{put("area", 8); put("common_search_type", 8); put("model", 8); put("title", 8); }}, -1, -2147483648));
    // This route keeps the previous route's area, common_search_type and model string extras,
    // drops title, and adds search_area_type.
    atlas.put("/pricemarket/SearchPriceActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPriceActivity.class, "/pricemarket/searchpriceactivity", "pricemarket", new HashMap<String, Integer>() {{put("area", 8); put("search_area_type", 8); put("common_search_type", 8); put("model", 8); }}, -1, -2147483648));
  }
}
