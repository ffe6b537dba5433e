/*
 * Binds R.layout.xy_layout_collect_location_item to typed fields: its root LinearLayoutCompat and
 * ten children, the last of which is the TextView tvLocation. Callers either use an inflate
 * overload, which inflates the layout and then calls bind, or call bind on a view they already
 * have. bind either returns a fully populated instance or throws, so no partly filled binding can
 * exist.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public final class XyLayoutCollectLocationItemBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, typed by the cast there; it is exposed only through
   * getRoot.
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
  public final RelativeLayout listContainerItem;

  @NonNull
  public final AppCompatTextView messageDesc;

  @NonNull
  public final RelativeLayout rightArea;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private so the only way in is bind; it stores the ten already-checked children without further
   * validation.
   */
  private XyLayoutCollectLocationItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull RelativeLayout listContainerItem,
      @NonNull AppCompatTextView messageDesc, @NonNull RelativeLayout rightArea,
      @NonNull AppCompatTextView time, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.cbCheck = cbCheck;
    this.conversationName = conversationName;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.time = time;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller adds getRoot() to a parent if
   * needed.
   */
  @NonNull
  public static XyLayoutCollectLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the parent's LayoutParams on root
    // while returning root itself, which bind needs.
    View root = inflater.inflate(R.layout.xy_layout_collect_location_item, parent, false);
    // Adding to parent by hand gives the same end result as attachToRoot true, but keeps root as
    // the value passed to bind; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectLocationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order avatar, avatar_frame, avatar_text, cb_check, conversation_name,
    // list_container_item, message_desc, right_area, time, tv_location; when all are present,
    // control reaches the return and the lines after the block never run.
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

      // tv_location is the last required child and is typed as a plain TextView, so any TextView
      // subclass in the layout satisfies the lookup.
      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException after all ten lookups have passed.
      return new XyLayoutCollectLocationItemBinding((LinearLayoutCompat) rootView, avatar,
          avatarFrame, avatarText, cbCheck, conversationName, listContainerItem, messageDesc,
          rightArea, time, tvLocation);
    }
    // Only a break out of missingId leads here, with id set to the failing lookup; the name comes
    // from the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so a result from bind never needs a null
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
