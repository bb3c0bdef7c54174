package com.sylavel.pdl.mvp.entry;

/**
 * 一条短信：对方号码、内容、时间（毫秒）、类型（1 收到，2 发出）
 */
public class Message {
    public String address;
    public String body;
    public long date;
    public int type;
}
