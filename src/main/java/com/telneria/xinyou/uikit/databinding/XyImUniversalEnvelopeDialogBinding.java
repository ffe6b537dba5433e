/*
 * Binds the views of the xy_im_universal_envelope_dialog layout, whose root is a RelativeLayout,
 * to final fields: a CircleImageView, an ImageView and three TextViews. The inflate overloads
 * inflate the layout unattached, add it to the parent when asked, and pass the root to bind. bind
 * resolves the children by id in field order, stops at the first missing one and reports it by
 * resource name. The rlRoot field is the root itself rather than a looked-up child.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImUniversalEnvelopeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivFromWhoHead;

  @NonNull
  public final ImageView ivOpenEnvolope;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFromWho;

  @NonNull
  public final TextView tvLabel;

  private XyImUniversalEnvelopeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivFromWhoHead, @NonNull ImageView ivOpenEnvolope,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDetail, @NonNull TextView tvFromWho,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivFromWhoHead = ivFromWhoHead;
    this.ivOpenEnvolope = ivOpenEnvolope;
    this.rlRoot = rlRoot;
    this.tvDetail = tvDetail;
    this.tvFromWho = tvFromWho;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImUniversalEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImUniversalEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_universal_envelope_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImUniversalEnvelopeDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup is typed as CircleImageView, so a view with this id of another class fails with
      // ClassCastException at this assignment rather than with the missing-view exception.
      id = R.id.iv_from_who_head;
      CircleImageView ivFromWhoHead = rootView.findViewById(id);
      if (ivFromWhoHead == null) {
        break missingId;
      }

      id = R.id.iv_open_envolope;
      ImageView ivOpenEnvolope = rootView.findViewById(id);
      if (ivOpenEnvolope == null) {
        break missingId;
      }

      // rlRoot is taken by casting rootView instead of by lookup, so rlRoot and getRoot() return
      // the same object and no id check can fail for it.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_from_who;
      TextView tvFromWho = rootView.findViewById(id);
      if (tvFromWho == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // All five looked-up views are non-null here, and the two RelativeLayout arguments are the
      // same instance.
      return new XyImUniversalEnvelopeDialogBinding((RelativeLayout) rootView, ivFromWhoHead,
          ivOpenEnvolope, rlRoot, tvDetail, tvFromWho, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
