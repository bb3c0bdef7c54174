/*
 * Lifecycle contract: attachView supplies the view, start begins the presenter's work, and detach
 * ends it.
 */
package com.sylavel.pdl.mvp.base;

import com.sylavel.pdl.mvp.view.base.BaseView;

/**
 * Presenter顶层接口，通过该接口控制Presenter的生命周期, Presenter分层为UI层提供业务数据
 */
public interface Presenter {

    void start();

    void attachView(BaseView view);

    void detach();
}
