package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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
public final class XyActivityGroupAccnouncementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private XyActivityGroupAccnouncementListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityGroupAccnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so its layout_width and
    // layout_height are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityGroupAccnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.xy_activity_group_accnouncement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityGroupAccnouncementListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order rv_list, then title_bar. If both are missing, only rv_list is
    // reported.
    missingId: {
      id = R.id.rv_list;
      // findViewById searches rootView and all its descendants, so the title_bar id shared with
      // other layouts cannot match outside this tree.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new XyActivityGroupAccnouncementListBinding((LinearLayout) rootView, rvList, titleBar);
    }
    // The exception is an unchecked NullPointerException whose message carries the full name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
