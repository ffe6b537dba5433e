/*
 * Gives access to the main fragment's views, including the bindings of its two included bars, and
 * provides static factories that inflate R.layout.xsz_assistant_fragment_main or attach to an
 * existing view. The constructor links both included bindings to this one, so their rebind
 * requests are routed through it.
 */
package com.telneria.model.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.assistant.R;

public abstract class XszAssistantFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAssistantMainBottomBar;

  /**
   * Binding of the included bottom bar, not a plain view.
   */
  @NonNull
  public final XszAssistantViewMainBottomBarBinding includeViewBottomBar;

  @NonNull
  public final XszAssistantViewMainTestBarBinding includeViewTestBar;

  @NonNull
  public final RecyclerView rclvAssistantMainContent;

  @NonNull
  public final RecyclerView rvlvAssistantMainHelpCenter;

  protected XszAssistantFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAssistantMainBottomBar,
      XszAssistantViewMainBottomBarBinding includeViewBottomBar,
      XszAssistantViewMainTestBarBinding includeViewTestBar, RecyclerView rclvAssistantMainContent,
      RecyclerView rvlvAssistantMainHelpCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAssistantMainBottomBar = clAssistantMainBottomBar;
    this.includeViewBottomBar = includeViewBottomBar;
    // Registers the included binding as contained in this one, so its rebind requests go to this
    // binding. This is done for both includes, right after each field is assigned.
    setContainedBinding(this.includeViewBottomBar);
    this.includeViewTestBar = includeViewTestBar;
    setContainedBinding(this.includeViewTestBar);
    this.rclvAssistantMainContent = rclvAssistantMainContent;
    this.rvlvAssistantMainHelpCenter = rvlvAssistantMainHelpCenter;
  }

  @NonNull
  public static XszAssistantFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszAssistantFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<XszAssistantFragmentMainBinding>inflateInternal(inflater, R.layout.xsz_assistant_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static XszAssistantFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszAssistantFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<XszAssistantFragmentMainBinding>inflateInternal(inflater, R.layout.xsz_assistant_fragment_main, null, false, component);
  }

  public static XszAssistantFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszAssistantFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding, which the module mapper does
    // only when the view's tag is "layout/xsz_assistant_fragment_main_0".
    return (XszAssistantFragmentMainBinding)bind(component, view, R.layout.xsz_assistant_fragment_main);
  }
}
