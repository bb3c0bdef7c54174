package com.sylavel.pdl.mvp.entry;

import com.a.a.a.c_2;

/**
 * Each c_2 string keeps the same spelling as its field name.
 */
public class ReceiveAddressInfo {

    @c_2(a = "name")
    public String name;
    @c_2(a = "mobile")
    public String mobile;
    @c_2(a = "address")
    public String address;
}
