/*
 * Binds the two children of the xy_vh_func_item_layout layout, item_desc and item_image, under a
 * LinearLayoutCompat root. inflate creates the tree and delegates to bind. bind resolves each id
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyVhFuncItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemDesc;

  @NonNull
  public final AppCompatImageView itemImage;

  private XyVhFuncItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemDesc, @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyVhFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyVhFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_vh_func_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyVhFuncItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if item_image is absent, item_desc is found, id becomes R.id.item_image, the null
    // check breaks, and the message names item_image.
    missingId: {
      id = R.id.item_desc;
      AppCompatTextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another class throws ClassCastException
      // only once both children were found.
      return new XyVhFuncItemLayoutBinding((LinearLayoutCompat) rootView, itemDesc, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
