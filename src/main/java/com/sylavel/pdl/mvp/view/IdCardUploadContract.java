package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 身份证上传的Presenter契约（IdCardUploadPresenter）；页面直接使用IdCardUploadPresenter
 */
public interface IdCardUploadContract extends Presenter {
}
