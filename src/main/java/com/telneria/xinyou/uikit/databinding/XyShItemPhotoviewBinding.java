/*
 * Binds the photo-view item layout to typed fields: a FrameLayout root, a FingerDragHelper, a
 * PhotoView for gifs, a SubsamplingScaleImageViewDragClose and a ProgressBar. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks the four children in a
 * fixed order and returns only when all are present, so each field is non-null on a built
 * instance.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.imagepreview.view.helper.FingerDragHelper;
import com.telneria.xinyou.uikit.ui.im.imagepreview.view.helper.SubsamplingScaleImageViewDragClose;
import com.telneria.xinyou.uikit.ui.im.imagepreview.view.photoview.PhotoView;

public final class XyShItemPhotoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FingerDragHelper fingerDragHelper;

  @NonNull
  public final PhotoView gifView;

  @NonNull
  public final SubsamplingScaleImageViewDragClose photoView;

  @NonNull
  public final ProgressBar progressView;

  private XyShItemPhotoviewBinding(@NonNull FrameLayout rootView,
      @NonNull FingerDragHelper fingerDragHelper, @NonNull PhotoView gifView,
      @NonNull SubsamplingScaleImageViewDragClose photoView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.fingerDragHelper = fingerDragHelper;
    this.gifView = gifView;
    this.photoView = photoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_sh_item_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShItemPhotoviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids mix naming styles, fingerDragHelper beside gif_view and photo_view, and each
      // must match the id in the layout exactly or this lookup returns null.
      id = R.id.fingerDragHelper;
      FingerDragHelper fingerDragHelper = rootView.findViewById(id);
      if (fingerDragHelper == null) {
        break missingId;
      }

      id = R.id.gif_view;
      PhotoView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // findViewById is generic, so this assignment casts the result. A view with this id but of
      // another type throws ClassCastException here, not the NullPointerException below.
      SubsamplingScaleImageViewDragClose photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new XyShItemPhotoviewBinding((FrameLayout) rootView, fingerDragHelper, gifView,
          photoView, progressView);
    }
    // For example, if progress_view is the only absent child, the first three lookups succeed, id
    // is left at R.id.progress_view, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
