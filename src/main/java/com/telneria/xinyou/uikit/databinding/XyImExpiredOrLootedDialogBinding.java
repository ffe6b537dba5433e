/*
 * Binds the xy_im_expired_or_looted_dialog layout, whose RelativeLayout root also serves as the
 * rlRoot field and is not looked up by id. The inflate overloads inflate the layout and delegate
 * to bind. bind finds iv_from_who_head as a CircleImageView, then tv_detail, tv_from_who and
 * tv_label in that order. If any is missing it throws a NullPointerException carrying the first
 * missing id's resource name, so no partly filled binding is returned.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImExpiredOrLootedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivFromWhoHead;

  /**
   * Refers to the same view as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFromWho;

  @NonNull
  public final TextView tvLabel;

  private XyImExpiredOrLootedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivFromWhoHead, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDetail, @NonNull TextView tvFromWho, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivFromWhoHead = ivFromWhoHead;
    this.rlRoot = rlRoot;
    this.tvDetail = tvDetail;
    this.tvFromWho = tvFromWho;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImExpiredOrLootedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImExpiredOrLootedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the dialog root. parent must be non-null
    // when attachToParent is true, because it is attached by hand.
    View root = inflater.inflate(R.layout.xy_im_expired_or_looted_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImExpiredOrLootedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the failed lookup's id for the error path.
    missingId: {
      id = R.id.iv_from_who_head;
      // The cast requires this child to be a CircleImageView; another class with the same id
      // throws ClassCastException here.
      CircleImageView ivFromWhoHead = (CircleImageView) rootView.findViewById(id);
      if (ivFromWhoHead == null) {
        break missingId;
      }

      // The root layout itself is the rl_root view
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Because rlRoot is taken from the root without a check, the next failure point after
      // iv_from_who_head is tv_detail.
      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_from_who;
      TextView tvFromWho = (TextView) rootView.findViewById(id);
      if (tvFromWho == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Both this cast and the one for rlRoot need the root to be a RelativeLayout, so one of any
      // other class throws ClassCastException.
      return new XyImExpiredOrLootedDialogBinding((RelativeLayout) rootView, ivFromWhoHead, rlRoot,
          tvDetail, tvFromWho, tvLabel);
    }
    // For example, if tv_label is absent, id equals R.id.tv_label and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
