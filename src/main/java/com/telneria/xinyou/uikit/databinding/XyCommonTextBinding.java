/*
 * Wraps a layout whose root is itself the emoji-capable text view. The binding therefore holds
 * that one view under two names: the private rootView returned by getRoot and the public
 * supportEmojiText.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;

public final class XyCommonTextBinding implements ViewBinding {
  @NonNull
  private final EmojSupportTextView rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final EmojSupportTextView supportEmojiText;

  private XyCommonTextBinding(@NonNull EmojSupportTextView rootView,
      @NonNull EmojSupportTextView supportEmojiText) {
    this.rootView = rootView;
    this.supportEmojiText = supportEmojiText;
  }

  @Override
  @NonNull
  public EmojSupportTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build layout params for that
    // parent type, while leaving the actual adding to the step below.
    View root = inflater.inflate(R.layout.xy_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyCommonTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmojSupportTextView supportEmojiText = (EmojSupportTextView) rootView;

    return new XyCommonTextBinding((EmojSupportTextView) rootView, supportEmojiText);
  }
}
