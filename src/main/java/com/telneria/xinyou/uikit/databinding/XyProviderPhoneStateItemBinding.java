/*
 * Binds the xy_provider_phone_state_item layout, a LinearLayout root with two AppCompatTextView
 * children and one AppCompatImageView. Inflate creates the tree and hands it to bind. Bind finds
 * actoinRecall, phoneIconState and phoneIconStateText by ID in that order, then reuses the root as
 * phoneStateRoot. A missing child ends the build with an exception naming its ID.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyProviderPhoneStateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actoinRecall;

  @NonNull
  public final AppCompatImageView phoneIconState;

  @NonNull
  public final AppCompatTextView phoneIconStateText;

  /**
   * Always the same view as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout phoneStateRoot;

  private XyProviderPhoneStateItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actoinRecall, @NonNull AppCompatImageView phoneIconState,
      @NonNull AppCompatTextView phoneIconStateText, @NonNull LinearLayout phoneStateRoot) {
    this.rootView = rootView;
    this.actoinRecall = actoinRecall;
    this.phoneIconState = phoneIconState;
    this.phoneIconStateText = phoneIconStateText;
    this.phoneStateRoot = phoneStateRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyProviderPhoneStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyProviderPhoneStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_provider_phone_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyProviderPhoneStateItemBinding bind(@NonNull View rootView) {
    int id;
    // Exits early on the first null lookup, leaving id set to the ID that failed, which the
    // message after the block uses.
    missingId: {
      id = R.id.actoin_recall;
      AppCompatTextView actoinRecall = rootView.findViewById(id);
      if (actoinRecall == null) {
        break missingId;
      }

      id = R.id.phone_icon_state;
      AppCompatImageView phoneIconState = rootView.findViewById(id);
      if (phoneIconState == null) {
        break missingId;
      }

      id = R.id.phone_icon_state_text;
      AppCompatTextView phoneIconStateText = rootView.findViewById(id);
      if (phoneIconStateText == null) {
        break missingId;
      }

      // This cast and the one in the constructor call both require a LinearLayout root; any other
      // root type throws ClassCastException.
      LinearLayout phoneStateRoot = (LinearLayout) rootView;

      return new XyProviderPhoneStateItemBinding((LinearLayout) rootView, actoinRecall,
          phoneIconState, phoneIconStateText, phoneStateRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
