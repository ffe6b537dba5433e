/*
 * Receives the outcome of a request through success or failed, each with its ResponseBean.
 */
package com.telneria.lib.common.module_base.base.ibase;

import com.telneria.lib.network.xxp.network.ResponseBean;

public interface IBasePress {

    void success(ResponseBean response);

    void failed(ResponseBean response);

}
