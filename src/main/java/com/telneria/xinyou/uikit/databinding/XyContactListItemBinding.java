/*
 * Holds the seven child views of a contact row: avatar image, text avatar, header, name, its
 * container, signature and unread count. bind finds them once. The inflate overloads create the
 * row and call bind, while a row inflated elsewhere can be handed to bind directly. The root is a
 * LinearLayout returned by getRoot.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both avatar and avatarText are required; bind fails if either is absent from the row.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView unreadMsgNumber;

  /**
   * Private, so rows are bound only through bind, after every lookup has succeeded.
   */
  private XyContactListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull SingleTextHeadPic avatarText,
      @NonNull AppCompatTextView header, @NonNull TextView name,
      @NonNull LinearLayout nameContainer, @NonNull TextView signature,
      @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarText = avatarText;
    this.header = header;
    this.name = name;
    this.nameContainer = nameContainer;
    this.signature = signature;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so layout params suit the parent, while any adding is
    // left to the next step.
    View root = inflater.inflate(R.layout.xy_contact_list_item, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyContactListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run avatar, avatar_text, header, name, name_container, signature, unread_msg_number,
    // and the first null ends the search. With name and signature both absent, the error names
    // name.
    missingId: {
      id = R.id.avatar;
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

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new XyContactListItemBinding((LinearLayout) rootView, avatar, avatarText, header, name,
          nameContainer, signature, unreadMsgNumber);
    }
    // Resolves the id to its package:type/entry name for the message; an id with no resource name
    // makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
