/*
 * Exposes twelve parts of the xsz_goout_fragment_main layout as final fields. These include views
 * such as a calendar layout and calendar view, a date-filter list and an apply button, plus two
 * nested binding objects. The inflate overloads build the tree from that layout, and the bind
 * overloads wrap one already inflated from it. Calls without a component pass DataBindingUtil's
 * default one on.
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

/** Holds the views of the xsz_goout_fragment_main layout; no variables. */
public abstract class XszGooutFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnFragmentGooutApply;

  @NonNull
  public final com.haibin.calendarview.CalendarLayout calendarLayout;

  @NonNull
  public final com.haibin.calendarview.CalendarView calendarView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFragmentGooutMainDateCustom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conGooutApply;

  /**
   * A binding object, not a view; the views inside it are reached through this object.
   */
  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutIncludeMianMessageBinding groupHasData;

  /**
   * Also a nested binding, of a different type from groupHasData.
   */
  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutIncludeMainGroupNodataBinding groupHasNoData;

  @NonNull
  public final android.widget.ImageView ivApplyDownWhite;

  @NonNull
  public final android.widget.ImageView ivFragmentGooutMainFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rclvFragmentGooutMainDateFilter;

  @NonNull
  public final android.widget.TextView tvFragmentGooutMainDateCustom;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewCalendarDown;

  /**
   * Same-type parameters sit side by side: clFragmentGooutMainDateCustom with conGooutApply, and
   * the two ImageViews. The subclass must keep this order; a swap compiles but binds the wrong
   * views.
   */
  protected XszGooutFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnFragmentGooutApply, com.haibin.calendarview.CalendarLayout calendarLayout, com.haibin.calendarview.CalendarView calendarView, androidx.constraintlayout.widget.ConstraintLayout clFragmentGooutMainDateCustom, androidx.constraintlayout.widget.ConstraintLayout conGooutApply, com.telneria.model.goout.databinding.XszGooutIncludeMianMessageBinding groupHasData, com.telneria.model.goout.databinding.XszGooutIncludeMainGroupNodataBinding groupHasNoData, android.widget.ImageView ivApplyDownWhite, android.widget.ImageView ivFragmentGooutMainFilter, androidx.recyclerview.widget.RecyclerView rclvFragmentGooutMainDateFilter, android.widget.TextView tvFragmentGooutMainDateCustom, android.view.View viewCalendarDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFragmentGooutApply = btnFragmentGooutApply;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clFragmentGooutMainDateCustom = clFragmentGooutMainDateCustom;
    this.conGooutApply = conGooutApply;
    this.groupHasData = groupHasData;
    this.groupHasNoData = groupHasNoData;
    this.ivApplyDownWhite = ivApplyDownWhite;
    this.ivFragmentGooutMainFilter = ivFragmentGooutMainFilter;
    this.rclvFragmentGooutMainDateFilter = rclvFragmentGooutMainDateFilter;
    this.tvFragmentGooutMainDateCustom = tvFragmentGooutMainDateCustom;
    this.viewCalendarDown = viewCalendarDown;
  }

  @NonNull
  public static XszGooutFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding with both nested bindings already set.
    return ViewDataBinding.<XszGooutFragmentMainBinding>inflateInternal(inflater, R.layout.xsz_goout_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller puts getRoot() into a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from xsz_goout_fragment_main.
    return (XszGooutFragmentMainBinding)bind(component, view, R.layout.xsz_goout_fragment_main);
  }
}
