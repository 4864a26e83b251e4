/*
 * Outer Gson wrapper whose Result field holds the address data.
 */
package com.obderel.lib_common.view.Adress_Wheel.model;

/**
 * address.txt的最外层：{"Result":{...}}
 */
public class AddressModel {
    public AddressDtailsEntity Result;
}
