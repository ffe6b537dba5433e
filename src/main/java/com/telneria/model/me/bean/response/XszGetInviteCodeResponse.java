/*
 * Declares no fields, so any parsed body leaves nothing in it.
 */
package com.telneria.model.me.bean.response;

public class XszGetInviteCodeResponse {
}
