/*
 * Holds a single FuliPwdBean behind a getter and setter, so it can be passed around as one object.
 */
package com.telneria.xinyoulib.common.bean;

import com.lansavio.library.ui.bean.FuliPwdBean;

public class AwardSendData {
    private FuliPwdBean mFuliPwdBean;

    public FuliPwdBean getmFuliPwdBean() {
        return mFuliPwdBean;
    }

    public void setmFuliPwdBean(FuliPwdBean mFuliPwdBean) {
        this.mFuliPwdBean = mFuliPwdBean;
    }
}
