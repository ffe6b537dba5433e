/*
 * Wraps a layout whose FrameLayout root holds a single TextView, exposed as puzzle. inflate builds
 * the tree, and bind checks that the TextView is present before returning the binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImItemTextStickerEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView puzzle;

  private XyImItemTextStickerEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull TextView puzzle) {
    this.rootView = rootView;
    this.puzzle = puzzle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets layout params. When attachToParent is true the view is added to
    // parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_im_item_text_sticker_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemTextStickerEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the missing-view error can only name puzzle.
      id = R.id.puzzle;
      TextView puzzle = rootView.findViewById(id);
      if (puzzle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new XyImItemTextStickerEasyPhotosBinding((FrameLayout) rootView, puzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
