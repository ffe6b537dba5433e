/*
 * Gives typed access to the LinearLayout root and ten child views of one inflated item layout.
 * Compared with XyLayoutItemSearchColleagueBinding, it has a LinearLayout llName in place of the
 * TextView jobDesc. The inflate overloads produce the root and pass it to bind, or callers bind a
 * root they already have. bind resolves each id in order, and only a complete set reaches the
 * private constructor. The first missing id stops binding with a NullPointerException naming that
 * id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and holds the view found for one id beneath the root.
 */
public final class XyLayoutItemSearchFriendBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final SingleTextHeadPic textAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances exist only after bind has confirmed all ten views are present.
   */
  private XyLayoutItemSearchFriendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCall, @NonNull ImageView ivUserInfo, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOperator, @NonNull SingleTextHeadPic textAvatar,
      @NonNull TextView tvName, @NonNull TextView tvOut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivUserInfo = ivUserInfo;
    this.llName = llName;
    this.llOperator = llOperator;
    this.textAvatar = textAvatar;
    this.tvName = tvName;
    this.tvOut = tvOut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the LinearLayout type directly instead of the interface's View.
    return rootView;
  }

  @NonNull
  public static XyLayoutItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without generated layout params, so its layout_
    // attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the returned view is always the layout root; attaching, if
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.xy_layout_item_search_friend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs;
      // a bind failure after this leaves the view added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutItemSearchFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // For example, if ll_name and tv_out are both missing, the check at ll_name breaks first, so
    // that is the id the exception reports.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = (FrameLayout) rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = (ImageView) rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // ll_name is looked up between iv_user_info and ll_operator, following the order of the
      // fields.
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = (LinearLayout) rootView.findViewById(id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.text_avatar;
      SingleTextHeadPic textAvatar = (SingleTextHeadPic) rootView.findViewById(id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = (TextView) rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new XyLayoutItemSearchFriendBinding((LinearLayout) rootView, flAvatar, ivAvatar,
          ivCall, ivUserInfo, llName, llOperator, textAvatar, tvName, tvOut, tvTitle);
    }
    // Reached only by a break, with id set to the lookup that returned null; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
