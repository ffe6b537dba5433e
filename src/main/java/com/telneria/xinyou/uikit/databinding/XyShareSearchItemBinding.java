/*
 * Holds typed references to the views of the xy_share_search_item layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by ID in a fixed
 * order, and either returns a filled binding or throws, naming the first ID it could not find. All
 * fields are final and set once, so a binding always reflects the tree it was made from.
 * rllySelectContent and getRoot return the same root layout.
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

public final class XyShareSearchItemBinding implements ViewBinding {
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
   * Same object as the private root, because bind casts the root view instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rllySelectContent;

  @NonNull
  public final TextView tvName;

  private XyShareSearchItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbItem,
      @NonNull FrameLayout flyPhoto, @NonNull ImageView ivPhoto, @NonNull EasyButton photoName,
      @NonNull RelativeLayout rllySelectContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.flyPhoto = flyPhoto;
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
  public static XyShareSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout parameters match it. Attaching is left to the next
    // step, where attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.xy_share_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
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

      // This cast runs before the tv_name lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when that child is also missing.
      RelativeLayout rllySelectContent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new XyShareSearchItemBinding((RelativeLayout) rootView, cbItem, flyPhoto, ivPhoto,
          photoName, rllySelectContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
