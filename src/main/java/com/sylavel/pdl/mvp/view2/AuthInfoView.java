/*
 * View that receives personal-info and identity-card verification data for display, with one
 * callback for each.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.IdCardAuthInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface AuthInfoView extends BaseView{
    void showUserInfoAuth(UserInfoAuthInfo data);

    void showIdCardAuth(IdCardAuthInfo idCardAuth);
}
