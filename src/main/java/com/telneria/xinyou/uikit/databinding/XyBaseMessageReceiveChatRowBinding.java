/*
 * Binds one received-message chat row whose LinearLayoutCompat root carries sixteen typed child
 * references. Among them are a QMUIFrameLayout bubble container, a checkbox, image and text views,
 * a progress bar and a round button. inflate builds the tree and hands it to bind, which looks up
 * fifteen IDs in a fixed order and throws on the first that is absent. The root is exposed twice,
 * through getRoot and the public root field, which refer to the same object. The send-row binding
 * in this package holds a similar set of views under the same IDs, but has no container2, nickname
 * or tvDetailTime and adds tvAck1.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public final class XyBaseMessageReceiveChatRowBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in the public root field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIFrameLayout bubbleContainer;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final RelativeLayout container2;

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
  public final AppCompatTextView nickname;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind assigns it by cast rather than by lookup, so it exists whenever
   * the binding does.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final QMUIRoundButton tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvDetailTime;

  /**
   * Arguments follow bind's lookup order, with the root passed first and again as root. Same-typed
   * neighbours such as msgReadState and msgReadState1 could be swapped without a compile error,
   * which would bind the wrong views.
   */
  private XyBaseMessageReceiveChatRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIFrameLayout bubbleContainer, @NonNull AppCompatCheckBox checkbox,
      @NonNull RelativeLayout container2, @NonNull AppCompatImageView fileStopUpload,
      @NonNull QMUIRadiusImageView2 ivUserhead, @NonNull SingleTextHeadPic ivUserheadText,
      @NonNull ImageView msgFail, @NonNull AppCompatTextView msgReadState,
      @NonNull AppCompatTextView msgReadState1, @NonNull TextView msgTime,
      @NonNull AppCompatTextView nickname, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat root, @NonNull QMUIRoundButton tvAck,
      @NonNull TextView tvDelivered, @NonNull TextView tvDetailTime) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.checkbox = checkbox;
    this.container2 = container2;
    this.fileStopUpload = fileStopUpload;
    this.ivUserhead = ivUserhead;
    this.ivUserheadText = ivUserheadText;
    this.msgFail = msgFail;
    this.msgReadState = msgReadState;
    this.msgReadState1 = msgReadState1;
    this.msgTime = msgTime;
    this.nickname = nickname;
    this.progressBar = progressBar;
    this.root = root;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvDetailTime = tvDetailTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyBaseMessageReceiveChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the row's root layout attributes are not turned
    // into LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyBaseMessageReceiveChatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row's root. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.xy_base_message_receive_chat_row, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyBaseMessageReceiveChatRowBinding bind(@NonNull View rootView) {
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

      id = R.id.container2;
      RelativeLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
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

      id = R.id.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs before tv_ack, tv_delivered and tv_detail_time are looked up. A root of
      // another type therefore throws ClassCastException before any of those three could be
      // reported missing.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tv_ack;
      QMUIRoundButton tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = rootView.findViewById(id);
      if (tvDetailTime == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded, so each constructor argument meets its
      // @NonNull contract.
      return new XyBaseMessageReceiveChatRowBinding((LinearLayoutCompat) rootView, bubbleContainer,
          checkbox, container2, fileStopUpload, ivUserhead, ivUserheadText, msgFail, msgReadState,
          msgReadState1, msgTime, nickname, progressBar, root, tvAck, tvDelivered, tvDetailTime);
    }
    // Reached only through a break, with id holding the first missing ID. For example, if msg_time
    // is absent but the nine lookups before it succeeded, the message ends in a name of the form
    // package:id/msg_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
