package com.sylavel.pdl.callback;

/**
 * 切换服务器地址后发出的事件
 */
public class ServerChangedEvent {
}
