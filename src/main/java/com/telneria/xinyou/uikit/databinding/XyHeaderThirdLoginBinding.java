/*
 * Wraps the xy_header_third_login layout and holds only its LinearLayoutCompat root. No child is
 * looked up by id, so bind can fail only on a null or wrongly typed root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyHeaderThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private XyHeaderThirdLoginBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyHeaderThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyHeaderThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root stays the layout's own root. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.xy_header_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyHeaderThirdLoginBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only case checked here, reported as
    // NullPointerException with message rootView. A root that is not a LinearLayoutCompat fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XyHeaderThirdLoginBinding((LinearLayoutCompat) rootView);
  }
}
