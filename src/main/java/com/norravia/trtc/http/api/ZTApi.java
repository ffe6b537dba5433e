/*
 * Declares a Retrofit interface holding only the ticket-for-token POST, identical in path, body
 * type and reply type to MeetApi.requestCreateToken, so either interface can perform that
 * exchange.
 */
package com.norravia.trtc.http.api;

import com.norravia.trtc.http.bean.request.Ticket2TokenRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.Ticket2TokenResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ZTApi {
    /** 通过ticket换取访问后端接口的token
     */
    @POST("/oauth2-zt/component/api_create_ticket_token")
    Observable<BaseResponse<Ticket2TokenResponse>> requestCreateToken(
            @Body Ticket2TokenRequest body);

}
