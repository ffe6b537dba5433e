/*
 * Wraps the xy_activity_chat_onpull_load_more_view layout, whose root FrameLayout is itself the
 * only bound view. bind does no child lookup: it rejects a null root and stores the same view as
 * both rootView and flEmptyView.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyActivityChatOnpullLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmptyView;

  private XyActivityChatOnpullLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmptyView) {
    this.rootView = rootView;
    this.flEmptyView = flEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityChatOnpullLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityChatOnpullLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.xy_activity_chat_onpull_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityChatOnpullLoadMoreViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flEmptyView and rootView refer to one object, so changes through either field affect the
    // same FrameLayout; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flEmptyView = (FrameLayout) rootView;

    return new XyActivityChatOnpullLoadMoreViewBinding((FrameLayout) rootView, flEmptyView);
  }
}
