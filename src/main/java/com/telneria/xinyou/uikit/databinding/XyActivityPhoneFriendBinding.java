/*
 * Binds the phone friend layout, rooted at a ConstraintLayout, holding a section header indicator,
 * a search-button include, a RecyclerView, a side bar and a title bar. inflate creates the tree
 * and passes its root to bind, and bind resolves the five ids in a fixed order under that root.
 * The binding is built only after every view is found; otherwise bind throws NullPointerException
 * naming the first missing id. The include is kept as a nested binding, while the other four
 * fields are the views themselves.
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
import com.telneria.xinyou.uikit.ui.im.widget.LxySectionHeaderTextIndicator;
import com.telneria.xinyou.uikit.ui.im.widget.LxySideBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityPhoneFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LxySectionHeaderTextIndicator headerIndicator;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvGroupName;

  @NonNull
  public final LxySideBar sideBar;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivityPhoneFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LxySectionHeaderTextIndicator headerIndicator,
      @NonNull XyImShareSearchButtonBinding includeSearch, @NonNull RecyclerView rvGroupName,
      @NonNull LxySideBar sideBar, @NonNull CommonTitleBar titleBar) {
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
  public static XyActivityPhoneFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityPhoneFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // the addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.xy_activity_phone_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityPhoneFriendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the view that failed. For example,
      // if header_indicator and include_search exist but rv_group_name does not, the message names
      // rv_group_name.
      id = R.id.header_indicator;
      // The cast turns a view of another class under this id into a ClassCastException instead of
      // a break.
      LxySectionHeaderTextIndicator headerIndicator = (LxySectionHeaderTextIndicator) rootView.findViewById(id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The include root is passed to XyImShareSearchButtonBinding.bind, and the result becomes
      // the includeSearch field.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_group_name;
      RecyclerView rvGroupName = (RecyclerView) rootView.findViewById(id);
      if (rvGroupName == null) {
        break missingId;
      }

      id = R.id.side_bar;
      LxySideBar sideBar = (LxySideBar) rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor is reached only when all five views were found; the root must be a
      // ConstraintLayout or this cast throws.
      return new XyActivityPhoneFriendBinding((ConstraintLayout) rootView, headerIndicator,
          binding_includeSearch, rvGroupName, sideBar, titleBar);
    }
    // Only a break leads here, and the failing id is turned into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
