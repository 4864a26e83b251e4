/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.obderel.lib_common.bean.app;

public class UnMsgBean {
}
