/*
 * Holds typed references to the views of the xy_activity_chat_file_item layout: a checkbox and its
 * container, a delete container and icon, a file image, and text views for description, header
 * topic, size and time. Callers inflate the layout or pass an existing tree to bind. bind searches
 * for each of the nine children under the root in declaration order and either builds the holder
 * or throws, naming the first missing id. getRoot returns the QMUILinearLayout root.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class XyActivityChatFileItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout checkboxParent;

  @NonNull
  public final FrameLayout fileDeleteContainer;

  @NonNull
  public final AppCompatTextView fileDesc;

  @NonNull
  public final AppCompatTextView fileHeaderTopic;

  @NonNull
  public final AppCompatImageView fileImg;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final AppCompatTextView fileTime;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Reached only from bind after every lookup returned a view, so none of the nine public fields
   * is null.
   */
  private XyActivityChatFileItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull FrameLayout checkboxParent,
      @NonNull FrameLayout fileDeleteContainer, @NonNull AppCompatTextView fileDesc,
      @NonNull AppCompatTextView fileHeaderTopic, @NonNull AppCompatImageView fileImg,
      @NonNull AppCompatTextView fileSize, @NonNull AppCompatTextView fileTime,
      @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxParent = checkboxParent;
    this.fileDeleteContainer = fileDeleteContainer;
    this.fileDesc = fileDesc;
    this.fileHeaderTopic = fileHeaderTopic;
    this.fileImg = fileImg;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityChatFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityChatFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed as attach so that attaching is done by addView below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.xy_activity_chat_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing the fresh tree through bind means a layout lacking any of the ids fails at inflate
    // time rather than later.
    return bind(root);
  }

  @NonNull
  public static XyActivityChatFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks out with id still set to that id; for example, a missing
    // file_size means the checks from checkbox to file_img passed, while file_time and iv_delete
    // are never searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_parent;
      FrameLayout checkboxParent = rootView.findViewById(id);
      if (checkboxParent == null) {
        break missingId;
      }

      id = R.id.file_delete_container;
      FrameLayout fileDeleteContainer = rootView.findViewById(id);
      if (fileDeleteContainer == null) {
        break missingId;
      }

      id = R.id.file_desc;
      AppCompatTextView fileDesc = rootView.findViewById(id);
      if (fileDesc == null) {
        break missingId;
      }

      id = R.id.file_header_topic;
      AppCompatTextView fileHeaderTopic = rootView.findViewById(id);
      if (fileHeaderTopic == null) {
        break missingId;
      }

      id = R.id.file_img;
      AppCompatImageView fileImg = rootView.findViewById(id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_time;
      AppCompatTextView fileTime = rootView.findViewById(id);
      if (fileTime == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUILinearLayout, otherwise ClassCastException
      // is thrown.
      return new XyActivityChatFileItemBinding((QMUILinearLayout) rootView, checkbox, checkboxParent,
          fileDeleteContainer, fileDesc, fileHeaderTopic, fileImg, fileSize, fileTime, ivDelete);
    }
    // getResourceName turns the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
