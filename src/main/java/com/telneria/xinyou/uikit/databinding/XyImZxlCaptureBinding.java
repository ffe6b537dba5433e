/*
 * Binds the views of the xy_im_zxl_capture layout, rooted in a RelativeLayout, to six final
 * fields: a TextView, two ImageViews, a SurfaceView, a RelativeLayout named topbar and a
 * ViewfinderView. The inflate overloads inflate the layout detached, add it to the parent on
 * request and hand it to bind. bind checks the six ids in order and throws NullPointerException
 * naming the first one it cannot find, so a returned binding holds no null views.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.scan.ViewfinderView;

public final class XyImZxlCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAblum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivFlash;

  /**
   * The SurfaceView is only located here; nothing in this class attaches a surface holder or
   * callback to it.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private XyImZxlCaptureBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAblum,
      @NonNull ImageView btnBack, @NonNull ImageView ivFlash, @NonNull SurfaceView surfaceView,
      @NonNull RelativeLayout topbar, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnAblum = btnAblum;
    this.btnBack = btnBack;
    this.ivFlash = ivFlash;
    this.surfaceView = surfaceView;
    this.topbar = topbar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImZxlCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImZxlCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout root.
    // Attaching is therefore done by hand, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.xy_im_zxl_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImZxlCaptureBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ablum;
      TextView btnAblum = rootView.findViewById(id);
      if (btnAblum == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, and each R.id field matches the exact name declared
      // in the layout, so lookups must use that spelling.
      id = R.id.ivFlash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new XyImZxlCaptureBinding((RelativeLayout) rootView, btnAblum, btnBack, ivFlash,
          surfaceView, topbar, viewfinderView);
    }
    // Reached only through a break, so the message names the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
