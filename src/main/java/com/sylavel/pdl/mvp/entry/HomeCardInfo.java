/*
 * Serializable snapshot of the user card: identity, binding and loan-count fields plus a nested
 * block of verification statuses, with JSON keys mapped by SerializedName.
 */
package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCardInfo implements Serializable {

    /**
     * user_id : xxx                    //用户id
     * real_name : xxx                  //用户真实姓名
     * id_card_number : xxx            //用户身份证号码
     * register_time : xxx            //用户注册时间
     * success_loan_number : xxx    //该用户借款成功笔数
     * bind_mobile : xxx            //用户绑定手机号码
     * bank_card_number : xxx        //用户绑定的银行卡号
     * bank_name : xxx               //银行卡所属银行
     */

    @SerializedName("user_id")
    public String userId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("id_card_number")
    public String idCardNumber;
    @SerializedName("register_time")
    public String registerTime;
    /**
     * Primitive int, so a response that lacks this key leaves it at 0.
     */
    @SerializedName("success_loan_number")
    public int successLoanNumber;
    @SerializedName("bind_mobile")
    public String bindMobile;
    @SerializedName("bank_card_number")
    public String bankCardNumber;
    @SerializedName("bank_name")
    public String bankName;

    /**
     * Bound to the new_certified key rather than certified.
     */
    @SerializedName("new_certified")
    public CertifiedBean certified;

    /**
     * Must itself be Serializable; otherwise serializing the outer card with a non-null certified
     * field would throw NotSerializableException.
     */
    public static class CertifiedBean implements Serializable{
        @SerializedName("user_info")
        public int userInfo;        //个人信息
        @SerializedName("face_plus")
        public int facePlus;        //人脸
        @SerializedName("id_card")
        public int idCard;          //身份证
        @SerializedName("bank_card")
        public int bankCard;        //银行卡
        @SerializedName("contacts")
        public int contacts;        //联系人
        @SerializedName("yys_data")
        public int yysData;        //运营商
        /**
         * Reads delivery_address into the field named receiveAddress.
         */
        @SerializedName("delivery_address")
        public int receiveAddress;  //收货地址
    }
}
