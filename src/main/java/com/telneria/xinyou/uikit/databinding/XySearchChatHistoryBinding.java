/*
 * Binds the chat-history search layout to typed fields: a ConstraintLayout root, a search EditText
 * and eight TextViews. The inflate overloads inflate the layout and pass its root to bind, which
 * can also wrap a view the caller already inflated. bind resolves each child by id and only
 * returns once all nine are found, so every public field is non-null for the life of the instance.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XySearchChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideo;

  private XySearchChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvFile, @NonNull TextView tvLink, @NonNull TextView tvMember,
      @NonNull TextView tvPhoto, @NonNull TextView tvTips, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvFile = tvFile;
    this.tvLink = tvLink;
    this.tvMember = tvMember;
    this.tvPhoto = tvPhoto;
    this.tvTips = tvTips;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so they
    // apply only once the view is added to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_search_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XySearchChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The nine ids are looked up in a fixed order, and the first null lookup leaves the block, so
    // later ids are never checked. Only one missing view is reported per call, even when several
    // are absent.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException rather than the missing-id NullPointerException.
      return new XySearchChatHistoryBinding((ConstraintLayout) rootView, edtSearch, tvCancel,
          tvDate, tvFile, tvLink, tvMember, tvPhoto, tvTips, tvVideo);
    }
    // For example, if tv_date and tv_video are both missing, id equals R.id.tv_date when the block
    // is left, so only tv_date is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
