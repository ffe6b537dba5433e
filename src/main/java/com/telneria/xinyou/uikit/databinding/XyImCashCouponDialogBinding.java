/*
 * Binds the cash coupon dialog layout, a LinearLayout root with a close icon, an amount row and
 * text views named for accept, amount, coupon type and view detail, to final typed fields. An
 * instance comes from inflate, which hands the new root to bind, or straight from bind for a view
 * inflated elsewhere; the private constructor only stores what bind has found. bind requires all
 * six IDs and reports the first one that is absent.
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

public final class XyImCashCouponDialogBinding implements ViewBinding {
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
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Stores references only; bind has already checked that none is null.
   */
  private XyImCashCouponDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAmount, @NonNull TextView tvAccept, @NonNull TextView tvAmount,
      @NonNull TextView tvCouponType, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAmount = llAmount;
    this.tvAccept = tvAccept;
    this.tvAmount = tvAmount;
    this.tvCouponType = tvCouponType;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImCashCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImCashCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind always
    // receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.xy_im_cash_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImCashCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order; if tv_coupon_type is absent, iv_close through tv_amount
    // are found, id holds R.id.tv_coupon_type, the break jumps past the return, and the thrown
    // message names tv_coupon_type.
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

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout.
      return new XyImCashCouponDialogBinding((LinearLayout) rootView, ivClose, llAmount, tvAccept,
          tvAmount, tvCouponType, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
