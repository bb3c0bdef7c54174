/*
 * A plain holder for two string values, with no behavior of its own.
 */
package com.sylavel.pdl.mvp.entry;

public class ParamaterEntrey {

    public String paramater1;
    public String paramater2;
}
