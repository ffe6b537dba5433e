/*
 * Binds the xy_red_password_keyboard layout, a LinearLayout root holding a close button and a
 * grid: inflate builds the tree and bind looks up btn_close then gridView by id, throwing with the
 * missing id's resource name if either is absent.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;

public final class XyRedPasswordKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton btnClose;

  @NonNull
  public final GridView gridView;

  private XyRedPasswordKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton btnClose, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedPasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedPasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root, which bind searches; a true
    // attachToParent then adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_red_password_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedPasswordKeyboardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // btn_close is checked first, so if both children are absent the message names btn_close.
    missingId: {
      id = R.id.btn_close;
      EasyButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new XyRedPasswordKeyboardBinding((LinearLayout) rootView, btnClose, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
