package com.telneria.lib.common.module_base.base.ibase;

import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * Callback for network results; evt tags the event that produced the response.
 */
public interface IBaseEvent {
    /**
     * 网络返回数据
     *
     * @param isError  是否错误
     * @param evt      事件
     * @param response 返回数据
     */
    void onResponse(boolean isError, Class evt, ResponseBean response);
}
