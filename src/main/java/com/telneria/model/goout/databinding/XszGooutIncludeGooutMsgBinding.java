/*
 * Gives typed access to five views of the xsz_goout_include_goout_msg layout: a ConstraintLayout,
 * an ImageView and three TextViews. An instance comes either from an inflate overload, which
 * creates the view tree, or from bind, which wraps a tree that already exists. Both routes pass
 * this layout's id to ViewDataBinding, and the implementing subclass supplies the views through
 * the protected constructor.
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

/** Holds the views of the xsz_goout_include_goout_msg layout; no variables. */
public abstract class XszGooutIncludeGooutMsgBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGooutDeailMsg;

  @NonNull
  public final android.widget.ImageView ivGooutMsgRightArrrow;

  @NonNull
  public final android.widget.TextView tvGoOutLocation;

  @NonNull
  public final android.widget.TextView tvGoOutRecordTime;

  @NonNull
  public final android.widget.TextView tvGooutSource;

  /**
   * Takes the five views in this fixed parameter order. The subclass has to cast its array slots
   * to match this order, not the order of the layout.
   */
  protected XszGooutIncludeGooutMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clGooutDeailMsg, android.widget.ImageView ivGooutMsgRightArrrow, android.widget.TextView tvGoOutLocation, android.widget.TextView tvGoOutRecordTime, android.widget.TextView tvGooutSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGooutDeailMsg = clGooutDeailMsg;
    this.ivGooutMsgRightArrrow = ivGooutMsgRightArrrow;
    this.tvGoOutLocation = tvGoOutLocation;
    this.tvGoOutRecordTime = tvGoOutRecordTime;
    this.tvGooutSource = tvGooutSource;
  }

  @NonNull
  public static XszGooutIncludeGooutMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload, which holds the only
    // inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeGooutMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.xsz_goout_include_goout_msg into root, or without a parent when root is
    // null, and returns the matching binding typed as this class.
    return ViewDataBinding.<XszGooutIncludeGooutMsgBinding>inflateInternal(inflater, R.layout.xsz_goout_include_goout_msg, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeGooutMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or attachment, the returned root view is free-standing until the caller
    // adds it somewhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeGooutMsgBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeGooutMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the view and this layout id, then narrows it to this class.
    return (XszGooutIncludeGooutMsgBinding)bind(component, view, R.layout.xsz_goout_include_goout_msg);
  }
}
