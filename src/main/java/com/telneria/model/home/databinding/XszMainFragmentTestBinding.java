/*
 * Declares the typed handle for the xsz_main_fragment_test layout: five Buttons, a LoopView, a
 * LottieAnimationView and a TextView. The Impl subclass sets all of them once through the
 * constructor. The inflate overloads create the tree from the layout id, either under a given
 * parent or standalone, and bind wraps a tree already inflated from it.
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

/** Binding of xsz_main_fragment_test: the views the code reads, no variables. */
public abstract class XszMainFragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAnalysis;

  @NonNull
  public final android.widget.Button btnNo;

  @NonNull
  public final android.widget.Button btnReset;

  @NonNull
  public final android.widget.Button btnUnknown;

  @NonNull
  public final android.widget.Button btnYes;

  @NonNull
  public final fule.com.mydatapicker.LoopView loopView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieArrow;

  @NonNull
  public final android.widget.TextView tvAnalysis;

  /**
   * The views arrive in the alphabetical order of the field names. The Impl maps each field to its
   * slot, for example btnAnalysis comes from slot 7.
   */
  protected XszMainFragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAnalysis, android.widget.Button btnNo, android.widget.Button btnReset, android.widget.Button btnUnknown, android.widget.Button btnYes, fule.com.mydatapicker.LoopView loopView, com.airbnb.lottie.LottieAnimationView lottieArrow, android.widget.TextView tvAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnalysis = btnAnalysis;
    this.btnNo = btnNo;
    this.btnReset = btnReset;
    this.btnUnknown = btnUnknown;
    this.btnYes = btnYes;
    this.loopView = loopView;
    this.lottieArrow = lottieArrow;
    this.tvAnalysis = tvAnalysis;
  }

  @NonNull
  public static XszMainFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been set through DataBindingUtil.
    // With attachToRoot true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged to the library, together with this layout
    // id.
    return ViewDataBinding.<XszMainFragmentTestBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a standalone tree: no parent and no attach, so parent layout params are not applied
    // to the root.
    return ViewDataBinding.<XszMainFragmentTestBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_test, null, false, component);
  }

  public static XszMainFragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainFragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from xsz_main_fragment_test and casts the library's
    // result to this type.
    return (XszMainFragmentTestBinding)bind(component, view, R.layout.xsz_main_fragment_test);
  }
}
