/*
 * Carries whether a share send succeeded; the flag is fixed at construction.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

public class SendShareResult {
    private boolean mSuccess;

    public SendShareResult(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
