/*
 * Wraps the route H5 layout, whose root is a FrameLayout that also serves as the content field, so
 * bind needs no lookups and fails only on a null root or a root of another type.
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

public final class XyActivityRouteH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private XyActivityRouteH5Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityRouteH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityRouteH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_activity_route_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityRouteH5Binding bind(@NonNull View rootView) {
    // No findViewById call follows that would fail on null, so this check is what reports a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself, not a child found by id, so content and getRoot() return the
    // same FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new XyActivityRouteH5Binding((FrameLayout) rootView, content);
  }
}
