/*
 * Declares the binding for the upcoming to-do screen, which exposes a single list view, together
 * with the static ways to obtain one. The inflate overloads all end in inflateInternal with the
 * xsz_assistant_fragment_main_upcoming layout, filling in the default binding component when none
 * is given. The one-argument form inflates with no parent and without attaching. bind wraps a view
 * already inflated from that layout.
 */
package com.telneria.model.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.R;

/** Holds the views of the xsz_assistant_fragment_main_upcoming layout; no variables. */
public abstract class XszAssistantFragmentMainUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvFragmentAssistantMainUpcomming;

  /**
   * Stores the list view handed over by the implementation's constructor; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected XszAssistantFragmentMainUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rclvFragmentAssistantMainUpcomming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclvFragmentAssistantMainUpcomming = rclvFragmentAssistantMainUpcomming;
  }

  @NonNull
  public static XszAssistantFragmentMainUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszAssistantFragmentMainUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszAssistantFragmentMainUpcomingBinding>inflateInternal(inflater, R.layout.xsz_assistant_fragment_main_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static XszAssistantFragmentMainUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component, like the short inflate forms.
   */
  public static XszAssistantFragmentMainUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszAssistantFragmentMainUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszAssistantFragmentMainUpcomingBinding)bind(component, view, R.layout.xsz_assistant_fragment_main_upcoming);
  }
}
