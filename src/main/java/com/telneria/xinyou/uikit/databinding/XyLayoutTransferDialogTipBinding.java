/*
 * Binds the transfer dialog tip layout, giving typed access to its confirm button and tip text.
 * The inflate overloads hand the inflated root to bind. bind finds btn_confirm and then tv_tip,
 * and throws naming the first id that is absent. The root view appears twice: in the private field
 * returned by getRoot and in the public rootView field, and bind assigns both from the same cast
 * of the passed view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyLayoutTransferDialogTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as the public rootView field.
   */
  @NonNull
  private final QMUIRoundLinearLayout root;

  @NonNull
  public final Button btnConfirm;

  /**
   * Although its name suggests a distinct child, bind fills it with the root itself, so changes
   * through it affect getRoot's view.
   */
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  private XyLayoutTransferDialogTipBinding(@NonNull QMUIRoundLinearLayout root,
      @NonNull Button btnConfirm, @NonNull QMUIRoundLinearLayout rootView, @NonNull TextView tvTip) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static XyLayoutTransferDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutTransferDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only builds matching layout params. Attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_transfer_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutTransferDialogTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root of the wrong type throws
      // ClassCastException before tv_tip is checked.
      QMUIRoundLinearLayout rootView_ = (QMUIRoundLinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new XyLayoutTransferDialogTipBinding((QMUIRoundLinearLayout) rootView, btnConfirm,
          rootView_, tvTip);
    }
    // For example, a layout lacking tv_tip makes the message end with its ":id/tv_tip" resource
    // name. A missing btn_confirm would be reported first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
