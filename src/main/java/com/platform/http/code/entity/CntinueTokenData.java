/*
 * Two string fields with getters only; nothing here writes them, so they are set reflectively or
 * stay null.
 */
package com.platform.http.code.entity;

/**
 * The tokens a refresh answers with.
 */
public class CntinueTokenData {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
