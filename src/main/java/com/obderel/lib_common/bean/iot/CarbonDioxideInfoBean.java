/*
 * Holds one page of carbon dioxide readings: a page count and a list of entries, each giving a
 * measured value, its target and a creation time as unparsed strings.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class CarbonDioxideInfoBean {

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

    /**
     * Keeps the caller's list reference, so later changes to that list show through getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Values stay strings, so any numeric comparison with co2_target needs parsing by the
         * caller.
         */
        private String co2_ppm;
        private String co2_target;
        private String createtime;

        public String getCo2_ppm() {
            return co2_ppm;
        }

        public void setCo2_ppm(String co2_ppm) {
            this.co2_ppm = co2_ppm;
        }

        public String getCo2_target() {
            return co2_target;
        }

        public void setCo2_target(String co2_target) {
            this.co2_target = co2_target;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
