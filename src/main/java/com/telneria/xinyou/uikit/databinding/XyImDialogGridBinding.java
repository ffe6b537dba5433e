/*
 * Binds the grid dialog layout: a LinearLayout root holding header and footer FrameLayouts and a
 * GridView named list, with the root also exposed as outmostContainer. inflate produces the root
 * and routes it through bind, which finds the three child IDs in order and throws on the first
 * missing one.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImDialogGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final GridView list;

  /**
   * Same object as the root, exposed under its own name without a separate lookup.
   */
  @NonNull
  public final LinearLayout outmostContainer;

  private XyImDialogGridBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull GridView list, @NonNull LinearLayout outmostContainer) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.list = list;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImDialogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImDialogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_dialog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImDialogGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // footer_container is searched before header_container, so a layout missing both reports
      // footer_container.
      id = R.id.footer_container;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.list;
      GridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root itself serves as outmostContainer, so no ID is set and this step cannot trigger
      // the missing-view exception; a root that is not a LinearLayout fails with
      // ClassCastException instead.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      return new XyImDialogGridBinding((LinearLayout) rootView, footerContainer, headerContainer,
          list, outmostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
