/*
 * Sends one error log to the backend without telling the caller how it went. It builds a JSON body
 * from the current user's id and name, the business index, a source code chosen from the
 * environment, and the given log text. It then posts the body through the API service. The request
 * runs on the IO scheduler and its result comes back on the Android main thread, where both
 * success and error are dropped.
 */
package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class XYCollectLogsManager {

    /**
     * 上报错误日志到后台
     *
     * @param log 错误信息日志
     */
    public static void collectErrorLogs(String log) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        String userName = XYGlobalVariables.share().obtainUserInfo().getUserName();
        int bussinessIndex = XYGlobalVariables.share().obtainBusinessIndex();
        // 环境为2时来源为11，否则为13
        int source = XYGlobalVariables.share().obtainEnvironment() == 2 ? 11 : 13;
        // The map keys become the JSON field names the backend receives, and the log text is sent
        // as given.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("busType", bussinessIndex);
        map.put("source", source);
        map.put("log", log);
        // GsonUtils serializes the whole map into one JSON string, and OkHttpHelper wraps that
        // string as the JSON request body.
        String json = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService()
                .collectErrorLogs(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {

                    }

                    @Override
                    public void doError(ApiException e) {

                    }
                });
    }

}
