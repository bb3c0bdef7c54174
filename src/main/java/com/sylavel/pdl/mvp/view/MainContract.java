package com.sylavel.pdl.mvp.view;

import android.app.Activity;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 主页的Presenter契约（HomeCardPresenter）：刷新首页卡片信息，上传设备指纹
 */
public interface MainContract extends Presenter {

    /**
     * Declared here and in PersonContract; the two contracts are separate types.
     */
    void refreshHomeCard();

    /**
     * Takes an Activity, unlike refreshHomeCard, which takes no arguments.
     */
    void uploadFingerprint(Activity activity);
}
