/*
 * Binds the file item layout, a rounded linear layout with two text lines, a file picture, an
 * upload progress bar, a video-play icon and an upload-size label, to typed final fields. Both
 * inflate overloads end in bind. bind finds six ids in a fixed order and builds the binding only
 * when all are present. Any absent view stops binding with an exception naming it.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class XyItemFileBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to the rounded layout type only after all lookups pass.
   */
  private final QMUIRoundLinearLayout rootView;

  public final AppCompatTextView content1;

  public final AppCompatTextView content2;

  public final AppCompatImageView filePic;

  public final QMUIProgressBar fileUploadProgress;

  public final AppCompatImageView fileVideoPlay;

  public final AppCompatTextView uploadSizeText;

  private XyItemFileBinding(QMUIRoundLinearLayout rootView, AppCompatTextView content1,
      AppCompatTextView content2, AppCompatImageView filePic, QMUIProgressBar fileUploadProgress,
      AppCompatImageView fileVideoPlay, AppCompatTextView uploadSizeText) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.filePic = filePic;
    this.fileUploadProgress = fileUploadProgress;
    this.fileVideoPlay = fileVideoPlay;
    this.uploadSizeText = uploadSizeText;
  }

  @Override
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  public static XyItemFileBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  public static XyItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done below through addView, never by the inflater. That keeps the root
    // unattached when attachToParent is false, and it needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.xy_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XyItemFileBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order fixes which view gets reported: if content_2 and file_pic are both absent, only
    // content_2 is named because it is checked first.
    missingId: {
      id = R.id.content_1;
      AppCompatTextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      AppCompatTextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.file_pic;
      AppCompatImageView filePic = rootView.findViewById(id);
      if (filePic == null) {
        break missingId;
      }

      id = R.id.file_upload_progress;
      QMUIProgressBar fileUploadProgress = rootView.findViewById(id);
      if (fileUploadProgress == null) {
        break missingId;
      }

      id = R.id.file_video_play;
      AppCompatImageView fileVideoPlay = rootView.findViewById(id);
      if (fileVideoPlay == null) {
        break missingId;
      }

      id = R.id.upload_size_text;
      AppCompatTextView uploadSizeText = rootView.findViewById(id);
      if (uploadSizeText == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type throws ClassCastException only after all
      // six views were found.
      return new XyItemFileBinding((QMUIRoundLinearLayout) rootView, content1, content2, filePic,
          fileUploadProgress, fileVideoPlay, uploadSizeText);
    }
    // id holds the failed lookup; getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
