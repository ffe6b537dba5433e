/*
 * Group record that Android components can pass to each other as a Parcelable. Only some fields go
 * through the parcel. announcement, intro, level, question, companyId and appKey are all typed
 * Object and are neither written nor read, so a rebuilt copy has them as null. Identity rests on
 * teamId alone: equals and hashCode ignore every other field, so collections match groups by id
 * even when their names or selection differ.
 */
package com.telneria.xinyoulib.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class GroupInfo implements Parcelable {
    public String teamId;
    public String owner;
    public Object announcement;
    public Object intro;
    public int memberNum;
    public String name;
    public String headinfo;
    public Object level;
    public Object question;
    public Object companyId;
    public boolean inviterule;
    public boolean enableMemberInvite;
    public int allBanned;
    public int joinMode;
    public String memberPdatedTime;
    public int newcomerShow;
    public String updatedTime;
    public String createdTime;
    public int autoJoin;
    public Object appKey;
    public int type;
    public boolean valid;

    /**
     * Selection flag; it is written to the parcel, so it survives a round trip.
     */
    public boolean isSelected;

    public int groupType;

    protected GroupInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Booleans are stored as one byte, and
        // any nonzero value means true.
        isSelected = in.readByte() != 0;
        teamId = in.readString();
        type = in.readInt();
        name = in.readString();
        joinMode = in.readInt();
        owner = in.readString();
        memberNum = in.readInt();
        memberPdatedTime = in.readString();
        createdTime = in.readString();
        updatedTime = in.readString();
        valid = in.readByte() != 0;
        headinfo = in.readString();
        inviterule = in.readByte() != 0;
        enableMemberInvite = in.readByte() != 0;
        allBanned = in.readInt();
        autoJoin = in.readInt();
        newcomerShow = in.readInt();
        groupType = in.readInt();
    }

    public GroupInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, so a new field must
        // be added at the same position in both.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(teamId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(joinMode);
        dest.writeString(owner);
        dest.writeInt(memberNum);
        dest.writeString(memberPdatedTime);
        dest.writeString(createdTime);
        dest.writeString(updatedTime);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeString(headinfo);
        dest.writeByte((byte) (inviterule ? 1 : 0));
        dest.writeByte((byte) (enableMemberInvite ? 1 : 0));
        dest.writeInt(allBanned);
        dest.writeInt(autoJoin);
        dest.writeInt(newcomerShow);
        dest.writeInt(groupType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupInfo groupInfo = (GroupInfo) o;
        // Objects.equals treats two null ids as equal, so two groups without a teamId compare
        // equal.
        return Objects.equals(teamId, groupInfo.teamId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(teamId);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild a GroupInfo from a Parcel.
     */
    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
