/*
 * Gives typed access to the views of the xy_activity_search_by_phone layout. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds each required child by id
 * and constructs the binding only after every lookup has succeeded, so no public field of a built
 * instance is null. The first missing child ends in a NullPointerException that names its id.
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

public final class XyActivitySearchByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivitySearchByPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XyImShareSearchButtonBinding includeSearch, @NonNull RecyclerView rvContact,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rvContact = rvContact;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivitySearchByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivitySearchByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false because inflating with true would return parent rather
    // than the layout root, which bind needs; parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.xy_activity_search_by_phone, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivitySearchByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding here, before rv_contact and title_bar are
      // looked up.
      XyImShareSearchButtonBinding binding_includeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.rv_contact;
      RecyclerView rvContact = rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new XyActivitySearchByPhoneBinding((LinearLayoutCompat) rootView, binding_includeSearch,
          rvContact, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
