package com.sylavel.pdl.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.callback.OnCompleteCallback;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.lianlian.LianLianHelper;
import com.sylavel.pdl.lianlian.LianLianManager;
import com.sylavel.pdl.mvp.entry.BankCardInfo;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.PaymentChannal;
import com.sylavel.pdl.mvp.view.MessageView;
import com.sylavel.pdl.mvp.presenter.CardPresenter;
import com.sylavel.pdl.mvp.ui.activity.BaofuBankCardBindActivity;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.mvp.view2.BankCardView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.EditTextFormatter;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class BankCardBindFragment
        extends BaseFragment<MessageView>
        implements BankCardView {

    CardPresenter presenterImpl;
    UserSessionImpl userSession;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    private Handler handler = new BankCardHandler(this);
    private PaymentChannal paymentChannel;
    private OnCompleteCallback listener;
    /**
     * The card number last handed to LianLian, bound with the agreement it returns.
     */
    private String submittedCardNum;

    /**
     * Static with a weak reference so a queued message does not keep a destroyed fragment alive;
     * messages arriving after collection are ignored.
     */
    private static class BankCardHandler
            extends Handler {

        private WeakReference<BankCardBindFragment> fragmentRef;

        public BankCardHandler(BankCardBindFragment paramBankCardBindFragment) {
            this.fragmentRef = new WeakReference(paramBankCardBindFragment);
        }

        public void handleMessage(Message paramMessage) {
            BankCardBindFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                // Message obj is expected to be the raw response string; a non-String obj would
                // throw ClassCastException here.
                String str = (String) paramMessage.obj;
                switch (paramMessage.what) {
                    default:
                        break;
                    case 1:
                        JSONObject jsonObject = LianLianHelper.string2JSON(str);
                        String retCode = jsonObject.optString("ret_code");
                        // Both "0000" and "2008" proceed to binding with the returned no_agree
                        // value; any other code falls through to an error dialog.
                        if ("0000".equals(retCode)) {
                            fragment.bindCard(jsonObject.optString("no_agree"));
                            break;
                        }
                        if ("2008".equals(retCode)) {
                            fragment.bindCard(jsonObject.optString("no_agree"));
                            break;
                        }
                        String retMsg = jsonObject.optString("ret_msg");
                        // For "1502" and "1004" the server message is replaced with a local
                        // string; other codes show ret_msg as received.
                        if (("1502".equals(retCode)) || ("1004".equals(retCode))) {
                            retMsg = fragment.getString(R.string.bank_number_no_exist);
                        }
                        BaseActivity activity = fragment.activity;
                        activity.showDialog(activity.getString(R.string.prompt), retMsg, activity.getString(R.string.ensure), null, null, null);
                        break;
                }
            }
            super.handleMessage(paramMessage);
        }
    }

    public void onAttach(Activity paramContext) {
        super.onAttach(paramContext);
        // The host must implement OnCompleteCallback, since showBankCardEmpty reports completion
        // through it; attaching elsewhere fails immediately.
        if (!(paramContext instanceof OnCompleteCallback)) {
            throw new RuntimeException(paramContext.toString() + " must implement BankCardBindListener");
        }
        this.listener = ((OnCompleteCallback) paramContext);
    }

    public int getLayoutId() {
        return R.layout.fragment_bank_card_bind;
    }

    public void setupComponent() {
        this.dialogController.injectBankCardBind(this);
    }

    public void initView(View paramView) {
        this.presenter = this.presenterImpl;
        this.presenter.attachView(this);
        this.presenter.dismissDialog();
        // Name and ID number are prefilled from the session, so the user only types the card
        // number.
        HomeCardInfo localHomeCardInfo = this.userSession.getUser().getHomeCardInfo();
        this.etRealName.setText(localHomeCardInfo.realName);
        this.etIdCard.setText(localHomeCardInfo.idCardNumber);
        new EditTextFormatter(this.etBankCardNum, 48).setFormatType(EditTextFormatter.FormatType.bankCardNumberType);
    }

    @OnClick({R.id.bt_commit})
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.bt_commit:
                // Spaces added by the formatter are stripped before validation, e.g. "6222 0200
                // 1234" becomes "62220200 1234" without spaces.
                String bankCardNum = this.etBankCardNum.getText().toString().replace(" ", "");
                if (ObjectUtils.isEmpty(bankCardNum)) {
                    this.activity.showShortToast(Integer.valueOf(R.string.please_input_bank_num));
                    return;
                }
                if (!BankCardUtils.isBankCardNumber(bankCardNum)) {
                    this.activity.showShortToast(Integer.valueOf(R.string.bank_card_num_no_exist));
                    return;
                }
                // Until showPaymentChannel has delivered a channel, a commit only re-triggers the
                // presenter instead of binding.
                if (this.paymentChannel == null) {
                    this.presenter.dismissDialog();
                    return;
                }
                // payment_type 0 binds through LianLian with the channel's merchant id, 1 goes
                // through the presenter; any other value shows an unknown-channel toast.
                switch (this.paymentChannel.payment_type) {
                    case 0:
                        HomeCardInfo homeCardInfo = this.userSession.getUser().getHomeCardInfo();
                        this.submittedCardNum = bankCardNum;
                        LianLianManager.bindBankCard(this.handler, this.activity, homeCardInfo, this.paymentChannel.lianlian
                                .merchant_id, bankCardNum);
                        return;
                    case 1:
                        this.presenter.showToast(bankCardNum);
                        return;
                }
                this.activity.showShortToast("未知渠道，请检查更新新应用");
                return;
        }
    }

    public void bindCard(String paramString) {
        // The submitted value is sent, not the field, so edits made while the request ran cannot
        // pair another card with this agreement.
        this.presenter.showDialog(this.submittedCardNum, paramString);
    }

    public void showLoading() {
        this.activity.showErrorMessage("");
    }

    public void hideLoading() {
        this.activity.dismissDialog();
    }

    public void showData(Object paramObject) {
        this.activity.showShortToast(paramObject);
    }

    public void showBankCardEmpty() {
        // Confirming the success dialog is what tells the host activity the flow is complete.
        this.activity.showDialog(getString(R.string.prompt), getString(R.string.bind_card_success), getString(R.string.ensure), new View.OnClickListener() {
            public void onClick(View paramView) {
                BankCardBindFragment.this.listener.onComplete();
            }
        }, null, null);
    }

    public void showPaymentChannel(PaymentChannal paramPaymentChannal) {
        this.paymentChannel = paramPaymentChannal;
        showContent();
    }

    public void showBankCardMessage(String paramString) {
        showError(paramString);
    }

    public void showBankCard(BankCardInfo paramBankCardInfo) {
        Bundle localBundle = new Bundle();
        localBundle.putSerializable(BaofuBankCardBindActivity.BANK_CARD_INFO_KEY, paramBankCardInfo);
        HomeCardInfo localHomeCardInfo = this.userSession.getUser().getHomeCardInfo();
        localBundle.putSerializable(BaofuBankCardBindActivity.USER_INFO_KEY, localHomeCardInfo);
        // Request code 1001 must match the check in onActivityResult.
        PageNavigator.navigate(this.activity, 73, localBundle, 1001, this);
    }

    protected void onRetry() {
        this.presenter.dismissDialog();
    }

    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        if (paramInt1 == 1001) {
            // -1 is Activity.RESULT_OK; any other result, including back-press cancel, shows the
            // cancelled-binding dialog.
            if (paramInt2 == -1) {
                this.presenter.clearMessage();
            } else {
                this.activity.showDialog(getString(R.string.prompt), getString(R.string.user_cancel_bind_bank_card), getString(R.string.ensure), null, null,
                                         null);
            }
        }
    }
}
