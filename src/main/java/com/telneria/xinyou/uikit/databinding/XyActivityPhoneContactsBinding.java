/*
 * Binds the phone contacts layout, whose root is a LinearLayoutCompat, to a search-button include,
 * a RecyclerView of groups and a title bar. Both inflate overloads end in bind, which looks the
 * three views up in order and builds the binding only when all are present, otherwise throwing
 * with the resource name of the first missing id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityPhoneContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvGroupName;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivityPhoneContactsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XyImShareSearchButtonBinding includeSearch, @NonNull RecyclerView rvGroupName,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rvGroupName = rvGroupName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout params, and attaching is
    // done by addView when the flag is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_activity_phone_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityPhoneContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // If include_search is absent, the break leaves id at R.id.include_search, and that name is
      // reported even when the list or the title bar is also missing.
      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The found include root is wrapped in its own binding, which is what the includeSearch
      // field keeps.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_group_name;
      RecyclerView rvGroupName = (RecyclerView) rootView.findViewById(id);
      if (rvGroupName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails this cast with ClassCastException
      // after all three lookups succeeded.
      return new XyActivityPhoneContactsBinding((LinearLayoutCompat) rootView,
          binding_includeSearch, rvGroupName, titleBar);
    }
    // Reached only by a break, so id is the failed lookup, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
