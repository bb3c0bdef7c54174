/*
 * Screen where the user enters or edits a receiving contact name, phone number and address and
 * submits them. Once initView has injected the presenter, initData attaches it and asks it to load
 * any saved address. The presenter returns that address through showReceiveAddress, which fills
 * the three fields. Tapping commit checks the fields and passes the three strings to the
 * presenter, and showSuccess then offers a dialog that returns to AuthCenterActivity.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.ReceiveAddressInfo;
import com.sylavel.pdl.mvp.view.ReceiveAddressContract;
import com.sylavel.pdl.mvp.presenter.ReceiveAddressPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.ReceiveAddressView;
import com.sylavel.pdl.util.ObjectUtils;

public class MyAddressActivity extends BaseActivity<ReceiveAddressContract> implements ReceiveAddressView {
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_mobile)
    EditText etContactMobile;
    @BindView(R.id.et_receive_address)
    EditText etReceiveAddress;

    @Inject
    ReceiveAddressPresenter addressPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView() {
        // Injection must run here, before initData, because initData reads addressPresenter.
        appComponent.inject(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitle(R.string.my_address_auth).setLeftClickListener(finishListener);
        // Pointing the base class's presenter field at the injected instance is what lets onClick
        // reach saveReceiveAddress through it.
        presenter = addressPresenter;
        presenter.attachView(this);
        presenter.loadReceiveAddress();
    }

    @OnClick(R.id.bt_commit)
    public void onClick(View view) {
        // Fields are checked in the order name, mobile, address. The first one ObjectUtils.isEmpty
        // rejects shows its own toast and returns, so the presenter only receives values that
        // passed all three checks.
        switch (view.getId()) {
            case R.id.bt_commit:
                String name = etContactName.getText().toString();
                String mobile = etContactMobile.getText().toString();
                String address = etReceiveAddress.getText().toString();
                if (ObjectUtils.isEmpty(name)) {
                    showShortToast("请填写收货人姓名");
                    return;
                }
                if (ObjectUtils.isEmpty(mobile)) {
                    showShortToast("请填写收货人电话");
                    return;
                }
                if (ObjectUtils.isEmpty(address)) {
                    showShortToast("请填写收货地址");
                    return;
                }
                presenter.saveReceiveAddress(name, mobile, address);
                break;
        }
    }

    @Override
    public void showReceiveAddress(ReceiveAddressInfo info) {
        // A null info leaves whatever is already in the fields untouched.
        if (info != null) {
            etContactName.setText(info.name);
            etContactMobile.setText(info.mobile);
            etReceiveAddress.setText(info.address);
        }
    }

    @Override
    public void showSuccess() {
        showDialog(getString(R.string.prompt), "收货地址认证成功", getString(R.string.auth_finish), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAddressActivity.this, AuthCenterActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, an existing AuthCenterActivity in the
                // task is brought to the top and reused, and the activities above it are cleared.
                // finish then closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }, null, null);

    }
}
