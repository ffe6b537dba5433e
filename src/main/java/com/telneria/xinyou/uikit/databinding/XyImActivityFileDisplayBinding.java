/*
 * Binds the xy_im_activity_file_display layout, whose LinearLayout root is exposed twice:
 * privately through getRoot and publicly as activityFileDisplay. inflate creates the tree and
 * calls bind. bind casts the root, then finds the four remaining children by ID. If any lookup
 * returns null, it throws with the missing view's resource name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImActivityFileDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, taken by cast and never looked up by ID, so it exists
   * whenever bind succeeds.
   */
  @NonNull
  public final LinearLayout activityFileDisplay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconsMore;

  @NonNull
  public final FrameLayout superFileView;

  @NonNull
  public final TextView tvTitle;

  private XyImActivityFileDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFileDisplay, @NonNull ImageView ivBack,
      @NonNull ImageView ivIconsMore, @NonNull FrameLayout superFileView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityFileDisplay = activityFileDisplay;
    this.ivBack = ivBack;
    this.ivIconsMore = ivIconsMore;
    this.superFileView = superFileView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_activity_file_display, parent, false);
    // The root is attached only when asked. With attachToParent true the parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityFileDisplayBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-view check runs.
    missingId: {
      // The root layout itself is also exposed as activityFileDisplay.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icons_more;
      ImageView ivIconsMore = rootView.findViewById(id);
      if (ivIconsMore == null) {
        break missingId;
      }

      id = R.id.superFileView;
      FrameLayout superFileView = rootView.findViewById(id);
      if (superFileView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XyImActivityFileDisplayBinding((LinearLayout) rootView, rootView2, ivBack,
          ivIconsMore, superFileView, tvTitle);
    }
    // Reached only by a break. id then holds the ID of the first child not found, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
