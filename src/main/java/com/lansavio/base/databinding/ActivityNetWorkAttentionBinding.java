/*
 * Typed binding for the activity_net_work_attention layout, which exposes no child views, only its
 * root. Every factory funnels into ViewDataBinding: the inflate overloads go through
 * inflateInternal and the bind overloads through ViewDataBinding.bind. Each is keyed by
 * R.layout.activity_net_work_attention, so the layout id, not the caller, decides which binding
 * implementation is built.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.base.R;

public abstract class ActivityNetWorkAttentionBinding extends ViewDataBinding {
  protected ActivityNetWorkAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNetWorkAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetWorkAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding implementation is created for the inflated
    // view.
    return ViewDataBinding.<ActivityNetWorkAttentionBinding>inflateInternal(inflater, R.layout.activity_net_work_attention, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetWorkAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetWorkAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller adds the
    // returned root itself.
    return ViewDataBinding.<ActivityNetWorkAttentionBinding>inflateInternal(inflater, R.layout.activity_net_work_attention, null, false, component);
  }

  public static ActivityNetWorkAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetWorkAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view came from this same layout.
    return (ActivityNetWorkAttentionBinding)bind(component, view, R.layout.activity_net_work_attention);
  }
}
