/*
 * Holds a set of temporary OSS credentials: access key id, key secret, security token and
 * expiration, all kept as strings.
 */
package com.telneria.xinyoulib.common.bean;

/**
 * OSS 临时凭证
 */
public class OssTempSts {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * expiration is a raw string, so any check of whether the credentials are still valid must
     * parse it first.
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
