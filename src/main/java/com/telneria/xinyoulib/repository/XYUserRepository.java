/*
 * Looks up server user records by phone number. getUserInfoByPhone serialises the numbers into a
 * JSON body and sends it on the io scheduler. It reports the result on the Android main thread
 * through an optional callback. A single shared instance comes from getInstance.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class XYUserRepository {

    public static XYUserRepository getInstance() {

        // The holder fills INSTANCE on first use, so this branch only runs if the field has been
        // set to null.
        if (SingletonHolder.INSTANCE == null)
            SingletonHolder.INSTANCE = new XYUserRepository();

        return SingletonHolder.INSTANCE;
    }

    private XYUserRepository() {
    }

    /**
     * 手机号获取用户信息
     *
     * @param contactNumbers
     * @param callback
     */
    public void getUserInfoByPhone(List<String> contactNumbers, OnResponseCallback<List<User>> callback) {
        // There is no null or empty check; an empty list is still sent as an empty JSON array.
        RequestBody body = OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(contactNumbers));
        XYRetrofitApi.getXYApiService().getUserInfoByPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<User>>() {
                    @Override
                    public void doSuccess(List<User> contactJsonList) {
                        // Without a callback the response is dropped.
                        if (callback != null) {
                            // A null payload becomes an empty list, so success never hands the
                            // caller null.
                            if (null == contactJsonList) {
                                contactJsonList = new ArrayList<>();
                            }
                            callback.success(contactJsonList);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // Errors pass on the code and message from the ApiException.
                        if (callback != null)
                            callback.error(e.errorCode, e.message);
                    }
                });
    }

    private static class SingletonHolder {
        public static XYUserRepository INSTANCE = new XYUserRepository();
    }
}
