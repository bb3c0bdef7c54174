/*
 * Runs phone-number and verification-code login. initData attaches the injected presenter, sets up
 * the send-code countdown on tvSendCode and prefills the phone from MainActivity.savedPhone.
 * Requesting a code validates the number, starts the countdown and asks the presenter to send it.
 * The login button checks the agreement toggle, the number and the code in that order, then passes
 * them with recommendCode and an FMAgent blackBox string to the presenter. On success it posts a
 * LoginEvent that MainActivity listens for, then closes.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.event.LoginEvent;
import com.sylavel.pdl.helper.CountdownButton;
import com.sylavel.pdl.model.ClientIdEvent;
import com.sylavel.pdl.mvp.view.LoginContract;
import com.sylavel.pdl.mvp.presenter.LoginPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.ActionView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.ObjectUtils;

public class LoginActivity extends BaseActivity<LoginContract> implements CountdownButton.CountdownListener, ActionView {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.bt_register)
    Button btLogin;
    @BindView(R.id.iv_read)
    ImageButton ivRead;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    private CountdownButton codeTimer;
    /**
     * Filled by appComponent.inject in initView, so initData must run after initView.
     */
    LoginPresenter injectedPresenter;

    /**
     * Starts from the client id GetuiIntentService saved (empty before any) and is replaced by text
     * from any ClientIdEvent that arrives while this screen is open.
     */
    public String recommendCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        // Assigned to the base presenter field before attachView, so every later presenter call in
        // this class goes to the injected instance.
        presenter = injectedPresenter;
        presenter.attachView(this);

        titleBar.setTitle(R.string.login).setLeftClickListener(finishListener);

        codeTimer = new CountdownButton(tvSendCode);
        codeTimer.setListener(this);
        // The agreement toggle starts selected, so login is allowed without tapping it first.
        ivRead.setSelected(true);
        recommendCode = com.sylavel.pdl.data.store.TempPreferences.getInstance(this).getString("getui_client_id");
        // The subscription is handed to the base class's disposables; while it is active, each
        // ClientIdEvent overwrites the stored value.
        addDisposable(EventBus.getInstance().toObservable(ClientIdEvent.class).subscribe(new rx.functions.Action1<ClientIdEvent>() {
            @Override
            public void call(ClientIdEvent event) {
                recommendCode = event.text;
            }
        }));

        if (ObjectUtils.isNotEmpty(MainActivity.savedPhone)) {
            etPhoneNum.setText(MainActivity.savedPhone);
        }
    }

    @Override
    public void onRequest() {
        String mobile = etPhoneNum.getText().toString();
        if (BankCardUtils.isValidMobile(mobile)) {
            // The countdown begins before the request is sent, whatever the request's outcome
            // turns out to be.
            codeTimer.start();
            presenter.sendVerifyCode(mobile);
        } else {
            showData(R.string.mobile_error);
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                // Login stops here when the agreement toggle is unselected, before any input is
                // checked.
                if (!ivRead.isSelected()) {
                    showShortToast(R.string.please_agree_agreement);
                    return;
                }
                String mobile = etPhoneNum.getText().toString();
                if (BankCardUtils.isValidMobile(mobile)) {
                    String code = etVerifyCode.getText().toString();
                    if (BankCardUtils.isValidVerifyCode(code)) {
                        // Collected only once both the number and the code pass their checks,
                        // right before the login call.
                        String blackBox = FMAgent.onEvent(this);
                        presenter.login(mobile, code, recommendCode, blackBox);
                    } else {
                        showData(R.string.verify_code_not_rule);
                    }
                } else {
                    showShortToast(R.string.mobile_error);
                }
                break;
            case R.id.iv_read:
                // The button follows the toggle's new state: tapping while selected disables
                // login, tapping while unselected enables it; the selection itself is flipped
                // afterwards.
                if (ivRead.isSelected()) {
                    btLogin.setEnabled(false);
                } else {
                    btLogin.setEnabled(true);
                }
                ivRead.setSelected(!ivRead.isSelected());
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("titleName", getString(R.string.register_aggreement));
                // The agreement page address is built by ServerConfig from a relative asset path
                // and opened in WebViewActivity with a title.
                bundle.putString("webUrl", ServerConfig.resolveAssetUrl("protocol/register.html?name=sancxinzu"));
                navigateTo(WebViewActivity.class, bundle);
                break;
        }
    }


    @Override
    public void showSuccess() {
        showShortToast(R.string.verifycode_send_success);
    }

    @Override
    public void showActionCompleted() {
        showShortToast(R.string.login_success);

        //刷新首页的数据各状态
        EventBus.getInstance().post(new LoginEvent());
        // The event is posted before finish so MainActivity refreshes its home data and the person
        // tab.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown this screen created in initData.
        codeTimer.release();
        codeTimer = null;
    }
}
