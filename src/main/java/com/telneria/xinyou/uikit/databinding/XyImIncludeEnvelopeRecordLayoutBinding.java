/*
 * Wraps one inflated envelope-record row so callers reach its two containers, avatar, holder
 * image, amount, date, name, number and divider views through fields instead of repeated lookups.
 * The one-argument inflate delegates to the three-argument inflate, which inflates the layout
 * resource and hands the root to bind. bind resolves every child id once, in a fixed order, and
 * throws if any is absent. Every field is final and set only in the private constructor, so a
 * binding always reflects the view tree it was built from.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImIncludeEnvelopeRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so binding any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHolder;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private XyImIncludeEnvelopeRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clHolder,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivHolder, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clHolder = clHolder;
    this.ivHead = ivHead;
    this.ivHolder = ivHolder;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImIncludeEnvelopeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImIncludeEnvelopeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below; a given parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.xy_im_include_envelope_record_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so callers asking
    // to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImIncludeEnvelopeRecordLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any break from this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Lookups run in field order, so only the first missing
    // view is named; if cl_head exists but cl_holder does not, id is R.id.cl_holder at the throw.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_holder;
      ConstraintLayout clHolder = rootView.findViewById(id);
      if (clHolder == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_holder;
      ImageView ivHolder = rootView.findViewById(id);
      if (ivHolder == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root that is not a ConstraintLayout.
      return new XyImIncludeEnvelopeRecordLayoutBinding((ConstraintLayout) rootView, clHead,
          clHolder, ivHead, ivHolder, tvAmount, tvDate, tvName, tvNum, viewDivider);
    }
    // getResourceName turns the numeric id into its "package:id/name" form so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
