/*
 * Lazily builds one shared XYApiService. The first call configures HttpRetrofitClient with the
 * middle-stage base URL and three interceptors, and later calls return the cached instance.
 */
package com.telneria.xinyoulib.api;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.network.http.HttpRetrofitClient;
import com.platform.http.code.HttpHeaderInterceptor;
import com.platform.http.code.LogInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class XYRetrofitApi {

    private static XYApiService sXYApiService;
    public static XYApiService getXYApiService() {

        if (sXYApiService == null) {
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new HttpHeaderInterceptor());
            interceptors.add(new LogInterceptor());
            // the log upload's host, as the environment sets it (XYGlobalVariables.obtainLogsUrl)
            interceptors.add(chain -> chain.proceed(chain.request().newBuilder()
                    .url(XYGlobalVariables.share().obtainLogsUrl(chain.request().url())).build()));

            // init runs only inside the null check, so obtainMiddlestageIp is read once. A later
            // change to that value does not reach the cached service.
            HttpRetrofitClient.init(new HttpRetrofitClient.Builder()
                    .baseUrl(XYGlobalVariables.share().obtainMiddlestageIp()).interceptors(interceptors).build());
            sXYApiService = HttpRetrofitClient.getInstance().create(XYApiService.class);
        }
        return sXYApiService;
    }
}
