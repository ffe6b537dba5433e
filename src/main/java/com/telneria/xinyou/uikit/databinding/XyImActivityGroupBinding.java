/*
 * Binds the xy_im_activity_group layout: a nested search-button binding, a RecyclerView and a
 * CommonTitleBar, held with the ConstraintLayout root. Control runs from either inflate overload
 * into bind. bind must find every child before it constructs the object; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImActivityGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout's root in its own binding, which bind builds from the view found
   * under include_search.
   */
  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvGroupName;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyImActivityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull RecyclerView rvGroupName, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rvGroupName = rvGroupName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; the attachToParent flag alone decides whether it is
    // added to parent afterward.
    View root = inflater.inflate(R.layout.xy_im_activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. Any exception it throws propagates before
      // this method checks rv_group_name or title_bar.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_group_name;
      RecyclerView rvGroupName = rootView.findViewById(id);
      if (rvGroupName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new XyImActivityGroupBinding((ConstraintLayout) rootView, binding_includeSearch,
          rvGroupName, titleBar);
    }
    // The message uses the resource name, so it names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
