/*
 * An empty class; instances have no fields and no behavior.
 */
package com.obderel.lib_common.bean.supplydemand_old;

public class FarmDetailListBean {
}
