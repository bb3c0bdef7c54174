/*
 * Reuses the card manager screen but always shows the bind fragment under a modify title; on
 * completion it returns RESULT_OK and closes instead of refreshing.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;

import com.sylavel.lease.sancxinzu.R;

public class BankCardModifyActivity extends BankCardManagerActivity {
    @Override
    public void initData() {
        super.initData();
        showBindFragment();
        titleBar.setTitle(R.string.bank_card_modify).setLeftClickListener(finishListener);
    }

    @Override
    public void onComplete() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
