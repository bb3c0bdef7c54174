/*
 * Identity-card verification data: front and back image urls, name, number, validity dates and
 * issuer.
 */
package com.sylavel.pdl.mvp.entry;

public class IdCardAuthInfo {

    public String id_card_front_url;
    public String id_card_back_url;
    public String real_name;
    public String id_card_number;
    public String start_valid_date;
    public String end_valid_date;
    public String issue_by;
}
