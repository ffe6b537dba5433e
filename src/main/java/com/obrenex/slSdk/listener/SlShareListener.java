/*
 * Share-code outcome; success also reports whether the clipboard was empty, and failure carries an
 * SLException.
 */
package com.obrenex.slSdk.listener;

import com.obrenex.slSdk.exception.SLException;

/**
 * 口令分享回调
 */
public interface SlShareListener {
    void onShareCodeSuccess(boolean isClipboardEmpty, String shareCode);

    void onShareCodeFail(SLException e);
}
