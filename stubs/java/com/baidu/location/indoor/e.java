// Stand-in for a package-private class of the Baidu location SDK (com.baidu.location.indoor.e, names as the
// first commit's g.java uses them): the indoor locating state that g reads and writes. Nothing in the app
// starts indoor locating, so it stays plain.
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class e {

    boolean n_2;          // dead reckoning is on
    boolean T;
    double J;
    double I;             // latitude of the last projected point
    double H;             // longitude of the last projected point
    int u;                // steps taken
    List<h> M = new ArrayList<>();
    DateFormat b_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    String w;             // floor
    String x;             // building id
    String z_2;           // building name
    int C;                // park available
    o U;                  // smoother, used while it runs
    l j = new l();
    l.a ad;

    /** Stops dead reckoning. */
    void d() {
        n_2 = false;
    }

    /** Hands a location to the indoor listener; the app registers none. */
    static void access$5100(e owner, BDLocation location, int type) {
    }

    /** One step: time, position and heading. */
    class h {
        final long time;
        final double x;
        final double angle;
        final double y;

        h(long time, double x, double angle, double y) {
            this.time = time;
            this.x = x;
            this.angle = angle;
            this.y = y;
        }
    }

    static class e_2 {

        /** Whether a dead-reckoning location may stand: there is a step listener and a fix within 50 m. */
        static boolean access$4200(l.a listener, BDLocation location, double radius, String type) {
            return listener != null && location != null && radius < 50;
        }
    }
}
