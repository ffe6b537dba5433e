/*
 * Binds the views of the xy_im_special_dialog layout: a root LinearLayout holding three ImageViews
 * and two TextViews, exposed as final fields. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, then hand the root to bind, the only place an
 * instance is built. bind looks up each child id in a fixed order and fails on the first one
 * absent, so a constructed binding always holds five non-null children.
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

public final class XyImSpecialDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOpenEnvolope;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvType;

  private XyImSpecialDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOpenEnvolope, @NonNull TextView tvLabel,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivOpenEnvolope = ivOpenEnvolope;
    this.tvLabel = tvLabel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImSpecialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImSpecialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to build layout
    // params for the root. Attaching is done separately below, which means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_im_special_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImSpecialDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup. For example,
    // if iv_close is found but iv_icon is not, the exception names the iv_icon entry and no later
    // id is checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_envolope;
      ImageView ivOpenEnvolope = rootView.findViewById(id);
      if (ivOpenEnvolope == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up by id, so binding a view whose root is not a
      // LinearLayout throws ClassCastException.
      return new XyImSpecialDialogBinding((LinearLayout) rootView, ivClose, ivIcon, ivOpenEnvolope,
          tvLabel, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
