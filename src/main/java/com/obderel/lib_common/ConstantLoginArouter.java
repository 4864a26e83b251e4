/*
 * Maps an activity's simple name to its route path, keying each route by the text after its last
 * slash, so getCurRouter can find the route of the current screen.
 */
package com.obderel.lib_common;

import java.util.HashMap;
import java.util.Map;

public class ConstantLoginArouter {

    public static final String  PATH_APP_MAINACTIVITY="/app/MainActivity";
    public static final String  PATH_CENTER_MAINACTIVITY="/personalcenter/PersonalCenterMainActivity";


    public static Map<String,String> activityRouterMap=new HashMap<>();
    static {
        activityRouterMap.put( getActivityName(PATH_APP_MAINACTIVITY),PATH_APP_MAINACTIVITY);
        activityRouterMap.put( getActivityName(PATH_CENTER_MAINACTIVITY),PATH_CENTER_MAINACTIVITY);

    }

    private static String getActivityName(String router){
        // "/app/MainActivity" has its last slash at index 4, so this returns "MainActivity"; a
        // path with no slash comes back whole.
        return  router.substring(router.lastIndexOf("/")+1);
    }

    /**
     * Returns null for names not in the map.
     */
    public static  String getCurRouter(String curActivityName){
        return activityRouterMap.get(curActivityName);
    }
}
