/*
 * Holds the eleven keys of the view_number_keyboard layout as final TextViews, the digits key0 to
 * key9 and keyDelete, along with the static helpers that produce them. inflate funnels into
 * ViewDataBinding.inflateInternal and bind into ViewDataBinding.bind, both with
 * R.layout.view_number_keyboard. These calls yield ViewNumberKeyboardBindingImpl.
 */
package com.lansavio.library.red.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lansavio.library.red.R;

public abstract class ViewNumberKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyDelete;

  /**
   * The subclass passes the keys in order key0 to key9, then keyDelete, whatever their slot
   * numbers.
   */
  protected ViewNumberKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView keyDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDelete = keyDelete;
  }

  /**
   * attachToRoot true adds the keyboard tree to root; either way root supplies layout params.
   */
  @NonNull
  public static ViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same, with the binding component given explicitly.
   */
  @Deprecated
  @NonNull
  public static ViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNumberKeyboardBinding>inflateInternal(inflater, R.layout.view_number_keyboard, root, attachToRoot, component);
  }

  /**
   * Detached inflation with the default component.
   */
  @NonNull
  public static ViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNumberKeyboardBinding>inflateInternal(inflater, R.layout.view_number_keyboard, null, false, component);
  }

  /**
   * Accepts only a root tagged "layout/view_number_keyboard_0"; any other tag makes
   * DataBinderMapperImpl throw.
   */
  public static ViewNumberKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNumberKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns ViewNumberKeyboardBindingImpl for this layout id, so the downcast holds.
    return (ViewNumberKeyboardBinding)bind(component, view, R.layout.view_number_keyboard);
  }
}
