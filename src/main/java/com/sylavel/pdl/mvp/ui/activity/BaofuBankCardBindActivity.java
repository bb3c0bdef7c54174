/*
 * Lets a user confirm a card for binding. The incoming extras supply the holder and card details,
 * which are shown masked; the user types a phone number, asks for an SMS code, then confirms with
 * that code. The send-code countdown calls onRequest, which checks the phone number and asks the
 * presenter to send the SMS. The reply's trans_id is kept and, while the agreement toggle is
 * selected, enables the confirm button. Confirming passes that id and the code to the presenter,
 * and showSuccess returns RESULT_OK to the caller.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.helper.CountdownButton;
import com.sylavel.pdl.mvp.entry.BankCardInfo;
import com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.view.BaofuBindCardContract;
import com.sylavel.pdl.mvp.presenter.BaofuBindCardPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.BaofuBindCardView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;

public class BaofuBankCardBindActivity extends BaseActivity<BaofuBindCardContract> implements CountdownButton.CountdownListener, BaofuBindCardView {
    // 银行卡信息
    private BankCardInfo bankCardInfo;
    private String transId; // 绑卡请求返回信息
    /**
     * Extras keys callers must use: a HomeCardInfo under USER_INFO_KEY and a BankCardInfo under
     * BANK_CARD_INFO_KEY.
     */
    public static String USER_INFO_KEY = "user_info";
    public static String BANK_CARD_INFO_KEY = "bank_card_info";
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_read)
    ImageButton ivRead;
    @BindView(R.id.bt_confirm_bind)
    Button btConfirmBind;

    @OnClick({R.id.iv_read, R.id.bt_confirm_bind, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_read:
                // Flips the agreement toggle and recomputes whether confirm may be pressed.
                ivRead.setSelected(!ivRead.isSelected());
                updateConfirmButton();
                break;
            case R.id.tv_agreement: {
                Bundle args = new Bundle();
                args.putString("titleName", getString(R.string.commissioned_debit_agreement_title));
                args.putString("webUrl", ServerConfig.resolveAssetUrl("protocol/entrust-xieyi.html"));
                // The navigator gets the agreement title and asset URL as arguments.
                PageNavigator.navigate(this, 41, args, 0, null);
                break;
            }
            case R.id.bt_confirm_bind:
                String verifyCode = etVerifyCode.getText().toString();
                if (ObjectUtils.isEmpty(verifyCode)) {
                    showShortToast(R.string.please_input_verify_code);
                    return;
                }
                // Only codes of 4 or 6 characters go on: "12345" gets the correct-code toast,
                // while "123456" is sent. If there is no transId yet, nothing is sent and no
                // message is shown.
                if (verifyCode.length() != 4 && verifyCode.length() != 6) {
                    showShortToast(R.string.please_input_correct_code);
                } else {
                    if (!ObjectUtils.isEmpty(transId)) {
                        presenter.confirmBindCard(transId, verifyCode);
                    }
                }
                break;
        }
    }

    @Inject
    BaofuBindCardPresenter bindPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_bind_baofu;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        presenter = bindPresenter;
        presenter.attachView(this);
        titleBar.setTitle(getString(R.string.bank_card_bind)).setLeftClickListener(finishListener);
        // The agreement starts selected, yet confirm stays disabled until an SMS reply supplies a
        // transId.
        ivRead.setSelected(true);
        btConfirmBind.setEnabled(false);
        // The countdown is tied to the send-code view and reports back to this activity as its
        // CountdownListener.
        sendCodeTimer = new CountdownButton(tvSendCode);
        sendCodeTimer.setListener(this);
        fillBankCardInfo(getIntent().getExtras());
    }

    private void fillBankCardInfo(Bundle args) {
        // Without extras, or without user info in them, the screen finishes instead of showing
        // anything.
        if (args == null) {
            finish();
        } else {
            HomeCardInfo info = (HomeCardInfo) args.getSerializable(USER_INFO_KEY);
            if (info == null) {
                finish();
            } else {
                bankCardInfo = (BankCardInfo) args.getSerializable(BANK_CARD_INFO_KEY);
                tvUserName.setText(BankCardUtils.mask(info.realName, 1, 1));
                tvIdCardNum.setText(BankCardUtils.mask(info.idCardNumber, 1, 0, 1));
                tvBankCardNum.setText(BankCardUtils.mask(bankCardInfo.bank_card_number, 6, 0, 4));
                tvBankName.setText(bankCardInfo.bank_name);
            }
        }
    }

    public void updateConfirmButton() {
        // Both conditions are needed: the toggle is selected and the SMS reply has supplied a
        // non-empty transId.
        if (ivRead.isSelected() && ObjectUtils.isNotEmpty(transId)) {
            btConfirmBind.setEnabled(true);
        } else {
            btConfirmBind.setEnabled(false);
        }
    }

    private CountdownButton sendCodeTimer;

    @Override
    public void onRequest() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (BankCardUtils.isValidMobile(phoneNumber)) {
            // The countdown starts before the request goes out, whatever the result of sending. An
            // invalid number gets only a toast and no countdown.
            sendCodeTimer.start();
            presenter.sendBindCardSms(bankCardInfo.bank_card_number, bankCardInfo.bank_name, bankCardInfo.bank_code, phoneNumber);
        } else {
            showShortToast(R.string.user_mobile_fail);
        }
    }

    @Override
    public void showBindCardSmsSent(BaofuBindCardSendMsgResult response) {
        // A null reply keeps any earlier transId, but the success toast still shows.
        if (response != null) {
            transId = response.trans_id;
        }
        updateConfirmButton();
        showShortToast(R.string.verifycode_send_success);
    }

    @Override
    public void showSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        showErrorMessage("");
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showData(Object result) {
        // Shows whatever the presenter passes as a short toast.
        showShortToast(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created in initData and released here with the activity.
        sendCodeTimer.release();
        sendCodeTimer = null;
    }
}
