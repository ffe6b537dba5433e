/*
 * Binds the three required child views of the xy_im_layout_im_permission_tips layout, whose root
 * is a ConstraintLayout. inflate always ends in bind. bind checks im_iv_close, im_tv_open and
 * im_tv_tips in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImLayoutImPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imIvClose;

  @NonNull
  public final TextView imTvOpen;

  @NonNull
  public final TextView imTvTips;

  private XyImLayoutImPermissionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imIvClose, @NonNull TextView imTvOpen, @NonNull TextView imTvTips) {
    this.rootView = rootView;
    this.imIvClose = imIvClose;
    this.imTvOpen = imTvOpen;
    this.imTvTips = imTvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImLayoutImPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static XyImLayoutImPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from parent while inflate still
    // returns the layout root; the attach is done below.
    View root = inflater.inflate(R.layout.xy_im_layout_im_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImLayoutImPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. For
    // example, a layout without im_tv_tips reaches the throw with id equal to R.id.im_tv_tips.
    missingId: {
      id = R.id.im_iv_close;
      ImageView imIvClose = rootView.findViewById(id);
      if (imIvClose == null) {
        break missingId;
      }

      id = R.id.im_tv_open;
      TextView imTvOpen = rootView.findViewById(id);
      if (imTvOpen == null) {
        break missingId;
      }

      id = R.id.im_tv_tips;
      TextView imTvTips = rootView.findViewById(id);
      if (imTvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new XyImLayoutImPermissionTipsBinding((ConstraintLayout) rootView, imIvClose, imTvOpen,
          imTvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
