/*
 * Carries the full detail of one order, filled from JSON through the Gson SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in step, writing and reading the same fields in the same order and with the same types.
 * Only fourteen fields travel through the Parcel, and the rest come back null after unparceling.
 */
package com.sylavel.pdl.mvp.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderDetailResult implements Parcelable {


    /**
     * name : 商品标题
     * loan_amount : 12300
     * month_money : 1024.01
     * loan_period : 12个月
     * repayment_date : 支付成功后次日
     * status : 1
     * due_penalty_fee : 5
     * order_id : 12345678875
     * loan_date : 2016-02-05
     * repayment_amount : 123.45
     * repayment_term : 30
     */
    @SerializedName("name")
    public String productName;
    @SerializedName("loan_amount")
    public String loanAmount;
    @SerializedName("loan_period")
    public String loanPeriod;
    @SerializedName("repayment_date")
    public String repaymentDate;
    @SerializedName("pickup_code")
    public String pickupCode;
    /**
     * This value is parsed as a long and parceled with writeLong and readLong, so its type must
     * change in all three places together.
     */
    @SerializedName("remaining_valid_time")
    public long pickupCodeValidTime;
    @SerializedName("status")
    public int status;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("due_penalty_fee")
    public double duePenaltyFee;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("loan_date")
    public String loanDate;
    @SerializedName("repayment_amount")
    public double repaymentAmount;
    @SerializedName("repayment_term")
    public int repaymentTerm;

    /**
     * color, storage and url have no SerializedName annotation, unlike their neighbours.
     */
    public String color;//手机颜色
    public String storage;//手机容量
    public String url;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("total_valid_time")
    public String totalValidTime;
    @SerializedName("pickup_h5_url")
    public String pickupH5Url;
    @SerializedName("month_money")
    public String monthMoney;

    @SerializedName("address")
    public String receiveAddress;

    /**
     * The no-argument constructor lets Gson create the object before it fills the fields; the
     * Parcel constructor below is only for unparceling.
     */
    public OrderDetailResult() {}

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. A new field must be read back at the same position
        // in the Parcel constructor, or every later read picks up the wrong bytes.
        dest.writeString(this.productName);
        dest.writeString(this.loanAmount);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.repaymentDate);
        dest.writeString(this.pickupCode);
        dest.writeLong(this.pickupCodeValidTime);
        dest.writeInt(this.status);
        dest.writeString(this.mobile);
        dest.writeDouble(this.duePenaltyFee);
        dest.writeString(this.orderId);
        dest.writeString(this.loanDate);
        dest.writeDouble(this.repaymentAmount);
        dest.writeInt(this.repaymentTerm);
        dest.writeString(this.pickupH5Url);
    }

    /**
     * Reads mirror writeToParcel one for one. color, storage, url, createTime, totalValidTime,
     * monthMoney and receiveAddress are never read, so they are null here.
     */
    protected OrderDetailResult(Parcel in) {
        this.productName = in.readString();
        this.loanAmount = in.readString();
        this.loanPeriod = in.readString();
        this.repaymentDate = in.readString();
        this.pickupCode = in.readString();
        this.pickupCodeValidTime = in.readLong();
        this.status = in.readInt();
        this.mobile = in.readString();
        this.duePenaltyFee = in.readDouble();
        this.orderId = in.readString();
        this.loanDate = in.readString();
        this.repaymentAmount = in.readDouble();
        this.repaymentTerm = in.readInt();
        this.pickupH5Url=in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrderDetailResult> CREATOR = new Parcelable.Creator<OrderDetailResult>() {
        @Override
        public OrderDetailResult createFromParcel(Parcel source) {
            return new OrderDetailResult(source);
        }

        @Override
        public OrderDetailResult[] newArray(int size) {
            // Returns an array of nulls that the framework fills.
            return new OrderDetailResult[size];
        }
    };
}
