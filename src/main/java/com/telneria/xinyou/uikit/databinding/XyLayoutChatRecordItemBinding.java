/*
 * Inflates or wraps a chat-record list item layout and exposes its nine required child views as
 * typed fields, with a LinearLayoutCompat as root. The inflate overloads create the view tree and
 * pass it to bind, and bind may also be called on a view inflated elsewhere. bind looks up each
 * child by id in a fixed order. It either builds the holder through the private constructor or
 * throws, naming the first missing id. The RelativeLayout row container is found by id, so it is a
 * separate object from the root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields are public and final and are assigned once in the constructor, so callers read views
 * directly and cannot swap them.
 */
public final class XyLayoutChatRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView conversationName;

  @NonNull
  public final RelativeLayout listContainerItem;

  @NonNull
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all nine lookups have passed, so no argument arrives null.
   */
  private XyLayoutChatRecordItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatTextView conversationName,
      @NonNull RelativeLayout listContainerItem, @NonNull AppCompatTextView messageDesc,
      @NonNull RelativeLayout rightArea, @NonNull AppCompatTextView time,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.conversationName = conversationName;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.time = time;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to generate layout params from and the
   * view stays detached.
   */
  @NonNull
  public static XyLayoutChatRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. Attaching is done by addView only when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static XyLayoutChatRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_chat_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if all views through message_desc are found but right_area is absent, the seventh
   * check breaks out and the exception message names right_area; time and tv_title are not
   * searched.
   */
  @NonNull
  public static XyLayoutChatRecordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = rootView.findViewById(id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      AppCompatTextView conversationName = rootView.findViewById(id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.list_container_item;
      RelativeLayout listContainerItem = rootView.findViewById(id);
      if (listContainerItem == null) {
        break missingId;
      }

      id = R.id.message_desc;
      AppCompatTextView messageDesc = rootView.findViewById(id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.right_area;
      RelativeLayout rightArea = rootView.findViewById(id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayoutCompat.
      return new XyLayoutChatRecordItemBinding((LinearLayoutCompat) rootView, avatar, avatarFrame,
          avatarText, conversationName, listContainerItem, messageDesc, rightArea, time, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
