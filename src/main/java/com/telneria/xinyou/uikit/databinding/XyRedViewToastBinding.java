/*
 * Binds the xy_red_view_toast layout, a LinearLayout root with one ImageView and one TextView:
 * inflate builds the tree and bind finds tost_image and tost_text by id, throwing with the missing
 * id's name.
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

public final class XyRedViewToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tostImage;

  @NonNull
  public final TextView tostText;

  private XyRedViewToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView tostImage,
      @NonNull TextView tostText) {
    this.rootView = rootView;
    this.tostImage = tostImage;
    this.tostText = tostText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyRedViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyRedViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xy_red_view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyRedViewToastBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // tost_image is checked first, so if both are absent the message names tost_image.
    missingId: {
      id = R.id.tost_image;
      ImageView tostImage = rootView.findViewById(id);
      if (tostImage == null) {
        break missingId;
      }

      id = R.id.tost_text;
      TextView tostText = rootView.findViewById(id);
      if (tostText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException, but only after both children
      // are found.
      return new XyRedViewToastBinding((LinearLayout) rootView, tostImage, tostText);
    }
    // getResourceName gives package:type/entry text, for example ending in id/tost_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
