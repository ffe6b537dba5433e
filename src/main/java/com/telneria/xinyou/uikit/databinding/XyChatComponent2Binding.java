/*
 * Gives typed access to a LinearLayout-rooted layout with twenty-nine required child views, among
 * them a ChatRecyclerView, an EmojSupportEditText, a VoiceRecorderView, a CommonTitleBar and
 * containers from the effective panel library. Both inflate overloads end in bind, and bind can
 * also take an existing view tree. It looks up every child ID in a fixed order and wraps the
 * transpond_bottom_tab view in its own XyMultipleBottomOptionsBinding. It builds the instance only
 * when every lookup succeeds. Beyond those final references the class keeps no state, and callers
 * work with the views through the public fields.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.voice.VoiceRecorderView;
import com.telneria.xinyou.uikit.ui.im.widget.ChatRecyclerView;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportEditText;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyChatComponent2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is filled from a lookup in bind that must succeed, so none is
   * null on a built instance. Declaration order matches the lookup order in bind.
   */
  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ConstraintLayout bottomInputBar;

  @NonNull
  public final ImageView btnModeVoice;

  @NonNull
  public final QMUIRoundButton btnSign;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EmojSupportEditText editText;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRoundLinearLayout llAfficheRemind;

  @NonNull
  public final LinearLayout llInputArea;

  /**
   * panelAddition and panelEmotion share the PanelView type and differ only by the ID they were
   * found under, panel_addition and panel_emotion.
   */
  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final ChatRecyclerView recyclerView;

  @NonNull
  public final QMUIRoundRelativeLayout replayTips;

  @NonNull
  public final FrameLayout replyContentShow;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View replyDivider;

  @NonNull
  public final AppCompatImageView replyIndicatorClose;

  @NonNull
  public final AppCompatTextView replyIndicatorContent;

  @NonNull
  public final AppCompatTextView replyIndicatorName;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView send;

  @NonNull
  public final CommonTitleBar topBar;

  /**
   * Holds a nested binding built from the view found under transpond_bottom_tab, not that view
   * itself; its child views are reached through this binding.
   */
  @NonNull
  public final XyMultipleBottomOptionsBinding transpondBottomTab;

  @NonNull
  public final QMUIRoundFrameLayout unreadBar;

  @NonNull
  public final AppCompatTextView unreadBarTips;

  @NonNull
  public final VoiceRecorderView voiceRecordView;

  @NonNull
  public final AppCompatTextView voiceTalk;

  /**
   * Arguments are positional, and several share a type: four ImageView, four AppCompatTextView and
   * two PanelView. The call at the end of bind must keep this exact order, because a swap between
   * same-typed arguments still compiles and leaves fields pointing at the wrong views.
   */
  private XyChatComponent2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
      @NonNull ConstraintLayout bottomInputBar, @NonNull ImageView btnModeVoice,
      @NonNull QMUIRoundButton btnSign, @NonNull RelativeContentContainer contentView,
      @NonNull EmojSupportEditText editText, @NonNull ImageView emotionBtn,
      @NonNull ImageView ivClose, @NonNull QMUIRoundLinearLayout llAfficheRemind,
      @NonNull LinearLayout llInputArea, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull ChatRecyclerView recyclerView,
      @NonNull QMUIRoundRelativeLayout replayTips, @NonNull FrameLayout replyContentShow,
      @NonNull View replyDivider, @NonNull AppCompatImageView replyIndicatorClose,
      @NonNull AppCompatTextView replyIndicatorContent, @NonNull AppCompatTextView replyIndicatorName,
      @NonNull RelativeLayout rlSign, @NonNull TextView send, @NonNull CommonTitleBar topBar,
      @NonNull XyMultipleBottomOptionsBinding transpondBottomTab,
      @NonNull QMUIRoundFrameLayout unreadBar, @NonNull AppCompatTextView unreadBarTips,
      @NonNull VoiceRecorderView voiceRecordView, @NonNull AppCompatTextView voiceTalk) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomInputBar = bottomInputBar;
    this.btnModeVoice = btnModeVoice;
    this.btnSign = btnSign;
    this.contentView = contentView;
    this.editText = editText;
    this.emotionBtn = emotionBtn;
    this.ivClose = ivClose;
    this.llAfficheRemind = llAfficheRemind;
    this.llInputArea = llInputArea;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recyclerView = recyclerView;
    this.replayTips = replayTips;
    this.replyContentShow = replyContentShow;
    this.replyDivider = replyDivider;
    this.replyIndicatorClose = replyIndicatorClose;
    this.replyIndicatorContent = replyIndicatorContent;
    this.replyIndicatorName = replyIndicatorName;
    this.rlSign = rlSign;
    this.send = send;
    this.topBar = topBar;
    this.transpondBottomTab = transpondBottomTab;
    this.unreadBar = unreadBar;
    this.unreadBarTips = unreadBarTips;
    this.voiceRecordView = voiceRecordView;
    this.voiceTalk = voiceTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received. Adding it to a hierarchy is the caller's job
    // unless inflate already attached it.
    return rootView;
  }

  @NonNull
  public static XyChatComponent2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatComponent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below performs the attach instead of the
    // inflater. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_chat_component_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatComponent2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing view. For example, if add_btn exists but both
      // btn_mode_voice and send are absent, the exception names btn_mode_voice and send is never
      // looked up.
      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottom_input_bar;
      ConstraintLayout bottomInputBar = rootView.findViewById(id);
      if (bottomInputBar == null) {
        break missingId;
      }

      id = R.id.btn_mode_voice;
      ImageView btnModeVoice = rootView.findViewById(id);
      if (btnModeVoice == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      QMUIRoundButton btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EmojSupportEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      ImageView emotionBtn = rootView.findViewById(id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_affiche_remind;
      QMUIRoundLinearLayout llAfficheRemind = rootView.findViewById(id);
      if (llAfficheRemind == null) {
        break missingId;
      }

      id = R.id.ll_input_area;
      LinearLayout llInputArea = rootView.findViewById(id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = rootView.findViewById(id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = rootView.findViewById(id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ChatRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay_tips;
      QMUIRoundRelativeLayout replayTips = rootView.findViewById(id);
      if (replayTips == null) {
        break missingId;
      }

      id = R.id.reply_content_show;
      FrameLayout replyContentShow = rootView.findViewById(id);
      if (replyContentShow == null) {
        break missingId;
      }

      id = R.id.reply_divider;
      View replyDivider = rootView.findViewById(id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.reply_indicator_close;
      AppCompatImageView replyIndicatorClose = rootView.findViewById(id);
      if (replyIndicatorClose == null) {
        break missingId;
      }

      id = R.id.reply_indicator_content;
      AppCompatTextView replyIndicatorContent = rootView.findViewById(id);
      if (replyIndicatorContent == null) {
        break missingId;
      }

      id = R.id.reply_indicator_name;
      AppCompatTextView replyIndicatorName = rootView.findViewById(id);
      if (replyIndicatorName == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transpond_bottom_tab;
      // Found as a plain View because the next step wraps it in its own binding instead of storing
      // it directly.
      View transpondBottomTab = rootView.findViewById(id);
      if (transpondBottomTab == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly and never reaches the
      // missing-ID message below, since id still holds transpond_bottom_tab and is not read on
      // that path.
      XyMultipleBottomOptionsBinding binding_transpondBottomTab = XyMultipleBottomOptionsBinding.bind(transpondBottomTab);

      id = R.id.unread_bar;
      QMUIRoundFrameLayout unreadBar = rootView.findViewById(id);
      if (unreadBar == null) {
        break missingId;
      }

      id = R.id.unread_bar_tips;
      AppCompatTextView unreadBarTips = rootView.findViewById(id);
      if (unreadBarTips == null) {
        break missingId;
      }

      id = R.id.voice_record_view;
      VoiceRecorderView voiceRecordView = rootView.findViewById(id);
      if (voiceRecordView == null) {
        break missingId;
      }

      id = R.id.voice_talk;
      AppCompatTextView voiceTalk = rootView.findViewById(id);
      if (voiceTalk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all twenty-nine lookups have passed.
      return new XyChatComponent2Binding((LinearLayout) rootView, addBtn, bottomInputBar,
          btnModeVoice, btnSign, contentView, editText, emotionBtn, ivClose, llAfficheRemind,
          llInputArea, panelAddition, panelContainer, panelEmotion, panelSwitchLayout, recyclerView,
          replayTips, replyContentShow, replyDivider, replyIndicatorClose, replyIndicatorContent,
          replyIndicatorName, rlSign, send, topBar, binding_transpondBottomTab, unreadBar,
          unreadBarTips, voiceRecordView, voiceTalk);
    }
    // getResourceName turns the int held in id into its package:type/entry name, so the message
    // names the ID as the resources know it rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
