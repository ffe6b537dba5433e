/*
 * Inflates xy_group_setting_activity_avatar, or binds a view that is already inflated, and exposes
 * its ImageView and TextView children as non-null fields under a ConstraintLayout root. Both
 * inflate overloads lead into bind, which looks up imv_image and then tv_enter and throws
 * NullPointerException naming the first id it cannot find.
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

public final class XyGroupSettingActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final TextView tvEnter;

  private XyGroupSettingActivityAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvImage, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyGroupSettingActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyGroupSettingActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; a true attachToParent with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.xy_group_setting_activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyGroupSettingActivityAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imv_image;
      ImageView imvImage = (ImageView) rootView.findViewById(id);
      if (imvImage == null) {
        break missingId;
      }

      // Reached only if imv_image was found; when both views are missing, id still holds imv_image
      // at the break, so only that one is named.
      id = R.id.tv_enter;
      TextView tvEnter = (TextView) rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new XyGroupSettingActivityAvatarBinding((ConstraintLayout) rootView, imvImage,
          tvEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
