/*
 * Typed binding for view_picker_photo_dialog_fuli, exposing four text views for album, camera,
 * file and cancel. The subclass takes them from the mapped view array and passes them to the
 * protected constructor. Every static inflate or bind overload ends in ViewDataBinding with
 * R.layout.view_picker_photo_dialog_fuli, and the shorter forms fill in the default
 * DataBindingComponent.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.base.R;

public abstract class ViewPickerPhotoDialogFuliBinding extends ViewDataBinding {
  @NonNull
  public final TextView photoAlbum;

  @NonNull
  public final TextView photoCamera;

  @NonNull
  public final TextView photoCancel;

  @NonNull
  public final TextView photoFile;

  /**
   * The parameters run album, camera, cancel, file, so the subclass supplies its slots in that
   * order rather than by slot number.
   */
  protected ViewPickerPhotoDialogFuliBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView photoAlbum, TextView photoCamera, TextView photoCancel, TextView photoFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoAlbum = photoAlbum;
    this.photoCamera = photoCamera;
    this.photoCancel = photoCancel;
    this.photoFile = photoFile;
  }

  @NonNull
  public static ViewPickerPhotoDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPickerPhotoDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPickerPhotoDialogFuliBinding>inflateInternal(inflater, R.layout.view_picker_photo_dialog_fuli, root, attachToRoot, component);
  }

  /**
   * For a root built with no parent view.
   */
  @NonNull
  public static ViewPickerPhotoDialogFuliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPickerPhotoDialogFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller places the returned root.
    return ViewDataBinding.<ViewPickerPhotoDialogFuliBinding>inflateInternal(inflater, R.layout.view_picker_photo_dialog_fuli, null, false, component);
  }

  public static ViewPickerPhotoDialogFuliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPickerPhotoDialogFuliBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewPickerPhotoDialogFuliBinding)bind(component, view, R.layout.view_picker_photo_dialog_fuli);
  }
}
