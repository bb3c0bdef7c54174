/*
 * Base for support-library fragments. It passes any argument bundle to initData during onCreate,
 * and the created view to initView. Helpers start an activity by class, with optional extras.
 */
package com.sylavel.pdl.mvp.ui.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类
 *
 */
public abstract class BaseSupportFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // initData is only called when arguments exist. Without arguments a subclass gets no
        // initData call from here.
        if (bundle != null)
            initData(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the view, so bound fields are available to
        // initView.
        initView(view);
    }

    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView(View view);


    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 跳转Activity
     *
     * @param activityClass 目标Activity
     */
    public void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
    }

    /**
     * @param activityClass 目标Activity
     * @param bundle        携带数据
     */
    public void startActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
