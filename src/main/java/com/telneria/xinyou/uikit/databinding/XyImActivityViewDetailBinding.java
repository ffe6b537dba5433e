/*
 * Binds the view-detail screen, rooted at a RelativeLayout, to nine typed child views: ivBack and
 * its rlBackTab, rlTitleBar, llRoot, the rvDetail RecyclerView, rlNobodySnatch with
 * tvNobodySnatch, and the tvRecord and tvViewRemaining text views. inflate builds the layout and
 * forwards its root to bind. bind looks up all nine IDs in a fixed order and either returns a
 * fully populated instance or throws an exception naming the first absent ID. The fields are
 * final, so an instance keeps the same view objects for its whole life.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImActivityViewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBackTab;

  @NonNull
  public final RelativeLayout rlNobodySnatch;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvNobodySnatch;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvViewRemaining;

  private XyImActivityViewDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlBackTab,
      @NonNull RelativeLayout rlNobodySnatch, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvDetail, @NonNull TextView tvNobodySnatch, @NonNull TextView tvRecord,
      @NonNull TextView tvViewRemaining) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rlBackTab = rlBackTab;
    this.rlNobodySnatch = rlNobodySnatch;
    this.rlTitleBar = rlTitleBar;
    this.rvDetail = rvDetail;
    this.tvNobodySnatch = tvNobodySnatch;
    this.tvRecord = tvRecord;
    this.tvViewRemaining = tvViewRemaining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps bind's argument equal to the layout
    // root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.xy_im_activity_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityViewDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw below, with
    // id still set to the lookup that failed; a layout lacking rv_detail passes the first five
    // checks, and the message names rv_detail.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // findViewById's generic return is cast at this assignment, so a view with this ID but a
      // different class fails with ClassCastException rather than the missing-view error.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_back_tab;
      RelativeLayout rlBackTab = rootView.findViewById(id);
      if (rlBackTab == null) {
        break missingId;
      }

      id = R.id.rl_nobody_snatch;
      RelativeLayout rlNobodySnatch = rootView.findViewById(id);
      if (rlNobodySnatch == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nobody_snatch;
      TextView tvNobodySnatch = rootView.findViewById(id);
      if (tvNobodySnatch == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_view_remaining;
      TextView tvViewRemaining = rootView.findViewById(id);
      if (tvViewRemaining == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; casting rootView throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new XyImActivityViewDetailBinding((RelativeLayout) rootView, ivBack, llRoot,
          rlBackTab, rlNobodySnatch, rlTitleBar, rvDetail, tvNobodySnatch, tvRecord,
          tvViewRemaining);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
