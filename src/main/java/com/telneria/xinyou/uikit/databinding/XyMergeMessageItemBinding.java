/*
 * Binds a merged chat-record message item: a title and a content text inside a rounded
 * QMUIRoundLinearLayout root. The inflate overloads pass the inflated root to bind. bind checks
 * chat_record_content and then merge_title. mergeBody is filled from the root itself, so it shares
 * one view with getRoot.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyMergeMessageItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView chatRecordContent;

  /**
   * Not a separate child: bind assigns the root here, so styling it also styles the root.
   */
  @NonNull
  public final QMUIRoundLinearLayout mergeBody;

  @NonNull
  public final AppCompatTextView mergeTitle;

  private XyMergeMessageItemBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull AppCompatTextView chatRecordContent, @NonNull QMUIRoundLinearLayout mergeBody,
      @NonNull AppCompatTextView mergeTitle) {
    this.rootView = rootView;
    this.chatRecordContent = chatRecordContent;
    this.mergeBody = mergeBody;
    this.mergeTitle = mergeTitle;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyMergeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyMergeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below. With attachToParent true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.xy_merge_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyMergeMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_record_content;
      AppCompatTextView chatRecordContent = rootView.findViewById(id);
      if (chatRecordContent == null) {
        break missingId;
      }

      // Placed between the two lookups, so a root that is not a QMUIRoundLinearLayout throws
      // ClassCastException before merge_title is checked.
      QMUIRoundLinearLayout mergeBody = (QMUIRoundLinearLayout) rootView;

      id = R.id.merge_title;
      AppCompatTextView mergeTitle = rootView.findViewById(id);
      if (mergeTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private field. Both casts yield the same object as
      // mergeBody.
      return new XyMergeMessageItemBinding((QMUIRoundLinearLayout) rootView, chatRecordContent,
          mergeBody, mergeTitle);
    }
    // With chat_record_content present but merge_title absent, the message ends with
    // ":id/merge_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
