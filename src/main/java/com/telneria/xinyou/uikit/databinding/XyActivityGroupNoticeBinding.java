/*
 * Binds the group-notice layout, which has a ConstraintLayout root, to nine child views. These are
 * three image and text pairs, a tab container, a list and a title bar. Both inflate overloads
 * produce a root view and pass it to bind. bind checks each id in alphabetical order, builds the
 * binding once all are present, and otherwise throws with the name of the first missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class XyActivityGroupNoticeBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; set from the view passed to bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivExamined;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvExamined;

  private XyActivityGroupNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivApply, @NonNull ImageView ivExamined, @NonNull LinearLayout llTabs,
      @NonNull RecyclerView rvList, @NonNull CommonTitleBar titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvApply, @NonNull TextView tvExamined) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivApply = ivApply;
    this.ivExamined = ivExamined;
    this.llTabs = llTabs;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvApply = tvApply;
    this.tvExamined = tvExamined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attach stays false so inflate returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.xy_activity_group_notice, parent, false);
    // The root is added manually here, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityGroupNoticeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, which the code after the block uses to report the absent
    // view.
    int id;
    // Every failed lookup breaks out before the constructor is reached. If only tv_examined were
    // missing, eight lookups would succeed, and id would end as R.id.tv_examined, the last one
    // checked.
    missingId: {
      id = R.id.iv_all;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_examined;
      ImageView ivExamined = rootView.findViewById(id);
      if (ivExamined == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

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

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_examined;
      TextView tvExamined = rootView.findViewById(id);
      if (tvExamined == null) {
        break missingId;
      }

      // Runs only after all nine lookups return non-null views; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new XyActivityGroupNoticeBinding((ConstraintLayout) rootView, ivAll, ivApply,
          ivExamined, llTabs, rvList, titleBar, tvAll, tvApply, tvExamined);
    }
    // The id is resolved to its full resource name so the thrown message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
