/*
 * Gives typed access to a withdraw-pop bottom sheet layout: a QMUIWindowInsetLayout2 root that
 * holds a QMUIRoundFrameLayout cancel view and an AppCompatTextView confirm view. Both inflate
 * overloads end in bind, and bind can also be called on a view tree that already exists. It looks
 * up each child by ID and builds an instance only when both are found, so the two public fields
 * are never null on an instance.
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

public final class XyBottomSheetWithdrawPopDialogBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIRoundFrameLayout btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  private XyBottomSheetWithdrawPopDialogBinding(@NonNull QMUIWindowInsetLayout2 rootView,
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
  public static XyBottomSheetWithdrawPopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyBottomSheetWithdrawPopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the root be added by hand below, while a non-null
    // parent still supplies its layout params. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.xy_bottom_sheet_withdraw_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyBottomSheetWithdrawPopDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both IDs are absent the exception names btn_cancel, not
      // btn_confirm.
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

      return new XyBottomSheetWithdrawPopDialogBinding((QMUIWindowInsetLayout2) rootView, btnCancel,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
