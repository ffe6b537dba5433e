/*
 * Wraps the xy_item_video_meeting layout, whose root is a CardView, and keeps typed references to
 * a divider View and three AppCompatTextViews found by id. inflate creates the view tree and hands
 * its root to bind, the only path to the private constructor. A returned binding therefore always
 * holds all four children. If one is absent, bind throws and names the first absent id rather than
 * returning a partial binding.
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

public final class XyItemVideoMeetingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView linkDesc;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private XyItemVideoMeetingBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull View divider, @NonNull AppCompatTextView linkDesc,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.linkDesc = linkDesc;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XyItemVideoMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyItemVideoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_item_video_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyItemVideoMeetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardView is the root itself, so it needs no null check. The cast runs before any lookup,
      // so a non-CardView root fails with ClassCastException before any absent-view error can be
      // raised.
      CardView cardView = (CardView) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_desc;
      AppCompatTextView linkDesc = rootView.findViewById(id);
      if (linkDesc == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and cardView end up as the same object.
      return new XyItemVideoMeetingBinding((CardView) rootView, cardView, divider, linkDesc, subTitle,
          title);
    }
    // Checks run in the order divider, link_desc, sub_title, title, so only the first absent one
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
