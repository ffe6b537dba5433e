/*
 * Wraps the inflated send-message bar layout so callers get typed references to its text input,
 * send and voice buttons and two icons without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order. It builds the holder only when
 * every child is found, and otherwise throws an exception naming the first id that is absent. The
 * LinearLayout root also serves as sendMsgLayout, so those two fields hold one view.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyLayoutSendMessageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final EditText sendEdt;

  /**
   * Same object as rootView: bind fills it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout sendMsgLayout;

  @NonNull
  public final TextView sendVoiceBtn;

  @NonNull
  public final ImageView voiceTextSwitchIv;

  private XyLayoutSendMessageBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView plusIv,
      @NonNull TextView sendBtn, @NonNull EditText sendEdt, @NonNull LinearLayout sendMsgLayout,
      @NonNull TextView sendVoiceBtn, @NonNull ImageView voiceTextSwitchIv) {
    this.rootView = rootView;
    this.plusIv = plusIv;
    this.sendBtn = sendBtn;
    this.sendEdt = sendEdt;
    this.sendMsgLayout = sendMsgLayout;
    this.sendVoiceBtn = sendVoiceBtn;
    this.voiceTextSwitchIv = voiceTextSwitchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_* attributes
    // against, so the caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and attaching is done
    // by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_layout_send_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSendMessageBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.plus_iv;
      ImageView plusIv = rootView.findViewById(id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_edt;
      EditText sendEdt = rootView.findViewById(id);
      if (sendEdt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      LinearLayout sendMsgLayout = (LinearLayout) rootView;

      id = R.id.send_voice_btn;
      TextView sendVoiceBtn = rootView.findViewById(id);
      if (sendVoiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_text_switch_iv;
      ImageView voiceTextSwitchIv = rootView.findViewById(id);
      if (voiceTextSwitchIv == null) {
        break missingId;
      }

      return new XyLayoutSendMessageBarBinding((LinearLayout) rootView, plusIv, sendBtn, sendEdt,
          sendMsgLayout, sendVoiceBtn, voiceTextSwitchIv);
    }
    // Reached only through a break. If send_btn is missing while plus_iv exists, id still holds
    // R.id.send_btn, and the message ends with that resource's full name, such as ":id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
