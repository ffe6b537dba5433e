/*
 * View binding for the add-friend detail screen, holding a LinearLayout root, a verification
 * EditText and a title bar. inflate builds the tree and calls bind. bind finds both children by ID
 * and throws, naming the first one it cannot find, so both fields are non-null in any instance.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivityAddFriendDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyActivityAddFriendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVerify, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.etVerify = etVerify;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityAddFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityAddFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; when attachToParent is true, parent must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.xy_activity_add_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityAddFriendDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The edit field is looked up first, so if both views are missing the exception names
    // et_verify.
    missingId: {
      id = R.id.et_verify;
      EditText etVerify = rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's root element must be that type or a
      // subclass of it.
      return new XyActivityAddFriendDetailBinding((LinearLayout) rootView, etVerify, titleBar);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
