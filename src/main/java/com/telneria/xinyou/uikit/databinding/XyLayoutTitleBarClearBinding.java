/*
 * Binds the clear title bar layout, whose only exposed view is its LinearLayout root, so bind does
 * no child lookups and reduces to a null check and a cast.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutTitleBarClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XyLayoutTitleBarClearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutTitleBarClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are left for the caller to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutTitleBarClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_title_bar_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutTitleBarClearBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup would dereference the root first. A null
    // root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view from another layout whose root is not a LinearLayout makes this cast throw
    // ClassCastException.
    return new XyLayoutTitleBarClearBinding((LinearLayout) rootView);
  }
}
