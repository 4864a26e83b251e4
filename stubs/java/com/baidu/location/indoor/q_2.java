// Stand-in for a package-private class of the Baidu location SDK (com.baidu.location.indoor.q_2, as the
// first commit's o.java names it): o's repeating task, which gives the last location to o's listener
// every o.b ms while o runs.
package com.baidu.location.indoor;

class q_2 implements Runnable {

    private final o owner;

    q_2(o owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.c()) {
            return;
        }
        if (owner.a != null && owner.c != null) {
            owner.a.a(owner.c);
        }
        owner.m.postDelayed(this, owner.b);
    }
}
