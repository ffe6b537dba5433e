/*
 * Gives typed access to the LinearLayout root and nine child views of one inflated item layout,
 * among them two ImageViews, two nested layouts, a RoundedImageView and a SingleTextHeadPic. The
 * inflate overloads inflate the layout resource and pass the result to bind, which is also public
 * for roots inflated elsewhere. bind finds every child by id before constructing anything, so a
 * binding exists only when all nine views are present. Otherwise it throws a NullPointerException
 * carrying the first missing id's resource name.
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
 * All fields are final and are filled once from the lookups in bind.
 */
public final class XyLayoutItemMyFriendBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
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
  public final TextView tvTitle;

  /**
   * Private so that a binding cannot be built with a null or unchecked view; bind calls it only
   * after every lookup succeeds.
   */
  private XyLayoutItemMyFriendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCall, @NonNull ImageView ivUserInfo, @NonNull TextView jobDesc,
      @NonNull LinearLayout llOperator, @NonNull SingleTextHeadPic textAvatar,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivUserInfo = ivUserInfo;
    this.jobDesc = jobDesc;
    this.llOperator = llOperator;
    this.textAvatar = textAvatar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides getRoot with the concrete LinearLayout type.
    return rootView;
  }

  @NonNull
  public static XyLayoutItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // have no effect until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutItemMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false here so it returns the layout root; the parent, when non-null, only
    // decides the root's layout params.
    View root = inflater.inflate(R.layout.xy_layout_item_my_friend, parent, false);
    if (attachToParent) {
      // addView is called directly, so attachToParent true with a null parent throws
      // NullPointerException before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutItemMyFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Ten checks in a row; each sets id before its lookup. For example, if only text_avatar and
    // tv_title are missing, the loop stops at text_avatar and the message names it.
    missingId: {
      id = R.id.fl_avatar;
      // findViewById matches rootView itself or any descendant with this id; a match of another
      // class throws ClassCastException at this cast.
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new XyLayoutItemMyFriendBinding((LinearLayout) rootView, flAvatar, ivAvatar, ivCall,
          ivUserInfo, jobDesc, llOperator, textAvatar, tvName, tvTitle);
    }
    // Only the break paths arrive here; getResourceName turns the numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
