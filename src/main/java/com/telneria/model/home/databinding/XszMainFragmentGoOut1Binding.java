/*
 * Holds typed references to the views of the xsz_main_fragment_go_out1 layout: a
 * SmartRefreshLayout root with a header and footer, a calendar icon, an apply-record row, a
 * RecyclerView and three included sub-layout bindings. Callers get an instance through inflate or
 * bind, which pass the layout id to ViewDataBinding. A concrete subclass then hands the mapped
 * views to the protected constructor, which fills the public fields.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszMainFragmentGoOut1Binding extends ViewDataBinding {
  @NonNull
  public final XszClassicsFooter footer;

  /**
   * This field is a nested binding for an included layout, not a view; the constructor registers
   * it so that this object drives its rebinding.
   */
  @NonNull
  public final XszMainItemHomeGoOutCurrentMonthGooutBinding goOutCurrentMonthGoout;

  @NonNull
  public final XszMainItemHomeGoOutCurrentMonthSubsidiesBinding goOutCurrentMonthSubsidies;

  @NonNull
  public final XszMainItemHomeClassQuotaTimeSelectBinding goOutTimeSelect;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final RecyclerView recyclerViewGoOut;

  @NonNull
  public final RelativeLayout rlApplyRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected XszMainFragmentGoOut1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      XszClassicsFooter footer, XszMainItemHomeGoOutCurrentMonthGooutBinding goOutCurrentMonthGoout,
      XszMainItemHomeGoOutCurrentMonthSubsidiesBinding goOutCurrentMonthSubsidies,
      XszMainItemHomeClassQuotaTimeSelectBinding goOutTimeSelect, XszClassicsHeader header,
      ImageView ivCalendar, RecyclerView recyclerViewGoOut, RelativeLayout rlApplyRecord,
      SmartRefreshLayout smartRefreshLayout) {
    // _localFieldCount is the number of observable slots the subclass tracks; the shown subclass
    // passes 3, one for each include.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.goOutCurrentMonthGoout = goOutCurrentMonthGoout;
    // This marks the included binding as contained, so its rebinds are handled through this parent
    // rather than on their own schedule. The same step follows each of the other two includes, and
    // plain view fields need no such step.
    setContainedBinding(this.goOutCurrentMonthGoout);
    this.goOutCurrentMonthSubsidies = goOutCurrentMonthSubsidies;
    setContainedBinding(this.goOutCurrentMonthSubsidies);
    this.goOutTimeSelect = goOutTimeSelect;
    setContainedBinding(this.goOutTimeSelect);
    this.header = header;
    this.ivCalendar = ivCalendar;
    this.recyclerViewGoOut = recyclerViewGoOut;
    this.rlApplyRecord = rlApplyRecord;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static XszMainFragmentGoOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns the component that was set for the whole app, or
    // null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentGoOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and returns the binding for
    // its root. When attachToParent is true, the root is added to parent, and parent supplies its
    // layout params.
    return ViewDataBinding.<XszMainFragmentGoOut1Binding>inflateInternal(inflater, R.layout.xsz_main_fragment_go_out1, parent, attachToParent, component);
  }

  @NonNull
  public static XszMainFragmentGoOut1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentGoOut1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the root stays detached and gets no
    // layout params from a container until the caller adds it somewhere.
    return ViewDataBinding.<XszMainFragmentGoOut1Binding>inflateInternal(inflater, R.layout.xsz_main_fragment_go_out1, null, false, component);
  }

  public static XszMainFragmentGoOut1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static XszMainFragmentGoOut1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds a view that was already inflated; the cast assumes the view is the root of
    // xsz_main_fragment_go_out1.
    return (XszMainFragmentGoOut1Binding)bind(component, view, R.layout.xsz_main_fragment_go_out1);
  }
}
