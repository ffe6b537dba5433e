/*
 * Binds the sign-success toast layout, whose sole exposed view is its QMUIRoundLinearLayout root.
 * Both inflate overloads feed bind, which only checks for null and casts.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyLayoutToastSignSuccessBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  private XyLayoutToastSignSuccessBinding(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutToastSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutToastSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_toast_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutToastSignSuccessBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this is the only guard before the cast. A null root
    // throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a QMUIRoundLinearLayout.
    return new XyLayoutToastSignSuccessBinding((QMUIRoundLinearLayout) rootView);
  }
}
