package com.sylavel.pdl.model;

/**
 * 认证状态有变化的事件（我的页面收到后重新刷新，认证中心收到后收起加载）
 */
public class AuthStateChangedEvent {
}
