/*
 * Binds the voice message layout, a LinearLayoutCompat root with a voice icon and two time texts,
 * left_time and right_time. inflate builds the tree from xy_chat_voice and hands it to bind. bind
 * looks up iv_voice, left_time and right_time in that order and throws on the first one absent.
 * All three views are required for binding to succeed.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

/**
 * 语音
 */
public final class XyChatVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final AppCompatTextView leftTime;

  @NonNull
  public final AppCompatTextView rightTime;

  private XyChatVoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivVoice, @NonNull AppCompatTextView leftTime,
      @NonNull AppCompatTextView rightTime) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.leftTime = leftTime;
    this.rightTime = rightTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as its root is a LinearLayoutCompat
   * and the three ids are inside it. Otherwise it throws a NullPointerException for a missing id
   * or a ClassCastException for the root type.
   */
  @NonNull
  public static XyChatVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_voice;
      AppCompatImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.left_time;
      AppCompatTextView leftTime = rootView.findViewById(id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.right_time;
      AppCompatTextView rightTime = rootView.findViewById(id);
      if (rightTime == null) {
        break missingId;
      }

      // leftTime and rightTime share a type, so their order in this call is what keeps each field
      // tied to its own id.
      return new XyChatVoiceBinding((LinearLayoutCompat) rootView, ivVoice, leftTime, rightTime);
    }
    // getResourceName gives the full resource name of the id that failed, such as the entry for
    // right_time when only that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
