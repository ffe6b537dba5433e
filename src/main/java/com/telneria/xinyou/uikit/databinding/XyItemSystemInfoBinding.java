/*
 * Binds the xy_item_system_info layout, a LinearLayoutCompat root with a QMUISpanTouchFixTextView
 * and an AppCompatTextView, to typed fields. Both inflate overloads finish in bind, which looks up
 * the two ids and builds the instance.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class XyItemSystemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUISpanTouchFixTextView systemText;

  @NonNull
  public final AppCompatTextView time;

  private XyItemSystemInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUISpanTouchFixTextView systemText, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.systemText = systemText;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams and the view stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced false yields the layout root with parent-based
    // LayoutParams. The attach then happens by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemSystemInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // system_text is checked before time, so when both are absent the message names system_text.
      id = R.id.system_text;
      QMUISpanTouchFixTextView systemText = rootView.findViewById(id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new XyItemSystemInfoBinding((LinearLayoutCompat) rootView, systemText, time);
    }
    // Only a break reaches this line, so id is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
