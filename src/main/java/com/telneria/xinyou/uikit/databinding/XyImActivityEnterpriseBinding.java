/*
 * Binds the xy_im_activity_enterprise layout. inflate builds the view tree and passes its root to
 * bind. bind finds a nested search-button binding, a RecyclerView and a CommonTitleBar by ID, and
 * throws if any of them is absent. getRoot then returns the ConstraintLayout to show, and the
 * public fields reach the children directly.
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

public final class XyImActivityEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a view, so the search button's own children are reached
   * through it.
   */
  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvEnterpriseName;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyImActivityEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull RecyclerView rvEnterpriseName, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rvEnterpriseName = rvEnterpriseName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_activity_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that is
    // missing, in this order.
    missingId: {
      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_enterprise_name;
      RecyclerView rvEnterpriseName = rootView.findViewById(id);
      if (rvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new XyImActivityEnterpriseBinding((ConstraintLayout) rootView, binding_includeSearch,
          rvEnterpriseName, titleBar);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
