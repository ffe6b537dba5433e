/*
 * Declares the binding for the assistant's bottom bar and the static ways to get one. It exposes
 * six views: a test button, the care and entrance containers with their text views, and the bar's
 * own container. The inflate overloads all end in inflateInternal with the
 * xsz_assistant_view_main_bottom_bar layout, using the default binding component when none is
 * given; the one-argument form inflates with no parent and without attaching. bind wraps a view
 * already inflated from this layout.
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

/** Holds the views of the xsz_assistant_view_main_bottom_bar layout; no variables. */
public abstract class XszAssistantViewMainBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAssistantMainTest;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAssistantMainCare;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAssistantMainEntrance;

  /**
   * The bar's outermost container; the implementation passes the root view here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clViewBottomBar;

  @NonNull
  public final android.widget.TextView tvAssistantMainCare;

  @NonNull
  public final android.widget.TextView tvAssistantMainEntrance;

  /**
   * Each view is stored once. The fields are final, so a binding always points at the views of the
   * layout it was made from.
   */
  protected XszAssistantViewMainBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAssistantMainTest, androidx.constraintlayout.widget.ConstraintLayout clAssistantMainCare, androidx.constraintlayout.widget.ConstraintLayout clAssistantMainEntrance, androidx.constraintlayout.widget.ConstraintLayout clViewBottomBar, android.widget.TextView tvAssistantMainCare, android.widget.TextView tvAssistantMainEntrance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssistantMainTest = btnAssistantMainTest;
    this.clAssistantMainCare = clAssistantMainCare;
    this.clAssistantMainEntrance = clAssistantMainEntrance;
    this.clViewBottomBar = clViewBottomBar;
    this.tvAssistantMainCare = tvAssistantMainCare;
    this.tvAssistantMainEntrance = tvAssistantMainEntrance;
  }

  @NonNull
  public static XszAssistantViewMainBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszAssistantViewMainBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszAssistantViewMainBottomBarBinding>inflateInternal(inflater, R.layout.xsz_assistant_view_main_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static XszAssistantViewMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component, like the short inflate forms.
   */
  public static XszAssistantViewMainBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszAssistantViewMainBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszAssistantViewMainBottomBarBinding)bind(component, view, R.layout.xsz_assistant_view_main_bottom_bar);
  }
}
