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
    Subscription loginWithCode(ResultCallback<LoginData> callback, String phone, String isJump, String androidOrIos, String code);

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
     通讯录信息
     */
    Subscription submitAddressInfo(ResultCallback callback, String emergencyContactCellphone, String contactName, String contactRelation);

    /**
     * Argument order matters because all four values are plain strings.
     */
    Subscription submitYysCredentials(ResultCallback callback, String country, String province, String city, String cellphone);

    /**
     绑定银行卡
     */
    Subscription submitBankCardInfo(ResultCallback callback, String bankUserName, String bankCardNo, String bankName, String bankType, String bankCardBankName, String bankCardBankCode);

    /**
     收货地址
     */
    Subscription submitReceiveAddress(ResultCallback callback, String realName, String phone, String province, String city, String district, String receivePersonName, String address);

    /**
     查询个人工作信息
     */
    Subscription loadWorkInfo(ResultCallback<WorkInfo> callback);

    /**
     查询银行卡详情
     */
    Subscription loadBankCardDetail(ResultCallback callback, String bankCardNo);

    /**
     * Generic single-value submit. The meaning of value is set by the implementation.
     */
    Subscription submitValue(ResultCallback callback, String value);

    /**
     获取运营商验证码
     */
    Subscription loadYysCode(ResultCallback callback, String cellphone, String type);

    /**
     * Two positional strings. Swapping them changes what the server receives.
     */
    Subscription submitValues(ResultCallback callback, String first, String second);

    /**
     验证宝付银行卡
     */
    Subscription confirmBaofuBindCard(ResultCallback<BaofuBindCardSendMsgResult> callback, String accountNo, String idCard, String cellphone, String userName);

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
