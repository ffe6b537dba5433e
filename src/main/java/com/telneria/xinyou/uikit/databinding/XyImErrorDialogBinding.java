/*
 * Binds the xy_im_error_dialog layout, whose root is a ConstraintLayout holding tv_confirm,
 * tv_error_message and view_divider. The inflate overloads inflate the layout and delegate to
 * bind. bind finds the three children in that order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final View viewDivider;

  private XyImErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvErrorMessage, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvErrorMessage = tvErrorMessage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the dialog root, not parent. Attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_im_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call with id still set to the failed id. For
    // example, a missing tv_error_message leaves id at R.id.tv_error_message.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Only presence is checked, because the field is a plain View.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new XyImErrorDialogBinding((ConstraintLayout) rootView, tvConfirm, tvErrorMessage,
          viewDivider);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
