/*
 * Wraps the poly payment layout, exposing only its LinearLayout root, so bind does no child
 * lookups and cannot fail on a missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyActivityPolyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XyActivityPolyPaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityPolyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityPolyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_activity_poly_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityPolyPaymentBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on a null root, the null check here is what turns a null
    // argument into a NullPointerException with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check of the tree's shape: a root that is not a LinearLayout throws
    // ClassCastException.
    return new XyActivityPolyPaymentBinding((LinearLayout) rootView);
  }
}
