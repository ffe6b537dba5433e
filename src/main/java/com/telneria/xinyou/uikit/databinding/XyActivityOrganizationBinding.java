/*
 * Binds the organization layout, rooted at a QMUILinearLayout, holding an indicator container, two
 * RecyclerViews, a title bar and nested bindings for the included empty-state and search-button
 * layouts. inflate builds the tree from the layout resource and hands its root to bind, which
 * resolves every id in a set order and either returns a binding with every field non-null or
 * throws naming the first id it could not find. Nested bindings are created as soon as their
 * include root is found, before the later lookups, so a failure further down throws away bindings
 * that were already built.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityOrganizationBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final XyLayoutNoDataBinding layoutNoData;

  @NonNull
  public final QMUILinearLayout rlIndicator;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final XyImShareSearchButtonBinding searchBar;

  @NonNull
  public final CommonTitleBar topBar;

  private XyActivityOrganizationBinding(@NonNull QMUILinearLayout rootView,
      @NonNull XyLayoutNoDataBinding layoutNoData, @NonNull QMUILinearLayout rlIndicator,
      @NonNull RecyclerView rvIndicator, @NonNull RecyclerView rvList,
      @NonNull XyImShareSearchButtonBinding searchBar, @NonNull CommonTitleBar topBar) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rlIndicator = rlIndicator;
    this.rvIndicator = rvIndicator;
    this.rvList = rvList;
    this.searchBar = searchBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that
    // container without adding it. The add is then left to the flag, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.xy_activity_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that, on any break, it names the view that was
      // missing. The first id in this order that is absent is the one reported, even if later ones
      // are missing too.
      id = R.id.layout_no_data;
      View layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The include root is wrapped at once in its own binding, and only that binding is kept in
      // layoutNoData.
      XyLayoutNoDataBinding binding_layoutNoData = XyLayoutNoDataBinding.bind(layoutNoData);

      id = R.id.rl_indicator;
      QMUILinearLayout rlIndicator = (QMUILinearLayout) rootView.findViewById(id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = (RecyclerView) rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // search_bar is handled the same way as layout_no_data: find the include root, stop if it is
      // absent, then wrap it in XyImShareSearchButtonBinding.bind.
      XyImShareSearchButtonBinding binding_searchBar = XyImShareSearchButtonBinding.bind(searchBar);

      id = R.id.top_bar;
      CommonTitleBar topBar = (CommonTitleBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The constructor runs only when all six lookups succeeded. The root cast throws
      // ClassCastException if the tree does not start with a QMUILinearLayout.
      return new XyActivityOrganizationBinding((QMUILinearLayout) rootView, binding_layoutNoData,
          rlIndicator, rvIndicator, rvList, binding_searchBar, topBar);
    }
    // Only a break reaches this line, so id is always one of the six ids above, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
