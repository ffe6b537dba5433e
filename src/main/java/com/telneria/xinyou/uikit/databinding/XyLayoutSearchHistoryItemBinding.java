/*
 * Binds the search history item layout to five typed children of its LinearLayout root. inflate
 * creates the tree, and bind resolves each child by id, throwing a NullPointerException that names
 * the first absent id. The private constructor is reached only through bind, so a returned binding
 * has no null fields.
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
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class XyLayoutSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final QMUIRoundRelativeLayout rlShowMore;

  @NonNull
  public final TextView tvTitle;

  private XyLayoutSearchHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivShowMore, @NonNull LinearLayout llContent,
      @NonNull QMUIRoundRelativeLayout rlShowMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivShowMore = ivShowMore;
    this.llContent = llContent;
    this.rlShowMore = rlShowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can derive the root's LayoutParams. Attaching is done
    // separately, so the returned view is the root that bind expects, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so when the block is left by a break it identifies the
    // first child that was not found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = rootView.findViewById(id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_show_more;
      // The implicit cast on this assignment means a view found under rl_show_more that is not a
      // QMUIRoundRelativeLayout throws ClassCastException.
      QMUIRoundRelativeLayout rlShowMore = rootView.findViewById(id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new XyLayoutSearchHistoryItemBinding((LinearLayout) rootView, ivAvatar, ivShowMore,
          llContent, rlShowMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
