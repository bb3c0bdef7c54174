/*
 * Holds the payment_type string returned by a bank-card check.
 */
package com.sylavel.pdl.mvp.entry;

public class BankCardCheckResult {

    public String payment_type;
}
