/*
 * Registers five activity routes of group "msgcenter" in ARouter's route map, and loadInto only
 * adds entries. Each RouteMeta pairs the destination class with the lowercased path and either
 * null or a map of extra names to type codes. The router uses that map to read incoming values as
 * the right type when it fills the activity's injected fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.moudule_messagecenter.activity.breedmsgdetails.BreedMessageDetailsActivity;
import com.obderel.moudule_messagecenter.activity.iotwarningmsg.IOTWarningMessageActivity;
import com.obderel.moudule_messagecenter.activity.messagecenter.MessageCenterActivity;
import com.obderel.moudule_messagecenter.activity.messagedetails.MessageDetailsActivity;
import com.obderel.moudule_messagecenter.activity.warningmsg.WarningMessageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$msgcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/msgcenter/BreedMessageDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BreedMessageDetailsActivity.class, "/msgcenter/breedmessagedetailsactivity", "msgcenter", null, -1, -2147483648));
    // All four extras, create_time and id included, use code 8, so they are declared as strings
    // rather than as numbers.
    atlas.put("/msgcenter/IOTWarningMessageActivity", RouteMeta.build(RouteType.ACTIVITY, IOTWarningMessageActivity.class, "/msgcenter/iotwarningmessageactivity", "msgcenter", new HashMap<String, Integer>() {{put("create_time", 8); put("id", 8); put("title", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/msgcenter/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/msgcenter/messagecenteractivity", "msgcenter", null, -1, -2147483648));
    // jpush has code 0, the boolean kind, while name and type are strings.
    atlas.put("/msgcenter/MessageDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailsActivity.class, "/msgcenter/messagedetailsactivity", "msgcenter", new HashMap<String, Integer>() {{put("name", 8); put("type", 8); put("jpush", 0); }}, -1, -2147483648));
    // WarningMessageActivity also takes id as a string, matching the id extra of
    // IOTWarningMessageActivity above.
    atlas.put("/msgcenter/WarningMessageActivity", RouteMeta.build(RouteType.ACTIVITY, WarningMessageActivity.class, "/msgcenter/warningmessageactivity", "msgcenter", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
  }
}
