package com.sylavel.pdl.mvp.model;

import b.aa;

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

import d.j;

/**
 * 用户信息接口
 */
public interface UserInfoApi {

    /**
     * Every call returns the handle of the started request and reports through the callback.
     */
    j loginWithCode(ResultCallback<LoginData> callback, String phone, String isJump, String androidOrIos, String code);

    /**
     * 发送验证码
     */
    j sendVerifyCode(ResultCallback callback, String phone);

    /**
     * 加载用户信息
     */
    j loadUserInfoAuth(ResultCallback<UserInfoAuthInfo> callback);

    /**
     * 加载身份证信息
     */
    j loadIdCardAuth(ResultCallback<IdCardAuthInfo> callback);

    /**
    加载首页主要信息
     */
    j loadHomeCardInfo(ResultCallback<HomeCardInfo> callback);

    /**
     上传身份证照片
     */
    j submitIdCard(ResultCallback<IdCardInfo> callback, aa idCardFront, String linkFor);

    /**
     * Takes no input besides the callback. The data sent is decided by the implementation.
     */
    j submitPersonInfo(ResultCallback<PersonInfo> callback);

    /**
     提交个人工作信息
     */
    j submitWorkProfile(ResultCallback callback, String workName, String companyPhone, int monthEarning, int paymentDate, int isSocialCard);

    /**
     通讯录信息
     */
    j submitAddressInfo(ResultCallback callback, String emergencyContactCellphone, String contactName, String contactRelation);

    /**
     * Argument order matters because all four values are plain strings.
     */
    j submitYysCredentials(ResultCallback callback, String country, String province, String city, String cellphone);

    /**
     绑定银行卡
     */
    j submitBankCardInfo(ResultCallback callback, String bankUserName, String bankCardNo, String bankName, String bankType, String bankCardBankName, String bankCardBankCode);

    /**
     收货地址
     */
    j submitReceiveAddress(ResultCallback callback, String realName, String phone, String province, String city, String district, String receivePersonName, String address);

    /**
     查询个人工作信息
     */
    j loadWorkInfo(ResultCallback<WorkInfo> callback);

    /**
     查询银行卡详情
     */
    j loadBankCardDetail(ResultCallback callback, String bankCardNo);

    /**
     * Generic single-value submit. The meaning of value is set by the implementation.
     */
    j submitValue(ResultCallback callback, String value);

    /**
     获取运营商验证码
     */
    j loadYysCode(ResultCallback callback, String cellphone, String type);

    /**
     * Two positional strings. Swapping them changes what the server receives.
     */
    j submitValues(ResultCallback callback, String first, String second);

    /**
     验证宝付银行卡
     */
    j confirmBaofuBindCard(ResultCallback<BaofuBindCardSendMsgResult> callback, String accountNo, String idCard, String cellphone, String userName);

    /**
     查询紧急联系人信息
     */
    j loadEmergencyContact(ResultCallback<EmergencyContact> callback);

    /**
     根据银行卡号查询银行卡信息
     */
    j loadBankCardByNo(ResultCallback<BankCardInfo> callback, String bankCardNo);

    /**
     * Takes only a callback, so the card checked comes from the current session.
     */
    j checkBankCard(ResultCallback<BankCardCheckResult> callback);

    j loadZhimaUrl(ResultCallback<ZhimaUrlResult> callback);

    j loadZhifubaoUrl(ResultCallback<ZhifubaoUrlResult> callback);

    j loadYysUrl(ResultCallback<YysUrlResult> callback);

    j loadReceiveAddresses(ResultCallback<ReceiveAddressInfo> callback);

    /**
     * Both photos are sent in one request, in the given order.
     */
    j uploadPersonPhotos(ResultCallback callback, aa photo1, aa photo2);

    /**
     * The result type is spelled PaymentChannal, as the entry class is named.
     */
    j loadPaymentChannels(ResultCallback<PaymentChannal> callback);
}
