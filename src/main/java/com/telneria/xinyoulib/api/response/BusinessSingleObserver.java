/*
 * Adapts a BaseRes reply from an RxJava Single or Maybe into two callbacks. A reply whose
 * isSuccess holds sends its data to doSuccess, while a failed reply or a stream error becomes an
 * ApiException, via ExceptionEngine, for doError.
 */
package com.telneria.xinyoulib.api.response;

import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.api.response.exception.ExceptionEngine;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 封装简单的起始点处理方法，因为大部分代码没有处理onComplete的必要
 */
public abstract class BusinessSingleObserver<D> implements SingleObserver<BaseRes<D>>, MaybeObserver<BaseRes<D>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * 处理本类型的数据后再向上调用，使得内部操作不会影响上层指令传递
     */
    @Override
    public void onSuccess(BaseRes<D> dBaseRes) {
        if (dBaseRes.isSuccess()) {
            doSuccess(dBaseRes.getData());
        } else {
            // A non-success reply never reaches doSuccess. It goes through dispatchBusinessError,
            // which subclasses may also override.
            dispatchBusinessError(dBaseRes);
        }
    }

    protected void dispatchBusinessError(BaseRes<D> dBaseRes) {
        doError(ExceptionEngine.handleException(handleServerException(dBaseRes)));
    }

    @Override
    public void onError(Throwable e) {
        doError(ExceptionEngine.handleException(e));
        // onComplete is called here after doError, so an override of onComplete runs after every
        // error as well as on Maybe completion.
        onComplete();
    }

    /**
     * An empty Maybe ends here without calling doSuccess or doError.
     */
    @Override
    public void onComplete() {
    }

    /**
     * 若BaseRes需要特殊处理比如做一个特殊code的处理可以重写此方法
     */
    protected ApiException.ServerException handleServerException(BaseRes<D> dBaseRes) {
        return new ApiException.ServerException(dBaseRes.getCode(), dBaseRes.getMessage());
    }

    public abstract void doSuccess(D result);
    public abstract void doError(ApiException e);
}
