// Stand-in for a package-private class of the Baidu location SDK (com.baidu.location.indoor.l, name as the
// first commit's g.java has it): a step source whose listener l.a g.java implements, and d(), the time of
// the last step, which e.j gives to e.h.
package com.baidu.location.indoor;

class l {

    interface a {
        void a(double x, double y, double angle, long stepCount);
    }

    long lastStepTime;

    long d() {
        return lastStepTime;
    }
}
