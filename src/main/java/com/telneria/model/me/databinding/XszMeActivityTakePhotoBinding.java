/*
 * Gives typed access to four views of the xsz_me_activity_take_photo layout: two Buttons, an
 * ImageView and a SurfaceView. Callers get an instance either from an inflate overload, which
 * inflates the layout and builds its binding, or from a bind overload, which wraps a root view
 * already inflated from that layout. The concrete subclass sets the final fields once, in its
 * constructor.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Holds the views of the xsz_me_activity_take_photo layout; no variables. */
public abstract class XszMeActivityTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAgain;

  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.ImageView ivUpload;

  @NonNull
  public final android.view.SurfaceView surfaceView;

  /**
   * Only subclasses call this, with views already found in the inflated tree; _localFieldCount
   * sizes the observed-field listeners, and the implementation passes 0.
   */
  protected XszMeActivityTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAgain, android.widget.Button btnCancel, android.widget.ImageView ivUpload, android.view.SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgain = btnAgain;
    this.btnCancel = btnCancel;
    this.ivUpload = ivUpload;
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static XszMeActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMeActivityTakePhotoBinding>inflateInternal(inflater, R.layout.xsz_me_activity_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and gets no layout
    // params from a parent until the caller adds it to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an xsz_me_activity_take_photo inflation, because the default
   * component resolves the binding class from that layout.
   */
  public static XszMeActivityTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivityTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszMeActivityTakePhotoBinding)bind(component, view, R.layout.xsz_me_activity_take_photo);
  }
}
