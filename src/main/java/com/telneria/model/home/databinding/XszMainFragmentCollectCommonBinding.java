/*
 * Typed access to xsz_main_fragment_collect_common, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. Both are exposed as final fields set in the constructor. Static inflate and bind
 * pass the layout id to ViewDataBinding, which builds the binding. Overloads without a component
 * use DataBindingUtil's default.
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

/** Binding of xsz_main_fragment_collect_common: the views the code reads, no variables. */
public abstract class XszMainFragmentCollectCommonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCollect;

  /**
   * This is the root view itself, so hiding or detaching it affects the whole layout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * Both views arrive already found: recyclerViewCollect from slot 1 and smartRefreshLayout from
   * slot 0 of the subclass's bindings array.
   */
  protected XszMainFragmentCollectCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewCollect, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCollect = recyclerViewCollect;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static XszMainFragmentCollectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the layout or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentCollectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainFragmentCollectCommonBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_collect_common, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainFragmentCollectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentCollectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszMainFragmentCollectCommonBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_collect_common, null, false, component);
  }

  public static XszMainFragmentCollectCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainFragmentCollectCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, so the cast holds only for the root of this layout.
    return (XszMainFragmentCollectCommonBinding)bind(component, view, R.layout.xsz_main_fragment_collect_common);
  }
}
