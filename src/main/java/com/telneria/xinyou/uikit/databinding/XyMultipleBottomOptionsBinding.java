/*
 * Wraps the inflated xy_multiple_bottom_options layout, whose root is a QMUIRoundLinearLayout, and
 * holds typed references to its two required child views. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view tree to bind. Both paths end in
 * bind, which looks up every child by ID and builds the holder. As a result, all public fields are
 * set once and are never null.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyMultipleBottomOptionsBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout actionBatchDel;

  @NonNull
  public final QMUIRoundLinearLayout actionTranspond;

  /**
   * Same object as rootView, since bind casts the root view itself rather than looking it up by
   * ID.
   */
  @NonNull
  public final QMUIRoundLinearLayout root;

  private XyMultipleBottomOptionsBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout actionBatchDel,
      @NonNull QMUIRoundLinearLayout actionTranspond, @NonNull QMUIRoundLinearLayout root) {
    this.rootView = rootView;
    this.actionBatchDel = actionBatchDel;
    this.actionTranspond = actionTranspond;
    this.root = root;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyMultipleBottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyMultipleBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params. The view is added by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xy_multiple_bottom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyMultipleBottomOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.action_batch_del;
      QMUIRoundLinearLayout actionBatchDel = rootView.findViewById(id);
      if (actionBatchDel == null) {
        break missingId;
      }

      id = R.id.action_transpond;
      QMUIRoundLinearLayout actionTranspond = rootView.findViewById(id);
      if (actionTranspond == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIRoundLinearLayout.
      QMUIRoundLinearLayout root = (QMUIRoundLinearLayout) rootView;

      return new XyMultipleBottomOptionsBinding((QMUIRoundLinearLayout) rootView, actionBatchDel,
          actionTranspond, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
