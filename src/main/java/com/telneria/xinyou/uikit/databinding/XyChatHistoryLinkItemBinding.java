/*
 * Binds the link item layout to a typed holder. The inflate overloads build the view tree from
 * xy_chat_history_link_item and pass it to bind. bind looks up the avatar image and the divider
 * view by id and fails at once if either is absent. The holder keeps the root and these two child
 * references, fixed at construction.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 链接item 布局
 */
public final class XyChatHistoryLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final View vLine;

  private XyChatHistoryLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imvAvatar, @NonNull View vLine) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatHistoryLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout params, and attaching
   * is done afterwards by addView. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static XyChatHistoryLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_history_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatHistoryLinkItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure message names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type gives a ClassCastException
      // here.
      return new XyChatHistoryLinkItemBinding((ConstraintLayout) rootView, imvAvatar, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
