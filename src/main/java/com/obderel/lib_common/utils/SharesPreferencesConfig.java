/*
 * Keeps the user, order and breeding records in private SharedPreferences and exposes each record
 * as one static bean. Each getter creates its bean on first use and then overwrites all of its
 * fields from preferences. The exception is a first call made with no app context, which returns
 * the new bean unfilled. Callers therefore keep getting the same object, refreshed in place. The
 * clean methods drop the static bean and write back empty or default values with a synchronous
 * commit. setBreedBean writes a bean's fields to the store without touching the static instance.
 * Apart from that first getter call, every method dereferences ConstantUtils.getAPPContext() and
 * needs it to be non-null.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obderel.lib_common.bean.breed.BreedBeanSP;
import com.obderel.lib_common.bean.common.LoginUserBean;
import com.obderel.lib_common.bean.common.OrderBeanSP;
import com.obderel.lib_common.network.utils.ConstantUtils;

/**
 * SharedPreferences统一配置、读取类
 */
public class SharesPreferencesConfig {

    //登录用户信息表
    private static LoginUserBean userBean;
    //订单管理记录表
    private static OrderBeanSP orderBean;

    //养殖管理参数表
    private static BreedBeanSP breedBean;






    /********************************************************************user相关信息********************************************************************************************/
    /**
     * user轻量级缓存操作
     */
    public static SharedPreferences getUserPreferences() {
        // All user keys live in the file named "user". MODE_PRIVATE limits access to this app.
        return ConstantUtils.getAPPContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * user相关信息
     */
    public static LoginUserBean getUserBean() {
        // The null-context check runs only when the bean is first created. With no context it
        // returns a new bean marked logged out, without reading preferences. The next call finds
        // the bean already set and goes straight to reading preferences.
        if (userBean == null) {
            userBean = new LoginUserBean();
            Context context1 = ConstantUtils.getAPPContext();
            if (context1 == null) {
                userBean.setUserLogin(false);
                return userBean;
            }
        }

        // Every later call reaches this point, so anyone holding an earlier reference also sees
        // the freshly loaded values, since the same object is updated in place.
        SharedPreferences shares = getUserPreferences();

        // The privacy-consent flag is loaded here, but cleanLoginUser never resets it, so it
        // survives a logout.
        boolean service_privacy = shares.getBoolean("SERVICE_PRIVACY", false);

        boolean is = shares.getBoolean("USER_LOGIN", false);
        String ticket = shares.getString("TICKET", "");
        String id = shares.getString("USER_ID", "");
        String phone = shares.getString("USER_PHONE", "");
        String mobiles = shares.getString("USER_MOBILES", "");
        String image = shares.getString("USER_IMAGE", "");
        // USER_UID and BREED default to "0" rather than the empty string, matching the values
        // cleanLoginUser writes back.
        String uid = shares.getString("USER_UID", "0");
        String breed = shares.getString("BREED", "0");
        String due_time = shares.getString("DUE_TIME", "");
        //添加全部信息
        userBean.setService_privacy(service_privacy);
        userBean.setUserLogin(is);
        userBean.setUserTicket(ticket);
        userBean.setUserId(id);
        userBean.setUserPhone(phone);
        userBean.setUserMobiles(mobiles);
        userBean.setUserHeadImage(image);
        userBean.setUserUID(uid);
        userBean.setUserBreed(breed);
        userBean.setUserDueTime(due_time);

        return userBean;
    }

    /**
     * 清除缓存的用户信息
     */
    public static LoginUserBean cleanLoginUser() {
        // Drops the cached bean so the next getUserBean builds a fresh one. The method then
        // returns this same field, so callers always receive null.
        userBean = null;
        SharedPreferences.Editor editor = getUserPreferences().edit();
        editor.putBoolean("USER_LOGIN", false);
        editor.putString("TICKET", "");
        editor.putString("USER_ID", "");
        editor.putString("USER_PHONE", "");
        editor.putString("USER_MOBILES", "");
        editor.putString("USER_IMAGE", "");
        editor.putString("USER_UID", "0");
        editor.putString("BREED", "0");
        editor.putString("DUE_TIME", "");
        // commit() writes synchronously, so a getUserBean call right after this one reads the
        // cleared values. Its boolean result is not checked.
        editor.commit();
        return userBean;
    }



    /********************************************************************order订单信息********************************************************************************************/

    /**
     * order轻量级缓存操作
     */
    public static SharedPreferences getOrderPreferences() {
        // The three order keys below are read from and written to the file named "order".
        return ConstantUtils.getAPPContext().getSharedPreferences("order", Context.MODE_PRIVATE);
    }

    /**
     * 读取轻量级缓存 订单记录信息表
     */
    public static OrderBeanSP getOrderBean() {
        // Works like getUserBean: a first call with no context returns a new bean whose fields
        // have not been filled from preferences.
        if (orderBean == null) {
            orderBean = new OrderBeanSP();

            Context context1 = ConstantUtils.getAPPContext();
            if (context1 == null) {
                return orderBean;
            }
        }

        SharedPreferences shares = getOrderPreferences();

        String order_no = shares.getString("ORDER_NO", "");
        String chickenhouse_name = shares.getString("CHICKEN_HOUSE_NAME", "");

        String flagId = shares.getString("FLAG_ID", "");

        orderBean.setOrder_no(order_no);
        orderBean.setChickenHouseName(chickenhouse_name);
        orderBean.setFlag_id(flagId);

        return orderBean;
    }

    /**
     * 清除order轻量级缓存中的订单记录信息
     */
    public static OrderBeanSP cleanOrderBean() {
        // Like cleanLoginUser, this returns the field it has just nulled, so the result is always
        // null. The three keys are reset to empty strings in one commit.
        orderBean = null;
        SharedPreferences.Editor editor = getOrderPreferences().edit();
        editor.putString("ORDER_NO", "");
        editor.putString("CHICKEN_HOUSE_NAME", "");
        editor.putString("FLAG_ID", "");

        editor.commit();
        return orderBean;
    }






    /********************************************************************breed养殖信息********************************************************************************************/

    /**
     * 读取breed轻量级缓存
     */
    public static SharedPreferences getBreedPreferences() {
        return ConstantUtils.getAPPContext().getSharedPreferences("order", Context.MODE_PRIVATE);
    }

    /**
     * 缓存内，获取养殖管理记录信息
     */
    public static BreedBeanSP getBreedBean() {
        // Only the first call checks the context. After that, every call re-reads all eighteen
        // keys into the same bean.
        if (breedBean == null) {
            breedBean = new BreedBeanSP();

            Context context1 = ConstantUtils.getAPPContext();
            if (context1 == null) {
                return breedBean;
            }
        }

        SharedPreferences shares = getBreedPreferences();

        String token = shares.getString("TOKEN", "");
        String company_id = shares.getString("COMPANY_ID", "");
        String company_name = shares.getString("COMPANY_NAME", "");
        String group_id = shares.getString("GROUP_ID", "");
        String group_name = shares.getString("GROUP_NAME", "");
        String create_by = shares.getString("CREATE_BY", "");
        String is_report = shares.getString("IS_REPORT", "");
        // The list and flag values are kept as plain strings with an empty default, and no parsing
        // happens here.
        String farm_list = shares.getString("FARM_LIST", "");
        String companyList = shares.getString("COMPANY_LIST", "");
        String farm_id = shares.getString("FARM_ID", "");
        String farm_name = shares.getString("FARM_NAME", "");
        String area_id = shares.getString("AREA_ID", "");
        String area_name = shares.getString("AREA_NAME", "");
        String batch_id = shares.getString("BATCH_ID", "");
        String batch_name = shares.getString("BATCH_NAME", "");
        String is_group = shares.getString("IS_GROUP", "");
        String is_admin = shares.getString("IS_ADMIN", "");
        String home_select = shares.getString("HOME_SELECT", "");

        breedBean.setToken(token);
        breedBean.setCompany_id(company_id);
        breedBean.setCompany_name(company_name);
        breedBean.setGroup_id(group_id);
        breedBean.setGroup_name(group_name);
        breedBean.setCreate_by(create_by);
        breedBean.setIs_report(is_report);
        breedBean.setFarm_list(farm_list);
        breedBean.setCompanyList(companyList);
        breedBean.setFarm_id(farm_id);
        breedBean.setFarm_name(farm_name);
        breedBean.setArea_id(area_id);
        breedBean.setArea_name(area_name);
        breedBean.setBatch_id(batch_id);
        breedBean.setBatch_name(batch_name);
        breedBean.setIs_group(is_group);
        breedBean.setIs_admin(is_admin);
        breedBean.setHome_select(home_select);

        return breedBean;
    }

    /**
     * 写入养殖管理参数
     */
    public static void setBreedBean(BreedBeanSP bean) {
        // Writes all eighteen fields in one editor and commits synchronously. The static breedBean
        // is not replaced, but the next getBreedBean reloads from the store and reflects these
        // values. Per Android's putString, a null field removes its key, so it reads back as the
        // empty string.
        getBreedPreferences().edit()
                .putString("TOKEN", bean.getToken())
                .putString("COMPANY_ID", bean.getCompany_id())
                .putString("COMPANY_NAME", bean.getCompany_name())
                .putString("GROUP_ID", bean.getGroup_id())
                .putString("GROUP_NAME", bean.getGroup_name())
                .putString("CREATE_BY", bean.getCreate_by())
                .putString("IS_REPORT", bean.getIs_report())
                .putString("FARM_LIST", bean.getFarm_list())
                .putString("COMPANY_LIST", bean.getCompanyList())
                .putString("FARM_ID", bean.getFarm_id())
                .putString("FARM_NAME", bean.getFarm_name())
                .putString("AREA_ID", bean.getArea_id())
                .putString("AREA_NAME", bean.getArea_name())
                .putString("BATCH_ID", bean.getBatch_id())
                .putString("BATCH_NAME", bean.getBatch_name())
                .putString("IS_GROUP", bean.getIs_group())
                .putString("IS_ADMIN", bean.getIs_admin())
                .putString("HOME_SELECT", bean.getHome_select())
                .commit();
    }

    /**
     * 清除缓存内养殖管理记录信息
     */
    public static BreedBeanSP cleanBreedBean() {
        // Resets the same eighteen keys to empty strings in one commit and returns the nulled
        // field, so the result is always null.
        breedBean = null;
        SharedPreferences.Editor editor = getBreedPreferences().edit();
        editor.putString("TOKEN", "");
        editor.putString("COMPANY_ID", "");
        editor.putString("COMPANY_NAME", "");
        editor.putString("GROUP_ID", "");
        editor.putString("GROUP_NAME", "");
        editor.putString("CREATE_BY", "");

        editor.putString("IS_REPORT", "");
        editor.putString("FARM_LIST", "");
        editor.putString("COMPANY_LIST", "");
        editor.putString("FARM_ID", "");
        editor.putString("FARM_NAME", "");
        editor.putString("AREA_ID", "");
        editor.putString("AREA_NAME", "");
        editor.putString("BATCH_ID", "");
        editor.putString("BATCH_NAME", "");
        editor.putString("IS_GROUP", "");
        editor.putString("IS_ADMIN", "");
        editor.putString("HOME_SELECT", "");
        editor.commit();
        return breedBean;
    }
}
