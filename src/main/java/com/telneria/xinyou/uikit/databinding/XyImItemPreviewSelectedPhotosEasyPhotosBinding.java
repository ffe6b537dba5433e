/*
 * Binds the selected-photo preview item layout, exposing a pressable photo image, a type label and
 * a selector view under a FrameLayout root. inflate inflates the resource and hands the root to
 * bind, which resolves the three children by id and throws naming the first one missing.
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
import com.telneria.xinyou.uikit.ui.im.album.ui.widget.PressedImageView;

public final class XyImItemPreviewSelectedPhotosEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSelector;

  private XyImItemPreviewSelectedPhotosEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull TextView tvType, @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvType = tvType;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemPreviewSelectedPhotosEasyPhotosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemPreviewSelectedPhotosEasyPhotosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_item_preview_selected_photos_easy_photos, parent,
        false);
    // Attaching needs a non-null parent; otherwise parent only supplied layout params during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemPreviewSelectedPhotosEasyPhotosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run iv_photo, tv_type, v_selector. findViewById searches the root and its
    // descendants, so each view may sit at any depth; a break leaves id at the failed lookup.
    missingId: {
      id = R.id.iv_photo;
      PressedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View vSelector = rootView.findViewById(id);
      if (vSelector == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a missing child is reported first.
      return new XyImItemPreviewSelectedPhotosEasyPhotosBinding((FrameLayout) rootView, ivPhoto,
          tvType, vSelector);
    }
    // Names the failed id by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
