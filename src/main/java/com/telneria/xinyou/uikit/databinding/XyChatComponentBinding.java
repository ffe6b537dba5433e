/*
 * Wraps a layout whose only bound view is its FrameLayout root. No child IDs are looked up, so
 * bind succeeds for any non-null FrameLayout, and the inflate overloads behave as in the other
 * bindings here.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyChatComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private XyChatComponentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatComponentBinding bind(@NonNull View rootView) {
    // bind has no child lookups that can fail, so its only checks are this explicit null test,
    // which throws NullPointerException with the message rootView, and the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XyChatComponentBinding((FrameLayout) rootView);
  }
}
