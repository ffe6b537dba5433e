/*
 * Declares the binding for the assistant's test bar and the static ways to get one. It exposes
 * three answer buttons (btnAssistantMainTestYes, btnAssistantMainTestFalse and
 * btnAssistantMainTestUnknow), the close text view tvAssitantMainTestClose and the bar's
 * container. The inflate overloads reach inflateInternal with the xsz_assistant_view_main_test_bar
 * layout, supplying the default binding component when the caller gives none. The one-argument
 * form inflates with no parent and without attaching, and bind wraps a view already inflated from
 * this layout.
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

/** Holds the views of the xsz_assistant_view_main_test_bar layout; no variables. */
public abstract class XszAssistantViewMainTestBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAssistantMainTestFalse;

  @NonNull
  public final android.widget.Button btnAssistantMainTestUnknow;

  @NonNull
  public final android.widget.Button btnAssistantMainTestYes;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clViewTestBar;

  @NonNull
  public final android.widget.TextView tvAssitantMainTestClose;

  /**
   * Stores the five views handed over by the implementation's constructor; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected XszAssistantViewMainTestBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAssistantMainTestFalse, android.widget.Button btnAssistantMainTestUnknow, android.widget.Button btnAssistantMainTestYes, androidx.constraintlayout.widget.ConstraintLayout clViewTestBar, android.widget.TextView tvAssitantMainTestClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssistantMainTestFalse = btnAssistantMainTestFalse;
    this.btnAssistantMainTestUnknow = btnAssistantMainTestUnknow;
    this.btnAssistantMainTestYes = btnAssistantMainTestYes;
    this.clViewTestBar = clViewTestBar;
    this.tvAssitantMainTestClose = tvAssitantMainTestClose;
  }

  @NonNull
  public static XszAssistantViewMainTestBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszAssistantViewMainTestBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the test bar layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<XszAssistantViewMainTestBarBinding>inflateInternal(inflater, R.layout.xsz_assistant_view_main_test_bar, root, attachToRoot, component);
  }

  @NonNull
  public static XszAssistantViewMainTestBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszAssistantViewMainTestBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszAssistantViewMainTestBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszAssistantViewMainTestBarBinding)bind(component, view, R.layout.xsz_assistant_view_main_test_bar);
  }
}
