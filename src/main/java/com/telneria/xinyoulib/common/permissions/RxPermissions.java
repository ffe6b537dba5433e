package com.telneria.xinyoulib.common.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions as Observables for an activity (the screens hand in a FragmentActivity).
 */
public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(Activity activity) {
        super((FragmentActivity) activity);
    }
}
