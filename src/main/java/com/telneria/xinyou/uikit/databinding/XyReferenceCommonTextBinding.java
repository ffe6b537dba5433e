/*
 * Binds the xy_reference_common_text layout, whose root is an EmojSupportTextView and is also the
 * only bound view: inflate builds the tree and bind wraps that root twice, as rootView and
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

public final class XyReferenceCommonTextBinding implements ViewBinding {
  @NonNull
  private final EmojSupportTextView rootView;

  @NonNull
  public final EmojSupportTextView supportEmojiText;

  private XyReferenceCommonTextBinding(@NonNull EmojSupportTextView rootView,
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
  public static XyReferenceCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyReferenceCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind; attaching goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_reference_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyReferenceCommonTextBinding bind(@NonNull View rootView) {
    // Explicit check because no findViewById call runs here to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    EmojSupportTextView supportEmojiText = (EmojSupportTextView) rootView;

    return new XyReferenceCommonTextBinding((EmojSupportTextView) rootView, supportEmojiText);
  }
}
