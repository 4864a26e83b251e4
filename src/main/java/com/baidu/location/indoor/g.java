/*
 * Takes position callbacks carrying x, y, an angle and a step count, forwards them to the owner's
 * ad and projects them through the indoor map helper for floor w. On a successful projection it
 * builds an indoor BDLocation and hands a "dr2" copy to U when U.c() is true, otherwise to
 * access$5100. It runs d() when access$4200 rejects the original, and it swallows any exception.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class g implements l.a {
    final e a_4;

    g(e owner) {
        a_4 = owner;
    }

    @Override
    public synchronized void a(double x, double y, double angle, long stepCount) {
        double[] projectionResult;
        if (!a_4.n_2) {
            return;
        }

        a_4.J = 0.4;
        a_4.ad.a(x, y, angle, stepCount);
        projectionResult = com.baidu.location.indoor.mapversion.a.a.a(a_4.w, x, y, angle);
        // Processing goes on only when element 0 is exactly 0.0. A null result or any other value,
        // -1.0 included, drops the update after J and ad have already been touched.
        if (projectionResult == null
                || projectionResult[0] == -1.0
                || projectionResult[0] != 0.0) {
            return;
        }

        a_4.I = projectionResult[2];
        a_4.H = projectionResult[1];

        // Clearing once the list holds more than 50 entries, then adding one, keeps M at 51
        // entries at most.
        if (a_4.M.size() > 50) {
            a_4.M.clear();
        }

        a_4.M.add(
                a_4.new h(
                        a_4.j.d(),
                        x,
                        angle,
                        y));

        a_4.u += 1;
        try {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLocType(161);
            bdLocation.setLatitude(projectionResult[2]);
            bdLocation.setLongitude(projectionResult[1]);
            bdLocation.setDirection((float) angle);
            bdLocation.setTime(a_4.b_3.format(new Date()));
            bdLocation.setFloor(a_4.w);
            bdLocation.setBuildingID(a_4.x);
            bdLocation.setBuildingName(a_4.z_2);
            bdLocation.setParkAvailable(a_4.C);
            bdLocation.setIndoorLocMode(true);
            if (a_4.T) {
                bdLocation.setRadius(8.0f);
            } else {
                bdLocation.setRadius(15.0f);
            }
            // The values the receivers see come from the result array: element 5 gives the radius,
            // 6 the direction and 8 the speed.
            bdLocation.setFusionLocInfo("res", projectionResult);
            bdLocation.setRadius((float) projectionResult[5]);
            bdLocation.setDirection((float) projectionResult[6]);
            bdLocation.setSpeed((float) projectionResult[8]);
            bdLocation.setNetworkLocationType("dr");
            // The copy lets the "dr2" location go out on its own while the original, still tagged
            // "dr", goes to access$4200.
            final BDLocation tmpLocation = new BDLocation(bdLocation);
            tmpLocation.setNetworkLocationType("dr2");
            if (a_4.U != null && a_4.U.c()) {
                a_4.U.a(tmpLocation);
            } else {
                e.access$5100(a_4, tmpLocation, 21);
            }
            if (!e.e_2.access$4200(a_4.ad, bdLocation, projectionResult[5], "dr")){
                a_4.d();
            }
        } catch (Exception ignored) {

        }
    }
}
