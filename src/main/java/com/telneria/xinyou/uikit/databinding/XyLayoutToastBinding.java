/*
 * Binds the toast layout, giving typed access to its image and text views under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the result to bind. bind looks up the
 * image first and then the text, and builds the holder only when both are found. If either is
 * absent, it throws a NullPointerException that carries the missing id's resource name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private XyLayoutToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call so that the binding is built the same way either way.
    // attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.xy_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutToastBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.image_view;
      // The generic findViewById also throws ClassCastException when a view with this id exists
      // but is not an ImageView.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new XyLayoutToastBinding((LinearLayout) rootView, imageView, textView);
    }
    // If both views are missing, only image_view is reported, because lookups stop at the first
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
