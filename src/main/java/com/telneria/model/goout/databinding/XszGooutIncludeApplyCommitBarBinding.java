/*
 * Gives typed access to the button and two text views of the xsz_goout_include_apply_commit_bar
 * layout. Callers get an instance in one of two ways: they inflate the layout through an inflate
 * overload, or they wrap a view that is already inflated with bind. Every inflate call ends in the
 * four-argument form, which hands the layout id to ViewDataBinding. The subclass that implements
 * the binding fills the final view fields through the protected constructor.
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

/** Holds the views of the xsz_goout_include_apply_commit_bar layout; no variables. */
public abstract class XszGooutIncludeApplyCommitBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApplyGoOutCommit;

  @NonNull
  public final android.widget.TextView tvSubsidiesRuleValue;

  @NonNull
  public final android.widget.TextView tvSubsidiesValue;

  /**
   * Subclasses pass in views they have already found in the inflated tree. Because the fields are
   * final, each one points at the same view for the whole life of the binding.
   */
  protected XszGooutIncludeApplyCommitBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnApplyGoOutCommit, android.widget.TextView tvSubsidiesRuleValue, android.widget.TextView tvSubsidiesValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyGoOutCommit = btnApplyGoOutCommit;
    this.tvSubsidiesRuleValue = tvSubsidiesRuleValue;
    this.tvSubsidiesValue = tvSubsidiesValue;
  }

  @NonNull
  public static XszGooutIncludeApplyCommitBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so all inflate paths share one
    // body.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyCommitBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and casts the binding it returns to this class. The
    // id and the class must therefore stay paired.
    return ViewDataBinding.<XszGooutIncludeApplyCommitBarBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_commit_bar, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeApplyCommitBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and attachToRoot set to false, so the root comes back
    // detached. The caller must add getRoot() to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeApplyCommitBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeApplyCommitBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id along with the view, so the binding that comes back is resolved for
    // this layout and then cast to this class.
    return (XszGooutIncludeApplyCommitBarBinding)bind(component, view, R.layout.xsz_goout_include_apply_commit_bar);
  }
}
