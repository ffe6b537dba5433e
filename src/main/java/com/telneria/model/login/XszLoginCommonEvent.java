/*
 * Marker event types; LoginSuccess carries no data and is posted on EventBus.
 */
package com.telneria.model.login;

public class XszLoginCommonEvent {


    public static class LoginSuccess {

    }
}
