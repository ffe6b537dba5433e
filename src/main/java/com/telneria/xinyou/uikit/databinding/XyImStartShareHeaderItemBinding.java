/*
 * Binds the views of the xy_im_start_share_header_item layout: a root LinearLayout with two
 * LinearLayout children and a plain View divider, held in final fields. The inflate overloads
 * inflate the layout, attach it to the parent only on request, then defer to bind. bind finds each
 * child by id and throws NullPointerException naming the first id it cannot find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImStartShareHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final View viewDivider;

  private XyImStartShareHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llGroup, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llFriend = llFriend;
    this.llGroup = llGroup;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImStartShareHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImStartShareHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_im_start_share_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImStartShareHeaderItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_friend;
      // findViewById searches the root and all its descendants, so these ids need not be direct
      // children of the root.
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider is typed as plain View, so a widget of any class with this id satisfies the
      // lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new XyImStartShareHeaderItemBinding((LinearLayout) rootView, llFriend, llGroup,
          viewDivider);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
