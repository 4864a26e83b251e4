/*
 * Holds two groups side by side: 18 string key constants, each equal to its own name, and 18
 * public string fields that match them one to one by name. Those fields hold a token, company,
 * group, farm, area and batch ids and names, list text and role flags. Nothing in the class links
 * a key to its field, and no method looks up a field by key. Each field can be reached both
 * directly and through its getter and setter, and both paths use the same storage. Every field
 * starts as an empty string, so a new instance gives no null unless a setter or a direct
 * assignment puts one in.
 */
package com.obderel.lib_common.bean.breed;

public class BreedBeanSP {

    /**
     * Each constant's value is the same text as its identifier, e.g. IS_REPORT holds "IS_REPORT".
     * Changing a value changes the key that every user of the constant works with.
     */
    public static final String IS_REPORT = "IS_REPORT";//是否是上报权限
    public static final String IS_GROUP = "IS_GROUP";//是否是总公司
    public static final String COMPANY_ID = "COMPANY_ID";//公司id
    public static final String FARM_LIST = "FARM_LIST";//牧场列表
    /**
     * COMPANY_LIST matches the field companyList, the only field not in snake_case. Its accessors
     * are getCompanyList and setCompanyList.
     */
    public static final String COMPANY_LIST = "COMPANY_LIST";//公司列表
    public static final String FARM_ID = "FARM_ID";//牧场id
    public static final String FARM_NAME = "FARM_NAME";//牧场名
    public static final String GROUP_ID = "GROUP_ID";//集团id

    public static final String IS_ADMIN = "IS_ADMIN";//是否是管理者

    public static final String AREA_ID = "AREA_ID";//分区id
    public static final String AREA_NAME = "AREA_NAME";//分区name

    public static final String BATCH_ID = "BATCH_ID";//批次id
    public static final String BATCH_NAME = "BATCH_NAME";//批次名称

    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String CREATE_BY = "CREATE_BY";
    public static final String TOKEN = "TOKEN";
    public static final String HOME_SELECT = "HOME_SELECT";//首页场区分区


    /**
     * The fields are public and not final, so any code can assign them directly and skip the
     * setters. The setters add no check either, so null or any string is stored as given.
     */
    public String home_select = "";
    public String token = "";
    public String company_id = "";//公司ID
    public String company_name = "";//公司名
    public String group_id = "";//集团ID
    public String group_name = "";//集团名
    public String create_by = "";//上报人
    /**
     * The role flags is_report, is_group and is_admin are strings rather than booleans. A flag
     * that was never set reads as an empty string, not false, and this class never parses or
     * compares them.
     */
    public String is_report = "";//是否上报
    /**
     * farm_list and companyList each hold a whole list as a single string, and nothing in this
     * class splits or parses it.
     */
    public String farm_list = "";//场区列表

    public String companyList = "";
    public String farm_id = "";//场区ID
    public String farm_name = "";
    public String area_id = "";//分区ID
    public String area_name = "";
    public String batch_id = "";//批次ID
    public String batch_name = "";
    public String is_group = "";
    public String is_admin = "";

    public String getHome_select() {
        return home_select;
    }

    public void setHome_select(String home_select) {
        this.home_select = home_select;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getIs_report() {
        return is_report;
    }

    public void setIs_report(String is_report) {
        this.is_report = is_report;
    }

    public String getFarm_list() {
        return farm_list;
    }

    public void setFarm_list(String farm_list) {
        this.farm_list = farm_list;
    }

    public String getCompanyList() {
        return companyList;
    }

    public void setCompanyList(String companyList) {
        this.companyList = companyList;
    }

    public String getFarm_id() {
        return farm_id;
    }

    public void setFarm_id(String farm_id) {
        this.farm_id = farm_id;
    }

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

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * The last accessor pairs, for company_name, farm_name and batch_name, differ from the rest
     * only in where they sit. Like all the others they read or write the public field with no
     * check.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFarm_name() {
        return farm_name;
    }

    public void setFarm_name(String farm_name) {
        this.farm_name = farm_name;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }
}
