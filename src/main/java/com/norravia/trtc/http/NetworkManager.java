/*
 * Lazily creates one shared NetworkManager, which builds the Retrofit MeetApi on the base URL that
 * RTC currently holds. The API is rebuilt whenever that URL has changed since the last build. An
 * interceptor reads the signed-in user's token at send time, so a token set after the client was
 * built is still sent. isOk decides success by the backend's own code in the reply body, not by
 * the HTTP status.
 */
package com.norravia.trtc.http;

import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.api.MeetApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The meeting backend's Retrofit client on RTC.getRTCBaseURL(), sending the user's token; built
 * again when the host changes.
 */
public class NetworkManager {
    /**
     * The success code of a BaseResponse, checked by RTC.request; any other code is shown as a
     * toast there.
     */
    private static final int CODE_OK = 10200;
    /**
     * Marked volatile so that the double-checked creation below hands other threads a fully built
     * instance.
     */
    private static volatile NetworkManager mInstance;
    private MeetApi mMeetApi;
    private String mBaseUrl;

    public static NetworkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetworkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetworkManager();
                }
            }
        }
        return mInstance;
    }

    public static boolean isOk(int code) {
        return code == CODE_OK;
    }

    public synchronized MeetApi getMeetApi() {
        // RTC.getRTCBaseURL() must already be set by RTC.INITEVN or restartRTC, or equals throws
        // NullPointerException. The method is synchronized, so two threads never rebuild at once.
        if (mMeetApi == null || !RTC.getRTCBaseURL().equals(mBaseUrl)) {
            mBaseUrl = RTC.getRTCBaseURL();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // getUserInfo never answers null, but its token is null before sign-in,
                        // and then no header is sent.
                        String token = RTC.getUserInfo().getToken();
                        if (token != null) {
                            builder.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            mMeetApi = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MeetApi.class);
        }
        return mMeetApi;
    }
}
