/*
 * Binds one list-row layout, xy_im_loot_detail_list_item, to typed fields for a round head image,
 * four TextViews and a divider. Callers either inflate a new row through inflate, which then calls
 * bind, or pass an already inflated view straight to bind. bind checks the six child IDs in
 * declaration order. It throws a NullPointerException naming the first missing one, and otherwise
 * builds the binding around the ConstraintLayout root.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImLootDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the redpacket views package, so the view under R.id.iv_head must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBestLuck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so any view class under R.id.view_divider passes the type check; only
   * its presence is required.
   */
  @NonNull
  public final View viewDivider;

  private XyImLootDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvAmount, @NonNull TextView tvBestLuck,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAmount = tvAmount;
    this.tvBestLuck = tvBestLuck;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImLootDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static XyImLootDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the row root, while attach stays false so inflate
    // returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.xy_im_loot_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the row is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static XyImLootDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the throw below reports only the first
    // absent view. If tv_name and tv_time were both missing, only tv_name would be named.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_best_luck;
      TextView tvBestLuck = rootView.findViewById(id);
      if (tvBestLuck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the row root is another
      // layout type; this happens only after all six lookups succeed.
      return new XyImLootDetailListItemBinding((ConstraintLayout) rootView, ivHead, tvAmount,
          tvBestLuck, tvName, tvTime, viewDivider);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
