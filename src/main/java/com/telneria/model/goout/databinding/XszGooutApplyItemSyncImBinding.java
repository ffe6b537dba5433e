/*
 * Exposes the single Switch of the sync-IM item layout as a final field, with inflate overloads
 * that build xsz_goout_apply_item_sync_im and bind overloads that wrap a view already inflated
 * from it.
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

/** Holds the views of the xsz_goout_apply_item_sync_im layout; no variables. */
public abstract class XszGooutApplyItemSyncImBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Switch switchGooutApplySyncIm;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
   */
  protected XszGooutApplyItemSyncImBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Switch switchGooutApplySyncIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchGooutApplySyncIm = switchGooutApplySyncIm;
  }

  @NonNull
  public static XszGooutApplyItemSyncImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutApplyItemSyncImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<XszGooutApplyItemSyncImBinding>inflateInternal(inflater, R.layout.xsz_goout_apply_item_sync_im, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutApplyItemSyncImBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller puts getRoot() in place itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutApplyItemSyncImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutApplyItemSyncImBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout.
    return (XszGooutApplyItemSyncImBinding)bind(component, view, R.layout.xsz_goout_apply_item_sync_im);
  }
}
