package com.sylavel.pdl.event;

/**
 * 登录成功的事件，主页面收到后刷新用户信息
 */
public class LoginEvent {
}
