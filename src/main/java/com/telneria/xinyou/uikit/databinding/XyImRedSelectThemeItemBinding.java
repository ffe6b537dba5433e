/*
 * Binds xy_im_red_select_theme_item, a FrameLayout root with one ImageView, iv_red. inflate
 * creates the view tree and bind finds iv_red. If iv_red is absent, bind throws a
 * NullPointerException naming its id; otherwise it builds the binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImRedSelectThemeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRed;

  private XyImRedSelectThemeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRed) {
    this.rootView = rootView;
    this.ivRed = ivRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImRedSelectThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout parameters for the root and the caller
    // has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImRedSelectThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_red_select_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImRedSelectThemeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new XyImRedSelectThemeItemBinding((FrameLayout) rootView, ivRed);
    }
    // Reached only through the break, so id still holds iv_red's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
