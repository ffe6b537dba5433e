/*
 * Binds the xy_item_location layout, a CardView root with two AppCompatTextView children and one
 * AppCompatImageView child, to typed fields. The inflate overloads delegate to bind, which
 * resolves three child ids and reuses the root itself as locationBody.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * Not looked up by id: bind assigns the root itself, so locationBody and getRoot refer to the
   * same CardView.
   */
  @NonNull
  public final CardView locationBody;

  @NonNull
  public final AppCompatImageView locationMap;

  @NonNull
  public final AppCompatTextView title;

  private XyItemLocationBinding(@NonNull CardView rootView, @NonNull AppCompatTextView address,
      @NonNull CardView locationBody, @NonNull AppCompatImageView locationMap,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.locationBody = locationBody;
    this.locationMap = locationMap;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating against parent, so the binding wraps the layout root rather
    // than the parent. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.xy_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The address id is checked before the root is cast. If address is missing, the missing-view
      // exception is thrown even when the root is not a CardView.
      id = R.id.address;
      AppCompatTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after address was found but before
      // location_map and title are checked.
      CardView locationBody = (CardView) rootView;

      id = R.id.location_map;
      AppCompatImageView locationMap = rootView.findViewById(id);
      if (locationMap == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new XyItemLocationBinding((CardView) rootView, address, locationBody, locationMap,
          title);
    }
    // Only a break reaches this line, so id is always the first of the three children that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
