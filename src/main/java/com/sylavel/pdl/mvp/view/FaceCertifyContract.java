package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 活体认证的Presenter契约（FaceCertifyPresenter）；页面直接使用FaceCertifyPresenter
 */
public interface FaceCertifyContract extends Presenter {
}
