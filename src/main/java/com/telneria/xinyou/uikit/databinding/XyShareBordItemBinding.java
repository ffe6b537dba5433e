/*
 * Binds the share board item layout to typed fields: a LinearLayout root, a text view and an image
 * view. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * share_des and then share_image, and builds the object only if both exist.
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

public final class XyShareBordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareDes;

  @NonNull
  public final ImageView shareImage;

  private XyShareBordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView shareDes,
      @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.shareDes = shareDes;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyShareBordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyShareBordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_share_bord_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyShareBordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_des;
      TextView shareDes = rootView.findViewById(id);
      if (shareDes == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after both
      // children have been found.
      return new XyShareBordItemBinding((LinearLayout) rootView, shareDes, shareImage);
    }
    // If share_des is missing, the block is left before share_image is looked up, so id is
    // R.id.share_des and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
