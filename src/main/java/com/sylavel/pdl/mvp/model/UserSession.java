package com.sylavel.pdl.mvp.model;

import com.sylavel.pdl.mvp.entry.UserInfo;

/**
 * Access to the current user and their login state.
 */
public interface UserSession {

    /**
     * 获取用户信息
     */
    UserInfo getUser();

    /**
     * 保存用户信息
     */
    boolean saveUser(UserInfo user);

    /**
     * Implementations define logged in by the stored session token.
     */
    boolean isLoggedIn();
}
