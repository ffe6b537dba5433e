/*
 * Fetches the details of one transfer by id and passes the resulting TransferResult or error to an
 * optional callback. The request runs on the io scheduler and the callback is invoked on the
 * Android main thread.
 */
package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.TransferResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XYTransferDetailManager {
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private XYTransferDetailManager() {
    }

    public static XYTransferDetailManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * No request state is kept, so concurrent lookups are independent and each reports only to its
     * own callback.
     */
    public void getTransferDetail(String transferId,final OnResponseCallback onResponseCallback){
        XYRetrofitApi.getXYApiService().viewTransferDetail(transferId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<TransferResult>() {
                    @Override
                    public void doSuccess(TransferResult result) {
                        // A null callback is allowed; the request still runs and its result is
                        // dropped.
                        if (onResponseCallback!=null){
                            onResponseCallback.success(result);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // The error code and message come from the ApiException built by the
                        // business observer.
                        if (onResponseCallback!=null){
                            onResponseCallback.error(e.errorCode,e.message);
                        }
                    }
                });
    }

    private static class SingletonHolder {
        public static XYTransferDetailManager INSTANCE = new XYTransferDetailManager();
    }
}
