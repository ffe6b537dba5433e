/*
 * Binds the xy_red_contacts_content_item layout to typed view fields: the inflate overloads build
 * the tree and pass its root to bind, which finds six children by id and throws with the name of
 * the first one absent. Because rllySelectContent is the root itself, the layout's top element
 * must be a RelativeLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.EasyButton;

public final class XyRedContactsContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final FrameLayout flyPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final EasyButton photoName;

  /**
   * Same object as rootView; bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rllySelectContent;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private XyRedContactsContentItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbItem,
      @NonNull FrameLayout flyPhoto, @NonNull ImageView ivPhoto, @NonNull EasyButton photoName,
      @NonNull RelativeLayout rllySelectContent, @NonNull TextView tvJob,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.flyPhoto = flyPhoto;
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
  public static XyRedContactsContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedContactsContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so it returns the inflated root, not the parent, which
    // is the view bind must search; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.xy_red_contacts_content_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedContactsContentItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so the first absent id is reported: with tv_job and tv_name
    // both missing, the message names tv_job.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.fly_photo;
      FrameLayout flyPhoto = rootView.findViewById(id);
      if (flyPhoto == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups have passed.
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

      return new XyRedContactsContentItemBinding((RelativeLayout) rootView, cbItem, flyPhoto,
          ivPhoto, photoName, rllySelectContent, tvJob, tvName);
    }
    // getResourceName returns a package:type/entry string, so a missing cb_item gives a message
    // ending in id/cb_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
