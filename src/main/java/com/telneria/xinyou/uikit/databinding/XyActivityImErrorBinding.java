package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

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
public final class XyActivityImErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn_refresh is bound as a TextView, so any TextView subclass such as Button satisfies it.
   */
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind after all three views are found.
   */
  private XyActivityImErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRefresh, @NonNull ImageView ivEmpty, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivEmpty = ivEmpty;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityImErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityImErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root.
    View root = inflater.inflate(R.layout.xy_activity_im_error, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityImErrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_refresh, iv_empty, then tv_error. Only the first missing one is reported.
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new XyActivityImErrorBinding((RelativeLayout) rootView, btnRefresh, ivEmpty, tvError);
    }
    // The message uses the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
