/*
 * Holds the views of the calculation-result layout as final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory
 * targets R.layout.xsz_assistant_activity_cacluation_result, and the concrete subclass fills the
 * fields from the mapped view array.
 */
package com.telneria.model.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.R;

public abstract class XszAssistantActivityCacluationResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAssistantCacluationResultContent;

  @NonNull
  public final TextView tvAssistantCacluationResultTitle;

  /**
   * _localFieldCount is the number of observable fields tracked, and the subclass passes 0. The
   * views are stored as given, so their order here must match the order in which the subclass
   * passes them.
   */
  protected XszAssistantActivityCacluationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, TextView textView, TextView textView1,
      TextView tvAssistantCacluationResultContent, TextView tvAssistantCacluationResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvAssistantCacluationResultContent = tvAssistantCacluationResultContent;
    this.tvAssistantCacluationResultTitle = tvAssistantCacluationResultTitle;
  }

  @NonNull
  public static XszAssistantActivityCacluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads use DataBindingUtil's default component; the deprecated ones accept
    // an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszAssistantActivityCacluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<XszAssistantActivityCacluationResultBinding>inflateInternal(inflater, R.layout.xsz_assistant_activity_cacluation_result, root, attachToRoot, component);
  }

  @NonNull
  public static XszAssistantActivityCacluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszAssistantActivityCacluationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root view has no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<XszAssistantActivityCacluationResultBinding>inflateInternal(inflater, R.layout.xsz_assistant_activity_cacluation_result, null, false, component);
  }

  public static XszAssistantActivityCacluationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszAssistantActivityCacluationResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through the binding mappers; the module mapper throws unless the view's tag is
    // "layout/xsz_assistant_activity_cacluation_result_0".
    return (XszAssistantActivityCacluationResultBinding)bind(component, view, R.layout.xsz_assistant_activity_cacluation_result);
  }
}
