/*
 * Binds the xy_im_select_member screen: a ConstraintLayout root with a title bar, a header
 * indicator, a side bar, a RecyclerView and two included layouts. bind looks up the six ids in
 * order. For each of the two includes it wraps the found view in that layout's own binding class,
 * so callers reach those children through includeSearch and includeShareShow rather than through
 * raw views. Any absent id stops the lookups with a NullPointerException naming it; otherwise the
 * private constructor stores all six results.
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

public final class XyImSelectMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LxySectionHeaderTextIndicator headerIndicator;

  /**
   * Holds the binding that XyImShareSearchButtonBinding.bind produced for the include, not the
   * included root View.
   */
  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final XyImShareSelectedShowBarBinding includeShareShow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LxySideBar sideBar;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyImSelectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LxySectionHeaderTextIndicator headerIndicator,
      @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull XyImShareSelectedShowBarBinding includeShareShow, @NonNull RecyclerView rvList,
      @NonNull LxySideBar sideBar, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.headerIndicator = headerIndicator;
    this.includeSearch = includeSearch;
    this.includeShareShow = includeShareShow;
    this.rvList = rvList;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_indicator;
      LxySectionHeaderTextIndicator headerIndicator = rootView.findViewById(id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.include_search;
      // Typed as a plain View because it is only handed to the nested binding's bind. This null
      // check covers only the include's root; the views inside it are left to that bind call.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The nested bind runs before the next id is assigned, so anything it throws surfaces before
      // include_share_show and the remaining ids are checked.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.include_share_show;
      View includeShareShow = rootView.findViewById(id);
      if (includeShareShow == null) {
        break missingId;
      }
      XyImShareSelectedShowBarBinding binding_includeShareShow = XyImShareSelectedShowBarBinding.bind(includeShareShow);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.side_bar;
      LxySideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor receives the two nested binding objects, not the include Views; the cast
      // requires a ConstraintLayout root.
      return new XyImSelectMemberBinding((ConstraintLayout) rootView, headerIndicator,
          binding_includeSearch, binding_includeShareShow, rvList, sideBar, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
