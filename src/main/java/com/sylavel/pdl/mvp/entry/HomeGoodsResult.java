/*
 * List of home products. Each product is Parcelable so it can be passed between Android
 * components. Gson fills the fields from JSON, and the Parcel code copies the same seven strings.
 */
package com.sylavel.pdl.mvp.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeGoodsResult {

    public List<ListBean> list;

    public static class ListBean implements Parcelable{
        public String id;
        public String picture;
        public String description;
        @SerializedName("loan_amount")
        public String loanAmount;
        @SerializedName("loan_period")
        public String loanPeriod;
        /**
         * The JSON key name lands in productName, and h5_url lands in productH5Url.
         */
        @SerializedName("name")
        public String productName;
        @SerializedName("h5_url")
        public String productH5Url;

        /**
         * Declaring the Parcel constructor removes the implicit default one, so this restores a
         * plain no-arg constructor.
         */
        public ListBean(){}

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the read order in ListBean(Parcel). Swapping two lines
         * would silently shift values, for example moving description into loanAmount.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.picture);
            dest.writeString(this.description);
            dest.writeString(this.loanAmount);
            dest.writeString(this.loanPeriod);
            dest.writeString(this.productName);
            dest.writeString(this.productH5Url);
        }

        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.picture = in.readString();
            this.description = in.readString();
            this.loanAmount = in.readString();
            this.loanPeriod = in.readString();
            this.productName = in.readString();
            this.productH5Url = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances and arrays when
         * unparceling.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
