/*
 * Holds the root FrameLayout of the xy_name_text_img layout and nothing else, since bind resolves
 * no child views. Both inflate and bind yield a holder whose getRoot returns that frame.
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

public final class XyNameTextImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private XyNameTextImgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyNameTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyNameTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_name_text_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyNameTextImgBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter, as there are no child
    // lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails this cast with ClassCastException.
    return new XyNameTextImgBinding((FrameLayout) rootView);
  }
}
