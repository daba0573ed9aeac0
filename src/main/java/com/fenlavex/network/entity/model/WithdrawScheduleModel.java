/*
 * Represents one withdrawal application and makes it Parcelable, so it can travel in an Android
 * Bundle or Intent. writeToParcel writes the thirteen fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is what Android calls to rebuild
 * single instances or arrays. Nothing but the Parcel passes between the two sides, so the field
 * order is the whole contract.
 */
package com.fenlavex.network.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawScheduleModel implements Parcelable {

    //提现申请列表

    public String accountBalance;//会员号

    public String comment;

    public String createTime;//创建时间

    public String id;//用户id

    public String updateTime; //更新时间

    public String userId; //用户id

    public String userName; //用户名

    public int status; //提现状态：      0表示已撤销、1表示待受理、 2表示受理中、4表示汇款成功  3表示汇款失败

    public String weiXinName; //用户微信名

    public int withdrawId; //主键

    public String withdrawMoney; //提现金额

    public String withdrawRpocedure; //手续费

    public String withdrawTotal; //总金额


    /**
     * Leaves every field at its default, null or 0, for code that fills the fields directly.
     */
    public WithdrawScheduleModel() {
    }


    @Override
    public String toString() {
        return "WithdrawScheduleModel{" +
                "accountBalance='" + accountBalance + '\'' +
                ", comment='" + comment + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", status=" + status +
                ", weiXinName='" + weiXinName + '\'' +
                ", withdrawId=" + withdrawId +
                ", withdrawMoney='" + withdrawMoney + '\'' +
                ", withdrawRpocedure='" + withdrawRpocedure + '\'' +
                ", withdrawTotal='" + withdrawTotal + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly. Adding a field means one write
     * here and one read at the same position there; otherwise every later field is read into the
     * wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountBalance);
        dest.writeString(this.comment);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.updateTime);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        // status and withdrawId use writeInt, so the reader must call readInt at these same
        // positions, or every value after them is misaligned.
        dest.writeInt(this.status);
        dest.writeString(this.weiXinName);
        dest.writeInt(this.withdrawId);
        dest.writeString(this.withdrawMoney);
        dest.writeString(this.withdrawRpocedure);
        dest.writeString(this.withdrawTotal);
    }

    /**
     * Reads in the same order as writeToParcel; it is protected, so outside code rebuilds
     * instances through CREATOR.
     */
    protected WithdrawScheduleModel(Parcel in) {
        this.accountBalance = in.readString();
        this.comment = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.status = in.readInt();
        this.weiXinName = in.readString();
        this.withdrawId = in.readInt();
        this.withdrawMoney = in.readString();
        this.withdrawRpocedure = in.readString();
        this.withdrawTotal = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling, and reading the object
     * from a Parcel fails without it.
     */
    public static final Creator<WithdrawScheduleModel> CREATOR = new Creator<WithdrawScheduleModel>() {
        @Override
        public WithdrawScheduleModel createFromParcel(Parcel source) {
            return new WithdrawScheduleModel(source);
        }

        @Override
        public WithdrawScheduleModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new WithdrawScheduleModel[size];
        }
    };
}
