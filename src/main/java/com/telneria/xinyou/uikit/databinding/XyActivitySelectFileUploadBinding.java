/*
 * Gives typed access to the twelve views of the xy_activity_select_file_upload layout under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind searches
 * the tree for each required child in a fixed order and builds the binding only when all twelve
 * are found, so every public field of an instance is non-null. The private constructor only stores
 * what bind hands it, and a layout missing any of these ids fails at bind time rather than later
 * at first use.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyActivitySelectFileUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRelativeLayout bottomBar;

  @NonNull
  public final AppCompatImageView bottomIndicator;

  @NonNull
  public final QMUIRoundButton btnConfirm1;

  @NonNull
  public final AppCompatTextView chatFiles;

  @NonNull
  public final QMUIRoundLinearLayout contentContainer;

  @NonNull
  public final AppCompatTextView qqFiles;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final QMUILinearLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSelectFileCount;

  @NonNull
  public final AppCompatTextView wechatFiles;

  private XyActivitySelectFileUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRelativeLayout bottomBar, @NonNull AppCompatImageView bottomIndicator,
      @NonNull QMUIRoundButton btnConfirm1, @NonNull AppCompatTextView chatFiles,
      @NonNull QMUIRoundLinearLayout contentContainer, @NonNull AppCompatTextView qqFiles,
      @NonNull RecyclerView rvList, @NonNull AppCompatEditText search,
      @NonNull QMUILinearLayout tabLayout, @NonNull CommonTitleBar titleBar,
      @NonNull AppCompatTextView tvSelectFileCount, @NonNull AppCompatTextView wechatFiles) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomIndicator = bottomIndicator;
    this.btnConfirm1 = btnConfirm1;
    this.chatFiles = chatFiles;
    this.contentContainer = contentContainer;
    this.qqFiles = qqFiles;
    this.rvList = rvList;
    this.search = search;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvSelectFileCount = tvSelectFileCount;
    this.wechatFiles = wechatFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivitySelectFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached, and its own layout
    // attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivitySelectFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because with true the call would return parent,
    // not the layout root that bind has to search; passing parent still lets the root take layout
    // params matched to it.
    View root = inflater.inflate(R.layout.xy_activity_select_file_upload, parent, false);
    // Attaching happens only after inflation and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivitySelectFileUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth;
      // the result is cast to the declared type, and a view of another class under this id throws
      // ClassCastException.
      QMUIRelativeLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_indicator;
      AppCompatImageView bottomIndicator = rootView.findViewById(id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.btn_confirm_1;
      QMUIRoundButton btnConfirm1 = rootView.findViewById(id);
      if (btnConfirm1 == null) {
        break missingId;
      }

      id = R.id.chat_files;
      AppCompatTextView chatFiles = rootView.findViewById(id);
      if (chatFiles == null) {
        break missingId;
      }

      id = R.id.content_container;
      QMUIRoundLinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.qq_files;
      AppCompatTextView qqFiles = rootView.findViewById(id);
      if (qqFiles == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The lookups stop at the first null, so the reported id is the first missing one in this
      // order: if both search and title_bar are absent, id still holds R.id.search when the block
      // is left, and only search is named.
      id = R.id.search;
      AppCompatEditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      QMUILinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_file_count;
      AppCompatTextView tvSelectFileCount = rootView.findViewById(id);
      if (tvSelectFileCount == null) {
        break missingId;
      }

      id = R.id.wechat_files;
      AppCompatTextView wechatFiles = rootView.findViewById(id);
      if (wechatFiles == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another class throws
      // ClassCastException even when every child was found.
      return new XyActivitySelectFileUploadBinding((ConstraintLayout) rootView, bottomBar,
          bottomIndicator, btnConfirm1, chatFiles, contentContainer, qqFiles, rvList, search,
          tabLayout, titleBar, tvSelectFileCount, wechatFiles);
    }
    // getResourceName yields a full name of the form package:id/entry, so the message names the
    // missing view rather than showing its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
