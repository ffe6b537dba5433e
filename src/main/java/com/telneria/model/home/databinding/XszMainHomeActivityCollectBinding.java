/*
 * Holds final references to the views of the collect screen layout: a TabLayout, a ViewPager2, a
 * RelativeLayout and two TextViews. The static inflate and bind factories give the layout resource
 * to the data binding library, which builds the concrete binding and fills these fields through
 * the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telneria.model.home.R;
import com.google.android.material.tabs.TabLayout;

public abstract class XszMainHomeActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ViewPager2 viewPager;

  protected XszMainHomeActivityCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llEdit, TabLayout tabLayout, TextView tvDelete,
      TextView tvSelectAll, ViewPager2 viewPager) {
    // Each field is assigned once here and is final, so a view reference stays the same for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEdit = llEdit;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.viewPager = viewPager;
  }

  @NonNull
  public static XszMainHomeActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainHomeActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<XszMainHomeActivityCollectBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainHomeActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainHomeActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller adds
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<XszMainHomeActivityCollectBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_collect, null, false, component);
  }

  public static XszMainHomeActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszMainHomeActivityCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed on tells DataBindingUtil which binding to build, so view must be the
    // root inflated from this layout.
    return (XszMainHomeActivityCollectBinding)bind(component, view, R.layout.xsz_main_home_activity_collect);
  }
}
