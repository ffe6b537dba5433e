/*
 * Wraps the share screen layout, whose root is a ConstraintLayout, in typed references: a bottom
 * bar, a search button and a title bar, each held as its own nested binding, plus a RecyclerView
 * list. Callers either inflate the layout, which passes its root on to bind, or hand an already
 * inflated view straight to bind. bind finds each child by ID in a fixed order and throws on the
 * first one it cannot find, so every public field is non-null once an instance exists.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyImActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XyImShareSelectedShowBarBinding bottomBar;

  @NonNull
  public final XyImShareSearchButtonBinding includeSearch;

  @NonNull
  public final XyImShareTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rvList;

  private XyImActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull XyImShareSelectedShowBarBinding bottomBar,
      @NonNull XyImShareSearchButtonBinding includeSearch,
      @NonNull XyImShareTitleBarBinding includeTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyImActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyImActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the returned
    // view is the layout root rather than the parent; parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.xy_im_activity_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyImActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; if include_title is absent, bottom_bar and include_search are bound first and
    // the exception names include_title.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's own bind, and any exception it throws
      // propagates out of this bind.
      XyImShareSelectedShowBarBinding bindingBottomBar = XyImShareSelectedShowBarBinding.bind(bottomBar);

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      XyImShareSearchButtonBinding bindingIncludeSearch = XyImShareSearchButtonBinding.bind(includeSearch);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      XyImShareTitleBarBinding bindingIncludeTitle = XyImShareTitleBarBinding.bind(includeTitle);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new XyImActivityShareBinding((ConstraintLayout) rootView, bindingBottomBar,
          bindingIncludeSearch, bindingIncludeTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
