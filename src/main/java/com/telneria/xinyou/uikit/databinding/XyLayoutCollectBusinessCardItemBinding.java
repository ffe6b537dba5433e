/*
 * Inflates or wraps the item layout for a collected business card and exposes nine required child
 * views as typed fields under a LinearLayoutCompat root. Inflation hands the new tree to bind,
 * which searches the root and its descendants for each id in a fixed order. When every id
 * resolves, bind passes all views to the private constructor; the first missing id ends the search
 * with an exception that names it. The RelativeLayout row container is found by id, so it is a
 * different object from the root returned by getRoot.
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
 * Its layout ids are the same ones the chat record item binding uses, and bind checks them in the
 * same order.
 */
public final class XyLayoutCollectBusinessCardItemBinding implements ViewBinding {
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
   * Only bind calls this, once all nine lookups have passed.
   */
  private XyLayoutCollectBusinessCardItemBinding(@NonNull LinearLayoutCompat rootView,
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
   * Same as inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static XyLayoutCollectBusinessCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflater call. The view is added to parent afterwards only if
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static XyLayoutCollectBusinessCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_collect_business_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root missing only avatar_text passes avatar and avatar_frame, then breaks with id
   * set to R.id.avatar_text. The message names avatar_text and no later view is searched.
   */
  @NonNull
  public static XyLayoutCollectBusinessCardItemBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new XyLayoutCollectBusinessCardItemBinding((LinearLayoutCompat) rootView, avatar,
          avatarFrame, avatarText, conversationName, listContainerItem, messageDesc, rightArea,
          time, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/avatar_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
