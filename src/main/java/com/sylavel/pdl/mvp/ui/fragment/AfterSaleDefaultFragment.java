/*
 * A static fragment that only inflates fragment_after_sale_default. Its initView and
 * setupComponent are empty, so it does no injection, binding or loading.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;

public class AfterSaleDefaultFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sale_default;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void setupComponent() {
    }

}
