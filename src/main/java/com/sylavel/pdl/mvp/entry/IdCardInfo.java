package com.sylavel.pdl.mvp.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证识别结果（上传身份证照片后返回）
 */
public class IdCardInfo implements Parcelable {

    private String name;
    private String id_card_number;
    private String start_valid_date;
    private String end_valid_date;
    private String issue_by;

    public IdCardInfo() {}

    public String getName() {
        return name;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public String getStart_valid_date() {
        return start_valid_date;
    }

    public String getEnd_valid_date() {
        return end_valid_date;
    }

    public String getIssue_by() {
        return issue_by;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id_card_number);
        dest.writeString(this.start_valid_date);
        dest.writeString(this.end_valid_date);
        dest.writeString(this.issue_by);
    }

    protected IdCardInfo(Parcel in) {
        this.name = in.readString();
        this.id_card_number = in.readString();
        this.start_valid_date = in.readString();
        this.end_valid_date = in.readString();
        this.issue_by = in.readString();
    }

    public static final Creator<IdCardInfo> CREATOR = new Creator<IdCardInfo>() {
        @Override
        public IdCardInfo createFromParcel(Parcel source) {
            return new IdCardInfo(source);
        }

        @Override
        public IdCardInfo[] newArray(int size) {
            return new IdCardInfo[size];
        }
    };
}
