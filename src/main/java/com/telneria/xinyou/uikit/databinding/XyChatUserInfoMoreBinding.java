/*
 * Binds the chat user info "more" page: a QMUILinearLayout root holding a title bar, an avatar, a
 * user name, a user info row, two SwitchButton toggles and two text entries. inflate builds the
 * tree from xy_chat_user_info_more. bind resolves all eight children by id in the fixed order
 * avatar, create_group_chat, item_user_info, msg_ban, msg_top, search_chat_history, title_bar,
 * user_name. The first lookup that returns null stops binding, the exception names that id, and
 * later views are not checked.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyChatUserInfoMoreBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatTextView createGroupChat;

  @NonNull
  public final QMUIRoundRelativeLayout itemUserInfo;

  @NonNull
  public final SwitchButton msgBan;

  @NonNull
  public final SwitchButton msgTop;

  @NonNull
  public final AppCompatTextView searchChatHistory;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final AppCompatTextView userName;

  private XyChatUserInfoMoreBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull AppCompatTextView createGroupChat,
      @NonNull QMUIRoundRelativeLayout itemUserInfo, @NonNull SwitchButton msgBan,
      @NonNull SwitchButton msgTop, @NonNull AppCompatTextView searchChatHistory,
      @NonNull CommonTitleBar titleBar, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.createGroupChat = createGroupChat;
    this.itemUserInfo = itemUserInfo;
    this.msgBan = msgBan;
    this.msgTop = msgTop;
    this.searchChatHistory = searchChatHistory;
    this.titleBar = titleBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent false so that parent only shapes layout params; a true flag
   * with a null parent makes addView throw.
   */
  @NonNull
  public static XyChatUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_user_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is independent, so the order only decides which missing id is reported: if both
   * msg_ban and user_name are absent, the message names msg_ban.
   */
  @NonNull
  public static XyChatUserInfoMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.create_group_chat;
      AppCompatTextView createGroupChat = rootView.findViewById(id);
      if (createGroupChat == null) {
        break missingId;
      }

      id = R.id.item_user_info;
      QMUIRoundRelativeLayout itemUserInfo = rootView.findViewById(id);
      if (itemUserInfo == null) {
        break missingId;
      }

      id = R.id.msg_ban;
      SwitchButton msgBan = rootView.findViewById(id);
      if (msgBan == null) {
        break missingId;
      }

      id = R.id.msg_top;
      SwitchButton msgTop = rootView.findViewById(id);
      if (msgTop == null) {
        break missingId;
      }

      id = R.id.search_chat_history;
      AppCompatTextView searchChatHistory = rootView.findViewById(id);
      if (searchChatHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. msgBan and msgTop share a type, as do
      // the three AppCompatTextView fields, so a swap here would compile and bind the wrong view.
      return new XyChatUserInfoMoreBinding((QMUILinearLayout) rootView, avatar, createGroupChat,
          itemUserInfo, msgBan, msgTop, searchChatHistory, titleBar, userName);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
