/*
 * Retrofit API for wallet calls. Each method takes its path through @Url, so relative paths from
 * HostUrl resolve against the Retrofit base URL, and each returns an Observable of BaseBean. Three
 * of the calls send an Authorization header, and sendRedEnvelope also posts its params as form
 * fields. getTokenByTicket sends only the ticket, as a query parameter.
 */
package com.lansavio.library.api;

import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.ui.bean.WalletBalance;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WalletService {


    @POST
    Observable<BaseBean<String>> getLivingExpenses(@Url String url, @Header("Authorization") String token);

    @POST
    Observable<BaseBean<List<WalletBalance>>> getHYLWalletBalance(@Url String url, @Header("Authorization") String token);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<WalletBalance>> sendRedEnvelope(@Url String url, @Header("Authorization") String token, @FieldMap Map<String, String> params);

    @POST
    Observable<BaseBean<TicketBean>> getTokenByTicket(@Url String url, @Query("ticket") String ticket);
}
