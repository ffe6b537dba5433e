/*
 * Inflates or wraps a chat list row layout and exposes its child views as typed fields. Inflation
 * always leads into bind, which looks up six children by id in a fixed order and throws on the
 * first one that is absent. The row container is not looked up: it is the root itself, so
 * listContainerItem and getRoot return the same object. Instances come only from bind, and every
 * field is set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;

public final class XyLayoutChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView conversationName;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView jobDesc;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout listContainerItem;

  private XyLayoutChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatTextView conversationName,
      @NonNull View divideLine, @NonNull TextView jobDesc,
      @NonNull RelativeLayout listContainerItem) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.conversationName = conversationName;
    this.divideLine = divideLine;
    this.jobDesc = jobDesc;
    this.listContainerItem = listContainerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, and the inflater never attaches.
   * addView runs on parent when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static XyLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if avatar, avatar_frame and avatar_text are found but conversation_name is not, id
   * holds R.id.conversation_name at the break and the thrown message names that resource.
   */
  @NonNull
  public static XyLayoutChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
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

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.job_Desc;
      TextView jobDesc = rootView.findViewById(id);
      if (jobDesc == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as the row container, so this step cannot
      // fail. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listContainerItem = (RelativeLayout) rootView;

      return new XyLayoutChatBinding((RelativeLayout) rootView, avatar, avatarFrame, avatarText,
          conversationName, divideLine, jobDesc, listContainerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
