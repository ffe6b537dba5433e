/*
 * Binds the xy_red_select_send_item layout to typed views: inflate builds the tree and passes its
 * root to bind, which finds six children by id in a fixed order and throws with the name of the
 * first one absent. rllySelectContent and rootView are one object, so the layout's top element
 * must be a RelativeLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;

public final class XyRedSelectSendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyPhoto;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final EasyButton photoName;

  /**
   * Same object as rootView, taken from the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rllySelectContent;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private XyRedSelectSendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyPhoto, @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto,
      @NonNull EasyButton photoName, @NonNull RelativeLayout rllySelectContent,
      @NonNull TextView tvJob, @NonNull TextView tvName) {
    // Every argument has already been checked non-null by bind, the only caller.
    this.rootView = rootView;
    this.flyPhoto = flyPhoto;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.photoName = photoName;
    this.rllySelectContent = rllySelectContent;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedSelectSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedSelectSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root rather than the parent; the parent, if
    // any, still supplies layout params, and a true attachToParent adds the root afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_red_select_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedSelectSendItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Order matters for errors: with fly_photo and iv_delete both missing, only fly_photo is
    // reported.
    missingId: {
      id = R.id.fly_photo;
      FrameLayout flyPhoto = rootView.findViewById(id);
      if (flyPhoto == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.photo_name;
      EasyButton photoName = rootView.findViewById(id);
      if (photoName == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after four lookups have already
      // passed.
      RelativeLayout rllySelectContent = (RelativeLayout) rootView;

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new XyRedSelectSendItemBinding((RelativeLayout) rootView, flyPhoto, ivDelete, ivPhoto,
          photoName, rllySelectContent, tvJob, tvName);
    }
    // getResourceName yields a package:type/entry string, for example one ending in id/iv_delete
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
