/*
 * Keeps typed references to the photo view, selector label, selector view and type label of one
 * inflated item layout. inflate creates the tree and hands it to bind. bind finds all four
 * children by ID in declaration order, then either returns a complete binding or throws naming the
 * first ID not found.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.ui.widget.PressedImageView;

public final class XyImItemRvPhotosEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSelector;

  private XyImItemRvPhotosEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull TextView tvSelector, @NonNull TextView tvType,
      @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvSelector = tvSelector;
    this.tvType = tvType;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout_ attributes, so whoever
    // adds getRoot() to a container must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_item_rv_photos_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemRvPhotosEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    // If tv_type is missing, for example, iv_photo and tv_selector resolve, id is left as
    // R.id.tv_type at the break, and the message names tv_type; the views already found are
    // dropped.
    missingId: {
      id = R.id.iv_photo;
      PressedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = rootView.findViewById(id);
      if (tvSelector == null) {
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

      return new XyImItemRvPhotosEasyPhotosBinding((ConstraintLayout) rootView, ivPhoto, tvSelector,
          tvType, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
