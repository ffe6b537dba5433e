/*
 * Binds the xy_multiple_del_confirm_bottom_sheet layout to a holder exposing its
 * QMUIRoundLinearLayout root and two AppCompatTextView children, cancel and del. Both inflate
 * overloads feed the new view into bind, which resolves the children by ID and fails fast if one
 * is absent.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyMultipleDelConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView del;

  private XyMultipleDelConfirmBottomSheetBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView del) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.del = del;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyMultipleDelConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyMultipleDelConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_multiple_del_confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyMultipleDelConfirmBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, cancel then del. If both are missing, only cancel is
    // reported, because the first failed lookup leaves the block.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.del;
      AppCompatTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      // The root itself is only cast, not searched for, so a root of any other type raises
      // ClassCastException here instead of the missing-ID error.
      return new XyMultipleDelConfirmBottomSheetBinding((QMUIRoundLinearLayout) rootView, cancel,
          del);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
