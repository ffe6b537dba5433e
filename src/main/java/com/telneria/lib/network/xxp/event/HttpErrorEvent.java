/*
 * Event object carrying an int type; the class also declares two static type codes.
 */
package com.telneria.lib.network.xxp.event;

public class HttpErrorEvent {

    public static int RefreshTokenType = 0x110;

    public static int ForceLogoutType = 0x111;

    public int type;


    public HttpErrorEvent(int type) {
        this.type = type;
    }
}
