package com.sylavel.pdl.callback;

/**
 * 退出登录事件（我的页面发出，主页面收到后清除登录信息）
 */
public class LogoutEvent {
}
