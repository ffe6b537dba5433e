/*
 * Declares only the contract: each implementing view decides how the calls are carried out, so a
 * presenter can work through this type without knowing the concrete screen.
 */
package com.telneria.lib.common.module_base.base.ibase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;

/**
 * What a presenter may ask of its view (screen, fragment or dialog): navigation, loading dialog,
 * toasts and its context.
 */
public interface IBaseView {

    /**
     * The target type is bounded by IBaseView, so only classes that implement this contract can be
     * passed.
     */
    void skipActivity(Class<? extends IBaseView> objectClass);

    void skipActivity(Class<? extends IBaseView> objectClass, Bundle bundle);

    void skipActivityForResult(Class<? extends IBaseView> objectClass, int requestCode);

    void skipActivityForResult(Class<? extends IBaseView> classes, Bundle bundle, int requestCode);

    void skipActivityByFinish(Class<? extends IBaseView> objectClass);

    void skipActivityByFinish(Class<? extends IBaseView> objectClass, Bundle bundle);

    void showLoaddingDialog();

    void dismissLoadingDialog();

    void setLoaddingMsg(String msg);

    /**
     * Hands out the dialog itself, for work beyond showing, dismissing and setting its message.
     */
    LoadingAlertDialog getLoadingDialog();

    void showToast(String text);

    void showToast(int resId);

    void showLongToast(String text);

    void showLongToast(int resId);

    void alertSuccess();

    void alertFailed();

    void cancelToast();

    Activity getAty();

    Context getCtx();
}
