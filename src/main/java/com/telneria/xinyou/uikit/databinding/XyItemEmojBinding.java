/*
 * Binds the emoji item layout, whose root is a single image view, so the root itself serves as the
 * only exposed view and no child lookups occur.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemEmojBinding implements ViewBinding {
  private final AppCompatImageView rootView;

  /**
   * The same object as rootView, not a child.
   */
  public final AppCompatImageView emojItem;

  private XyItemEmojBinding(AppCompatImageView rootView, AppCompatImageView emojItem) {
    this.rootView = rootView;
    this.emojItem = emojItem;
  }

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  public static XyItemEmojBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XyItemEmojBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_item_emoj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemEmojBinding bind(View rootView) {
    // Checked explicitly because no findViewById call would otherwise catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    AppCompatImageView emojItem = (AppCompatImageView) rootView;

    return new XyItemEmojBinding((AppCompatImageView) rootView, emojItem);
  }
}
