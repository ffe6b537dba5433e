/*
 * Wraps a single FuliPwdBean behind a getter and setter; it stores nothing else and does not check
 * the value.
 */
package com.telneria.xinyoulib.common.bean;

import com.lansavio.library.ui.bean.FuliPwdBean;

public class TransferSendData {

    private FuliPwdBean fuliPwdBean;

    public FuliPwdBean getFuliPwdBean() {
        return fuliPwdBean;
    }

    public void setFuliPwdBean(FuliPwdBean fuliPwdBean) {
        this.fuliPwdBean = fuliPwdBean;
    }
}
