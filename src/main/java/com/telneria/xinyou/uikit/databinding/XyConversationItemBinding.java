/*
 * Collects the twenty-two public views of a conversation row into final fields, so callers can
 * fill a row without searching its tree each time. The inflate overloads create the row and hand
 * it to bind. bind looks up each id in field order and stops at the first absent one, throwing
 * with that id's name. The root LinearLayout appears twice: as the private rootView returned by
 * getRoot and as the public conversationRoot.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class XyConversationItemBinding implements ViewBinding {
  /**
   * Private copy of the root for getRoot; the same view is public as conversationRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView conversationName;

  /**
   * Not found by id: bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout conversationRoot;

  @NonNull
  public final View divideLine;

  @NonNull
  public final AppCompatImageView doNotDisturb;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final QMUIRoundButton groupTag;

  /**
   * Has its own id, item_divide_line, separate from divide_line; bind requires both.
   */
  @NonNull
  public final View itemDivideLine;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final AppCompatImageView ivSending;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final RelativeLayout listContainerItem;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final AppCompatTextView mentioned;

  @NonNull
  public final EmojSupportTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final AppCompatImageView stickTopTag;

  @NonNull
  public final AppCompatTextView time;

  /**
   * unreadMsgDot and unreadMsgNumber are separate required views; a layout with only one of them
   * fails bind.
   */
  @NonNull
  public final View unreadMsgDot;

  @NonNull
  public final AppCompatTextView unreadMsgNumber;

  /**
   * Private; bind is the only caller and passes the root as both the first argument and
   * conversationRoot.
   */
  private XyConversationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatTextView conversationName,
      @NonNull LinearLayout conversationRoot, @NonNull View divideLine,
      @NonNull AppCompatImageView doNotDisturb, @NonNull LinearLayout groupName,
      @NonNull QMUIRoundButton groupTag, @NonNull View itemDivideLine, @NonNull ImageView ivCall,
      @NonNull AppCompatImageView ivSending, @NonNull ImageView ivUserInfo,
      @NonNull RelativeLayout listContainerItem, @NonNull LinearLayout llOperator,
      @NonNull AppCompatTextView mentioned, @NonNull EmojSupportTextView messageDesc,
      @NonNull RelativeLayout rightArea, @NonNull AppCompatImageView stickTopTag,
      @NonNull AppCompatTextView time, @NonNull View unreadMsgDot,
      @NonNull AppCompatTextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.conversationName = conversationName;
    this.conversationRoot = conversationRoot;
    this.divideLine = divideLine;
    this.doNotDisturb = doNotDisturb;
    this.groupName = groupName;
    this.groupTag = groupTag;
    this.itemDivideLine = itemDivideLine;
    this.ivCall = ivCall;
    this.ivSending = ivSending;
    this.ivUserInfo = ivUserInfo;
    this.listContainerItem = listContainerItem;
    this.llOperator = llOperator;
    this.mentioned = mentioned;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.stickTopTag = stickTopTag;
    this.time = time;
    this.unreadMsgDot = unreadMsgDot;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent type to become layout params
    // against until the row is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so layout params match the parent, while the add itself
    // is left to the next step.
    View root = inflater.inflate(R.layout.xy_conversation_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root whose subtree holds all twenty-one looked-up ids.
   */
  @NonNull
  public static XyConversationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups follow field order and stop at the first null. If both ivCall and time are missing,
    // the message names iv_call and time is never searched for.
    missingId: {
      // Each check sets id before it can break, which is what lets the code after the block read
      // id; a new lookup must follow that pattern.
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

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // only after avatar through conversationName were found; if one of those is missing, the
      // missing-view error comes first. No id is set here because the root always exists and
      // cannot break out.
      LinearLayout conversationRoot = (LinearLayout) rootView;

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.do_not_disturb;
      AppCompatImageView doNotDisturb = rootView.findViewById(id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.group_name;
      LinearLayout groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_tag;
      QMUIRoundButton groupTag = rootView.findViewById(id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.item_divide_line;
      View itemDivideLine = rootView.findViewById(id);
      if (itemDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_sending;
      AppCompatImageView ivSending = rootView.findViewById(id);
      if (ivSending == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.list_container_item;
      RelativeLayout listContainerItem = rootView.findViewById(id);
      if (listContainerItem == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = rootView.findViewById(id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.mentioned;
      AppCompatTextView mentioned = rootView.findViewById(id);
      if (mentioned == null) {
        break missingId;
      }

      id = R.id.message_desc;
      EmojSupportTextView messageDesc = rootView.findViewById(id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.right_area;
      RelativeLayout rightArea = rootView.findViewById(id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.stick_top_tag;
      AppCompatImageView stickTopTag = rootView.findViewById(id);
      if (stickTopTag == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread_msg_dot;
      View unreadMsgDot = rootView.findViewById(id);
      if (unreadMsgDot == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      AppCompatTextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; passing conversationRoot twice means getRoot and
      // the public field return the same view.
      return new XyConversationItemBinding(conversationRoot, avatar, avatarFrame, avatarText,
          conversationName, conversationRoot, divideLine, doNotDisturb, groupName, groupTag,
          itemDivideLine, ivCall, ivSending, ivUserInfo, listContainerItem, llOperator, mentioned,
          messageDesc, rightArea, stickTopTag, time, unreadMsgDot, unreadMsgNumber);
    }
    // getResourceName gives the package:type/entry form of the failed id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the resolved name, for example one
    // ending in message_desc when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
