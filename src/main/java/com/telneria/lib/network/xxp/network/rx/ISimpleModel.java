package com.telneria.lib.network.xxp.network.rx;

import java.util.Map;

/**
 * Results arrive only through the RxCallBack, never as a return value. The second overload adds a
 * separate headers map.
 */
public interface ISimpleModel<T> {

    /**
     * 获取数据，并回调
     * @param httpUrl
     * @param parameters
     */
    void getData(String httpUrl, Map<String, String> parameters, final RxCallBack<T> callBack);

    /**
     * 获取数据，并回调
     *
     * @param httpUrl
     * @param headers
     * @param map
     * @param callBack
     */
    void getData(String httpUrl, Map<String, String> headers,Map<String, String> map, RxCallBack<T> callBack);


}
