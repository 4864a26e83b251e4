/*
 * Holds one page of indoor humidity readings: a page count and a list of entries, each with a
 * measured humidity, its target and a creation time, all kept as strings.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class HumidityInfoBean {

    /**
     * Reads 0 until set, as an unset primitive int.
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

    /**
     * Stores the given reference as is; a list changed later by the caller changes here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String indoor_humi;
        private String humi_target;
        private String createtime;

        public String getIndoor_humi() {
            return indoor_humi;
        }

        public void setIndoor_humi(String indoor_humi) {
            this.indoor_humi = indoor_humi;
        }

        public String getHumi_target() {
            return humi_target;
        }

        public void setHumi_target(String humi_target) {
            this.humi_target = humi_target;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
