/*
 * Holds a type and a tag string for one face entry.
 */
package com.obderel.module_videocourse.bean;

public class FaceBean {

    private String type;
    private String tag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
