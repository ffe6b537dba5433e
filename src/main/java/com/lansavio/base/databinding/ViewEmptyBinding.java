/*
 * Typed binding for the view_empty layout, exposing its image, tips text, description text and
 * reload text as final fields. The subclass pulls these four views out of the mapped array and
 * passes them to the constructor. The static inflate and bind overloads delegate to
 * ViewDataBinding with R.layout.view_empty, supplying the default DataBindingComponent when the
 * caller gives none.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.base.R;

public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyReload;

  @NonNull
  public final TextView emptyTips;

  /**
   * The parameters run desc, image, reload, tips, which is why the subclass passes its slots out
   * of number order.
   */
  protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyDesc, ImageView emptyImage, TextView emptyReload, TextView emptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDesc = emptyDesc;
    this.emptyImage = emptyImage;
    this.emptyReload = emptyReload;
    this.emptyTips = emptyTips;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached, with no parent.
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, null, false, component);
  }

  public static ViewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from view_empty.
    return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
  }
}
