package com.norravia.trtc.http.bean.response;

/**
 * The signed-in user as the meeting backend knows it; the token is the one the ticket was
 * exchanged for.
 */
public class Token2UserInfoResponse implements Response {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String userName;
    private String avatar;
    private String companyId;
    private String companys;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanys() {
        return companys;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
