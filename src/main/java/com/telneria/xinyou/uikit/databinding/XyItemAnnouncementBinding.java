/*
 * Wraps one inflated announcement card and exposes the root card and its eight required child
 * views as typed final fields, so callers skip repeated lookups. Both inflate overloads end in
 * bind. bind finds each view by id in a fixed order and calls the private constructor only after
 * every lookup succeeds. A binding keeps no other state.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;

public final class XyItemAnnouncementBinding implements ViewBinding {
  /**
   * The same object as cardView, because bind passes the one root view into both constructor
   * slots.
   */
  private final CardView rootView;

  public final AppCompatImageView annoucementContentPic;

  public final AppCompatTextView annoucementStateActive;

  public final AppCompatTextView annoucementStateDel;

  public final CardView cardView;

  public final AppCompatTextView contentTips;

  public final ImageView ivSignTip;

  public final LinearLayoutCompat llNormalAnnouncement;

  public final AppCompatTextView title;

  public final AppCompatImageView titleIcon;

  private XyItemAnnouncementBinding(CardView rootView,
      AppCompatImageView annoucementContentPic, AppCompatTextView annoucementStateActive,
      AppCompatTextView annoucementStateDel, CardView cardView, AppCompatTextView contentTips,
      ImageView ivSignTip, LinearLayoutCompat llNormalAnnouncement, AppCompatTextView title,
      AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.annoucementContentPic = annoucementContentPic;
    this.annoucementStateActive = annoucementStateActive;
    this.annoucementStateDel = annoucementStateDel;
    this.cardView = cardView;
    this.contentTips = contentTips;
    this.ivSignTip = ivSignTip;
    this.llNormalAnnouncement = llNormalAnnouncement;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static XyItemAnnouncementBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static XyItemAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent only supplies layout params for
    // the root. A null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.xy_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a non-null root. A null root throws on the first findViewById call, before the named
   * message can be built.
   */
  public static XyItemAnnouncementBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed, so only the first missing view in this
    // order is reported. For example, title_icon is named only when all seven earlier views exist.
    missingId: {
      id = R.id.annoucement_content_pic;
      AppCompatImageView annoucementContentPic = rootView.findViewById(id);
      if (annoucementContentPic == null) {
        break missingId;
      }

      id = R.id.annoucement_state_active;
      AppCompatTextView annoucementStateActive = rootView.findViewById(id);
      if (annoucementStateActive == null) {
        break missingId;
      }

      id = R.id.annoucement_state_del;
      AppCompatTextView annoucementStateDel = rootView.findViewById(id);
      if (annoucementStateDel == null) {
        break missingId;
      }

      // This cast runs after three lookups. A root that is not a CardView throws
      // ClassCastException only when those three views were found; otherwise the missing-view
      // error comes first.
      CardView cardView = (CardView) rootView;

      id = R.id.content_tips;
      AppCompatTextView contentTips = rootView.findViewById(id);
      if (contentTips == null) {
        break missingId;
      }

      id = R.id.iv_sign_tip;
      ImageView ivSignTip = rootView.findViewById(id);
      if (ivSignTip == null) {
        break missingId;
      }

      id = R.id.ll_normal_announcement;
      LinearLayoutCompat llNormalAnnouncement = rootView.findViewById(id);
      if (llNormalAnnouncement == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      return new XyItemAnnouncementBinding((CardView) rootView, annoucementContentPic,
          annoucementStateActive, annoucementStateDel, cardView, contentTips, ivSignTip,
          llNormalAnnouncement, title, titleIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
