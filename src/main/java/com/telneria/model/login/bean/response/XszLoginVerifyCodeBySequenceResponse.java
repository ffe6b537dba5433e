/*
 * Serializable response holding a single authentication_code string, null until filled.
 */
package com.telneria.model.login.bean.response;

import java.io.Serializable;

public class XszLoginVerifyCodeBySequenceResponse implements Serializable {
    public String authentication_code;
}
