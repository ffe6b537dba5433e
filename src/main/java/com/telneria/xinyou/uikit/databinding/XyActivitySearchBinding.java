/*
 * Binds the search layout, rooted at a QMUIWindowInsetLayout, to a NoScrollViewPager, a
 * search-button include, a RecyclerView of contacts, a QMUITabSegment and a title bar. inflate
 * builds the tree and hands its root to bind, which resolves the five ids in a fixed order. The
 * binding is constructed only if every one is found; otherwise bind throws NullPointerException
 * naming the first missing id. The include is stored as a nested binding, while the other fields
 * hold the views themselves.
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
import com.telneria.xinyou.uikit.ui.im.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivitySearchBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final NoScrollViewPager container;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivitySearchBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull NoScrollViewPager container, @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull RecyclerView rvContact, @NonNull QMUITabSegment tabSegment,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.includeSearch = includeSearch;
    this.rvContact = rvContact;
    this.tabSegment = tabSegment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params, and addView does the
    // attaching when the flag is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the missing view. For example, if
      // container is found but include_search is not, the message names include_search.
      id = R.id.container;
      NoScrollViewPager container = (NoScrollViewPager) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The include root is wrapped in XyImShareSearchButtonBinding.bind, and only that nested
      // binding is kept.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_contact;
      RecyclerView rvContact = (RecyclerView) rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      // The resource id is tabSegment, in camel case unlike the other ids, and this name must
      // match the layout exactly for the lookup to succeed.
      id = R.id.tabSegment;
      QMUITabSegment tabSegment = (QMUITabSegment) rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a QMUIWindowInsetLayout or this
      // cast throws ClassCastException.
      return new XyActivitySearchBinding((QMUIWindowInsetLayout) rootView, container,
          binding_includeSearch, rvContact, tabSegment, titleBar);
    }
    // Only a break reaches here, and getResourceName turns the failing id into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
