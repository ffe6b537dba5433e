/*
 * Binds the used-contact search layout, rooted at a LinearLayout, to nine typed child views,
 * including a RoundedImageView avatar and a SingleTextHeadPic text avatar. inflate builds the tree
 * and passes it to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id not found. bind is the only caller of the private
 * constructor, so every field of a returned binding is non-null.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutSearchUsedContactBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout rather than View, so callers skip the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView unreadMsgNumber;

  private XyLayoutSearchUsedContactBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull SingleTextHeadPic avatarText,
      @NonNull AppCompatTextView header, @NonNull ImageView ivCall, @NonNull ImageView ivUserInfo,
      @NonNull LinearLayout llOperator, @NonNull TextView name,
      @NonNull LinearLayout nameContainer, @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarText = avatarText;
    this.header = header;
    this.ivCall = ivCall;
    this.ivUserInfo = ivUserInfo;
    this.llOperator = llOperator;
    this.name = name;
    this.nameContainer = nameContainer;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSearchUsedContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSearchUsedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent derive the root's LayoutParams
    // while the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.xy_layout_search_used_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSearchUsedContactBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves it holding the first missing id,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.avatar;
      // findViewById's result is cast on assignment, so a view under this id that is not a
      // RoundedImageView throws ClassCastException instead of reaching the missing-id message.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = rootView.findViewById(id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      return new XyLayoutSearchUsedContactBinding((LinearLayout) rootView, avatar, avatarText,
          header, ivCall, ivUserInfo, llOperator, name, nameContainer, unreadMsgNumber);
    }
    // Example: if the first eight children are found but unread_msg_number is absent, the message
    // ends with the package:id/unread_msg_number name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
