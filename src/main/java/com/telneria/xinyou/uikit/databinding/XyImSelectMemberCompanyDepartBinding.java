/*
 * Binds xy_im_select_member_company_depart, a ConstraintLayout root with an included
 * selected-items bar, a RecyclerView, a title bar and a title TextView. inflate produces the view
 * tree and bind resolves four ids in order, wrapping the include in
 * XyImShareSelectedShowBarBinding. The first absent id ends the lookups with a
 * NullPointerException naming it; otherwise the private constructor keeps all four results.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyImSelectMemberCompanyDepartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the include's binding object, built by XyImShareSelectedShowBarBinding.bind from the
   * include root that was found.
   */
  @NonNull
  public final XyImShareSelectedShowBarBinding includeShareShow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCurTitle;

  private XyImSelectMemberCompanyDepartBinding(@NonNull ConstraintLayout rootView,
      @NonNull XyImShareSelectedShowBarBinding includeShareShow, @NonNull RecyclerView rvList,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvCurTitle) {
    this.rootView = rootView;
    this.includeShareShow = includeShareShow;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCurTitle = tvCurTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSelectMemberCompanyDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSelectMemberCompanyDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false. When parent is given it only shapes the root's layout
    // parameters, and attaching waits for the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_select_member_company_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSelectMemberCompanyDepartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_share_show;
      View includeShareShow = rootView.findViewById(id);
      if (includeShareShow == null) {
        break missingId;
      }
      // This runs before rv_list is looked up, so a failure inside the nested bind is raised
      // before this layout's later ids are checked.
      XyImShareSelectedShowBarBinding binding_includeShareShow = XyImShareSelectedShowBarBinding.bind(includeShareShow);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cur_title;
      TextView tvCurTitle = rootView.findViewById(id);
      if (tvCurTitle == null) {
        break missingId;
      }

      return new XyImSelectMemberCompanyDepartBinding((ConstraintLayout) rootView,
          binding_includeShareShow, rvList, titleBar, tvCurTitle);
    }
    // The name comes from the id set just before the failed lookup; for example, a missing
    // tv_cur_title, the last lookup, gives a message ending in id/tv_cur_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
