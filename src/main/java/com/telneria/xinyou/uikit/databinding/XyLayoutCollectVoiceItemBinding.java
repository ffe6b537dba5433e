/*
 * Maps the xy_layout_collect_voice_item layout onto final typed fields for its eleven child views,
 * including the ivVoice image and the rightTime text, plus its LinearLayoutCompat root. inflate
 * only inflates and, if asked, attaches, then hands the root to bind. bind finds each id in turn
 * under that root. It builds the instance once all eleven are present and throws at the first
 * absent one.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The fields are public and final, so callers can read the views directly, but the references
 * cannot be replaced after bind has created the binding.
 */
public final class XyLayoutCollectVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final AppCompatTextView conversationName;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final RelativeLayout listContainerItem;

  @NonNull
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final AppCompatTextView rightTime;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so every instance comes from bind with all eleven views already resolved.
   */
  private XyLayoutCollectVoiceItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull AppCompatImageView ivVoice,
      @NonNull RelativeLayout listContainerItem, @NonNull AppCompatTextView messageDesc,
      @NonNull RelativeLayout rightArea, @NonNull AppCompatTextView rightTime,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.cbCheck = cbCheck;
    this.conversationName = conversationName;
    this.ivVoice = ivVoice;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.rightTime = rightTime;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCollectVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater to attach would make it return the parent instead of the inflated root,
    // so attaching is done by hand below. Passing parent here still lets it provide layout params.
    View root = inflater.inflate(R.layout.xy_layout_collect_voice_item, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectVoiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block collects every failed lookup into one error path. id is set before each
    // findViewById, so after a break it names the missing view.
    missingId: {
      // The checks follow a fixed order, and the first missing view ends the search. For example,
      // if iv_voice and right_time are both absent, only iv_voice is reported.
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

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      AppCompatTextView conversationName = rootView.findViewById(id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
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

      id = R.id.right_time;
      AppCompatTextView rightTime = rootView.findViewById(id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The cast still requires the root itself
      // to be a LinearLayoutCompat, and any other root type throws ClassCastException here.
      return new XyLayoutCollectVoiceItemBinding((LinearLayoutCompat) rootView, avatar, avatarFrame,
          avatarText, cbCheck, conversationName, ivVoice, listContainerItem, messageDesc, rightArea,
          rightTime, time);
    }
    // getResourceName turns the failed numeric id into a name such as one ending in id/right_time,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
