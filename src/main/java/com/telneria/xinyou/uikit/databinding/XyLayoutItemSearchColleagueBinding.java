/*
 * Gives typed access to the LinearLayout root and ten child views of one inflated item layout. The
 * fields are those of XyLayoutItemMyFriendBinding plus the TextView tvOut. Either inflate overload
 * inflates the layout and hands its root to bind, and bind can also be called directly on an
 * existing root. bind checks all ten ids in a fixed order and only then constructs the binding;
 * the first absent id ends the call with a NullPointerException that names it.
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
 * Final fields only, filled once by the private constructor.
 */
public final class XyLayoutItemSearchColleagueBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after casting it to LinearLayout; getRoot returns this
   * reference.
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
  public final TextView jobDesc;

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
   * Reached only from bind, once all ten lookups have returned views, so none of these arguments
   * is null.
   */
  private XyLayoutItemSearchColleagueBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCall, @NonNull ImageView ivUserInfo, @NonNull TextView jobDesc,
      @NonNull LinearLayout llOperator, @NonNull SingleTextHeadPic textAvatar,
      @NonNull TextView tvName, @NonNull TextView tvOut, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivUserInfo = ivUserInfo;
    this.jobDesc = jobDesc;
    this.llOperator = llOperator;
    this.textAvatar = textAvatar;
    this.tvName = tvName;
    this.tvOut = tvOut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout rather than the plain View of the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static XyLayoutItemSearchColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false; the root's layout_
    // attributes are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutItemSearchColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, which bind
    // needs; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.xy_layout_item_search_colleague, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind, so it
      // remains attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutItemSearchColleagueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The order decides which id is reported. If tv_name, tv_out and tv_title are all absent, id
    // holds tv_name when the block is left.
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

      id = R.id.job_desc;
      TextView jobDesc = (TextView) rootView.findViewById(id);
      if (jobDesc == null) {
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
      // A view found under tv_out that is not a TextView fails this cast with ClassCastException,
      // which the null check does not cover.
      TextView tvOut = (TextView) rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root without checking, so a root of another ViewGroup type throws
      // ClassCastException here.
      return new XyLayoutItemSearchColleagueBinding((LinearLayout) rootView, flAvatar, ivAvatar,
          ivCall, ivUserInfo, jobDesc, llOperator, textAvatar, tvName, tvOut, tvTitle);
    }
    // Only a break leads here, so id is the first lookup that returned null, and getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
