/*
 * Receives the outcome of a request: success gets the response and failed gets the error response,
 * both typed by T.
 */
package com.telneria.lib.network.xxp.network.callback;

import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * 网络请求回调
 */
public interface IBaseHttpCallBack<T> {

    void success(ResponseBean<T> response);
    void failed(ResponseBean<T> errorResponse);


}
