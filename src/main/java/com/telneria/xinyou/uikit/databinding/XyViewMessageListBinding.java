/*
 * Wraps the xy_view_message_list layout, whose root view is itself the RecyclerView, so no child
 * lookup is needed. inflate builds the view, and bind casts it and stores the same object as both
 * the root and contentRyv.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyViewMessageListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView contentRyv;

  private XyViewMessageListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView contentRyv) {
    this.rootView = rootView;
    this.contentRyv = contentRyv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyViewMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyViewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_view_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyViewMessageListBinding bind(@NonNull View rootView) {
    // There are no lookups by id, so the only check is on the root itself, and any non-null view
    // goes on to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here. contentRyv and getRoot()
    // always refer to the same object.
    RecyclerView contentRyv = (RecyclerView) rootView;
    return new XyViewMessageListBinding(contentRyv, contentRyv);
  }
}
