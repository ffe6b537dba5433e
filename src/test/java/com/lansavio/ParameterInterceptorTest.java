/*
 * Sends a JSON POST through an OkHttp client that carries only ParameterInterceptor, and checks
 * that the path and body recorded by StubServer are exactly those written.
 */
package com.lansavio;

import static org.junit.Assert.assertEquals;

import com.lansavio.base.http.ParameterInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StubServer;

/** The wallet SDK's request rewriting: what reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ParameterInterceptorTest {

    @Test
    public void aJsonBodyReachesTheServerAsItWasWritten() throws Exception {
        // Called only for its effects: StubServer is started and the wallet SDK is initialised.
        WalletTestSupport.host();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParameterInterceptor()).build();
        String json = "{\"acctCode\":\"HYL1001\",\"totalAmt\":\"8.80\"}";
        Request request = new Request.Builder().url(StubServer.BASE_URL + "lansavio/json-body")
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)).build();
        try (Response response = client.newCall(request).execute()) {
            // Reading the body completes the exchange before SEEN is inspected.
            response.body().string();
        }
        // The last recorded request is the one this test sent.
        StubServer.Request seen = StubServer.SEEN.get(StubServer.SEEN.size() - 1);
        assertEquals("/lansavio/json-body", seen.path);
        assertEquals(json, seen.body);
    }
}
