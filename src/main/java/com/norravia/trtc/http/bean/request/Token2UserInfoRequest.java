/*
 * Request bean that adds a private ticket string to BaseRequest; this class declares no getter or
 * setter for it.
 */
package com.norravia.trtc.http.bean.request;

public class Token2UserInfoRequest extends BaseRequest {
    private String ticket;
}
