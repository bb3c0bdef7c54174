package com.sylavel.pdl.mvp.model.impl;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.net.CallbackSubscriber;
import com.sylavel.pdl.mvp.entry.BankCardCheckResult;
import com.sylavel.pdl.mvp.entry.BankCardInfo;
import com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult;
import com.sylavel.pdl.mvp.entry.EmergencyContact;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.IdCardAuthInfo;
import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.entry.LoginData;
import com.sylavel.pdl.mvp.entry.PaymentChannal;
import com.sylavel.pdl.mvp.entry.PersonInfo;
import com.sylavel.pdl.mvp.entry.ReceiveAddressInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.entry.WorkInfo;
import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.entry.ZhimaUrlResult;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.util.SchedulerProvider;

import okhttp3.RequestBody;
import rx.Subscription;

/**
 * Each method builds a request from the ApiClient singleton and wraps the callback in
 * CallbackSubscriber. Some member names say something else than the request they make; the comment
 * of each such member names the request.
 */
public class ApiDataModel implements UserInfoApi {

    @Override
    public Subscription loginWithCode(ResultCallback<LoginData> callback, String mobile, String verifyCode, String clientId, String blackBox) {
        return ApiClient.getInstance().loginByVerifyCode(mobile, verifyCode, clientId, blackBox)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<LoginData>(callback));
    }

    @Override
    public Subscription sendVerifyCode(ResultCallback callback, String mobile) {
        return ApiClient.getInstance().getVerifyCode(mobile)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription loadUserInfoAuth(ResultCallback<UserInfoAuthInfo> callback) {
        return ApiClient.getInstance().getUserInfoAuth()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<UserInfoAuthInfo>(callback));
    }

    @Override
    public Subscription loadIdCardAuth(ResultCallback<IdCardAuthInfo> callback) {
        return ApiClient.getInstance().getIdCardImages()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<IdCardAuthInfo>(callback));
    }

    @Override
    public Subscription loadHomeCardInfo(ResultCallback<HomeCardInfo> callback) {
        return ApiClient.getInstance().getHomeCardInfo()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<HomeCardInfo>(callback));
    }

    @Override
    public Subscription submitIdCard(ResultCallback<IdCardInfo> callback, RequestBody idCardImage, String side) {
        return ApiClient.getInstance().uploadIdCardImage(idCardImage, side)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<IdCardInfo>(callback));
    }

    @Override
    public Subscription loadPersonInfo(ResultCallback<PersonInfo> callback) {
        return ApiClient.getInstance().getPersonInfo()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<PersonInfo>(callback));
    }

    @Override
    public Subscription submitPersonInfo(ResultCallback callback, String countyCode, String address, int degree, int maritalStatus, int residenceTime) {
        return ApiClient.getInstance().saveUserInfo(countyCode, address, degree, maritalStatus, residenceTime)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription submitAddressInfo(ResultCallback callback, String name, String mobile, String address) {
        // Saves the delivery address.
        return ApiClient.getInstance().saveAddress(name, mobile, address)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription submitYysResult(ResultCallback callback, String authType, String taskId, String outUniqueId, String state) {
        // Reports the carrier auth result.
        return ApiClient.getInstance().submitYysCallback(authType, taskId, outUniqueId, state)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription saveEmergencyContacts(ResultCallback callback, String relationOne, String nameOne, String mobileOne, String relationTwo, String nameTwo, String mobileTwo) {
        // Saves the two emergency contacts.
        return ApiClient.getInstance().saveContacts(relationOne, nameOne, mobileOne, relationTwo, nameTwo, mobileTwo)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription saveWorkInfo(ResultCallback callback, String countyCode, String address, String industries, String position, String yeasIncome, String mobile, String name) {
        // Saves the work info.
        return ApiClient.getInstance().saveWorkInfo(countyCode, address, industries, position, yeasIncome, mobile, name)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription loadWorkInfo(ResultCallback<WorkInfo> callback) {
        return ApiClient.getInstance().getWorkInfo()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<WorkInfo>(callback));
    }

    @Override
    public Subscription uploadFingerPrint(ResultCallback callback, String blackBox) {
        // Uploads the device fingerprint (Tongdun black box).
        return ApiClient.getInstance().updateFingerPrint(blackBox)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription uploadContacts(ResultCallback callback, String contacts) {
        // Uploads the device contacts (JSON array).
        return ApiClient.getInstance().uploadMobileContacts(contacts)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription confirmBaofuBind(ResultCallback callback, String transId, String verifyCode) {
        // Confirms the Baofu bind with the SMS code.
        return ApiClient.getInstance().confirmBaofuBind(transId, verifyCode)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription bindBankCard(ResultCallback callback, String bankCardNumber, String noAgree) {
        // Binds the card after the LianLian sign-up.
        return ApiClient.getInstance().bindBankCard(bankCardNumber, noAgree)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription preBindBaofuCard(ResultCallback<BaofuBindCardSendMsgResult> callback, String bankCardNumber, String bankName, String bankCode, String mobile) {
        // Baofu pre-bind: sends the SMS code.
        return ApiClient.getInstance().preBindBaofuCard(bankCardNumber, bankName, bankCode, mobile)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<BaofuBindCardSendMsgResult>(callback));
    }

    @Override
    public Subscription loadEmergencyContact(ResultCallback<EmergencyContact> callback) {
        return ApiClient.getInstance().getEmergencyContact()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<EmergencyContact>(callback));
    }

    @Override
    public Subscription loadBankCardByNo(ResultCallback<BankCardInfo> callback, String bankCardNo) {
        return ApiClient.getInstance().queryBaofuCardBin(bankCardNo)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<BankCardInfo>(callback));
    }

    @Override
    public Subscription checkBankCard(ResultCallback<BankCardCheckResult> callback) {
        return ApiClient.getInstance().checkBankCardReplace()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<BankCardCheckResult>(callback));
    }

    @Override
    public Subscription loadZhimaUrl(ResultCallback<ZhimaUrlResult> callback) {
        return ApiClient.getInstance().getZhimaUrl()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<ZhimaUrlResult>(callback));
    }

    @Override
    public Subscription loadZhifubaoUrl(ResultCallback<ZhifubaoUrlResult> callback) {
        return ApiClient.getInstance().getZhifubaoUrl()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<ZhifubaoUrlResult>(callback));
    }

    @Override
    public Subscription loadYysUrl(ResultCallback<YysUrlResult> callback) {
        return ApiClient.getInstance().getYysUrl()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<YysUrlResult>(callback));
    }

    @Override
    public Subscription loadReceiveAddresses(ResultCallback<ReceiveAddressInfo> callback) {
        return ApiClient.getInstance().getAddress()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<ReceiveAddressInfo>(callback));
    }

    @Override
    public Subscription uploadPersonPhotos(ResultCallback callback, RequestBody imageBest, RequestBody delta) {
        return ApiClient.getInstance().verifyIdentity(imageBest, delta)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription loadPaymentChannels(ResultCallback<PaymentChannal> callback) {
        return ApiClient.getInstance().getPaymentChannels()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<PaymentChannal>(callback));
    }
}
