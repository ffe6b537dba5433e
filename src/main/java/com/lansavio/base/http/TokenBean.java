/*
 * Holds an access token, its type and a refresh token, with setters for updating them and
 * Parcelable support for passing them between Android components. The three strings are written
 * and read in the same order: access, type, refresh.
 */
package com.lansavio.base.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet token TokenHelper keeps.
 */
public class TokenBean implements Parcelable {
    private String access_token;
    private String token_type;
    private String refresh_token;

    public TokenBean() {
    }

    /**
     * The read order must match writeToParcel; swapping two lines would swap the tokens silently.
     */
    protected TokenBean(Parcel in) {
        access_token = in.readString();
        token_type = in.readString();
        refresh_token = in.readString();
    }

    /**
     * Android looks this up by name to rebuild a TokenBean from a Parcel.
     */
    public static final Creator<TokenBean> CREATOR = new Creator<TokenBean>() {
        @Override
        public TokenBean createFromParcel(Parcel in) {
            return new TokenBean(in);
        }

        @Override
        public TokenBean[] newArray(int size) {
            return new TokenBean[size];
        }
    };

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(token_type);
        // Null fields are written as null strings and read back as null.
        dest.writeString(refresh_token);
    }
}
