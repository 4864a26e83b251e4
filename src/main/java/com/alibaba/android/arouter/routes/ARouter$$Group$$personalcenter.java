/*
 * Registers seventeen activity routes of group "personalcenter" in the route map ARouter hands to
 * loadInto. Each put keys a RouteMeta by its mixed-case path, and the RouteMeta holds the
 * lowercased path, the group name, and either null or a map from extra name to a TypeKind code.
 * The entries do not depend on one another, so the order of the puts only matters if two share a
 * key, in which case the later one wins. Twelve routes declare no extras, and the address,
 * invitation, prize and logistics screens take string extras, with two booleans among them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obderel.module_personalcenter.MainActivity;
import com.obderel.module_personalcenter.activity.aboutus.AboutUsActivity;
import com.obderel.module_personalcenter.activity.addaddress.AddAddressActivity;
import com.obderel.module_personalcenter.activity.addresslist.AddressListActivity;
import com.obderel.module_personalcenter.activity.chooseshippingaddress.ChooseShippingAddressActivity;
import com.obderel.module_personalcenter.activity.feedback.FeedbackActivity;
import com.obderel.module_personalcenter.activity.integralreceivedetails.IntegralReceiveDetailsActivity;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.module_personalcenter.activity.invitationrecord.InvitationRecordActivity;
import com.obderel.module_personalcenter.activity.invitefriends.InviteFriendsActivity;
import com.obderel.module_personalcenter.activity.logisticsdetail.LogisticsDetailActivity;
import com.obderel.module_personalcenter.activity.modifyaddress.ModifyAddressActivity;
import com.obderel.module_personalcenter.activity.mycollection.MyCollectionActivity;
import com.obderel.module_personalcenter.activity.mycollectionnews.MyCollectionNewsActivity;
import com.obderel.module_personalcenter.activity.mycollectionsupply.MyCollectionSupplyActivity;
import com.obderel.module_personalcenter.activity.mycollectionvideo.MyCollectionVideoActivity;
import com.obderel.module_personalcenter.activity.usersetting.UserSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$personalcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personalcenter/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/personalcenter/aboutusactivity", "personalcenter", null, -1, -2147483648));
    // AddAddress is a boolean extra (code 0) and source is a string extra (code 8).
    atlas.put("/personalcenter/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/personalcenter/addaddressactivity", "personalcenter", new HashMap<String, Integer>() {{put("AddAddress", 0); put("source", 8); }}, -1, -2147483648));
    atlas.put("/personalcenter/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/personalcenter/addresslistactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/ChooseShippingAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseShippingAddressActivity.class, "/personalcenter/chooseshippingaddressactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/personalcenter/feedbackactivity", "personalcenter", null, -1, -2147483648));
    // imgUrl, id and prize_name are all strings; imgUrl recurs with the same name and kind in the
    // next entry and in LogisticsDetailActivity.
    atlas.put("/personalcenter/IntegralReceiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralReceiveDetailsActivity.class, "/personalcenter/integralreceivedetailsactivity", "personalcenter", new HashMap<String, Integer>() {{put("imgUrl", 8); put("id", 8); put("prize_name", 8); }}, -1, -2147483648));
    // isIntegral is the only boolean here, and invite_num is declared with code 8, so it is read
    // as a string rather than as an int.
    atlas.put("/personalcenter/InvitationConfirmationActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationConfirmationActivity.class, "/personalcenter/invitationconfirmationactivity", "personalcenter", new HashMap<String, Integer>() {{put("imgUrl", 8); put("isIntegral", 0); put("prize_id", 8); put("gift_name", 8); put("invite_num", 8); }}, -1, -2147483648));
    atlas.put("/personalcenter/InvitationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationRecordActivity.class, "/personalcenter/invitationrecordactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/InviteFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, InviteFriendsActivity.class, "/personalcenter/invitefriendsactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/LogisticsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsDetailActivity.class, "/personalcenter/logisticsdetailactivity", "personalcenter", new HashMap<String, Integer>() {{put("imgUrl", 8); put("order_num_id", 8); }}, -1, -2147483648));
    // All seven address fields, addressId included, are declared as strings (code 8); HashMap
    // keeps no order, so the order of the puts in this map carries no meaning.
    atlas.put("/personalcenter/ModifyAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyAddressActivity.class, "/personalcenter/modifyaddressactivity", "personalcenter", new HashMap<String, Integer>() {{put("address", 8); put("province", 8); put("phone", 8); put("city", 8); put("name", 8); put("county", 8); put("addressId", 8); }}, -1, -2147483648));
    atlas.put("/personalcenter/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/personalcenter/mycollectionactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/MyCollectionNewsActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionNewsActivity.class, "/personalcenter/mycollectionnewsactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/MyCollectionSupplyActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionSupplyActivity.class, "/personalcenter/mycollectionsupplyactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/MyCollectionVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionVideoActivity.class, "/personalcenter/mycollectionvideoactivity", "personalcenter", null, -1, -2147483648));
    // The path names PersonalCenterMainActivity, but the destination is the module's MainActivity
    // class. The lowercased path follows the key, not the class name.
    atlas.put("/personalcenter/PersonalCenterMainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/personalcenter/personalcentermainactivity", "personalcenter", null, -1, -2147483648));
    atlas.put("/personalcenter/UserSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/personalcenter/usersettingactivity", "personalcenter", null, -1, -2147483648));
  }
}
