/*
 * Inflates or wraps the download-file layout, whose root is a LinearLayout, and resolves eight
 * child views into final fields so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required id in alphabetical id order and either builds
 * the binding from all the views it found or throws, naming the first id it could not find.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Provides direct access to all the views for a single layout resource.
 *
 * There are two ways to keep a binding to a layout:
 * <ol>
 *     <li>Bind the views in {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)} and set
 *     the properties to {@code null} in {@link Fragment#onDestroyView()}.</li>
 *     <li>Don't hold the views, but execute all view manipulation in the binding itself. (Preferred)</li>
 * </ol>
 */
public final class XyActivityDownloadFileBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind fills it by casting the view it was given,
   * so the root type is fixed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDownload;

  @NonNull
  public final QMUIRoundButton btnOpenByOther;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvHint;

  private XyActivityDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnDownload, @NonNull QMUIRoundButton btnOpenByOther,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivFileIcon,
      @NonNull QMUIProgressBar progressBar, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvFileName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnOpenByOther = btnOpenByOther;
    this.flProgress = flProgress;
    this.ivFileIcon = ivFileIcon;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvFileName = tvFileName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // inflate still returns the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.xy_activity_download_file, parent, false);
    // Attachment is done by hand after inflation, so parent is dereferenced here and must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityDownloadFileBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor. If a layout
    // lacks both iv_file_icon and tv_hint, only iv_file_icon is reported, because it is checked
    // first.
    missingId: {
      id = R.id.btn_download;
      QMUIRoundButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_open_by_other;
      QMUIRoundButton btnOpenByOther = rootView.findViewById(id);
      if (btnOpenByOther == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new XyActivityDownloadFileBinding((LinearLayout) rootView, btnDownload, btnOpenByOther,
          flProgress, ivFileIcon, progressBar, titleBar, tvFileName, tvHint);
    }
    // Converts the int id into its full package:type/entry resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
