/*
 * Holds typed references to the views of the xy_im_onsnatched_detail_header layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind finds each of the ten views by id, stops at the first one that is
 * absent, and otherwise runs the private constructor, so bind is the only place an instance is
 * built. The fields never change after that, and getRoot returns the root ConstraintLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImOnsnatchedDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to ConstraintLayout, so the layout's
   * top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivSenderHead;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlSnatched;

  @NonNull
  public final RelativeLayout rlWho;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFromWho;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvSnatchedAmount;

  @NonNull
  public final View viewDivider;

  private XyImOnsnatchedDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivSenderHead, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlSnatched, @NonNull RelativeLayout rlWho, @NonNull TextView tvDes,
      @NonNull TextView tvFromWho, @NonNull TextView tvLabel, @NonNull TextView tvMyAccount,
      @NonNull TextView tvSnatchedAmount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSenderHead = ivSenderHead;
    this.rlDetail = rlDetail;
    this.rlSnatched = rlSnatched;
    this.rlWho = rlWho;
    this.tvDes = tvDes;
    this.tvFromWho = tvFromWho;
    this.tvLabel = tvLabel;
    this.tvMyAccount = tvMyAccount;
    this.tvSnatchedAmount = tvSnatchedAmount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImOnsnatchedDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater builds no layout parameters for the root and
    // the caller has to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImOnsnatchedDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // The attach happens in the addView below, and passing attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.xy_im_onsnatched_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImOnsnatchedDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the exact view that was
      // absent. Lookups run in this order, so if both iv_sender_head and rl_detail are missing,
      // only iv_sender_head is reported.
      id = R.id.iv_sender_head;
      CircleImageView ivSenderHead = rootView.findViewById(id);
      if (ivSenderHead == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_snatched;
      RelativeLayout rlSnatched = rootView.findViewById(id);
      if (rlSnatched == null) {
        break missingId;
      }

      id = R.id.rl_who;
      RelativeLayout rlWho = rootView.findViewById(id);
      if (rlWho == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      id = R.id.tv_my_account;
      TextView tvMyAccount = rootView.findViewById(id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_snatched_amount;
      TextView tvSnatchedAmount = rootView.findViewById(id);
      if (tvSnatchedAmount == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new XyImOnsnatchedDetailHeaderBinding((ConstraintLayout) rootView, ivSenderHead,
          rlDetail, rlSnatched, rlWho, tvDes, tvFromWho, tvLabel, tvMyAccount, tvSnatchedAmount,
          viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a null tv_des
    // lookup gives a message ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
