/*
 * Registers seven activity routes of group "common" in the router's route table. loadInto puts one
 * RouteMeta per path, keyed by the path as written, while each RouteMeta stores the lowercased
 * form of that path. Each entry also carries either null or a map from extra name to the type code
 * ARouter uses when it injects that extra into the target activity's fields. In every entry, the
 * group string equals the first segment of the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.lib_common.activity.LookBigImgActivity;
import com.obderel.lib_common.activity.scanqrcode.ScanAddEquipmentActivity;
import com.obderel.lib_common.activity.scanqrcode.ScanQRCodeActivity;
import com.obderel.lib_common.activity.webview.BreedManagerWebViewActivity;
import com.obderel.lib_common.activity.webview.havesharewebview.HaveShareWebViewActivity;
import com.obderel.lib_common.activity.webview.hotnewswebview.HotNewsWebViewActivity;
import com.obderel.lib_common.activity.webview.nosharewebview.NoShareWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * atlas is the path-to-RouteMeta map ARouter passes in; loadInto only adds to it, reads nothing
   * from it and keeps no state of its own.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments are type, destination class, lowercased path, group, extra-type map, priority
    // -1 and extra flags Integer.MIN_VALUE, and every entry in this document uses those last two
    // values. Code 8 is the string kind in ARouter's TypeKind ordinals, so title and url are read
    // as strings. A put with a key already in atlas replaces the earlier RouteMeta.
    atlas.put("/common/BreedManagerWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, BreedManagerWebViewActivity.class, "/common/breedmanagerwebviewactivity", "common", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/common/ScanQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeActivity.class, "/common/scanqrcodeactivity", "common", null, -1, -2147483648));
    // Code 10 is the Parcelable kind, so the extra named bundle is injected as a Parcelable rather
    // than as a string.
    atlas.put("/common/activity/LookBigImgActivity", RouteMeta.build(RouteType.ACTIVITY, LookBigImgActivity.class, "/common/activity/lookbigimgactivity", "common", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/common/activity/ScanAddEquipmentActivity", RouteMeta.build(RouteType.ACTIVITY, ScanAddEquipmentActivity.class, "/common/activity/scanaddequipmentactivity", "common", null, -1, -2147483648));
    // Code 0 is the boolean kind, so is_finish is a boolean while the other seven extras are
    // strings; the next entry declares the same eight names with the same kinds.
    atlas.put("/common/webview/HaveShareWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, HaveShareWebViewActivity.class, "/common/webview/havesharewebviewactivity", "common", new HashMap<String, Integer>() {{put("share_url", 8); put("share_img_title", 8); put("articleid", 8); put("description", 8); put("share_img_url", 8); put("is_finish", 0); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/common/webview/HotNewsWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, HotNewsWebViewActivity.class, "/common/webview/hotnewswebviewactivity", "common", new HashMap<String, Integer>() {{put("share_url", 8); put("share_img_title", 8); put("articleid", 8); put("description", 8); put("share_img_url", 8); put("is_finish", 0); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/common/webview/NoShareWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, NoShareWebViewActivity.class, "/common/webview/nosharewebviewactivity", "common", new HashMap<String, Integer>() {{put("is_finish", 0); put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
