package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 紧急联系人的Presenter契约（EmergencyContactPresenter）：提交两位联系人
 */
public interface EmergencyContactContract extends Presenter {

    void submitEmergencyContacts(String relation1, String name1, String phone1, String relation2, String name2, String phone2);
}
