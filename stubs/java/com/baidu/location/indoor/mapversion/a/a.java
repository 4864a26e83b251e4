// Stand-in for a class of the Baidu location SDK (com.baidu.location.indoor.mapversion.a.a, as the first
// commit's g.java calls it): projects a dead-reckoning point onto the indoor map of a floor. No indoor maps
// ship with the app, so the point is taken as it is.
package com.baidu.location.indoor.mapversion.a;

public class a {

    /**
     * Result: [0] 0.0 on success, [1] longitude, [2] latitude, [5] radius, [6] direction, [8] speed;
     * null when no floor is given.
     */
    public static double[] a(String floor, double x, double y, double angle) {
        if (floor == null) {
            return null;
        }
        double[] result = new double[9];
        result[0] = 0.0;
        result[1] = x;
        result[2] = y;
        result[5] = 15.0;
        result[6] = angle;
        return result;
    }
}
