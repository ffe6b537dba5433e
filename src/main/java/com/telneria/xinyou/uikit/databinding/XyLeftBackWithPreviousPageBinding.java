/*
 * Binds a back-navigation layout that pairs a back icon with a rounded text button labelled for
 * the previous page, under a QMUIRelativeLayout root. Both inflate overloads end in bind. bind
 * finds btn_back and then previous_page_text, and builds the holder only when both exist. A
 * missing id causes a NullPointerException carrying its resource name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyLeftBackWithPreviousPageBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final QMUIRoundButton previousPageText;

  private XyLeftBackWithPreviousPageBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull QMUIRoundButton previousPageText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.previousPageText = previousPageText;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLeftBackWithPreviousPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must supply layout params when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLeftBackWithPreviousPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Actual attachment is the separate addView call,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_left_back_with_previous_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLeftBackWithPreviousPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is resolved against the root's subtree. A view with this id that is not an
      // AppCompatImageView triggers ClassCastException in the generic findViewById.
      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.previous_page_text;
      // Must be a QMUIRoundButton; an ordinary Button with this id would fail the implicit cast.
      QMUIRoundButton previousPageText = rootView.findViewById(id);
      if (previousPageText == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups pass, so a wrong root type surfaces as
      // ClassCastException at this point.
      return new XyLeftBackWithPreviousPageBinding((QMUIRelativeLayout) rootView, btnBack, previousPageText);
    }
    // Reports the last id tried. A missing previous_page_text gives a message ending in
    // ":id/previous_page_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
