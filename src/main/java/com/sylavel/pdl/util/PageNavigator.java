/*
 * Maps integer page codes to activity classes and starts them, and maps classes to display titles.
 * navigate resolves the code, attaches the extras, then picks between starting for a result and a
 * plain start, and between the fragment and the context as the launcher. getPageTitle does not
 * depend on navigate. It also names classes that no page code reaches, such as the splash page,
 * the Zmxy auth page and two fragments.
 */
package com.sylavel.pdl.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evvemex.auth.LivenessActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoIdCardActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoPersonInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoYysActivity;
import com.sylavel.pdl.mvp.ui.activity.BankCardManagerActivity;
import com.sylavel.pdl.mvp.ui.activity.BankCardModifyActivity;
import com.sylavel.pdl.mvp.ui.activity.BaofuBankCardBindActivity;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivity;
import com.sylavel.pdl.mvp.ui.activity.EmergencyContactActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityAuthPhotoShowActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityBackInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityFrontInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityLiveShowActivity;
import com.sylavel.pdl.mvp.ui.activity.PersonInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.pdl.mvp.ui.activity.SplashActivity;
import com.sylavel.pdl.mvp.ui.activity.WebViewActivity;
import com.sylavel.pdl.mvp.ui.activity.WorkInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.YysAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.ZmxyAuthActivity;
import com.sylavel.pdl.mvp.ui.fragment.BankCardBindFragment;
import com.sylavel.pdl.mvp.ui.fragment.BankCardShowFragment;
import com.sylavel.pdl.server.ServerSettingActivity;

/**
 * 页面跳转管理。
 */

public class PageNavigator {




    /**
     * 根据页面编号跳转到对应页面
     */
    public static void navigate(Context context, int page, Bundle extras, int requestCode, Fragment fragment) {
        Intent intent = new Intent();
        Class clazz = null;
        // The codes are sparse and in no order. An unlisted code leaves clazz null, so the call
        // does nothing and raises no error.
        switch (page) {
            case 3:
                clazz = AuthCenterActivity.class;
                break;
            case 21:
                clazz = PersonInfoActivity.class;
                break;
            case 22:
                clazz = WorkInfoActivity.class;
                break;
            case 23:
                clazz = EmergencyContactActivity.class;
                break;
            case 55:
                clazz = YysAuthActivity.class;
                break;
            case 17:
                clazz = IdentityAuthPhotoShowActivity.class;
                break;
            case 18:
                clazz = IdentityFrontInfoActivity.class;
                break;
            case 19:
                clazz = IdentityBackInfoActivity.class;
                break;
            case 20:
                clazz = IdentityLiveShowActivity.class;
                break;
            case 65:
                clazz = BorrowRecordActivity.class;
                break;
            case 57:
                clazz = BankCardManagerActivity.class;
                break;
            case 41:
                clazz = WebViewActivity.class;
                break;
            case 33:
                clazz = LivenessActivity.class;
                break;
            case 66:
                clazz = ServerSettingActivity.class;
                break;
            case 68:
                clazz = AuthInfoIdCardActivity.class;
                break;
            case 70:
                clazz = AuthInfoYysActivity.class;
                break;
            case 69:
                clazz = AuthInfoPersonInfoActivity.class;
                break;
            case 72:
                clazz = BankCardModifyActivity.class;
                break;
            case 73:
                clazz = BaofuBankCardBindActivity.class;
                break;
            case 80:
                clazz = PromotionWebActivity.class;
                break;
        }

        // When requestCode is above 0 and fragment is null, context is cast to Activity, so it
        // must be one. A request code of 0 or below means no result is wanted.
        if (clazz != null) {
            intent.setClass(context, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // 需要接收返回
            if (requestCode > 0) {
                // Fragment页面
                if (fragment != null) {
                    // Starting from the fragment delivers the result to that fragment's
                    // onActivityResult with this request code.
                    fragment.startActivityForResult(intent, requestCode);
                }
                // Activity页面
                else {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            }
            // 不需要接收返回
            else {
                // On this branch a given fragment still takes priority over the context as the
                // launcher.
                if (fragment != null) {
                    fragment.startActivity(intent);
                } else {
                    // With no fragment and no result wanted, the plain context starts the page, so
                    // no Activity cast happens here.
                    context.startActivity(intent);
                }
            }
        }
    }
    
    /**
     *  根据页面类，返回页面标题
     */
    public static String getPageTitle(Class clazz) {
        
        // Checks run top to bottom, and the first equal class wins. Any unlisted class falls back
        // to its simple name; for example, LivenessActivity yields "LivenessActivity". A null
        // clazz throws, since equals is called on it.
        return  clazz.equals(AuthCenterActivity.class) ? "认证中心" :
                clazz.equals(BankCardManagerActivity.class) ? "银行卡管理" :
                clazz.equals(BorrowRecordActivity.class) ? "借款记录" :
                clazz.equals(EmergencyContactActivity.class) ? "个人信息-紧急联系人" :
                clazz.equals(IdentityAuthPhotoShowActivity.class) ? "身份证照片认证" :
                clazz.equals(IdentityBackInfoActivity.class) ? "身份证信息展示（国徽）" :
                clazz.equals(IdentityFrontInfoActivity.class) ? "身份证号、姓名展示" :
                clazz.equals(IdentityLiveShowActivity.class) ? "活体检测 信息展示" :
                clazz.equals(BorrowRecordActivity.class) ? "我的借款" :
                clazz.equals(YysAuthActivity.class) ? "运营商认证" :
                clazz.equals(PersonInfoActivity.class) ? "认证中心-个人信息" :
                clazz.equals(SplashActivity.class) ? "启动页" :
                clazz.equals(WebViewActivity.class) ? "Web加载" :
                clazz.equals(WorkInfoActivity.class) ? "个人信息-工作信息" :
                clazz.equals(ZmxyAuthActivity.class) ? "芝麻信用认证" :
                clazz.equals(AuthInfoIdCardActivity.class) ? "身份认证信息展示页面(已认证)" :
                clazz.equals(AuthInfoYysActivity.class) ? "运营商认证展示页面(已认证)" :
                clazz.equals(AuthInfoPersonInfoActivity.class) ? "个人信息认证展示页面(已认证)" :
                clazz.equals(BankCardModifyActivity.class) ? "银行卡变更" :
                clazz.equals(BaofuBankCardBindActivity.class) ? "宝付银行卡绑定" :
                clazz.equals(PromotionWebActivity.class) ? "流量推广页面" :
                clazz.equals(BankCardBindFragment.class) ? "银行卡绑定页面" :
                clazz.equals(BankCardShowFragment.class) ? "银行卡展示页面" :
                clazz.getSimpleName();
    }

    

}
