/*
 * Binds the xy_item_mall layout, a CardView root with two AppCompatTextView children, to typed
 * fields. Both inflate overloads converge on bind's id lookup.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemMallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView mallContent;

  @NonNull
  public final AppCompatTextView mallTitle;

  /**
   * Reached only from bind after both lookups succeed, so no field is ever null.
   */
  private XyItemMallBinding(@NonNull CardView rootView, @NonNull AppCompatTextView mallContent,
      @NonNull AppCompatTextView mallTitle) {
    this.rootView = rootView;
    this.mallContent = mallContent;
    this.mallTitle = mallTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams and then attaches by hand, so the returned binding wraps
    // the layout root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemMallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // mall_content is checked before mall_title, so when both are absent the message names
      // mall_content.
      id = R.id.mall_content;
      AppCompatTextView mallContent = rootView.findViewById(id);
      if (mallContent == null) {
        break missingId;
      }

      id = R.id.mall_title;
      AppCompatTextView mallTitle = rootView.findViewById(id);
      if (mallTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-CardView root with both ids
      // present throws ClassCastException here.
      return new XyItemMallBinding((CardView) rootView, mallContent, mallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
