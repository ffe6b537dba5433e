/*
 * Holds typed references to the seven child views of a LinearLayout-rooted header: a head-picture
 * view, a rounded image, a title container and four text views. The inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by ID in the order the fields are
 * declared and hands all of them to the private constructor. A missing child stops bind with an
 * exception naming that ID, so every field of an instance is set.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutGroupAnnouncementDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  /**
   * Private and reached only from bind, once all seven lookups have succeeded.
   */
  private XyLayoutGroupAnnouncementDetailHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull SingleTextHeadPic avatarText, @NonNull RoundedImageView ivAvatar,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.ivAvatar = ivAvatar;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutGroupAnnouncementDetailHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and its XML layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementDetailHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the header root; with attach true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.xy_layout_group_announcement_detail_header_view, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutGroupAnnouncementDetailHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      // Lookups run in the order below, which decides the reported ID: with tv_time and tv_top
      // both missing, the message names tv_time.
      id = R.id.avatar_text;
      SingleTextHeadPic avatarText = rootView.findViewById(id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so any missing child is reported before a wrong root
      // type would be.
      return new XyLayoutGroupAnnouncementDetailHeaderViewBinding((LinearLayout) rootView,
          avatarText, ivAvatar, rlTitle, tvContent, tvName, tvTime, tvTop);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
