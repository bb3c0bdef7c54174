package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 个人信息的Presenter契约（PersonInfoPresenter）；页面直接使用PersonInfoPresenter
 */
public interface PersonInfoContract extends Presenter {
}
