/*
 * Update-check answer: the newest version, its description, a force flag and the download
 * location.
 */
package com.sylavel.pdl.mvp.entry;

public class CheckUpdateResult {

    public  String version;
    public  String desc;
    public  boolean forceUpdate;
    public  String download;
}
