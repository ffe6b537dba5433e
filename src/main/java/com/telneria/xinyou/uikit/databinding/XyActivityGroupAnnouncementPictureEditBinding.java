package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Provides direct access to all the views for a single layout resource.
 *
 * There are two ways to keep a binding to a layout:
 * <ol>
 *     <li>Bind the views in {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)} and set
 *     the properties to {@code null} in {@link Fragment#onDestroyView()}.</li>
 *     <li>Don't hold the views, but execute all view manipulation in the binding itself. (Preferred)</li>
 * </ol>
 */
public final class XyActivityGroupAnnouncementPictureEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private XyActivityGroupAnnouncementPictureEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityGroupAnnouncementPictureEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityGroupAnnouncementPictureEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, as bind
    // requires.
    View root = inflater.inflate(R.layout.xy_activity_group_announcement_picture_edit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityGroupAnnouncementPictureEditBinding bind(@NonNull View rootView) {
    int id;
    // image_view is checked before title_bar. When both are missing, only image_view is named.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new XyActivityGroupAnnouncementPictureEditBinding((LinearLayout) rootView, imageView,
          titleBar);
    }
    // The NullPointerException message ends with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
