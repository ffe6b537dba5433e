/*
 * Response that holds the encoded key string returned for the public-key request.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszGetPublicKeyResponseBean implements IBaseResponseBean {

    public String encodedChar;
}
