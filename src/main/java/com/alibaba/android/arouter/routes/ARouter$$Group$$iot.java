/*
 * Registers four activity routes of group "iot" in the route map ARouter passes to loadInto. Each
 * route is keyed by its mixed-case path, and the lowercased path is stored inside the RouteMeta;
 * two of the routes declare no injectable extras (null map).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.module_iot.activity.DataDetailActivity.DataDetailActivity;
import com.obderel.module_iot.activity.IOTMainActivity;
import com.obderel.module_iot.activity.addequipment.AddEquipmentActivity;
import com.obderel.module_iot.activity.lookcamera.LookCameraActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$iot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 9 is the Serializable kind in ARouter's TypeKind ordinals, so bean is injected as a
    // Serializable while type is injected as a string.
    atlas.put("/iot/AddEquipmentActivity", RouteMeta.build(RouteType.ACTIVITY, AddEquipmentActivity.class, "/iot/addequipmentactivity", "iot", new HashMap<String, Integer>() {{put("type", 8); put("bean", 9); }}, -1, -2147483648));
    atlas.put("/iot/DataDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DataDetailActivity.class, "/iot/datadetailactivity", "iot", null, -1, -2147483648));
    atlas.put("/iot/IOTMainActivity", RouteMeta.build(RouteType.ACTIVITY, IOTMainActivity.class, "/iot/iotmainactivity", "iot", null, -1, -2147483648));
    // batch_id is declared with code 8, so it is injected as a string, not as a number.
    atlas.put("/iot/LookCameraActivity", RouteMeta.build(RouteType.ACTIVITY, LookCameraActivity.class, "/iot/lookcameraactivity", "iot", new HashMap<String, Integer>() {{put("batch_id", 8); }}, -1, -2147483648));
  }
}
