/*
 * Inflates or wraps the R.layout.xy_layout_collect_file_item view tree and keeps typed references
 * to its root LinearLayoutCompat and twelve child views, so callers reach each child directly
 * instead of searching for it again. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind does every lookup and then builds the instance through
 * the private constructor. After that, every reference is final and non-null, and the object holds
 * no other state.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutCollectFileItemBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final SingleTextHeadPic avatarText;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final AppCompatTextView conversationName;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final RelativeLayout listContainerItem;

  @NonNull
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private XyLayoutCollectFileItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull ImageView ivFile,
      @NonNull RelativeLayout listContainerItem, @NonNull AppCompatTextView messageDesc,
      @NonNull RelativeLayout rightArea, @NonNull AppCompatTextView time,
      @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.cbCheck = cbCheck;
    this.conversationName = conversationName;
    this.ivFile = ivFile;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.time = time;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's layout attributes get no
   * parent-derived LayoutParams, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static XyLayoutCollectFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams from
    // the parent without adding the view, so the returned view is this layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.xy_layout_collect_file_item, parent, false);
    // Attachment is done by hand after inflation; when attachToParent is true, parent must not be
    // null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectFileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the id
    // that failed; for example, if avatar and avatar_frame exist but avatar_text does not, id
    // equals R.id.avatar_text when control reaches the error lines.
    missingId: {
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

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      AppCompatTextView conversationName = rootView.findViewById(id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = rootView.findViewById(id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.list_container_item;
      RelativeLayout listContainerItem = rootView.findViewById(id);
      if (listContainerItem == null) {
        break missingId;
      }

      id = R.id.message_desc;
      AppCompatTextView messageDesc = rootView.findViewById(id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.right_area;
      RelativeLayout rightArea = rootView.findViewById(id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat, even
      // when all twelve children were found.
      return new XyLayoutCollectFileItemBinding((LinearLayoutCompat) rootView, avatar, avatarFrame,
          avatarText, cbCheck, conversationName, ivFile, listContainerItem, messageDesc,
          rightArea, time, tvFileSize, tvTitle);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message names the missing view; control only gets here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
