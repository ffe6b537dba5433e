/*
 * Binds the post sign layout, rooted at a LinearLayout, to a confirm and a delete text view, two
 * pen images, an InkView, a close image and a signature text view. inflate builds the tree from
 * the layout and calls bind, which looks the seven views up by id in a fixed order. If any is
 * absent, bind throws NullPointerException naming the first one missing; otherwise it returns a
 * binding whose seven fields are all non-null. Each lookup is cast to its field's type, so a view
 * of the wrong class under an expected id throws ClassCastException.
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
import com.platform.h5.pulgin.view.InkView;

public final class XyActivityPostSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView imvPenLarge;

  @NonNull
  public final ImageView imvPenSmall;

  @NonNull
  public final InkView inkView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSignature;

  private XyActivityPostSignBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnDelete, @NonNull ImageView imvPenLarge, @NonNull ImageView imvPenSmall,
      @NonNull InkView inkView, @NonNull ImageView ivClose, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.imvPenLarge = imvPenLarge;
    this.imvPenSmall = imvPenSmall;
    this.inkView = inkView;
    this.ivClose = ivClose;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityPostSignBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityPostSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent for layout params, and the
    // attach, when asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_activity_post_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityPostSignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id points at the missing view.
      // If btn_confirm and btn_delete are found but imv_pen_large is not, the message names
      // imv_pen_large.
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imv_pen_large;
      ImageView imvPenLarge = (ImageView) rootView.findViewById(id);
      if (imvPenLarge == null) {
        break missingId;
      }

      id = R.id.imv_pen_small;
      ImageView imvPenSmall = (ImageView) rootView.findViewById(id);
      if (imvPenSmall == null) {
        break missingId;
      }

      id = R.id.ink_view;
      // InkView is a custom view class, and the cast fails if the layout places a view of some
      // other class under ink_view.
      InkView inkView = (InkView) rootView.findViewById(id);
      if (inkView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = (TextView) rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      // All seven lookups have succeeded when this runs; the root must be a LinearLayout for the
      // cast to pass.
      return new XyActivityPostSignBinding((LinearLayout) rootView, btnConfirm, btnDelete,
          imvPenLarge, imvPenSmall, inkView, ivClose, tvSignature);
    }
    // Only a break reaches this line, so id is the failed lookup, and getResourceName gives the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
