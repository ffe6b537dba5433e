/*
 * Wraps one inflated contact layout whose root is a RelativeLayout and holds typed references to
 * nineteen views, one of which is the root itself. Either inflate overload builds the view tree
 * and hands its root to bind. bind can also take a root inflated elsewhere. It looks up each child
 * by ID in a fixed order and passes every reference to the private constructor. The binding keeps
 * no state beyond these final references, and a missing child makes bind throw instead of
 * returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutContactBinding implements ViewBinding {
  /**
   * Holds the same object as listContainerItem and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final AppCompatTextView conversationName;

  @NonNull
  public final AppCompatTextView department;

  @NonNull
  public final View divideLine;

  @NonNull
  public final AppCompatImageView dnd;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final AppCompatTextView groupTag;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final AppCompatTextView jobDesc;

  /**
   * Not found by ID: bind fills it by casting the root, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout listContainerItem;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final AppCompatImageView stickTopTag;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final AppCompatTextView unreadMsgNumber;

  /**
   * Only bind calls this, and only after every lookup has found its view, so each field is
   * non-null once an instance exists.
   */
  private XyLayoutContactBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FrameLayout avatarFrame, @NonNull SingleTextHeadPic avatarText,
      @NonNull AppCompatTextView conversationName, @NonNull AppCompatTextView department,
      @NonNull View divideLine, @NonNull AppCompatImageView dnd, @NonNull LinearLayout groupName,
      @NonNull AppCompatTextView groupTag, @NonNull ImageView ivCall, @NonNull ImageView ivUserInfo,
      @NonNull AppCompatTextView jobDesc, @NonNull RelativeLayout listContainerItem,
      @NonNull LinearLayout llOperator, @NonNull RelativeLayout rightArea,
      @NonNull AppCompatImageView stickTopTag, @NonNull AppCompatTextView time,
      @NonNull TextView tvSeparator, @NonNull AppCompatTextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.conversationName = conversationName;
    this.department = department;
    this.divideLine = divideLine;
    this.dnd = dnd;
    this.groupName = groupName;
    this.groupTag = groupTag;
    this.ivCall = ivCall;
    this.ivUserInfo = ivUserInfo;
    this.jobDesc = jobDesc;
    this.listContainerItem = listContainerItem;
    this.llOperator = llOperator;
    this.rightArea = rightArea;
    this.stickTopTag = stickTopTag;
    this.time = time;
    this.tvSeparator = tvSeparator;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static XyLayoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here because with true the inflater returns the parent, while bind
    // needs the layout's own root. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.xy_layout_contact, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutContactBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      // findViewById searches the root itself and all its descendants. The order of the lookups
      // below decides which ID is reported: with dnd and time both absent, the message names dnd.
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

      id = R.id.department;
      AppCompatTextView department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.dnd;
      AppCompatImageView dnd = rootView.findViewById(id);
      if (dnd == null) {
        break missingId;
      }

      id = R.id.group_name;
      LinearLayout groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_tag;
      AppCompatTextView groupTag = rootView.findViewById(id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.job_desc;
      AppCompatTextView jobDesc = rootView.findViewById(id);
      if (jobDesc == null) {
        break missingId;
      }

      // This cast sits midway through the lookups. If a view before it is missing, that view is
      // reported. If those all exist but the root is not a RelativeLayout, a ClassCastException is
      // thrown before ll_operator is checked.
      RelativeLayout listContainerItem = (RelativeLayout) rootView;

      id = R.id.ll_operator;
      LinearLayout llOperator = rootView.findViewById(id);
      if (llOperator == null) {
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

      id = R.id.tv_separator;
      TextView tvSeparator = rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      AppCompatTextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as listContainerItem.
      return new XyLayoutContactBinding((RelativeLayout) rootView, avatar, avatarFrame, avatarText,
          conversationName, department, divideLine, dnd, groupName, groupTag, ivCall, ivUserInfo,
          jobDesc, listContainerItem, llOperator, rightArea, stickTopTag, time, tvSeparator,
          unreadMsgNumber);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name, so the message shows a readable ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
