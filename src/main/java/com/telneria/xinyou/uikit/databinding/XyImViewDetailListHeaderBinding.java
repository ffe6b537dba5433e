/*
 * Binds the views of the xy_im_view_detail_list_header layout, rooted in a LinearLayout, to seven
 * final fields: a CircleImageView, a RelativeLayout, four TextViews and a divider View. Callers
 * either inflate through one of the two inflate overloads, which both end in bind, or call bind on
 * a view they already hold. bind walks the seven ids in order and returns only once every one
 * resolves; otherwise it throws NullPointerException naming the id that failed.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public final class XyImViewDetailListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivFromWho;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFromWho;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewDivider;

  private XyImViewDetailListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivFromWho, @NonNull RelativeLayout rlAmount, @NonNull TextView tvDes,
      @NonNull TextView tvFromWho, @NonNull TextView tvLabel, @NonNull TextView tvTotalAmount,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivFromWho = ivFromWho;
    this.rlAmount = rlAmount;
    this.tvDes = tvDes;
    this.tvFromWho = tvFromWho;
    this.tvLabel = tvLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImViewDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root gets no layout params
    // from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImViewDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_view_detail_list_header, parent, false);
    // With a null parent this branch must not run, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImViewDetailListHeaderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are absent, only the first one in this
    // sequence, starting at iv_from_who, is reported.
    missingId: {
      id = R.id.iv_from_who;
      CircleImageView ivFromWho = rootView.findViewById(id);
      if (ivFromWho == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = rootView.findViewById(id);
      if (rlAmount == null) {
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

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new XyImViewDetailListHeaderBinding((LinearLayout) rootView, ivFromWho, rlAmount,
          tvDes, tvFromWho, tvLabel, tvTotalAmount, viewDivider);
    }
    // This point is reached only by a break, so id holds the lookup that returned null. For
    // example, a layout lacking tv_des but holding iv_from_who and rl_amount reports tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
