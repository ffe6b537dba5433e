/*
 * Wraps an inflated transfer-result layout, a RelativeLayout root with nine child views found by
 * ID, so callers get typed references instead of repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind checks every ID in a fixed order and only then creates
 * the instance through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere, as long as its root is a RelativeLayout. All fields are final and set once,
 * so a binding keeps pointing at the same views for its whole life.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityTransferResultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llToAccount;

  @NonNull
  public final LinearLayout llTransferTime;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvToAccountTime;

  @NonNull
  public final TextView tvTransferTime;

  /**
   * Private, so every instance comes out of bind, which has already checked each argument against
   * null.
   */
  private XyActivityTransferResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llToAccount,
      @NonNull LinearLayout llTransferTime, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvHint, @NonNull TextView tvMoney, @NonNull TextView tvResultTitle,
      @NonNull TextView tvToAccountTime, @NonNull TextView tvTransferTime) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.llToAccount = llToAccount;
    this.llTransferTime = llTransferTime;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvResultTitle = tvResultTitle;
    this.tvToAccountTime = tvToAccountTime;
    this.tvTransferTime = tvTransferTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout attributes are not turned into LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent only
    // supplies the root's layout params, and the returned view is the layout root rather than the
    // parent. Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.xy_activity_transfer_result, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityTransferResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_to_account;
      LinearLayout llToAccount = rootView.findViewById(id);
      if (llToAccount == null) {
        break missingId;
      }

      id = R.id.ll_transfer_time;
      LinearLayout llTransferTime = rootView.findViewById(id);
      if (llTransferTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_account_time;
      TextView tvToAccountTime = rootView.findViewById(id);
      if (tvToAccountTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = rootView.findViewById(id);
      if (tvTransferTime == null) {
        break missingId;
      }

      return new XyActivityTransferResultBinding((RelativeLayout) rootView, llMoney, llToAccount,
          llTransferTime, titleBar, tvHint, tvMoney, tvResultTitle, tvToAccountTime,
          tvTransferTime);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null. For
    // example, if tv_hint is absent but the four earlier views exist, the message ends with a name
    // of the form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
