/*
 * Returns true only for a non-null, logged-in session; otherwise it opens LoginActivity from the
 * given activity and returns false.
 */
package com.sylavel.pdl.helper;

import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;

public class LoginGuard {

    public static boolean checkLogin(BaseActivity activity, UserSession userSession) {
        // A null session is treated like a logged-out one.
        if (userSession == null) {
            activity.navigateTo(LoginActivity.class);
            return false;
        } else if (!userSession.isLoggedIn()) {
            activity.navigateTo(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }
}
