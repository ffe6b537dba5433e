/*
 * Binds the photo preview item layout, exposing a subsampling image view, a PhotoView and a play
 * icon under a RelativeLayout root. inflate inflates the resource and passes the root to bind,
 * which finds the three children by id in order and throws a NullPointerException naming the first
 * id it cannot find. Both image views are required, so bind fails if the layout lacks either one.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.album.ui.widget.subscaleview.SubsamplingScaleImageView;
import com.telneria.xinyou.uikit.ui.im.imagepreview.view.photoview.PhotoView;

public final class XyImItemPreviewPhotoEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivBigPhoto;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  private XyImItemPreviewPhotoEasyPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView ivBigPhoto, @NonNull PhotoView ivPhoto,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivBigPhoto = ivBigPhoto;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemPreviewPhotoEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemPreviewPhotoEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_item_preview_photo_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemPreviewPhotoEasyPhotosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order is iv_big_photo, iv_photo, iv_play; a break skips the return and leaves id at the
    // failed lookup, so if only iv_play is missing the message names iv_play.
    missingId: {
      id = R.id.iv_big_photo;
      SubsamplingScaleImageView ivBigPhoto = rootView.findViewById(id);
      if (ivBigPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found, so missing
      // children are reported before a wrong root type.
      return new XyImItemPreviewPhotoEasyPhotosBinding((RelativeLayout) rootView, ivBigPhoto,
          ivPhoto, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
