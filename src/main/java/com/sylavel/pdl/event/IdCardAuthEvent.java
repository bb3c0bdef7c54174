package com.sylavel.pdl.event;

/**
 * 身份证上传完成的事件，认证中心收到后刷新认证信息
 */
public class IdCardAuthEvent {
}
