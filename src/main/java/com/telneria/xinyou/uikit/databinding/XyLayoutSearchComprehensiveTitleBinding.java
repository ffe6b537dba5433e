/*
 * Binds the comprehensive search title layout. bind looks up only the tv_title child and reuses
 * the QMUIRelativeLayout root for the ivDividerLine field, so ivDividerLine and getRoot() return
 * the same object. Only bind reaches the private constructor.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class XyLayoutSearchComprehensiveTitleBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRelativeLayout ivDividerLine;

  @NonNull
  public final TextView tvTitle;

  private XyLayoutSearchComprehensiveTitleBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRelativeLayout ivDividerLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDividerLine = ivDividerLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSearchComprehensiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSearchComprehensiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent-derived LayoutParams apply and the
    // root, not the parent, is returned. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_search_comprehensive_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSearchComprehensiveTitleBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a QMUIRelativeLayout throws
    // ClassCastException even when tv_title exists.
    missingId: {
      // The root view itself is the divider line container
      QMUIRelativeLayout ivDividerLine = (QMUIRelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XyLayoutSearchComprehensiveTitleBinding((QMUIRelativeLayout) rootView,
          ivDividerLine, tvTitle);
    }
    // tv_title is the only lookup that can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
