/*
 * Wraps the inflated xy_layout_collect_photo_video_item layout in an object with typed references
 * to its twelve child views, so callers do not have to look them up again. There are two ways in:
 * one of the two inflate methods, which both finish in bind, or passing an already inflated view
 * straight to bind. bind finds every child id under the given root. Only when all of them are
 * present does it build an instance, whose final fields keep those views for its whole lifetime.
 * If any one id is absent, bind throws instead of returning.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Each field is assigned once, in the private constructor. An instance therefore always points at
 * the single view tree given to bind, and binding a different view needs a new instance.
 */
public final class XyLayoutCollectPhotoVideoItemBinding implements ViewBinding {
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
  public final RelativeLayout listContainerItem;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that each
   * argument is non-null.
   */
  private XyLayoutCollectPhotoVideoItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull RelativeLayout listContainerItem,
      @NonNull LinearLayout llVideo, @NonNull AppCompatTextView messageDesc,
      @NonNull RelativeLayout rightArea, @NonNull RoundedImageView rivPhoto,
      @NonNull AppCompatTextView time, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.cbCheck = cbCheck;
    this.conversationName = conversationName;
    this.listContainerItem = listContainerItem;
    this.llVideo = llVideo;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.rivPhoto = rivPhoto;
    this.time = time;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCollectPhotoVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With no container to build layout params from, the
    // root tag's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectPhotoVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to. Passing parent
    // still lets the inflater build layout params for the root from it. Attaching separately below
    // means the inflated root, not the parent, is what gets passed to bind.
    View root = inflater.inflate(R.layout.xy_layout_collect_photo_video_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectPhotoVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the shared error path after this labelled block. Reaching the
    // return at its end means all twelve views were found. After a break, id still holds the id
    // that was being looked up, so the error can name the missing view.
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the search. If avatar and
      // tv_duration were both absent, the exception would name avatar only, because it is checked
      // first.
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

      id = R.id.list_container_item;
      RelativeLayout listContainerItem = rootView.findViewById(id);
      if (listContainerItem == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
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

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. A root of any other type
      // passes every lookup above and then throws ClassCastException here.
      return new XyLayoutCollectPhotoVideoItemBinding((LinearLayoutCompat) rootView, avatar,
          avatarFrame, avatarText, cbCheck, conversationName, listContainerItem, llVideo,
          messageDesc, rightArea, rivPhoto, time, tvDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing ll_video view is reported with a name ending in id/ll_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
