/*
 * Compares the certification states of two HomeCardInfo snapshots and, when a state leaves the
 * value 3, shows a dialog in the current activity: a completion notice when it becomes 1, or a
 * failure notice with a re-certify button when it becomes 2 or 4. yysData is checked before
 * receiveAddress, and a change in yysData ends the call, so at most one dialog appears per call.
 * Other transitions, or either snapshot being null, show nothing.
 */
package com.sylavel.pdl.helper;

import android.os.Bundle;
import android.view.View;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.ui.activity.ZhifubaoAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.util.PrePageUtils;

/**
 * 认证结果的提示
 */
public class AuthResultPrompt {

    public static void showAuthResult(HomeCardInfo oldCardInfo, HomeCardInfo cardInfo) {
        if (oldCardInfo == null || cardInfo == null) {
            return;
        }
        if (oldCardInfo.certified.yysData == 3 && cardInfo.certified.yysData != 3) {
            if (cardInfo.certified.yysData == 1) {
                // A failed cast or a missing current activity is caught and printed, so the dialog
                // is skipped without crashing the caller.
                try {
                    ((BaseActivity) APP.getInstance().getCurrentActivity()).showDialog(APP.getApplication().getString(R.string.prompt), "您的运营商认证已完成", "知道了", null, null, null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cardInfo.certified.yysData == 2 || cardInfo.certified.yysData == 4) {
                try {
                    ((BaseActivity) APP.getInstance().getCurrentActivity()).showDialog(APP.getApplication().getString(R.string.prompt),
                            "您的运营商认证失败，请重新认证", "去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The bundle carries the current page from PrePageUtils plus
                                    // refresh_auth_state set to true.
                                    Bundle bundle = PrePageUtils.createPrePageBundle(APP.getInstance().getCurrentActivity());
                                    bundle.putBoolean("refresh_auth_state", true);
                                    PageNavigator.navigate(APP.getInstance().getCurrentActivity(), 55, bundle, 0, null);
                                }
                            }, "知道了", null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning here means a receiveAddress change arriving in the same update is not
            // reported.
            return;
        }
        // 认证支付宝
        if (oldCardInfo.certified.receiveAddress == 3 && cardInfo.certified.receiveAddress != 3) {
            if (cardInfo.certified.receiveAddress == 1) {
                try {
                    ((BaseActivity) APP.getInstance().getCurrentActivity()).showDialog(APP.getApplication().getString(R.string.prompt), "您的支付宝认证已完成", "知道了", null, null, null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cardInfo.certified.receiveAddress == 2 || cardInfo.certified.receiveAddress == 4) {
                try {
                    ((BaseActivity) APP.getInstance().getCurrentActivity()).showDialog(APP.getApplication().getString(R.string.prompt),
                            "您的支付宝认证失败，请重新认证", "去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = PrePageUtils.createPrePageBundle(APP.getInstance().getCurrentActivity());
                                    bundle.putBoolean("refresh_auth_state", true);
                                    ((BaseActivity) APP.getInstance().getCurrentActivity()).navigateTo(ZhifubaoAuthActivity.class, bundle);
                                }
                            }, "知道了", null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
