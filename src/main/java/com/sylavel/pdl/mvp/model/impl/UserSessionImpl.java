package com.sylavel.pdl.mvp.model.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.util.ObjectUtils;

/**
 * Keeps the signed-in user both in memory and in the "user_file" preferences. The cache is static,
 * so every instance sees the same user.
 */
public class UserSessionImpl implements UserSession {
    private static UserInfo cachedUser;

    private SharedPreferences prefs;
    private static UserSessionImpl instance;
    private final com.google.gson.Gson gson = new com.google.gson.Gson();


    /**
     * Lazy singleton with no locking. It assumes the first call happens on one thread.
     */
    public static UserSessionImpl getInstance() {
        if (null == instance)
            instance = new UserSessionImpl();
        return instance;
    }

    private UserSessionImpl() {
        prefs = APP.getApplication().getSharedPreferences("user_file", Context.MODE_PRIVATE);
    }

    /**
     * 获取用户信息
     */
    @Override
    public UserInfo getUser() {

        // Once a user is cached, the preferences are never read again. Later external edits to
        // "user_file" stay unseen until clearUser or saveUser.
        if (cachedUser != null)
            return cachedUser;

        String strUser = prefs.getString("user", null);
        // A missing or empty "user" entry leaves the cache null, so callers must handle a null
        // user.
        if (!TextUtils.isEmpty(strUser)) {
            cachedUser = gson.fromJson(strUser, UserInfo.class);
        }

        return cachedUser;
    }

    /**
     * 保存用户信息
     */
    @Override
    public boolean saveUser(UserInfo user) {
        boolean isSucc = false;
        // A null user is ignored and the method returns false, keeping the previously cached user.
        if (user != null) {
            cachedUser = user;
            String strUser = gson.toJson(cachedUser);
            // commit() writes synchronously so the returned flag reflects whether the write
            // succeeded. The memory cache is updated even if it did not.
            isSucc = prefs.edit().putString("user", strUser).commit();
        }
        return isSucc;
    }


    /**
     * 清除所有用户信息
     */
    public void clearUser() {
        cachedUser = null;
        // Clears every key in "user_file", not just "user".
        prefs.edit().clear().apply();
    }

    /**
     * 判断是否已登录
     */
    @Override
    public boolean isLoggedIn() {
        // Logged in means a user exists and its session token is not empty.
        return ObjectUtils.isNotEmpty(getUser()) && ObjectUtils.isNotEmpty(getUser().getSession_token());
    }

    /**
     * @return 认证个数
     */
    public int countCertified(HomeCardInfo homeCardInfo) {
        // Counts the four tracked items whose state is exactly 1. For example, idCard 1, userInfo
        // 1, yysData 2, receiveAddress 1 gives 3.
        int length = 0;
        // A null argument falls back to the stored user's card info. With no user or no card info
        // it returns 0.
        if (null == homeCardInfo) {
            UserInfo user = getUser();
            if (null == user || null == user.getHomeCardInfo())
                return length;
            homeCardInfo = user.getHomeCardInfo();
        }
        HomeCardInfo.CertifiedBean certified = homeCardInfo.certified;
        if (null != certified) {
            if (certified.yysData == 1) length++;
            if (certified.idCard == 1) length++;
            if (certified.userInfo == 1) length++;
            if (certified.receiveAddress == 1) length++;
        }

        return length;
    }

    /**
     * @return 认证阶段
     */

    public int getAuthStage() {
        UserInfo userInfo = getUser();

        if (null != userInfo
                && null != userInfo.getHomeCardInfo()
                && null != userInfo.getHomeCardInfo().certified) {
            HomeCardInfo.CertifiedBean certified = userInfo.getHomeCardInfo().certified;
            // Checks are ordered by priority: any item in state 2 gives 1, else any in 3 gives 3,
            // else any in 4 gives 2, otherwise 4.
            if (certified.idCard == 2
                    || certified.userInfo == 2
                    || certified.yysData == 2
                    || certified.receiveAddress == 2)
                return 1;
            else if (certified.idCard == 3
                    || certified.userInfo == 3
                    || certified.yysData == 3
                    || certified.receiveAddress == 3)
                return 3;
            else if (certified.idCard == 4
                    || certified.userInfo == 4
                    || certified.yysData == 4
                    || certified.receiveAddress == 4)
                return 2;
            else return 4;

        } else {
            // No user, card info or certified data counts as the first stage.
            return 1;
        }

    }

    /**
     * @return 银行卡是否被绑定
     */
    public boolean isBankCardBound() {
        boolean isLoggedIn = true;
        UserInfo userInfo = getUser();

        if (null != userInfo && null != userInfo.getHomeCardInfo()) {

            // Bound only when a card number is present and the bank card item is in state 1.
            if (ObjectUtils.isNotEmpty(userInfo.getHomeCardInfo().bankCardNumber)
                    && null != userInfo.getHomeCardInfo().certified
                    && userInfo.getHomeCardInfo().certified.bankCard == 1) {
                isLoggedIn = true;
            } else {
                isLoggedIn = false;
            }
        } else {
            isLoggedIn = false;
        }

        return isLoggedIn;
    }

