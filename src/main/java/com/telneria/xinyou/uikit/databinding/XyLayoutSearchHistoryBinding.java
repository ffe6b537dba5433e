/*
 * Binds the search history layout. bind looks up two QMUIFloatLayout children and the clear
 * ImageView by id, then reuses the LinearLayout root as the llHistory field. A missing child
 * raises a NullPointerException naming its id, and only bind reaches the private constructor.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class XyLayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFloatLayout flHistoryCollapse;

  @NonNull
  public final QMUIFloatLayout flHistoryExpand;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  private XyLayoutSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFloatLayout flHistoryCollapse, @NonNull QMUIFloatLayout flHistoryExpand,
      @NonNull ImageView ivClear, @NonNull LinearLayout llHistory) {
    this.rootView = rootView;
    this.flHistoryCollapse = flHistoryCollapse;
    this.flHistoryExpand = flHistoryExpand;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived LayoutParams and
    // returns the root itself. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.xy_layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_history_collapse, fl_history_expand, iv_clear. The first null
    // leaves its id in id and skips the rest.
    missingId: {
      id = R.id.fl_history_collapse;
      QMUIFloatLayout flHistoryCollapse = rootView.findViewById(id);
      if (flHistoryCollapse == null) {
        break missingId;
      }

      id = R.id.fl_history_expand;
      QMUIFloatLayout flHistoryExpand = rootView.findViewById(id);
      if (flHistoryExpand == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // llHistory is the root itself, not a child lookup, so it can never be missing, and it and
      // getRoot() return the same object. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llHistory = (LinearLayout) rootView;

      return new XyLayoutSearchHistoryBinding((LinearLayout) rootView, flHistoryCollapse,
          flHistoryExpand, ivClear, llHistory);
    }
    // Example: with both float layouts found but iv_clear absent, the message ends with the
    // package:id/iv_clear name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
