/*
 * Typed callback over IBaseHttpCallBack that adds no members.
 */
package com.telneria.lib.common.module_base.base.http.callback;

import com.telneria.lib.network.xxp.network.callback.IBaseHttpCallBack;

public interface IHttpCallBack<T> extends IBaseHttpCallBack {

}
