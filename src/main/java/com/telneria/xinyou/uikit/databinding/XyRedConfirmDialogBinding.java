/*
 * Binds the xy_red_confirm_dialog layout, an EasyLinearLayout root holding an EasyButton, an
 * ImageView, a View named line and three TextViews. Every holder comes from bind, reached either
 * directly for an existing tree or through inflate after the layout is created. Bind resolves all
 * six children by ID and returns only when none is missing. The fields are final and public, so
 * callers read the views straight from the holder.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyLinearLayout;

public final class XyRedConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyButton btnPayConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPaySelect;

  @NonNull
  public final TextView tvRedAmount;

  @NonNull
  public final TextView tvTitle;

  private XyRedConfirmDialogBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyButton btnPayConfirm, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull TextView tvPaySelect, @NonNull TextView tvRedAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPayConfirm = btnPayConfirm;
    this.ivClose = ivClose;
    this.line = line;
    this.tvPaySelect = tvPaySelect;
    this.tvRedAmount = tvRedAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets layout params come from the
    // parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.xy_red_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Search order is btn_pay_confirm, iv_close, line, tv_pay_select, tv_red_amount, tv_title. For
    // example, with only tv_title absent, five lookups succeed and the error names tv_title.
    missingId: {
      id = R.id.btn_pay_confirm;
      EasyButton btnPayConfirm = rootView.findViewById(id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_pay_select;
      TextView tvPaySelect = rootView.findViewById(id);
      if (tvPaySelect == null) {
        break missingId;
      }

      id = R.id.tv_red_amount;
      TextView tvRedAmount = rootView.findViewById(id);
      if (tvRedAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XyRedConfirmDialogBinding((EasyLinearLayout) rootView, btnPayConfirm, ivClose,
          line, tvPaySelect, tvRedAmount, tvTitle);
    }
    // Converts the stored int ID to its resource name, so the error shows the name of the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
