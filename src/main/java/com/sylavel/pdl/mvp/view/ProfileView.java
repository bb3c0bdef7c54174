package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 工作信息的Presenter契约（WorkInfoPresenter）：showProfile 保存工作信息，updateProfile 先上传通讯录再保存
 */
public interface ProfileView extends Presenter {

    void showProfile(String countyCode, String address, String industry, String job, String income, String mobile, String company);

    void updateProfile(String countyCode, String address, String industry, String job, String income, String mobile, String company);
}
