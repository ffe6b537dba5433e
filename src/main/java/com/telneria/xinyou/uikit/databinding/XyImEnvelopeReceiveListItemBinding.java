/*
 * Binds the four children of the xy_im_envelope_receive_list_item layout, whose root is a
 * ConstraintLayout, to public final fields. The inflate overloads inflate that layout and hand its
 * root to bind. bind searches for tv_amount, tv_date, tv_name and view_divider in that order and
 * throws a NullPointerException naming the first one that is absent. A returned binding therefore
 * has every field set.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImEnvelopeReceiveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private XyImEnvelopeReceiveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImEnvelopeReceiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImEnvelopeReceiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself, not parent, reaches bind. parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.xy_im_envelope_receive_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImEnvelopeReceiveListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id set to the id just searched, and the lines
    // after the block report that id.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Kept as a plain View; only whether it exists matters.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new XyImEnvelopeReceiveListItemBinding((ConstraintLayout) rootView, tvAmount, tvDate,
          tvName, viewDivider);
    }
    // For example, if tv_date is missing, id still equals R.id.tv_date here, so its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
