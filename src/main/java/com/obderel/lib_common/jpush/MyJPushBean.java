/*
 * Wraps a single boolean flag that stays false until setJpush changes it.
 */
package com.obderel.lib_common.jpush;

public class MyJPushBean {

    private boolean jpush;

    public boolean isJpush() {
        return jpush;
    }

    public void setJpush(boolean jpush) {
        this.jpush = jpush;
    }
}
