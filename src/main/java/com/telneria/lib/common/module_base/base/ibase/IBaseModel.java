/*
 * Model that holds a BaseBean, sends requests with or without the isAwaits flag, exposes its
 * IBasePress, and also serves as the HTTP callback.
 */
package com.telneria.lib.common.module_base.base.ibase;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;

public interface IBaseModel<T extends IBasePress> extends IHttpCallBack {

    BaseBean getBean();

    void setBean(BaseBean bean);

    void request(boolean isAwaits);

    void request();

    T getPress();

}
