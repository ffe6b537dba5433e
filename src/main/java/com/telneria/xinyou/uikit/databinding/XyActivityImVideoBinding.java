/*
 * Wraps the xy_activity_im_video layout, whose LinearLayout root holds one JzvdStd view under
 * R.id.imvideo; inflate builds the tree and bind finds that single view or throws
 * NullPointerException with its resource name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.video.player.JzvdStd;

public final class XyActivityImVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; bind casts to JzvdStd, so a view of another class at imvideo fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final JzvdStd imvideo;

  private XyActivityImVideoBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd imvideo) {
    this.rootView = rootView;
    this.imvideo = imvideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityImVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityImVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_activity_im_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityImVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvideo;
      JzvdStd imvideo = (JzvdStd) rootView.findViewById(id);
      if (imvideo == null) {
        break missingId;
      }

      return new XyActivityImVideoBinding((LinearLayout) rootView, imvideo);
    }
    // Reached only through the single break above, so id here is always R.id.imvideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
