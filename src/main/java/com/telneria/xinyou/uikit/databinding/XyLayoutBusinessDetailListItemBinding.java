/*
 * Wraps the xy_layout_business_detail_list_item layout, rooted at a QMUIRoundRelativeLayout, and
 * keeps typed references to a divider View, an ImageView and three TextViews found by id. inflate
 * builds the tree and passes its root to bind. bind, the only caller of the private constructor,
 * returns a binding only when all five children exist and otherwise throws naming the first absent
 * id.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyLayoutBusinessDetailListItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout rootView;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private XyLayoutBusinessDetailListItemBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull View divideLine, @NonNull ImageView ivAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutBusinessDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutBusinessDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent is honored by addView below, not by the inflater, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_business_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutBusinessDetailListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      // The add-friend item binding also looks up iv_avatar. findViewById searches only this
      // root's subtree, so the two layouts do not interfere.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIRoundRelativeLayout.
      return new XyLayoutBusinessDetailListItemBinding((QMUIRoundRelativeLayout) rootView,
          divideLine, ivAvatar, tvContent, tvTime, tvTitle);
    }
    // The order is divide_line, iv_avatar, tv_content, tv_time, tv_title. With the first two found
    // and tv_content absent, the message names R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
