package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
public final class XyActivityImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * Binding of an included layout, found through the id given to the include, so its own views are
   * reached through this field.
   */
  @NonNull
  public final XyLayoutCommonToolbarH5Binding titlebarH5;

  /**
   * Private, so titlebarH5 is always a fully bound nested binding.
   */
  private XyActivityImBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull XyLayoutCommonToolbarH5Binding titlebarH5) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.titlebarH5 = titlebarH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root. A null parent leaves the root
    // without layout params.
    View root = inflater.inflate(R.layout.xy_activity_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.titlebar_h5;
      // Held as a plain View because the nested binding, not this class, checks its concrete type
      // and its children.
      View titlebarH5 = rootView.findViewById(id);
      if (titlebarH5 == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own missing-view error, naming a view
      // inside the included layout.
      XyLayoutCommonToolbarH5Binding binding_titlebarH5 = XyLayoutCommonToolbarH5Binding.bind(titlebarH5);

      return new XyActivityImBinding((LinearLayout) rootView, flRoot, binding_titlebarH5);
    }
    // Reached only when fl_root or titlebar_h5 itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
