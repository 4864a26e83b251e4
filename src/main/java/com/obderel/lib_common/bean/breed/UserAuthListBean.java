/*
 * Models a user record with a token, an id, a title, a few flag strings and two separate views of
 * places. One view is a flat farm_list of FarmListBean with its batches; the other is a company
 * tree that runs CompanyBean to FarmBean to AreaBean to AreaBean.BatchBean. A FarmBean can reach
 * batches two ways, directly through its batch list and through each area's children, and nothing
 * here keeps those lists in step. All objects are filled through setters and returned by
 * reference, with null for anything not set.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

/**
 * Outer holder: code and msg stay raw strings and data is the single DataBean below, and the class
 * validates none of them.
 */
public class UserAuthListBean {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Stored as a plain String with no expiry or format handling, so whatever reads it gets
         * exactly what was set.
         */
        private String token;
        private String id;
        private String title;
        private String create_by;
        /**
         * The is_ fields (is_admin, is_report, is_iot, and is_batch on batches) are Strings, not
         * booleans. A check must compare text and decide how to treat null, since no default is
         * assigned here.
         */
        private String is_admin;
        private String is_report;
        /**
         * The farm_list and company fields are independent lists. A farm that appears in both is
         * two unrelated objects, so editing one leaves the other unchanged.
         */
        private List<FarmListBean> farm_list;
        private List<CompanyBean> company;
        private String is_iot;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public String getIs_report() {
            return is_report;
        }

        public void setIs_report(String is_report) {
            this.is_report = is_report;
        }

        public List<FarmListBean> getFarm_list() {
            return farm_list;
        }

        public void setFarm_list(List<FarmListBean> farm_list) {
            this.farm_list = farm_list;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public void setCompany(List<CompanyBean> company) {
            this.company = company;
        }

        public String getIs_iot() {
            return is_iot;
        }

        public void setIs_iot(String is_iot) {
            this.is_iot = is_iot;
        }

        /**
         * Root of the tree. Here children holds FarmBean entries, but the same field name holds
         * areas on FarmBean and batches on AreaBean, so the element type changes at each level.
         */
        public static class CompanyBean {

            private List<FarmBean> children;
            private String id;
            private String title;

            public List<FarmBean> getChildren() {
                return children;
            }

            public void setChildren(List<FarmBean> children) {
                this.children = children;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class FarmBean {

                private List<AreaBean> children;
                /**
                 * Typed as AreaBean.BatchBean, the batch class of the tree, not
                 * FarmListBean.BatchBean. The two share a simple name but are different classes
                 * with different fields, so code elsewhere must import or qualify the right one.
                 */
                private List<AreaBean.BatchBean> batch;
                private String id;
                private String title;

                public List<AreaBean> getChildren() {
                    return children;
                }

                public void setChildren(List<AreaBean> children) {
                    this.children = children;
                }

                public List<AreaBean.BatchBean> getBatch() {
                    return batch;
                }

                public void setBatch(List<AreaBean.BatchBean> batch) {
                    this.batch = batch;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Middle level of the tree. Its children list holds BatchBean entries, which are
                 * the leaves and have no children field of their own.
                 */
                public static class AreaBean {

                    private List<BatchBean> children;
                    private String id;
                    private String title;

                    public List<BatchBean> getChildren() {
                        return children;
                    }

                    public void setChildren(List<BatchBean> children) {
                        this.children = children;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public static class BatchBean {

                        /**
                         * The area_id and area_name fields let a batch carry its area even when it
                         * is reached through FarmBean.batch, where no AreaBean lies on the path.
                         * Nothing checks that they match the enclosing AreaBean.
                         */
                        private String area_id;
                        private String area_name;
                        private String id;
                        private String title;
                        private String is_batch;

                        public String getArea_id() {
                            return area_id;
                        }

                        public void setArea_id(String area_id) {
                            this.area_id = area_id;
                        }

                        public String getArea_name() {
                            return area_name;
                        }

                        public void setArea_name(String area_name) {
                            this.area_name = area_name;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getIs_batch() {
                            return is_batch;
                        }

                        public void setIs_batch(String is_batch) {
                            this.is_batch = is_batch;
                        }
                    }
                }
            }
        }

        /**
         * Flat counterpart to the company tree: a farm with an id, a name (where FarmBean uses
         * title) and a direct list of its own BatchBean type.
         */
        public static class FarmListBean {

            private List<BatchBean> batch;
            private String id;
            private String name;

            public List<BatchBean> getBatch() {
                return batch;
            }

            public void setBatch(List<BatchBean> batch) {
                this.batch = batch;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Lighter batch record with only id and batch_name, separate from AreaBean.BatchBean,
             * which uses title instead of batch_name, so converting between the two means mapping
             * those fields by hand.
             */
            public static class BatchBean {

                private String id;
                private String batch_name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBatch_name() {
                    return batch_name;
                }

                public void setBatch_name(String batch_name) {
                    this.batch_name = batch_name;
                }
            }
        }
    }
}
