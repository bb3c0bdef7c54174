package com.sylavel.pdl.mvp.entry;

/**
 * Rates and fees arrive as strings, so callers have to parse them before any arithmetic.
 */
public class FeeRateResult {

    public String fee_rate;
    public String due_rate;
    public String manager_fee;
    public String penalty_fee_rate;
}
