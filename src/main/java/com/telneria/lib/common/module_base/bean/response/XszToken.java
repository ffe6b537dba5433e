/*
 * Holds a token's scope, type, access value, lifetime and refresh value; extending LitePalSupport
 * lets LitePal store instances as rows.
 */
package com.telneria.lib.common.module_base.bean.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

import org.litepal.crud.LitePalSupport;

public class XszToken extends LitePalSupport implements IBaseResponseBean {

    public String scope;
    public String token_type;
    public String access_token;
    public Integer expires_in;
    public String refresh_token;

}
