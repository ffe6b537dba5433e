/*
 * Binds the camera item layout, exposing its single FrameLayout child flCamera alongside the
 * ConstraintLayout root. inflate inflates the resource and passes the root to bind, which finds
 * flCamera by id and throws a NullPointerException naming the id if it is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImItemCameraEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCamera;

  private XyImItemCameraEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCamera) {
    this.rootView = rootView;
    this.flCamera = flCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemCameraEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemCameraEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_item_camera_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemCameraEasyPhotosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always reports R.id.fl_camera.
    missingId: {
      id = R.id.fl_camera;
      FrameLayout flCamera = rootView.findViewById(id);
      if (flCamera == null) {
        break missingId;
      }

      // The root is cast only after flCamera is found, so a missing child is reported before a
      // wrong root type.
      return new XyImItemCameraEasyPhotosBinding((ConstraintLayout) rootView, flCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
