/*
 * View binding for the add-friend screen: a LinearLayoutCompat root, a title bar and two included
 * item layouts, each wrapped in its own nested binding. inflate creates the tree and calls bind.
 * bind finds each child, wraps the two included roots with XyLayoutAddFriendItemBinding.bind, and
 * throws for the first ID it does not find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding for an included layout, not a bare view; the same binding class serves both
   * items, which are told apart only by their include IDs.
   */
  @NonNull
  public final XyLayoutAddFriendItemBinding addByPhone;

  @NonNull
  public final XyLayoutAddFriendItemBinding searchByPhone;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivityAddFriendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XyLayoutAddFriendItemBinding addByPhone,
      @NonNull XyLayoutAddFriendItemBinding searchByPhone, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.addByPhone = addByPhone;
    this.searchByPhone = searchByPhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional parent only supplies layout params, and attachment
    // happens in the next step if requested.
    View root = inflater.inflate(R.layout.xy_activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_by_phone;
      // The view is found as a plain View because it is the root of an included layout, which is
      // then handed to that layout's binding class.
      View addByPhone = rootView.findViewById(id);
      if (addByPhone == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so the included item is bound even if
      // a later view turns out to be missing.
      XyLayoutAddFriendItemBinding binding_addByPhone = XyLayoutAddFriendItemBinding.bind(addByPhone);

      id = R.id.search_by_phone;
      View searchByPhone = rootView.findViewById(id);
      if (searchByPhone == null) {
        break missingId;
      }
      XyLayoutAddFriendItemBinding binding_searchByPhone = XyLayoutAddFriendItemBinding.bind(searchByPhone);

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new XyActivityAddFriendBinding((LinearLayoutCompat) rootView, binding_addByPhone,
          binding_searchByPhone, titleBar);
    }
    // Reached only through a break, with id holding the missing view's ID, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
