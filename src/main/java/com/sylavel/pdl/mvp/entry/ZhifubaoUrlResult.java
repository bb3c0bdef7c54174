/*
 * Holds a single URL string read from a response.
 */
package com.sylavel.pdl.mvp.entry;

public class ZhifubaoUrlResult {

    public String url;
}
