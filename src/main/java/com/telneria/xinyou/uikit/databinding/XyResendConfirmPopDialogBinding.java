/*
 * Binds the resend confirm pop layout to typed fields: the root plus a cancel view and a confirm
 * view. Both inflate overloads end in bind, and bind also works on a view inflated elsewhere. bind
 * finds each child by id in a fixed order and throws if any is missing, so a built instance never
 * holds a null view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class XyResendConfirmPopDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIRoundFrameLayout btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  private XyResendConfirmPopDialogBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIRoundFrameLayout btnCancel, @NonNull AppCompatTextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static XyResendConfirmPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyResendConfirmPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the layout root is returned rather than
    // parent, and parent still supplies its layout params. Attaching is done as a separate step so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.xy_resend_confirm_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyResendConfirmPopDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundFrameLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIWindowInsetLayout2; any other root type
      // throws ClassCastException here instead of the missing-id exception.
      return new XyResendConfirmPopDialogBinding((QMUIWindowInsetLayout2) rootView, btnCancel,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
