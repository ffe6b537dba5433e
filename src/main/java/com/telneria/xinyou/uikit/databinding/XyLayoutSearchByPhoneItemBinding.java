/*
 * Binds the search-by-phone item layout to typed view fields so callers skip repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind, which looks up all eight
 * required children by id and throws a NullPointerException naming the first one not found. Only
 * bind reaches the private constructor, so every public field of a returned binding is non-null.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

public final class XyLayoutSearchByPhoneItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed from View to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final SingleTextHeadPic singleHeadPic;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  private XyLayoutSearchByPhoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatar, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlUser, @NonNull SingleTextHeadPic singleHeadPic,
      @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.llSearch = llSearch;
    this.rlUser = rlUser;
    this.singleHeadPic = singleHeadPic;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSearchByPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSearchByPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached to it, so the parent can supply the
    // root's LayoutParams while the call still returns the inflated root instead of the parent.
    // Attaching is then done by hand.
    View root = inflater.inflate(R.layout.xy_layout_search_by_phone_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSearchByPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found. Later views are not checked.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.single_head_pic;
      SingleTextHeadPic singleHeadPic = rootView.findViewById(id);
      if (singleHeadPic == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root class fails here with
      // ClassCastException, not the missing-view message.
      return new XyLayoutSearchByPhoneItemBinding((LinearLayout) rootView, flAvatar, ivAvatar,
          llSearch, rlUser, singleHeadPic, tvJob, tvName, tvSearch);
    }
    // Example: if fl_avatar is found but iv_avatar is not, id holds R.id.iv_avatar, and
    // getResourceName turns it into the package:id/iv_avatar form appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
