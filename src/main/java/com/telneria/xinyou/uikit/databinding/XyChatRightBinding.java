/*
 * Binds the xy_chat_right layout: a LinearLayout holding two AppCompatImageView buttons,
 * btn_chat_more and btn_chat_voice. inflate builds the tree and bind finds both children, in that
 * order, and wraps them. A missing child ends binding with a NullPointerException naming its id.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnChatMore;

  @NonNull
  public final AppCompatImageView btnChatVoice;

  private XyChatRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnChatMore, @NonNull AppCompatImageView btnChatVoice) {
    this.rootView = rootView;
    this.btnChatMore = btnChatMore;
    this.btnChatVoice = btnChatVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static XyChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_chat_more;
      // findViewById searches the root and its whole subtree, so the button may sit at any depth.
      AppCompatImageView btnChatMore = rootView.findViewById(id);
      if (btnChatMore == null) {
        break missingId;
      }

      id = R.id.btn_chat_voice;
      AppCompatImageView btnChatVoice = rootView.findViewById(id);
      if (btnChatVoice == null) {
        break missingId;
      }

      // Both buttons share a type, so only the argument order keeps btnChatMore and btnChatVoice
      // tied to their own ids.
      return new XyChatRightBinding((LinearLayout) rootView, btnChatMore, btnChatVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
