package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 工作信息的Presenter契约（WorkInfoPresenter）：保存工作信息，先上传通讯录再保存
 */
public interface WorkInfoContract extends Presenter {

    void saveWorkInfo(String countyCode, String address, String industry, String job, String income, String mobile, String company);

    /**
     * Takes the same seven fields in the same order as saveWorkInfo and ApiClient.saveWorkInfo;
     * keep all three aligned.
     */
    void uploadContactsAndSaveWorkInfo(String countyCode, String address, String industry, String job, String income, String mobile, String company);
}
