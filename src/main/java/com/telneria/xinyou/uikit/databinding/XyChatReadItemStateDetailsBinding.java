/*
 * Binds the read-state details layout: a rounded root holding a close icon, a tab segment and a
 * contact RecyclerView. inflate builds the tree from xy_chat_read_item_state_details. bind looks
 * up close, read_state_tab and rv_contact_list in that order and throws on the first one missing.
 * The root is exposed twice, through getRoot and through the public root field, and both hold the
 * same object.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class XyChatReadItemStateDetailsBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final QMUITabSegment readStateTab;

  /**
   * Same instance as getRoot(), not a separate child; bind fills it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final QMUIRoundRelativeLayout root;

  @NonNull
  public final RecyclerView rvContactList;

  private XyChatReadItemStateDetailsBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull QMUITabSegment readStateTab,
      @NonNull QMUIRoundRelativeLayout root, @NonNull RecyclerView rvContactList) {
    this.rootView = rootView;
    this.close = close;
    this.readStateTab = readStateTab;
    this.root = root;
    this.rvContactList = rvContactList;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyChatReadItemStateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatReadItemStateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_chat_read_item_state_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyChatReadItemStateDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception below reports the view that was not
    // found, for example rv_contact_list when only the list is absent.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.read_state_tab;
      QMUITabSegment readStateTab = rootView.findViewById(id);
      if (readStateTab == null) {
        break missingId;
      }

      // There is no null check or id update here because the root itself is taken; a wrong root
      // type shows up as a ClassCastException, not as a missing-id error.
      QMUIRoundRelativeLayout root = (QMUIRoundRelativeLayout) rootView;

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = rootView.findViewById(id);
      if (rvContactList == null) {
        break missingId;
      }

      // rootView and root receive the same reference, so getRoot() and the root field can be used
      // interchangeably.
      return new XyChatReadItemStateDetailsBinding((QMUIRoundRelativeLayout) rootView, close,
          readStateTab, root, rvContactList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
