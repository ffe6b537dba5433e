/*
 * Wraps the xy_enterprise_indicator_item layout in typed fields for an ImageView and a TextView
 * under a LinearLayout root. Both inflate overloads produce the tree and pass it to bind, which
 * finds the two children and throws if either is absent.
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

public final class XyEnterpriseIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvName;

  private XyEnterpriseIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyEnterpriseIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyEnterpriseIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent; adding it is left
    // to the next step, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_enterprise_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyEnterpriseIndicatorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_right_arrow is checked before tv_name, so if both are missing the exception names
    // iv_right_arrow.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new XyEnterpriseIndicatorItemBinding((LinearLayout) rootView, ivRightArrow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
