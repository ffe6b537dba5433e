/*
 * Adds two SDK callbacks, each taking one string, to Umeng's UMShareListener.
 */
package com.obrenex.slSdk.listener;

import com.umeng.socialize.UMShareListener;

/**
 * 分享回调，另含分享至IM与保存图片
 */
public interface SlUMShareListener extends UMShareListener {
    void onShareToIm(String result);

    void onSaveImgSuccess(String url);
}
