/*
 * Binds the xy_activity_join_group_result layout: a RelativeLayout root with a QMUIRoundButton, a
 * result ImageView, a CommonTitleBar and two TextViews. The two inflate overloads differ only in
 * parent handling and both end in bind, which checks five ids in field order and either builds the
 * binding with every field set or throws NullPointerException naming the first absent id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityJoinGroupResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts to QMUIRoundButton, so a view at btn_confirm that is not one fails with
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvApplyHint;

  @NonNull
  public final TextView tvApplyResult;

  private XyActivityJoinGroupResultBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull ImageView ivResult,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvApplyHint,
      @NonNull TextView tvApplyResult) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivResult = ivResult;
    this.titleBar = titleBar;
    this.tvApplyHint = tvApplyHint;
    this.tvApplyResult = tvApplyResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityJoinGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityJoinGroupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate with true would
    // return parent instead of the layout root; addView below does the attaching so bind still
    // receives the root.
    View root = inflater.inflate(R.layout.xy_activity_join_group_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityJoinGroupResultBinding bind(@NonNull View rootView) {
    int id;
    // With btn_confirm, iv_result and title_bar present but tv_apply_hint missing, the block
    // breaks with id equal to R.id.tv_apply_hint, and tv_apply_result is never looked up.
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = (QMUIRoundButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = (ImageView) rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_hint;
      TextView tvApplyHint = (TextView) rootView.findViewById(id);
      if (tvApplyHint == null) {
        break missingId;
      }

      id = R.id.tv_apply_result;
      TextView tvApplyResult = (TextView) rootView.findViewById(id);
      if (tvApplyResult == null) {
        break missingId;
      }

      return new XyActivityJoinGroupResultBinding((RelativeLayout) rootView, btnConfirm, ivResult,
          titleBar, tvApplyHint, tvApplyResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
