package com.sylavel.pdl.mvp.model;

import okhttp3.RequestBody;

import com.sylavel.pdl.callback.ResultCallback;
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

import rx.Subscription;

/**
 * 用户信息接口
 */
public interface UserInfoApi {

    /**
     * Every call returns the handle of the started request and reports through the callback.
     */
    Subscription loginWithCode(ResultCallback<LoginData> callback, String mobile, String verifyCode, String clientId, String blackBox);

    /**
     * 发送验证码
     */
    Subscription sendVerifyCode(ResultCallback callback, String phone);

    /**
     * 加载用户信息
     */
    Subscription loadUserInfoAuth(ResultCallback<UserInfoAuthInfo> callback);

    /**
     * 加载身份证信息
     */
    Subscription loadIdCardAuth(ResultCallback<IdCardAuthInfo> callback);

    /**
    加载首页主要信息
     */
    Subscription loadHomeCardInfo(ResultCallback<HomeCardInfo> callback);

    /**
     上传身份证照片
     */
    Subscription submitIdCard(ResultCallback<IdCardInfo> callback, RequestBody idCardFront, String linkFor);

    /**
     * 查询个人信息
     */
    Subscription loadPersonInfo(ResultCallback<PersonInfo> callback);

    /**
     提交个人信息
     */
    Subscription submitPersonInfo(ResultCallback callback, String countyCode, String address, int degree, int maritalStatus, int residenceTime);

    /**
     收货地址
     */
    Subscription submitAddressInfo(ResultCallback callback, String name, String mobile, String address);

    /**
     * Argument order matters because all four values are plain strings.
     */
    Subscription submitYysResult(ResultCallback callback, String authType, String taskId, String outUniqueId, String state);

    /**
     紧急联系人
     */
    Subscription saveEmergencyContacts(ResultCallback callback, String relationOne, String nameOne, String mobileOne, String relationTwo, String nameTwo, String mobileTwo);

    /**
     工作信息
     */
    Subscription saveWorkInfo(ResultCallback callback, String countyCode, String address, String industries, String position, String yeasIncome, String mobile, String name);

    /**
     查询个人工作信息
     */
    Subscription loadWorkInfo(ResultCallback<WorkInfo> callback);

    /**
     上传设备指纹
     */
    Subscription uploadFingerPrint(ResultCallback callback, String blackBox);

    /**
     * Uploads the device contacts as a JSON array.
     */
    Subscription uploadContacts(ResultCallback callback, String contacts);

    /**
     用短信验证码确认宝付绑卡
     */
    Subscription confirmBaofuBind(ResultCallback callback, String transId, String verifyCode);

    /**
     * Two positional strings. Swapping them changes what the server receives.
     */
    Subscription bindBankCard(ResultCallback callback, String bankCardNumber, String noAgree);

    /**
     宝付预绑卡，发送短信验证码
     */
    Subscription preBindBaofuCard(ResultCallback<BaofuBindCardSendMsgResult> callback, String bankCardNumber, String bankName, String bankCode, String mobile);

    /**
     查询紧急联系人信息
     */
    Subscription loadEmergencyContact(ResultCallback<EmergencyContact> callback);

    /**
     根据银行卡号查询银行卡信息
     */
    Subscription loadBankCardByNo(ResultCallback<BankCardInfo> callback, String bankCardNo);

    /**
     * Takes only a callback, so the card checked comes from the current session.
     */
    Subscription checkBankCard(ResultCallback<BankCardCheckResult> callback);

    Subscription loadZhimaUrl(ResultCallback<ZhimaUrlResult> callback);

    Subscription loadZhifubaoUrl(ResultCallback<ZhifubaoUrlResult> callback);

    Subscription loadYysUrl(ResultCallback<YysUrlResult> callback);

    Subscription loadReceiveAddresses(ResultCallback<ReceiveAddressInfo> callback);

    /**
     * Both photos are sent in one request, in the given order.
     */
    Subscription uploadPersonPhotos(ResultCallback callback, RequestBody photo1, RequestBody photo2);

    /**
     * The result type is spelled PaymentChannal, as the entry class is named.
     */
    Subscription loadPaymentChannels(ResultCallback<PaymentChannal> callback);
}
