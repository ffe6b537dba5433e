/*
 * Holds the tokens, ticket and user details of a ticket exchange and lets them cross Android
 * components as a Parcelable. writeToParcel writes seven strings in a fixed order, and the Parcel
 * constructor reads them back in that same order. The nested ExtendData is flattened to its
 * company id.
 */
package com.lansavio.base.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What getFuliTokenByTicket and createTicket answer: the token for the wallet backend, the user it
 * belongs to, and a new ticket for an H5 page.
 */
public class TicketBean implements Parcelable {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private String ticket;
    private String userId;
    private String realName;
    private ExtendData extendData;

    public TicketBean() {
    }

    protected TicketBean(Parcel in) {
        access_token = in.readString();
        token_type = in.readString();
        refresh_token = in.readString();
        ticket = in.readString();
        userId = in.readString();
        realName = in.readString();
        // The seventh string stands for the whole ExtendData, where null means none; an ExtendData
        // whose companyId is null therefore comes back as null after a round trip.
        String companyId = in.readString();
        if (companyId != null) {
            extendData = new ExtendData();
            extendData.companyId = companyId;
        }
    }

    /**
     * Required by Parcelable: Android finds it by the name CREATOR to rebuild instances.
     */
    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel in) {
            return new TicketBean(in);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public ExtendData getExtendData() {
        return extendData;
    }

    /**
     * Carries only the company id, and that is all the parcel keeps of it.
     */
    public static class ExtendData {
        private String companyId;

        public String getCompanyId() {
            return companyId;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(token_type);
        dest.writeString(refresh_token);
        dest.writeString(ticket);
        dest.writeString(userId);
        dest.writeString(realName);
        // Must stay seventh to match the read order in the Parcel constructor.
        dest.writeString(extendData == null ? null : extendData.companyId);
    }
}
