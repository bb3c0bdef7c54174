package com.sylavel.pdl.mvp.entry;

/**
 * Single field, left snake_case with no SerializedName annotation.
 */
public class RepayApplyResult {

    public String transaction_id;
}
