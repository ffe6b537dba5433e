/*
 * Wraps the xy_item_video layout, whose root is a QMUIRoundFrameLayout, and keeps typed references
 * to four children found by id: mask_layer, progressBar, video_img and video_play. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. So an instance
 * exists only when every one of those views was found. When one is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class XyItemVideoBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final QMUIRoundFrameLayout maskLayer;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final QMUIRadiusImageView2 videoImg;

  @NonNull
  public final AppCompatImageView videoPlay;

  private XyItemVideoBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull QMUIRoundFrameLayout maskLayer, @NonNull CircleProgressBar progressBar,
      @NonNull QMUIRadiusImageView2 videoImg, @NonNull AppCompatImageView videoPlay) {
    this.rootView = rootView;
    this.maskLayer = maskLayer;
    this.progressBar = progressBar;
    this.videoImg = videoImg;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is left to addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mask_layer;
      QMUIRoundFrameLayout maskLayer = rootView.findViewById(id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_img;
      QMUIRadiusImageView2 videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_play;
      AppCompatImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a QMUIRoundFrameLayout.
      return new XyItemVideoBinding((QMUIRoundFrameLayout) rootView, maskLayer, progressBar,
          videoImg, videoPlay);
    }
    // id was set before each lookup, so it still holds the failing view's id. For example, with
    // mask_layer found but progressBar absent, the message names R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
