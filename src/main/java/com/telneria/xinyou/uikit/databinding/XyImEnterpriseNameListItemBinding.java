/*
 * Holds typed references to the six children of the xy_im_enterprise_name_list_item layout, whose
 * root is a RelativeLayout. Both inflate overloads pass the inflated root to bind. bind checks the
 * ids in declaration order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Several fields are typed as AppCompat widgets
 * and one as SingleTextHeadPic, so the layout must declare those exact classes or the casts in
 * bind fail.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

public final class XyImEnterpriseNameListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final SingleTextHeadPic headPic;

  @NonNull
  public final ImageView ivEnterpriseAvatar;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final AppCompatTextView tvMemberNum;

  private XyImEnterpriseNameListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull SingleTextHeadPic headPic,
      @NonNull ImageView ivEnterpriseAvatar, @NonNull AppCompatImageView ivRightArrow,
      @NonNull TextView tvEnterpriseName, @NonNull AppCompatTextView tvMemberNum) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.headPic = headPic;
    this.ivEnterpriseAvatar = ivEnterpriseAvatar;
    this.ivRightArrow = ivRightArrow;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvMemberNum = tvMemberNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImEnterpriseNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImEnterpriseNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens on the next lines, so that bind receives
    // the inflated row rather than the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.xy_im_enterprise_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImEnterpriseNameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      // Looked up as a plain View, so any view class with this id passes. Only its presence is
      // checked.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.head_pic;
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-id exception below.
      SingleTextHeadPic headPic = (SingleTextHeadPic) rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_avatar;
      ImageView ivEnterpriseAvatar = (ImageView) rootView.findViewById(id);
      if (ivEnterpriseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = (AppCompatImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = (TextView) rootView.findViewById(id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      AppCompatTextView tvMemberNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // All six lookups have succeeded. The root cast assumes the layout's top view is a
      // RelativeLayout.
      return new XyImEnterpriseNameListItemBinding((RelativeLayout) rootView, dividerLine, headPic,
          ivEnterpriseAvatar, ivRightArrow, tvEnterpriseName, tvMemberNum);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching. For example, a missing tv_member_num puts that entry's resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
