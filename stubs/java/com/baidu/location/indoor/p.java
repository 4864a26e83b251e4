// Stand-in for a package-private class of the Baidu location SDK (com.baidu.location.indoor.p, as the
// first commit's o.java names it): o's reset task.
package com.baidu.location.indoor;

class p implements Runnable {

    private final o owner;

    p(o owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.b();
    }
}