    /**
     * @return 通讯录状态
     */
    public boolean isContactsPending() {
        UserInfo user = getUser();

        // Pending when there is no user, card info or certified data, or contacts is anything other
        // than 1.
        return null == user
                || null == user.getHomeCardInfo()
                || null == user.getHomeCardInfo().certified
                || user.getHomeCardInfo().certified.contacts != 1;
    }

    /**
     * @return 身份证状态
     */
    public boolean isIdCardPending() {
        UserInfo user = getUser();
        // Pending when there is no user, card info or certified data, or id card is anything other
        // than 1.
        return null == user
                || null == user.getHomeCardInfo()
                || null == user.getHomeCardInfo().certified
                || user.getHomeCardInfo().certified.idCard != 1;
    }

    /**
     * @param certified 获取拒绝步骤
     * @return 拒绝步骤
     */
    public int getRejectStep(HomeCardInfo.CertifiedBean certified) {
        // A null argument uses the stored user's data. When that is missing, step 1 is returned.
        if (null == certified) {
            UserInfo user = getUser();
            if (null == user || null == user.getHomeCardInfo())
                return 1;

            certified = user.getHomeCardInfo().certified;
        }

        if (null == certified)
            return 1;

        // Returns the first item in state 4 in the order id card, user info, carrier, receive
        // address (1 to 4), or 0 when none is in state 4.
        return certified.idCard == 4 ? 1
                : certified.userInfo == 4 ? 2
                : certified.yysData == 4 ? 3
                : certified.receiveAddress == 4 ? 4 : 0;

    }

    /**
     * @param certified 认证状态, 为空时取当前用户的
     * @return 待认证步骤
     */
    public int getPendingStep(HomeCardInfo.CertifiedBean certified) {
        if (null == certified) {
            UserInfo user = getUser();
            if (null == user || null == user.getHomeCardInfo())
                return 1;

            certified = user.getHomeCardInfo().certified;
        }
        if (null == certified)
            return 1;

        // Same order as getRejectStep, but it looks for state 2.
        return certified.idCard == 2 ? 1
                : certified.userInfo == 2 ? 2
                : certified.yysData == 2 ? 3
                : certified.receiveAddress == 2 ? 4 : 0;

    }

    /**
     * 获取驳回提示
     *
     * @param currentPageIndex 当前页
     * @return 驳回提示
     */
    public String getRejectMessage(int currentPageIndex) {

        int pendingStep = getPendingStep(null);
        int rejectStep = getRejectStep(null);
        int minStep;
        // Picks the earliest step that is either pending or rejected, ignoring a 0 (none). For
        // example, pending 3 and rejected 2 give minStep 2.
        if (pendingStep == 0 && rejectStep == 0) {
            minStep = 0;
        } else if (pendingStep == 0 && rejectStep != 0) {
            minStep = rejectStep;
        } else if (pendingStep != 0 && rejectStep == 0) {
            minStep = pendingStep;
        } else {
            minStep = Math.min(pendingStep, rejectStep);
        }
        // No message when nothing blocks, or when the current page is at or before the blocking
        // step. For example, minStep 2 on page 2 gives null.
        if (0 == minStep || currentPageIndex <= minStep) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // minStep 4 adds no prefix, so only the page suffix is returned.
        switch (minStep) {
            // A step that is both pending and rejected is reported as pending.
            case 1:
                if (minStep == pendingStep)
                    builder.append("请先认证身份证认证，");
                else
                    builder.append("您的身份证认证已驳回，请重新认证身份证认证后，");
                break;
            case 2:
                if (minStep == pendingStep)
                    builder.append("请先认证个人信息，");
                else
                    builder.append("您的个人信息认证已驳回，请重新认证个人信息认证后，");
                break;
            case 3:
                if (minStep == pendingStep)
                    builder.append("请先认证运营商认证，");
                else
                    builder.append("您的运营商认证已驳回，请重新认证运营商信息后，");
                break;
        }
        // Pages other than 2 to 4 add no suffix.
        switch (currentPageIndex) {
            case 2:
                builder.append("再操作认证个人信息；");
                break;
            case 3:
                builder.append("再操作运营商认证；");
                break;
            case 4:
                builder.append("再操作认证支付宝；");
                break;
        }
        return builder.toString();
    }

    /**
     * @param info 首页信息, 为空时取当前用户的
     * @return 是否有认证项处于状态3
     */
    public boolean hasPendingItem(HomeCardInfo info) {
        // A state of 3 in any of the four items counts. A null argument falls back to the stored
        // user, and missing data gives false.
        boolean hasPending = false;
        if (null != info) {
            HomeCardInfo.CertifiedBean certified = info.certified;
            if (null != certified) {
                hasPending = certified.idCard == 3
                        || certified.userInfo == 3
                        || certified.yysData == 3
                        || certified.receiveAddress == 3;
            }
        } else {
            UserInfo user = getUser();
            if (null != user && null != user.getHomeCardInfo()) {
                if (null != user.getHomeCardInfo().certified) {
                    HomeCardInfo.CertifiedBean certified = user.getHomeCardInfo().certified;
                    hasPending = certified.idCard == 3
                            || certified.userInfo == 3
                            || certified.yysData == 3
                            || certified.receiveAddress == 3;
                }
            }
        }
        return hasPending;
    }
}
