/*
 * Declares the typed handle for the xsz_main_fragment_recommend layout: a custom refresh header, a
 * RecyclerView and the SmartRefreshLayout around them. Each static inflate overload ends in
 * inflateInternal with this layout id, and bind wraps a view tree already inflated from it. The
 * fields are filled once by the constructor, which the Impl subclass calls with the views it has
 * located.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_fragment_recommend: the views the code reads, no variables. */
public abstract class XszMainFragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRecommoned;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutHome;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the Impl passes 0.
   * The views arrive already cast to their field types.
   */
  protected XszMainFragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader header, androidx.recyclerview.widget.RecyclerView recyclerViewRecommoned, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerViewRecommoned = recyclerViewRecommoned;
    this.smartRefreshLayoutHome = smartRefreshLayoutHome;
  }

  @NonNull
  public static XszMainFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainFragmentRecommendBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so layout params from a parent are not applied
    // to the root.
    return ViewDataBinding.<XszMainFragmentRecommendBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_recommend, null, false, component);
  }

  public static XszMainFragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainFragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from xsz_main_fragment_recommend, and the
    // library's result is cast to this type.
    return (XszMainFragmentRecommendBinding)bind(component, view, R.layout.xsz_main_fragment_recommend);
  }
}
