/*
 * Binds the ad item layout, whose FrameLayout root is itself the only exposed view, so
 * adFrameEasyPhotos and getRoot return the same object. inflate inflates the resource and passes
 * the root to bind, which does no child lookups and so never reports a missing id.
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

public final class XyImItemAdEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrameEasyPhotos;

  private XyImItemAdEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adFrameEasyPhotos) {
    this.rootView = rootView;
    this.adFrameEasyPhotos = adFrameEasyPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemAdEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemAdEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_item_ad_easy_photos, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemAdEasyPhotosBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the casts below
    // and a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The ad frame is the root itself, not a child found by id; a root that is not a FrameLayout
    // fails here with ClassCastException.
    FrameLayout adFrameEasyPhotos = (FrameLayout) rootView;

    return new XyImItemAdEasyPhotosBinding((FrameLayout) rootView, adFrameEasyPhotos);
  }
}
