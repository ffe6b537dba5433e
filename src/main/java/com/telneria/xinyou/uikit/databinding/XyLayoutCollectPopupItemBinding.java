/*
 * Wraps xy_layout_collect_popup_item, a layout made of one TextView that is also its root, so
 * getRoot and tv return the same object. Both inflate methods end in bind, which looks up no ids
 * and only casts.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutCollectPopupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private XyLayoutCollectPopupItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCollectPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the TextView itself is returned and bound. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.xy_layout_collect_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectPopupItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here. A view that is not a TextView throws ClassCastException on this
    // cast.
    TextView tv = (TextView) rootView;

    return new XyLayoutCollectPopupItemBinding((TextView) rootView, tv);
  }
}
