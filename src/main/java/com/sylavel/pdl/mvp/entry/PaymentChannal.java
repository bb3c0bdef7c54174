/*
 * Holds a payment type code and a nested block that carries a merchant id.
 */
package com.sylavel.pdl.mvp.entry;

public class PaymentChannal {

    /**
     * payment_type : 2
     */

    public int payment_type;
    public LianlianBean lianlian;

    public static class LianlianBean {

        public String merchant_id;
    }
}
