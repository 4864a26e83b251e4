/*
 * Holds one page of ammonia readings: a page count plus a list of entries, each pairing a measured
 * value with its target and a creation time, all kept as raw strings.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class AmmoniaInfoBean {

    /**
     * Primitive int, so it reads 0 until set; a zero here cannot be told apart from a missing
     * count.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String nh3_ppm;
        private String nh3_target;
        private String createtime;

        public String getNh3_ppm() {
            return nh3_ppm;
        }

        public void setNh3_ppm(String nh3_ppm) {
            this.nh3_ppm = nh3_ppm;
        }

        public String getNh3_target() {
            return nh3_target;
        }

        public void setNh3_target(String nh3_target) {
            this.nh3_target = nh3_target;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
