/*
 * Wraps a LinearLayout-rooted layout holding a ProgressBar and a TextView, exposed as
 * brightnessProgressbar and tvBrightness. inflate builds the tree, and bind resolves both children
 * by ID or throws naming the first one missing.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImJzDialogBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar brightnessProgressbar;

  @NonNull
  public final TextView tvBrightness;

  private XyImJzDialogBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar brightnessProgressbar, @NonNull TextView tvBrightness) {
    this.rootView = rootView;
    this.brightnessProgressbar = brightnessProgressbar;
    this.tvBrightness = tvBrightness;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View, so callers can use LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImJzDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, so the caller must set layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImJzDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. When attachToParent is true, addView below attaches the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_im_jz_dialog_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImJzDialogBrightnessBinding bind(@NonNull View rootView) {
    int id;
    // brightness_progressbar is checked first, so if both views are missing the error names it
    // rather than tv_brightness.
    missingId: {
      id = R.id.brightness_progressbar;
      ProgressBar brightnessProgressbar = rootView.findViewById(id);
      if (brightnessProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = rootView.findViewById(id);
      if (tvBrightness == null) {
        break missingId;
      }

      return new XyImJzDialogBrightnessBinding((LinearLayout) rootView, brightnessProgressbar,
          tvBrightness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
