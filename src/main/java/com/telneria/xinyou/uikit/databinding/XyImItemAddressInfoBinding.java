/*
 * Binds the address-info item layout, giving typed access to its check box, message and title
 * text, a plain view and the root container. inflate inflates the resource and hands the root to
 * bind, which looks up four children by id in order and throws on the first one absent.
 * linearLayout2 is not looked up but is the root itself, so it and getRoot always return the same
 * ConstraintLayout.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImItemAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as rootView; set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private XyImItemAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.linearLayout2 = linearLayout2;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.xy_im_item_address_info, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImItemAddressInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break jumps over the return to the throw, leaving id at the failed lookup; a layout with
    // checkBox and tv_message but no tv_title reports R.id.tv_title.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot break out and leaves id unchanged; a
      // non-ConstraintLayout root throws ClassCastException here, before tv_message is looked up.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new XyImItemAddressInfoBinding((ConstraintLayout) rootView, checkBox, linearLayout2,
          tvMessage, tvTitle, view);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
