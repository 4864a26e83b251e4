/*
 * Registers the "app" group's two activity routes by putting one RouteMeta per path key into the
 * caller's map. No state is kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.djgj.activity.searchmain.SearchMainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {

    public void loadInto(Map<String, RouteMeta> atlas) {

        // The map key keeps its capitals but the stored path is lower-case, so a lookup in this
        // map must use the key's exact spelling.
        atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));

        atlas.put("/app/SearchMainActivity", RouteMeta.build(RouteType.ACTIVITY, SearchMainActivity.class, "/app/searchmainactivity", "app", null, -1, -2147483648));

    }

}
