/*
 * Holds ten views of the real-name layout, three buttons, four images and three texts, as final
 * public fields set once in the protected constructor. Every inflate overload ends in the
 * four-argument one, which has ViewDataBinding.inflateInternal inflate this layout and build the
 * binding. The bind overloads build it over a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component.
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

/** Holds the views of the xsz_me_activity_real_name layout; no variables. */
public abstract class XszMeActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnResetEmblemIv;

  @NonNull
  public final android.widget.Button btnResetFaceIv;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.ImageView ivFace;

  @NonNull
  public final android.widget.ImageView ivIdCardFace;

  @NonNull
  public final android.widget.ImageView ivIdCardNationalEmblem;

  @NonNull
  public final android.widget.ImageView ivNationalEmblem;

  @NonNull
  public final android.widget.TextView tvFace;

  @NonNull
  public final android.widget.TextView tvNationalEmblem;

  @NonNull
  public final android.widget.TextView tvRealName;

  /**
   * Fields are assigned from parameters by position, in alphabetical name order. Passing two views
   * of the same type swapped, such as ivFace and ivIdCardFace, still compiles and binds the wrong
   * view to each field.
   */
  protected XszMeActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnResetEmblemIv, android.widget.Button btnResetFaceIv, android.widget.Button btnSubmit, android.widget.ImageView ivFace, android.widget.ImageView ivIdCardFace, android.widget.ImageView ivIdCardNationalEmblem, android.widget.ImageView ivNationalEmblem, android.widget.TextView tvFace, android.widget.TextView tvNationalEmblem, android.widget.TextView tvRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetEmblemIv = btnResetEmblemIv;
    this.btnResetFaceIv = btnResetFaceIv;
    this.btnSubmit = btnSubmit;
    this.ivFace = ivFace;
    this.ivIdCardFace = ivIdCardFace;
    this.ivIdCardNationalEmblem = ivIdCardNationalEmblem;
    this.ivNationalEmblem = ivNationalEmblem;
    this.tvFace = tvFace;
    this.tvNationalEmblem = tvNationalEmblem;
    this.tvRealName = tvRealName;
  }

  @NonNull
  public static XszMeActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated root; with attachToRoot true, that root is also added
    // to root.
    return ViewDataBinding.<XszMeActivityRealNameBinding>inflateInternal(inflater, R.layout.xsz_me_activity_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false returns the layout root unattached, and its layout_
    // attributes are dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeActivityRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivityRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, which assumes view was inflated from the real-name layout.
    return (XszMeActivityRealNameBinding)bind(component, view, R.layout.xsz_me_activity_real_name);
  }
}
