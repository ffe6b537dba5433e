/*
 * Exposes the ten views of the xsz_main_home_fragment_home layout as final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.xsz_main_home_fragment_home, so the concrete object returned comes from the data
 * binding library's lookup for that layout id rather than from this abstract type. The overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent().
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

/** Binding of xsz_main_home_fragment_home: the views the code reads, no variables. */
public abstract class XszMainHomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView edtMergeSearch;

  @NonNull
  public final android.widget.FrameLayout flRobot;

  @NonNull
  public final android.widget.ImageView ivChannel;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivRobot;

  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutHome;

  @NonNull
  public final android.widget.TextView tvTodo;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPagerHome;

  @NonNull
  public final android.view.View viewTopBg;

  @NonNull
  public final android.view.View viewTopBg1;

  /**
   * Stores the views handed in by a subclass exactly in parameter order; it neither looks views up
   * nor checks them, so each field is only as right as the argument order the caller uses.
   */
  protected XszMainHomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView edtMergeSearch, android.widget.FrameLayout flRobot, android.widget.ImageView ivChannel, com.airbnb.lottie.LottieAnimationView ivRobot, android.view.View statusBar, com.google.android.material.tabs.TabLayout tabLayoutHome, android.widget.TextView tvTodo, androidx.viewpager2.widget.ViewPager2 viewPagerHome, android.view.View viewTopBg, android.view.View viewTopBg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMergeSearch = edtMergeSearch;
    this.flRobot = flRobot;
    this.ivChannel = ivChannel;
    this.ivRobot = ivRobot;
    this.statusBar = statusBar;
    this.tabLayoutHome = tabLayoutHome;
    this.tvTodo = tvTodo;
    this.viewPagerHome = viewPagerHome;
    this.viewTopBg = viewTopBg;
    this.viewTopBg1 = viewTopBg1;
  }

  /**
   * Delegates with the default component; with attachToRoot true the inflated tree is added to
   * root, with false root only supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static XszMainHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainHomeFragmentHomeBinding>inflateInternal(inflater, R.layout.xsz_main_home_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against any container until the view is added somewhere.
   */
  @NonNull
  public static XszMainHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszMainHomeFragmentHomeBinding>inflateInternal(inflater, R.layout.xsz_main_home_fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static XszMainHomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainHomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszMainHomeFragmentHomeBinding)bind(component, view, R.layout.xsz_main_home_fragment_home);
  }
}
