/*
 * Holds one check record as four strings: a title, an actual value, a target value and a creation
 * time; nothing here compares actual with target or parses any of them, so both come back exactly
 * as set.
 */
package com.obderel.lib_common.bean.iot;

public class CheckRecordBean {

    private String title;
    private String actual;
    private String target;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
