/*
 * Wraps the xy_share_select_content_item layout in a holder with one final field per required
 * view. inflate creates the tree without attaching it, adds it to the parent only if asked, and
 * hands the root to bind. bind looks up fly_photo, iv_delete, iv_photo, photo_name and tv_name in
 * that order, and stops at the first one that is absent. The root is cast to RelativeLayout and
 * stored twice, as rootView and as rllySelectContent.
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

public final class XyShareSelectContentItemBinding implements ViewBinding {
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
   * Refers to the root view, not to a separate child, so changes made through it apply to the
   * whole item.
   */
  @NonNull
  public final RelativeLayout rllySelectContent;

  @NonNull
  public final TextView tvName;

  private XyShareSelectContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyPhoto, @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto,
      @NonNull EasyButton photoName, @NonNull RelativeLayout rllySelectContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flyPhoto = flyPhoto;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.photoName = photoName;
    this.rllySelectContent = rllySelectContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShareSelectContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareSelectContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the binding, not the inflater, decides on attaching. The
    // parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.xy_share_select_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareSelectContentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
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

      // Taken from the root by a cast, so there is no ID check. A root of another type throws
      // ClassCastException here, before tv_name is searched.
      RelativeLayout rllySelectContent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new XyShareSelectContentItemBinding((RelativeLayout) rootView, flyPhoto, ivDelete,
          ivPhoto, photoName, rllySelectContent, tvName);
    }
    // getResourceName turns the kept ID into its package:type/entry form. For example, a missing
    // tv_name is reported by its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
