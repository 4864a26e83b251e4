package com.obderel.lib_common.bean.breed;

public class VarietiesListBean {
}
