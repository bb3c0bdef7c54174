/*
 * Lets the user bind a bank card by entering its number, with name and ID prefilled from the
 * session's home card info. Payment channels are loaded first. Commit then branches on the stored
 * channel's type: type 0 sends the card to LianLian and gets the reply through a Handler, which
 * calls bindCard with the returned agreement; type 1 asks the presenter to query the card. A
 * queried card opens another page with request code 1001, and its result arrives in
 * onActivityResult. The host activity must implement OnCompleteCallback, which is told when the
 * success dialog is confirmed.
 */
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
import com.sylavel.pdl.mvp.view.BankCardBindContract;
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
        extends BaseFragment<BankCardBindContract>
        implements BankCardView {

    CardPresenter presenterImpl;
    UserSessionImpl userSession;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    /**
     * Receives LianLian's bind reply on the thread that created the fragment; see BankCardHandler.
     */
    private Handler handler = new BankCardHandler(this);
    /**
     * Stays null until showPaymentChannel stores one; while it is null, commit only re-requests
     * channels.
     */
    private PaymentChannal paymentChannel;
    private OnCompleteCallback listener;
    /**
     * The card number last handed to LianLian, bound with the agreement it returns.
     */
    private String submittedCardNum;

    /**
     * Holds the fragment only weakly, so a message still queued after the fragment is gone neither
     * keeps it reachable nor touches it.
     */
    private static class BankCardHandler
            extends Handler {

        private WeakReference<BankCardBindFragment> fragmentRef;

        public BankCardHandler(BankCardBindFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        public void handleMessage(Message msg) {
            BankCardBindFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                // Only what == 1 is acted on; its obj is the raw reply string that LianLianHelper
                // turns into JSON.
                String str = (String) msg.obj;
                switch (msg.what) {
                    default:
                        break;
                    case 1:
                        JSONObject jsonObject = LianLianHelper.string2JSON(str);
                        String retCode = jsonObject.optString("ret_code");
                        // Codes "0000" and "2008" both proceed to bindCard with the no_agree
                        // value. Any other code shows ret_msg in a dialog, replaced by the
                        // bank_number_no_exist text for "1502" and "1004".
                        if ("0000".equals(retCode)) {
                            fragment.bindCard(jsonObject.optString("no_agree"));
                            break;
                        }
                        if ("2008".equals(retCode)) {
                            fragment.bindCard(jsonObject.optString("no_agree"));
                            break;
                        }
                        String retMsg = jsonObject.optString("ret_msg");
                        if (("1502".equals(retCode)) || ("1004".equals(retCode))) {
                            retMsg = fragment.getString(R.string.bank_number_no_exist);
                        }
                        BaseActivity activity = fragment.activity;
                        activity.showDialog(activity.getString(R.string.prompt), retMsg, activity.getString(R.string.ensure), null, null, null);
                        break;
                }
            }
            // Runs even when the fragment has been collected, so the base Handler behaviour is
            // never skipped.
            super.handleMessage(msg);
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a host that does not implement OnCompleteCallback fails at once, rather
        // than with a cast error when the success dialog is confirmed.
        if (!(activity instanceof OnCompleteCallback)) {
            throw new RuntimeException(activity.toString() + " must implement BankCardBindListener");
        }
        this.listener = ((OnCompleteCallback) activity);
    }

    public int getLayoutId() {
        return R.layout.fragment_bank_card_bind;
    }

    public void setupComponent() {
        this.fragmentInjector.injectBankCardBind(this);
    }

    public void initView(View view) {
        // The injected presenter becomes the base class's presenter before attachView, so later
        // calls reach this view.
        this.presenter = this.presenterImpl;
        this.presenter.attachView(this);
        this.presenter.loadPaymentChannels();
        // Assumes the session has a user with home card info; a null at either step throws here.
        HomeCardInfo homeCardInfo = this.userSession.getUser().getHomeCardInfo();
        this.etRealName.setText(homeCardInfo.realName);
        this.etIdCard.setText(homeCardInfo.idCardNumber);
        new EditTextFormatter(this.etBankCardNum, 48).setFormatType(EditTextFormatter.FormatType.bankCardNumberType);
    }

    @OnClick({R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // Spaces added by the formatter are stripped before validation, e.g. "6222 0200
                // 1234" becomes "622202001234".
                String bankCardNum = this.etBankCardNum.getText().toString().replace(" ", "");
                // Validation runs in order: empty number, then a failed number check, then missing
                // channel. Each failure returns before any request is sent.
                if (ObjectUtils.isEmpty(bankCardNum)) {
                    this.activity.showShortToast(R.string.please_input_bank_num);
                    return;
                }
                if (!BankCardUtils.isBankCardNumber(bankCardNum)) {
                    this.activity.showShortToast(R.string.bank_card_num_no_exist);
                    return;
                }
                if (this.paymentChannel == null) {
                    // No message is shown here; the user must press commit again once a channel
                    // has arrived.
                    this.presenter.loadPaymentChannels();
                    return;
                }
                switch (this.paymentChannel.payment_type) {
                    case 0:
                        HomeCardInfo homeCardInfo = this.userSession.getUser().getHomeCardInfo();
                        // Saved before the asynchronous LianLian call so bindCard can pair the
                        // agreement with exactly this number.
                        this.submittedCardNum = bankCardNum;
                        LianLianManager.bindBankCard(this.handler, this.activity, homeCardInfo, this.paymentChannel.lianlian
                                .merchant_id, bankCardNum);
                        return;
                    case 1:
                        this.presenter.queryBankCard(bankCardNum);
                        return;
                }
                // Reached for any payment_type other than 0 or 1.
                this.activity.showShortToast("未知渠道，请检查更新新应用");
                return;
        }
    }

    public void bindCard(String agreementNo) {
        // The submitted value is sent, not the field, so edits made while the request ran cannot
        // pair another card with this agreement.
        this.presenter.bindBankCard(this.submittedCardNum, agreementNo);
    }

    public void showLoading() {
        this.activity.showErrorMessage("");
    }

    public void hideLoading() {
        this.activity.dismissDialog();
    }

    public void showData(Object message) {
        this.activity.showShortToast(message);
    }

    /**
     * Called with a success message; confirming the dialog hands control to the host through
     * listener.onComplete.
     */
    public void showBankCardEmpty() {
        this.activity.showDialog(getString(R.string.prompt), getString(R.string.bind_card_success), getString(R.string.ensure), new View.OnClickListener() {
            public void onClick(View view) {
                BankCardBindFragment.this.listener.onComplete();
            }
        }, null, null);
    }

    public void showPaymentChannel(PaymentChannal paymentChannel) {
        this.paymentChannel = paymentChannel;
        // The stored channel is what onClick's switch reads later.
        showContent();
    }

    public void showBankCardMessage(String message) {
        showError(message);
    }

    public void showBankCard(BankCardInfo bankCardInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaofuBankCardBindActivity.BANK_CARD_INFO_KEY, bankCardInfo);
        HomeCardInfo homeCardInfo = this.userSession.getUser().getHomeCardInfo();
        bundle.putSerializable(BaofuBankCardBindActivity.USER_INFO_KEY, homeCardInfo);
        // Passing this fragment as the result target, with request code 1001, sends the page's
        // result to onActivityResult below.
        PageNavigator.navigate(this.activity, 73, bundle, 1001, this);
    }

    protected void onRetry() {
        this.presenter.loadPaymentChannels();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Any other result, including back-press cancel, shows the cancelled-binding dialog.
            if (resultCode == Activity.RESULT_OK) {
                // A successful bind on the other page reloads the home card info through the
                // presenter.
                this.presenter.refreshHomeCard();
            } else {
                this.activity.showDialog(getString(R.string.prompt), getString(R.string.user_cancel_bind_bank_card), getString(R.string.ensure), null, null,
                                         null);
            }
        }
    }
}
