/*
 * Shows what is owed on one order and collects an SMS code before a repayment is submitted. The
 * order arrives in the launch extras; without it the screen closes. A tap on the send-code view
 * runs onRequest, which asks the presenter for an SMS and starts a countdown. The presenter's
 * showPaySmsSent stores a transaction id and enables the repay buttons. A repay tap checks the
 * code, asks for confirmation, then calls confirmRepay with order id, transaction id and code. The
 * presenter answers through the RepayView callbacks, and MessageHandler passes payment results
 * sent as JSON strings to submitPayResult.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.OrderStatusKeys;
import com.sylavel.pdl.helper.CountdownButton;
import com.sylavel.pdl.helper.PromotionManager;
import com.sylavel.pdl.lianlian.LianLianHelper;
import com.sylavel.pdl.event.RefreshOrderEvent;
import com.sylavel.pdl.mvp.entry.AppStartResult;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.entry.RepayApplyResult;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.RepayContract;
import com.sylavel.pdl.mvp.presenter.RepayPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.RepayView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.DateUtils;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * As CountdownListener it receives send-code taps through onRequest; as RepayView it receives the
 * presenter's results.
 */
public class RepaymentActivity extends BaseActivity<RepayContract> implements CountdownButton.CountdownListener, RepayView {

    @BindView(R.id.tv_repay_tip)
    TextView tvRepayTip;
    @BindView(R.id.tv_repay_date)
    TextView tvRepayDate;
    @BindView(R.id.ll_dedit)
    LinearLayout llDedit;
    @BindView(R.id.tv_dedit)
    TextView tvDedit;
    @BindView(R.id.tv_should_pay)
    TextView tvShouldPay;
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_repayed_amount)
    TextView tvRepayedAmount;
    @BindView(R.id.ll_error_tip)
    LinearLayout llErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.tv_bank_phone)
    TextView tvBankPhone;
    @BindView(R.id.ll_baofu_mobile)
    LinearLayout llBaoFuMobile;
    @BindView(R.id.ll_baofu_sms_code)
    LinearLayout llBaoFuSmsCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.bt_repay1)
    Button btRepay;
    @BindView(R.id.bt_repay2)
    Button btRepayPromote;
    @BindView(R.id.ll_recommand)
    LinearLayout llRecommandPromote;
    @BindView(R.id.tv_rent_amount)
    TextView tvRentAmount;

    /**
     * Set only from the launch extras; every display and request method reads it without a null
     * check, so initData must stop the screen when it is missing.
     */
    private OrderDetailResult orderDetail;             //订单详情
    private CountdownButton codeTimer;                  //倒计时按钮
    /**
     * Stays null until showPaySmsSent gets a non-null result, and is passed to confirmRepay as it
     * stands.
     */
    private String transId;
    private AppStartResult.PromoteBean promote;
    /**
     * initData copies repayPresenter into presenter, so it must be non-null by then.
     */
    UserSessionImpl repaymentModel;
    RepayPresenter repayPresenter;
    /**
     * Sent instead of the result's no_order only on the failure branch of MessageHandler, and only
     * when no_order is empty.
     */
    private String fallbackOrderNo = null;
    private Handler handler = new MessageHandler(this);

    /**
     * 处理连连支付返回结果
     */
    private static class MessageHandler extends Handler {

        /**
         * A weak reference lets a closed activity be collected while messages are still queued for
         * this handler.
         */
        private WeakReference<RepaymentActivity> activityRef;

        public MessageHandler(RepaymentActivity activity) {
            this.activityRef = new WeakReference<RepaymentActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RepaymentActivity activity = activityRef.get();
            // If the activity is already gone, the message is dropped without parsing.
            if (activity == null) {
                super.handleMessage(msg);
                return;
            }
            JSONObject jsonObject;
            // msg.obj must be a String or null; any other type throws here.
            String jsonStr = (String) msg.obj;
            switch (msg.what) {
                case 1: {
                    jsonObject = LianLianHelper.string2JSON(jsonStr);
                    // optString returns an empty string for absent keys, so the missing fields
                    // arrive as empty strings.
                    String retCode = jsonObject.optString("ret_code");
                    String payOrderNo = jsonObject.optString("no_order");
                    String oid_payBill = jsonObject.optString("oid_paybill");
                    String payResult = jsonObject.optString("result_pay");
                    String retMsg = jsonObject.optString("ret_msg");

                    // Codes "0000" and "2008" submit with the first flag false. Any other code,
                    // for example "1005", submits with true, takes the fallback order number when
                    // no_order is empty, and shows ret_msg in a dialog.
                    if ("0000".equals(retCode)) {//成功
                        ((RepayContract) activity.presenter).submitPayResult(false,
                                payOrderNo, oid_payBill, payResult, retCode, retMsg);
                    } else if ("2008".equals(retCode)) {
                        ((RepayContract) activity.presenter).submitPayResult(false,
                                payOrderNo, oid_payBill, payResult, retCode, retMsg);
                    } else {
                        ((RepayContract) activity.presenter).submitPayResult(true,
                                ObjectUtils.isNotEmpty(payOrderNo)?payOrderNo:activity.fallbackOrderNo, oid_payBill, payResult, retCode, retMsg);
                        // A dialog is shown only on this branch.
                        activity.showDialog(activity.getResources().getString(R.string.prompt), retMsg, "确定", null, null, null);
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    protected void onExtrasReceived(Bundle extras) {
        if (extras == null) {
            finish();
            return;
        }
        orderDetail = extras.getParcelable("order_detail");
        // finish() does not stop the rest of onCreate, so initData checks again.
        if (orderDetail == null) {//未能获取订单信息
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        // onExtrasReceived 的 finish() 不会中止 onCreate，没有订单信息（或没有 extras）时在这里结束
        if (orderDetail == null) {
            finish();
            return;
        }
        // The presenter is replaced and attached here so its callbacks reach this activity.
        presenter = repayPresenter;
        presenter.attachView(this);

        titleBar.setTitle(R.string.cashier_desk).setLeftClickListener(finishListener);

        //推荐
        promote = PromotionManager.getInstance().getPromote();
        // With a promotion, the recommend block is shown and the plain repay button is hidden;
        // without one, only the plain button is shown. Both buttons lead to the same onClick
        // branch.
        llRecommandPromote.setVisibility(null == promote ? View.GONE : View.VISIBLE);
        btRepay.setVisibility(null == promote ? View.VISIBLE : View.GONE);

        this.showOrderDetail();
    }

    /**
     * 数据获取完成，显示数据
     */
    public void showOrderDetail() {
        // loanAmount is a String and repaymentAmount is numeric, so only the latter needs
        // String.valueOf.
        tvPrincipal.setText(orderDetail.loanAmount);
        tvRepayedAmount.setText(String.valueOf(orderDetail.repaymentAmount));

        // loanPeriod must hold digits or parseInt throws. The strikethrough runs from just after
        // the first "(" up to the first ")", so the formatted text must contain both in that
        // order.
        String content = getString(R.string.rent_zero, Integer.parseInt(orderDetail.loanPeriod));
        SpannableString textSpanned = new SpannableString(content);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        textSpanned.setSpan(strikethroughSpan, content.indexOf("(") + 1, content.indexOf(")"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRentAmount.setText(textSpanned);

        tvReceiveDate.setText(DateUtils.formatDate(orderDetail.loanDate));

        tvBankPhone.setText(orderDetail.mobile);
        tvRepayDate.setText(getResources().getString(R.string.repayment_date_english,DateUtils.formatShortDate(orderDetail.repaymentDate)));

        // Example: loanAmount "1000", duePenaltyFee 50 and repaymentAmount 200 give should =
        // 850.0, which is passed to formatAmount as "850.0".
        if (orderDetail.status == 4) {//逾期
            // Math.abs keeps the shown day count positive whatever the sign of repaymentTerm.
            tvRepayTip.setText(getString(R.string.overdue_tip, Math.abs(orderDetail.repaymentTerm)));
            llDedit.setVisibility(View.VISIBLE);
            tvDedit.setText(String.valueOf(orderDetail.duePenaltyFee));
            double should = Double.parseDouble(orderDetail.loanAmount) + orderDetail.duePenaltyFee - orderDetail.repaymentAmount;
            tvShouldPay.setText(BankCardUtils.formatAmount(String.valueOf(should)));
        } else {
            // A term of zero selects the due-today text; any other value selects the text with a
            // day count.
            if (orderDetail.repaymentTerm == 0) {
                tvRepayTip.setText(getString(R.string.borrow_today_repay));
            } else {
                tvRepayTip.setText(getString(R.string.repay_late_time_tip, Math.abs(orderDetail.repaymentTerm)));
            }
            llDedit.setVisibility(View.GONE);
            // Without overdue status the penalty is left out: 1000 - 200 gives 800.0.
            double should = Double.parseDouble(orderDetail.loanAmount) - orderDetail.repaymentAmount;
            tvShouldPay.setText(BankCardUtils.formatAmount(String.valueOf(should)));
        }
        llBaoFuMobile.setVisibility(View.VISIBLE);
        tvBankPhone.setText(orderDetail.mobile);

        llBaoFuSmsCode.setVisibility(View.VISIBLE);
        llErrorTip.setVisibility(View.GONE);
        // Tapping tvSendCode now reaches onRequest through this listener.
        codeTimer = new CountdownButton(tvSendCode);
        codeTimer.setListener(this);
        // Both repay buttons stay disabled until showPaySmsSent enables them.
        btRepay.setEnabled(false);
        btRepayPromote.setEnabled(false);
        this.addCodeWatcher();
    }

    /**
     * Any edit of the code hides the error tip. Each call adds another watcher, so it should run
     * once per screen.
     */
    public void addCodeWatcher() {
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (llErrorTip.getVisibility() == View.VISIBLE) {
                    llErrorTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.bt_repay1, R.id.bt_repay2,R.id.bt_more_recommand})
    public void onClick(View view) {
        // Both repay buttons share the same checks and request; only the more-recommendations
        // button differs.
        switch (view.getId()) {
            case R.id.bt_repay1:
            case R.id.bt_repay2:
                final String code = etVerifyCode.getText().toString();
                if (ObjectUtils.isEmpty(code)) {
                    showShortToast(R.string.please_input_verify_code);
                    return;
                } else if (code.length() == 4 || code.length() == 6) {

                } else {
                    showShortToast(R.string.please_input_correct_code);
                    return;
                }
                //验证码
                showDialog(getString(R.string.prompt), getString(R.string.repayment_tip, tvShouldPay.getText().toString()),
                        getString(R.string.ensure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((RepayContract) presenter).confirmRepay(orderDetail.orderId, transId, code);
                                StatService.onEvent(RepaymentActivity.this, OrderStatusKeys.REPAY_CONFIRM, OrderStatusKeys.REPAY_CONFIRM, 1);
                            }
                        },
                        getString(R.string.cancel), null);
                break;

            case R.id.bt_more_recommand:
                // Opens the promotion page with the bundle built by PromotionManager.
                PageNavigator.navigate(this, 80, PromotionManager.getInstance().buildBundle(), 0, null);
                break;
        }
    }

    @Override
    public void showRepayApplied(RepayApplyResult obj) {
        // The refresh event is posted at once, while the result and finish wait for the dialog's
        // ensure button.
        StatService.onEvent(RepaymentActivity.this, OrderStatusKeys.REPAY_APPLY_SUCCESS, OrderStatusKeys.REPAY_APPLY_SUCCESS, 1);
        EventBus.getInstance().post(new RefreshOrderEvent());
        this.showDialog(getString(R.string.prompt), getString(R.string.repay_request_commit_success),
                getString(R.string.ensure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, null, null);
    }

    @Override
    public void showRepayError(String data) {
        // Concatenating with "" turns a null message into the text "null" rather than throwing.
        this.showDialog(getString(R.string.repay_fail), "" + data, getString(R.string.knowed), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promotion dialog appears only after the user dismisses the failure dialog.
                PromotionManager.getInstance().showDialog();
            }
        }, null, null);
    }

    @Override
    public void showPaySmsSent(BaofuPaySendMsgResult obj) {
        // A null result keeps any earlier transId, but the buttons are enabled either way.
        if (obj != null) {
            transId = obj.trans_id;
        }
        btRepay.setEnabled(true);
        btRepayPromote.setEnabled(true);
        showShortToast(R.string.verifycode_send_success);
        StatService.onEvent(RepaymentActivity.this, OrderStatusKeys.REPAY_SMS_SENT, OrderStatusKeys.REPAY_SMS_SENT, 1);
    }

    @Override
    public void showRepayMessage(String string) {
        this.showDialog(getString(R.string.repay_fail), "" + string, getString(R.string.knowed), null, null, null);
    }

    @Override
    public void showRepayNotice(String string) {
        // The inline tip stays until the next edit of the code or the next send-code tap.
        llErrorTip.setVisibility(View.VISIBLE);
        tvErrorTip.setText(string);
        PromotionManager.getInstance().showDialog();
    }

    @Override
    public void showRepayCompleted() {
        // Unlike showRepayApplied, the refresh event is posted only when the user presses ensure.
        this.showDialog(getString(R.string.prompt), getString(R.string.repay_request_commit_success), getString(R.string.ensure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post(new RefreshOrderEvent());
                setResult(RESULT_OK);
                finish();
            }
        }, null, null);
    }

    @Override
    public void showLoading() {
        showErrorMessage("");
    }

    @Override
    public void hideLoading() {
        // Closes whatever dialog the base class is currently showing.
        dismissDialog();
    }

    @Override
    public void showData(Object obj) {

        showShortToast(obj);
    }

    /**
     * 验证码被点击
     */
    @Override
    public void onRequest() {
        //请求验证码
        presenter.sendRepaySms(orderDetail.orderId);
        // The countdown starts right after the request is made, without waiting for the SMS
        // result.
        codeTimer.start();
        llErrorTip.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeTimer is created only in showOrderDetail, which does not run when the screen closes
        // early, so it may still be null here.
        if (codeTimer != null) {
            codeTimer.release();
            codeTimer = null;
        }
    }

}
