/*
 * Inflates or wraps a collected-emoji list item and exposes nine required child views as typed
 * fields, among them an EmojSupportTextView, under a LinearLayoutCompat root. Both inflate
 * overloads create the tree and forward it to bind, which finds each child by id in a fixed order.
 * bind builds the holder through the private constructor only when all lookups succeed; otherwise
 * it throws, naming the first missing id. The RelativeLayout container is looked up by id, so it
 * is a different object from the root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each field is final and set once, and no method changes them, so the only state is references
 * into one view tree.
 */
public final class XyLayoutCollectEmojiItemBinding implements ViewBinding {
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
  public final EmojSupportTextView supportEmojiText;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Called only by bind, after every lookup has returned non-null.
   */
  private XyLayoutCollectEmojiItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatTextView conversationName,
      @NonNull RelativeLayout listContainerItem, @NonNull AppCompatTextView messageDesc,
      @NonNull RelativeLayout rightArea, @NonNull EmojSupportTextView supportEmojiText,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.conversationName = conversationName;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.supportEmojiText = supportEmojiText;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static XyLayoutCollectEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false. When attachToParent is true, the view
   * is added with addView, so parent must then be non-null.
   */
  @NonNull
  public static XyLayoutCollectEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_collect_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if support_emoji_text is absent but the seven views before it exist, the eighth check
   * breaks out, the message names support_emoji_text and time is never looked up.
   */
  @NonNull
  public static XyLayoutCollectEmojiItemBinding bind(@NonNull View rootView) {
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

      id = R.id.support_emoji_text;
      EmojSupportTextView supportEmojiText = rootView.findViewById(id);
      if (supportEmojiText == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, after all
      // lookups have already passed.
      return new XyLayoutCollectEmojiItemBinding((LinearLayoutCompat) rootView, avatar, avatarFrame,
          avatarText, conversationName, listContainerItem, messageDesc, rightArea, supportEmojiText,
          time);
    }
    // getResourceName turns the int id into a readable "package:type/entry" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
