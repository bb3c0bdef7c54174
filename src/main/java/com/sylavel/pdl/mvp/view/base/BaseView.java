/*
 * Three callbacks that presenters call on any view: one to display data or a message, and two for
 * the loading indicator.
 */
package com.sylavel.pdl.mvp.view.base;

/**
 * View的基类，所有的View都需将此类作为自己的基类接口
 */
public interface BaseView {

    void showData(Object data);

    void showLoading();

    void hideLoading();
}
