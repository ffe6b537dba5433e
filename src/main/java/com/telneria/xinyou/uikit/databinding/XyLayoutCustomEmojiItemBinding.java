/*
 * Binds a layout that is a single RoundedImageView, so there are no child lookups and ivEmoji is
 * the root itself. inflate builds that view and bind wraps it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutCustomEmojiItemBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivEmoji;

  private XyLayoutCustomEmojiItemBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCustomEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCustomEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_custom_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCustomEmojiItemBinding bind(@NonNull View rootView) {
    // With no ID lookups there is no missing-view path, so a null root is the only case reported
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    RoundedImageView ivEmoji = (RoundedImageView) rootView;

    // The same view is passed for both the root and ivEmoji.
    return new XyLayoutCustomEmojiItemBinding((RoundedImageView) rootView, ivEmoji);
  }
}
