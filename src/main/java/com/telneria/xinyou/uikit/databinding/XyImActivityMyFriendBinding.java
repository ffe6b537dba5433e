/*
 * Binds the xy_im_activity_my_friend layout to typed fields on a ConstraintLayout root, including
 * a nested search-button binding and the LxySectionHeaderTextIndicator and FriendSideBar views.
 * Either inflate overload creates the tree and hands it to bind. bind fetches five children by ID
 * in order and binds the included search layout as soon as it is found. If a child is absent, it
 * throws NullPointerException naming the first absent ID. A successful bind returns one object
 * whose final fields stay fixed for its lifetime.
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
import com.telneria.xinyou.uikit.ui.im.friend.widget.FriendSideBar;
import com.telneria.xinyou.uikit.ui.im.widget.LxySectionHeaderTextIndicator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImActivityMyFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LxySectionHeaderTextIndicator headerIndicator;

  /**
   * A binding object for the included layout, created from the view found under include_search
   * rather than stored as a plain view.
   */
  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvGroupName;

  @NonNull
  public final FriendSideBar sideBar;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyImActivityMyFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LxySectionHeaderTextIndicator headerIndicator,
      @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull RecyclerView rvGroupName, @NonNull FriendSideBar sideBar,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.headerIndicator = headerIndicator;
    this.includeSearch = includeSearch;
    this.rvGroupName = rvGroupName;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the check below does it, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.xy_im_activity_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityMyFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_indicator;
      LxySectionHeaderTextIndicator headerIndicator = rootView.findViewById(id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // Bound right after its lookup and before rv_group_name is checked, so errors from the
      // nested bind come ahead of later missing-view errors.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_group_name;
      RecyclerView rvGroupName = rootView.findViewById(id);
      if (rvGroupName == null) {
        break missingId;
      }

      id = R.id.side_bar;
      FriendSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new XyImActivityMyFriendBinding((ConstraintLayout) rootView, headerIndicator,
          binding_includeSearch, rvGroupName, sideBar, titleBar);
    }
    // Only reached through a break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
