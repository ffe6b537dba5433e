/*
 * Exposes the main activity layout's single FrameLayout and static factories that inflate
 * R.layout.xsz_assistant_activity_main or attach to an existing view carrying its tag.
 */
package com.telneria.model.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.R;

public abstract class XszAssistantActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutMain;

  protected XszAssistantActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds whatever view the subclass supplies; in XszAssistantActivityMainBindingImpl that is
    // the root view.
    this.frameLayoutMain = frameLayoutMain;
  }

  @NonNull
  public static XszAssistantActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads pass DataBindingUtil's default component, while the deprecated ones
    // let a caller supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszAssistantActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszAssistantActivityMainBinding>inflateInternal(inflater, R.layout.xsz_assistant_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static XszAssistantActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszAssistantActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing is attached and the root gets no container layout
    // parameters.
    return ViewDataBinding.<XszAssistantActivityMainBinding>inflateInternal(inflater, R.layout.xsz_assistant_activity_main, null, false, component);
  }

  public static XszAssistantActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszAssistantActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The module mapper checks that the view's tag is "layout/xsz_assistant_activity_main_0" and
    // throws IllegalArgumentException otherwise.
    return (XszAssistantActivityMainBinding)bind(component, view, R.layout.xsz_assistant_activity_main);
  }
}
