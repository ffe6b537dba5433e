/*
 * Binds the comprehensive search result item, rooted at a QMUIRelativeLayout, to sixteen typed
 * child view fields. inflate builds the tree, and bind resolves the children one id at a time in a
 * fixed order. It throws a NullPointerException that names the first id not found. Only bind calls
 * the private constructor, so each field of a returned binding refers to a view inside that tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class XyLayoutSearchComprehensiveItemBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as QMUIRelativeLayout, so callers can use that class's
   * methods on the root without casting.
   */
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView conversationName;

  /**
   * Declared as a plain View, so the layout can use any view class under this id without breaking
   * the binding.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final QMUIRelativeLayout ivDividerLine;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final LinearLayout layoutConversation;

  @NonNull
  public final RelativeLayout listContainerItem;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMoreContact;

  @NonNull
  public final TextView tvTitle;

  private XyLayoutSearchComprehensiveItemBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull AppCompatTextView conversationName,
      @NonNull View dividerLine, @NonNull LinearLayout groupName, @NonNull ImageView ivCall,
      @NonNull QMUIRelativeLayout ivDividerLine, @NonNull ImageView ivUserInfo,
      @NonNull LinearLayout layoutConversation, @NonNull RelativeLayout listContainerItem,
      @NonNull LinearLayout llOperator, @NonNull AppCompatTextView messageDesc,
      @NonNull RelativeLayout rlMore, @NonNull TextView tvMoreContact, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.conversationName = conversationName;
    this.dividerLine = dividerLine;
    this.groupName = groupName;
    this.ivCall = ivCall;
    this.ivDividerLine = ivDividerLine;
    this.ivUserInfo = ivUserInfo;
    this.layoutConversation = layoutConversation;
    this.listContainerItem = listContainerItem;
    this.llOperator = llOperator;
    this.messageDesc = messageDesc;
    this.rlMore = rlMore;
    this.tvMoreContact = tvMoreContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutSearchComprehensiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation.
    // The caller decides the params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutSearchComprehensiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams from that parent while
    // still returning the root itself. Returning the root matters because bind must receive the
    // root, not the parent.
    View root = inflater.inflate(R.layout.xy_layout_search_comprehensive_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, since addView
      // is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutSearchComprehensiveItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id about to be searched. A break therefore leaves the
    // first missing id in id, and no later lookup runs.
    missingId: {
      id = R.id.avatar;
      // The assignment from findViewById carries an implicit cast. A view that exists under this
      // id but is not a QMUIRadiusImageView throws ClassCastException instead of taking the
      // missing-id path.
      QMUIRadiusImageView avatar = rootView.findViewById(id);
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

      id = R.id.divider_line;
      // No type restriction applies here, because View accepts any result. Only an absent id
      // breaks out.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.group_name;
      LinearLayout groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_divider_line;
      QMUIRelativeLayout ivDividerLine = rootView.findViewById(id);
      if (ivDividerLine == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_conversation;
      LinearLayout layoutConversation = rootView.findViewById(id);
      if (layoutConversation == null) {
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

      id = R.id.message_desc;
      AppCompatTextView messageDesc = rootView.findViewById(id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_more_contact;
      TextView tvMoreContact = rootView.findViewById(id);
      if (tvMoreContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIRelativeLayout. Any other class fails with
      // ClassCastException after all sixteen children were found.
      return new XyLayoutSearchComprehensiveItemBinding((QMUIRelativeLayout) rootView, avatar,
          avatarFrame, avatarText, conversationName, dividerLine, groupName, ivCall, ivDividerLine,
          ivUserInfo, layoutConversation, listContainerItem, llOperator, messageDesc, rlMore,
          tvMoreContact, tvTitle);
    }
    // Example: if avatar through conversation_name are found and divider_line is absent, id is
    // R.id.divider_line. The message then ends with that resource's package:id/divider_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
