/*
 * Default share callback: start and result are ignored, an error shows a short toast with the
 * throwable's message, and a cancel shows a short cancellation toast.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CommonUMShareListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort("分享异常："+throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort("您取消了分享");
    }
}
