/*
 * Declares the Retrofit calls of the network layer. Each takes a full URL through @Url and a
 * header map, plus query, form or body data where needed. Each returns the raw
 * Response<ResponseBody> as a Flowable, except postNoParams, which returns a Call.
 */
package com.telneria.lib.network.xxp.network.rx;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Retrofit service behind RetrofitClient: every URL is absolute and every answer is the raw
 * response, parsed by RetrofitClient.
 */
public interface BaseApiService {

    @GET
    Flowable<Response<ResponseBody>> executeGet(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Flowable<Response<ResponseBody>> executeGet(@Url String url, @QueryMap Map<String, String> maps, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Flowable<Response<ResponseBody>> executePost(@Url String url, @FieldMap Map<String, String> maps, @HeaderMap Map<String, String> headers);

    /**
     * The caller builds the RequestBody, so its media type is set there.
     */
    @POST
    Flowable<Response<ResponseBody>> executePostJson(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @DELETE
    Flowable<Response<ResponseBody>> executeDeleteNoParams(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Flowable<Response<ResponseBody>> executeDelete(@Url String url, @QueryMap Map<String, String> maps, @HeaderMap Map<String, String> headers);

    /**
     * The body is built by the caller. The second overload also adds query parameters.
     */
    @POST
    Flowable<Response<ResponseBody>> upLoadFile(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @POST
    Flowable<Response<ResponseBody>> upLoadFile(@Url String url, @Body RequestBody body, @QueryMap Map<String, String> maps, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadFile(@Url String url, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadFile(@Url String url, @QueryMap Map<String, String> maps, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> postNoParams(@Url String url, @HeaderMap Map<String, String> headers);
}
