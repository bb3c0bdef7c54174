package com.sylavel.pdl.model;

/**
 * 租赁订单提交成功后发出的事件
 */
public class BorrowCommitEvent {
}
