/*
 * Wraps a LinearLayout-rooted layout holding an ImageView, a ProgressBar and two TextViews,
 * exposed as durationImageTip, durationProgressbar, tvCurrent and tvDuration. inflate builds the
 * tree and passes it to bind. bind resolves all four by ID in that order and either returns the
 * binding or throws naming the first ID not found.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImJzDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only from bind and each field is non-null.
   */
  private XyImJzDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView durationImageTip, @NonNull ProgressBar durationProgressbar,
      @NonNull TextView tvCurrent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.durationImageTip = durationImageTip;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImJzDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, so the caller must set layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImJzDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. When attachToParent is true, addView below attaches the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.xy_im_jz_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImJzDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only tv_duration is absent, the first three lookups succeed and id is
    // R.id.tv_duration at the break. The message then names tv_duration, and the three views
    // already found are discarded.
    missingId: {
      id = R.id.duration_image_tip;
      ImageView durationImageTip = rootView.findViewById(id);
      if (durationImageTip == null) {
        break missingId;
      }

      id = R.id.duration_progressbar;
      ProgressBar durationProgressbar = rootView.findViewById(id);
      if (durationProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout.
      return new XyImJzDialogProgressBinding((LinearLayout) rootView, durationImageTip,
          durationProgressbar, tvCurrent, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
