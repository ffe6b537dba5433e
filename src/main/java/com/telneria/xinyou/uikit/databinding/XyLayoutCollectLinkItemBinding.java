/*
 * Holds typed references to the root LinearLayoutCompat and eleven child views of
 * R.layout.xy_layout_collect_link_item. Each inflate overload creates the view tree and hands it
 * to bind. bind looks up every child by id and throws a NullPointerException naming the first id
 * it cannot find; otherwise it passes the results to the private constructor. Besides the avatar,
 * checkbox, name, description and time views, this layout has the RoundedImageView rivHead and the
 * EmojSupportTextView tvUrl.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XyLayoutCollectLinkItemBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same object that was passed to bind, cast to
   * LinearLayoutCompat.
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
  public final RoundedImageView rivHead;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final EmojSupportTextView tvUrl;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so every public field stays
   * non-null for the binding's lifetime.
   */
  private XyLayoutCollectLinkItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull RelativeLayout listContainerItem,
      @NonNull AppCompatTextView messageDesc, @NonNull RelativeLayout rightArea,
      @NonNull RoundedImageView rivHead, @NonNull AppCompatTextView time,
      @NonNull EmojSupportTextView tvUrl) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarText = avatarText;
    this.cbCheck = cbCheck;
    this.conversationName = conversationName;
    this.listContainerItem = listContainerItem;
    this.messageDesc = messageDesc;
    this.rightArea = rightArea;
    this.rivHead = rivHead;
    this.time = time;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root is not attached and gets no LayoutParams derived
   * from a parent.
   */
  @NonNull
  public static XyLayoutCollectLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return parent instead of the
    // inflated root, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.xy_layout_collect_link_item, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectLinkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup writes its id into id before calling findViewById, so a break always leaves id
    // naming the view just found missing; findViewById searches the whole tree under rootView,
    // including rootView itself.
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

      // The order of the checks decides which id is reported when more than one is missing; for
      // example, with both riv_head and tv_url absent, the message names riv_head because it is
      // checked first.
      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_url;
      // The layout must hold an EmojSupportTextView here; findViewById's generic result is cast on
      // assignment, so a view of another class throws ClassCastException rather than ending in the
      // missing-view path.
      EmojSupportTextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      return new XyLayoutCollectLinkItemBinding((LinearLayoutCompat) rootView, avatar, avatarFrame,
          avatarText, cbCheck, conversationName, listContainerItem, messageDesc, rightArea, rivHead,
          time, tvUrl);
    }
    // Reached only by a break out of missingId; the full resource name of the failing id goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
