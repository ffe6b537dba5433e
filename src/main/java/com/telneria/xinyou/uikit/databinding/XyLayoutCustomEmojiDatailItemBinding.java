/*
 * Holds typed references to the chooser and emoji image views of one item whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass its root to bind. bind finds
 * both children by ID and throws if either is absent, and it can also bind a root inflated
 * elsewhere.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutCustomEmojiDatailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooser;

  @NonNull
  public final RoundedImageView ivEmoji;

  private XyLayoutCustomEmojiDatailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChooser, @NonNull RoundedImageView ivEmoji) {
    this.rootView = rootView;
    this.ivChooser = ivChooser;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCustomEmojiDatailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCustomEmojiDatailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.xy_layout_custom_emoji_datail_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCustomEmojiDatailItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      // iv_chooser is checked first, so if both views are missing the message names iv_chooser.
      id = R.id.iv_chooser;
      ImageView ivChooser = rootView.findViewById(id);
      if (ivChooser == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      RoundedImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The RelativeLayout cast only runs after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new XyLayoutCustomEmojiDatailItemBinding((RelativeLayout) rootView, ivChooser,
          ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
