/*
 * Carries the trans_id returned after a bind-card SMS is sent.
 */
package com.sylavel.pdl.mvp.entry;

public class BaofuBindCardSendMsgResult {

    public String trans_id;
}
