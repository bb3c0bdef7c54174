/*
 * Hosts an OrderDetailFragment in the R.id.fragment container and hands it the launching intent's
 * extras unchanged as its arguments; the activity itself reads no extras and sets up no views.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.os.Bundle;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.fragment.OrderDetailFragment;

public class OrderDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onExtrasReceived(Bundle extras) {

    }

    @Override
    protected void initData() {
        android.support.v4.app.FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        OrderDetailFragment fragment = new OrderDetailFragment();
        // getExtras returns null when the intent carried no extras, in which case the fragment
        // gets no arguments.
        fragment.setArguments(getIntent().getExtras());
        fragTransaction.replace(R.id.fragment, fragment);
        fragTransaction.commit();
    }

    @Override
    public void initView() {

    }
}
