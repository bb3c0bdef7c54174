/*
 * Declares one inject overload for each activity whose dependencies come from the component, 25 in
 * all. Java picks the overload at compile time from the declared type of the argument, so each
 * screen has a matching signature, and a new screen that needs injection needs a new overload
 * here. All the targets are activities, and all but one come from the mvp.ui.activity package.
 */
package com.sylavel.pdl.di.component;

import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoIdCardActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoPersonInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoYysActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoZhifubaoActivity;
import com.sylavel.pdl.mvp.ui.activity.BankCardManagerActivity;
import com.sylavel.pdl.mvp.ui.activity.BaofuBankCardBindActivity;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivity;
import com.sylavel.pdl.mvp.ui.activity.EmergencyContactActivity;
import com.sylavel.pdl.mvp.ui.activity.GoodsDetailActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityAuthPhotoShowActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityBackInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityLiveShowActivity;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.MyAddressActivity;
import com.sylavel.pdl.mvp.ui.activity.PersonInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.pdl.mvp.ui.activity.RepaymentActivity;
import com.sylavel.pdl.mvp.ui.activity.SplashActivity;
import com.sylavel.pdl.mvp.ui.activity.WorkInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.YysAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.ZhifubaoAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.ZmxyAuthActivity;
import com.sylavel.pdl.server.ServerSettingActivity;

public interface ActivityInjector {
    void inject(LoginActivity target);
    void inject(ZmxyAuthActivity target);
    void inject(IdentityLiveShowActivity target);
    void inject(ZhifubaoAuthActivity target);
    void inject(AuthInfoPersonInfoActivity target);
    void inject(WorkInfoActivity target);
    void inject(AuthInfoZhifubaoActivity target);
    void inject(RepaymentActivity target);
    void inject(PersonInfoActivity target);
    void inject(GoodsDetailActivity target);
    void inject(AuthInfoIdCardActivity target);
    void inject(MyAddressActivity target);
    void inject(YysAuthActivity target);
    void inject(BorrowRecordActivity target);
    void inject(BankCardManagerActivity target);
    void inject(AuthInfoYysActivity target);
    void inject(IdentityAuthPhotoShowActivity target);
    void inject(AuthCenterActivity target);
    void inject(MainActivity target);
    void inject(BaofuBankCardBindActivity target);
    void inject(EmergencyContactActivity target);
    void inject(SplashActivity target);
    void inject(PromotionWebActivity target);
    void inject(IdentityBackInfoActivity target);
    /**
     * The one target outside mvp.ui.activity: the server-settings screen that, going by
     * APP.onCreate's comment, opens when the device is shaken.
     */
    void inject(ServerSettingActivity target);

}
