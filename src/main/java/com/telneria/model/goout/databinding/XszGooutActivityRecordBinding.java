/*
 * Exposes two RecyclerViews and a SmartRefreshLayout from the record layout as final fields. The
 * inflate overloads build the tree from xsz_goout_activity_record, and the bind overloads wrap one
 * already inflated from it. Calls without a component pass DataBindingUtil's default one on.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Holds the views of the xsz_goout_activity_record layout; no variables. */
public abstract class XszGooutActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvGooutRecordContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvGooutRecordTab;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * Both lists share the RecyclerView type, so the subclass must pass content before tab; swapping
   * them compiles but binds each field to the other list.
   */
  protected XszGooutActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rclvGooutRecordContent, androidx.recyclerview.widget.RecyclerView rclvGooutRecordTab, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclvGooutRecordContent = rclvGooutRecordContent;
    this.rclvGooutRecordTab = rclvGooutRecordTab;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static XszGooutActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<XszGooutActivityRecordBinding>inflateInternal(inflater, R.layout.xsz_goout_activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller puts getRoot() on screen itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from xsz_goout_activity_record.
    return (XszGooutActivityRecordBinding)bind(component, view, R.layout.xsz_goout_activity_record);
  }
}
