/*
 * Request type that declares no fields or methods of its own, so everything it carries comes from
 * BaseRequest.
 */
package com.norravia.trtc.http.bean.request;

public class InviteParticipatoRequest extends BaseRequest {
}
