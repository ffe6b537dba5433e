/*
 * Binds one sent-message chat row: a LinearLayoutCompat root plus thirteen child views found by ID
 * and checked in a fixed order. The fields share IDs and types with the received-row binding
 * except for container2, nickname and tvDetailTime, which are absent, and tvAck1, which is added.
 * inflate builds the tree and passes it to bind, which throws on the first missing ID. Otherwise
 * bind creates the binding through the private constructor. The root appears both as getRoot() and
 * as the public root field.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyBaseMessageSendChatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIFrameLayout bubbleContainer;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView fileStopUpload;

  @NonNull
  public final QMUIRadiusImageView2 ivUserhead;

  @NonNull
  public final SingleTextHeadPic ivUserheadText;

  @NonNull
  public final ImageView msgFail;

  @NonNull
  public final AppCompatTextView msgReadState;

  @NonNull
  public final AppCompatTextView msgReadState1;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final QMUIRoundButton tvAck;

  /**
   * A plain TextView under tv_ack1, separate from tvAck, which is a QMUIRoundButton under tv_ack.
   */
  @NonNull
  public final TextView tvAck1;

  @NonNull
  public final TextView tvDelivered;

  /**
   * Arguments follow bind's lookup order. Same-typed neighbours such as msgReadState and
   * msgReadState1 could be swapped without a compile error but would bind the wrong views.
   */
  private XyBaseMessageSendChatRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIFrameLayout bubbleContainer, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView fileStopUpload, @NonNull QMUIRadiusImageView2 ivUserhead,
      @NonNull SingleTextHeadPic ivUserheadText, @NonNull ImageView msgFail,
      @NonNull AppCompatTextView msgReadState, @NonNull AppCompatTextView msgReadState1,
      @NonNull TextView msgTime, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat root, @NonNull QMUIRoundButton tvAck,
      @NonNull TextView tvAck1, @NonNull TextView tvDelivered) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.checkbox = checkbox;
    this.fileStopUpload = fileStopUpload;
    this.ivUserhead = ivUserhead;
    this.ivUserheadText = ivUserheadText;
    this.msgFail = msgFail;
    this.msgReadState = msgReadState;
    this.msgReadState1 = msgReadState1;
    this.msgTime = msgTime;
    this.progressBar = progressBar;
    this.root = root;
    this.tvAck = tvAck;
    this.tvAck1 = tvAck1;
    this.tvDelivered = tvDelivered;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyBaseMessageSendChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout attributes have no container to produce
    // LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyBaseMessageSendChatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row root; attaching is done only
    // by the addView below.
    View root = inflater.inflate(R.layout.xy_base_message_send_chat_row, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyBaseMessageSendChatRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bubble_container;
      QMUIFrameLayout bubbleContainer = rootView.findViewById(id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.file_stop_upload;
      AppCompatImageView fileStopUpload = rootView.findViewById(id);
      if (fileStopUpload == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      QMUIRadiusImageView2 ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_userhead_text;
      SingleTextHeadPic ivUserheadText = rootView.findViewById(id);
      if (ivUserheadText == null) {
        break missingId;
      }

      id = R.id.msg_fail;
      ImageView msgFail = rootView.findViewById(id);
      if (msgFail == null) {
        break missingId;
      }

      id = R.id.msg_read_state;
      AppCompatTextView msgReadState = rootView.findViewById(id);
      if (msgReadState == null) {
        break missingId;
      }

      id = R.id.msg_read_state1;
      AppCompatTextView msgReadState1 = rootView.findViewById(id);
      if (msgReadState1 == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = rootView.findViewById(id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Assigned from the root by cast, not looked up. A root of another type throws
      // ClassCastException before tv_ack, tv_ack1 or tv_delivered are checked.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tv_ack;
      QMUIRoundButton tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_ack1;
      TextView tvAck1 = rootView.findViewById(id);
      if (tvAck1 == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned views.
      return new XyBaseMessageSendChatRowBinding((LinearLayoutCompat) rootView, bubbleContainer,
          checkbox, fileStopUpload, ivUserhead, ivUserheadText, msgFail, msgReadState, msgReadState1,
          msgTime, progressBar, root, tvAck, tvAck1, tvDelivered);
    }
    // id holds the first ID whose lookup returned null. For example, a row lacking tv_ack1 but
    // containing the earlier views gives a message ending in package:id/tv_ack1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
