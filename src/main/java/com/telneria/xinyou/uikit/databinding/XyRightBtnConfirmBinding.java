/*
 * Binds the right-side confirm layout to typed fields: the QMUIFrameLayout root, a round confirm
 * button and an image view. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up btn_confirm and then iv_more, and builds the object only when both are found.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyRightBtnConfirmBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView ivMore;

  private XyRightBtnConfirmBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRightBtnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRightBtnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_right_btn_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRightBtnConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      return new XyRightBtnConfirmBinding((QMUIFrameLayout) rootView, btnConfirm, ivMore);
    }
    // When a lookup fails, id still holds the id that was searched last. For example, if iv_more
    // is absent, getResourceName turns R.id.iv_more into its package:id/iv_more form for the
    // message, and the NullPointerException names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
