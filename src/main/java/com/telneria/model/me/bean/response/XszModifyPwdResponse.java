/*
 * Has no fields; its only role is to be typed as an IBaseResponseBean.
 */
package com.telneria.model.me.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszModifyPwdResponse implements IBaseResponseBean {

}
