/*
 * Binds the discount coupon dialog layout, a LinearLayout root, to nine typed children: a close
 * icon, an amount row and seven text views named for accept, amount, amount hint, coupon type,
 * duration, instruction and view detail. It uses some of the same ID names as the cash coupon
 * dialog binding, such as iv_close and tv_amount, but resolves them only under its own root.
 * inflate passes the new root to bind, which returns an instance only when all nine views are
 * found.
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

public final class XyImDiscountCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Only bind calls this private constructor, so every argument has already passed a null check.
   */
  private XyImDiscountCouponDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAmount, @NonNull TextView tvAccept,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountHint, @NonNull TextView tvCouponType,
      @NonNull TextView tvDuration, @NonNull TextView tvInstruction,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAmount = llAmount;
    this.tvAccept = tvAccept;
    this.tvAmount = tvAmount;
    this.tvAmountHint = tvAmountHint;
    this.tvCouponType = tvCouponType;
    this.tvDuration = tvDuration;
    this.tvInstruction = tvInstruction;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root even when a parent is given;
    // the parent only guides layout params.
    View root = inflater.inflate(R.layout.xy_im_discount_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImDiscountCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each first recording its ID in id; if tv_duration is missing,
    // the six earlier views are found, the break skips the return, and the exception names
    // tv_duration.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = rootView.findViewById(id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new XyImDiscountCouponDialogBinding((LinearLayout) rootView, ivClose, llAmount,
          tvAccept, tvAmount, tvAmountHint, tvCouponType, tvDuration, tvInstruction, tvViewDetail);
    }
    // getResourceName yields a package:type/entry string, so the message names the missing view
    // rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
