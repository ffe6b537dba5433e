/*
 * Binds the five children of the xy_im_envelope_sent_list_item layout, whose root is a
 * ConstraintLayout, to public final fields. Callers go through an inflate overload or call bind on
 * an existing root. bind looks up tv_amount, tv_date, tv_name, tv_status and view_divider in that
 * order and creates the object only if all five exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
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

public final class XyImEnvelopeSentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewDivider;

  private XyImEnvelopeSentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImEnvelopeSentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params; the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImEnvelopeSentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root, which bind
    // expects. With attachToParent true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.xy_im_envelope_sent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImEnvelopeSentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id equal to the id whose lookup just failed, and the error
    // path uses it.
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

      // tv_status is the one child this binding has beyond the four in the receive-list binding. A
      // layout without it fails here.
      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Kept untyped as a View, so only its presence is required.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached when all five children were found. The root cast needs a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new XyImEnvelopeSentListItemBinding((ConstraintLayout) rootView, tvAmount, tvDate,
          tvName, tvStatus, viewDivider);
    }
    // Resolves the failed integer id to its resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
