/*
 * Creates and holds the views of R.layout.xy_layout_collect_notice_item: the root
 * LinearLayoutCompat plus eleven children, including the RoundedImageView rivHead and the TextView
 * tvTitle. The two inflate overloads differ only in how they treat the parent, and both delegate
 * to bind. bind resolves every child by id and constructs the instance. The binding keeps no state
 * beyond these final references, so each instance stays tied to one inflated view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class XyLayoutCollectNoticeItemBinding implements ViewBinding {
  /**
   * Private root reference; getRoot exposes it as a LinearLayoutCompat because bind casts to that
   * type.
   */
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
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has found a view, so none of the twelve arguments can
   * be null here.
   */
  private XyLayoutCollectNoticeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull RelativeLayout listContainerItem,
      @NonNull AppCompatTextView messageDesc, @NonNull RelativeLayout rightArea,
      @NonNull RoundedImageView rivHead, @NonNull AppCompatTextView time,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.cbCheck = cbCheck;
    this.conversationName = conversationName;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.rivHead = rivHead;
    this.time = time;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so layout_width and layout_height on the
   * layout's root get no parent LayoutParams to apply to.
   */
  @NonNull
  public static XyLayoutCollectNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root even though parent is given, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.xy_layout_collect_notice_item, parent, false);
    // Manual attachment; with a null parent and this flag set, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectNoticeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return; id then holds that
    // lookup's id for the error message, e.g. R.id.riv_head if every view before it was found.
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

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // tv_title is checked last, so a layout missing only this view still runs all ten earlier
      // lookups before failing.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a root of another type throws ClassCastException
      // here instead of the missing-view exception.
      return new XyLayoutCollectNoticeItemBinding((LinearLayoutCompat) rootView, avatar,
          avatarFrame, avatarText, cbCheck, conversationName, listContainerItem, messageDesc,
          rightArea, rivHead, time, tvTitle);
    }
    // getResourceName maps the failing id to its full resource name so the NullPointerException
    // message below identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
