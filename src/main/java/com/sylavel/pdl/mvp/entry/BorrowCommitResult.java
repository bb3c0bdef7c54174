/*
 * Holds the order_id returned once a borrow request is committed.
 */
package com.sylavel.pdl.mvp.entry;

public class BorrowCommitResult {
    public String order_id;
}
