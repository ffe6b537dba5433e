/*
 * Binds the dialog view layout: a LinearLayout root, also exposed as outmostContainer, holding
 * header, footer and view FrameLayouts. bind looks up the three containers by ID and throws on the
 * first one it cannot find; inflate only produces the root and passes it to bind.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout outmostContainer;

  @NonNull
  public final FrameLayout viewContainer;

  private XyImDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull LinearLayout outmostContainer, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.outmostContainer = outmostContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Taken from rootView between two lookups; id stays at header_container here, but it is
      // overwritten before the next check, so the error message still names the view that failed.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      id = R.id.view_container;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only after all three containers were found; a layout lacking only view_container
      // passes the first two checks and throws naming view_container.
      return new XyImDialogViewBinding((LinearLayout) rootView, footerContainer, headerContainer,
          outmostContainer, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
