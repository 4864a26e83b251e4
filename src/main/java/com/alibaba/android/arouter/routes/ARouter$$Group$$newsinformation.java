/*
 * Registers the single route of group "newsinformation". Its path has three segments, the first of
 * which is the group, and its null extra-type map means the activity declares no extras for
 * injection.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.module_newsinformation.activity.hotinformation.HotInformationActivity;

import java.util.Map;

public class ARouter$$Group$$newsinformation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/newsinformation/hotinformation/HotInformationActivity", RouteMeta.build(RouteType.ACTIVITY, HotInformationActivity.class, "/newsinformation/hotinformation/hotinformationactivity", "newsinformation", null, -1, -2147483648));
  }
}
