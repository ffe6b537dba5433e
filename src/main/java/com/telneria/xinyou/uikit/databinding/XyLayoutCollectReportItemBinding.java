/*
 * Binds the xy_layout_collect_report_item layout to typed fields for its ten child views, with the
 * LinearLayoutCompat root kept privately behind getRoot. Control always ends in bind: the inflate
 * methods call it after inflating, or a caller passes in a view it already has. bind checks the
 * ids one after another and stops at the first one missing. It returns a fully populated instance
 * only when every view exists.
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

/**
 * All fields are final and are set only by the private constructor, so they are never null and
 * never change after bind returns.
 */
public final class XyLayoutCollectReportItemBinding implements ViewBinding {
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
  public final TextView tvReport;

  /**
   * Only bind calls this, passing views it has already found, so none of the arguments can be
   * null.
   */
  private XyLayoutCollectReportItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull SingleTextHeadPic avatarText, @NonNull CheckBox cbCheck,
      @NonNull AppCompatTextView conversationName, @NonNull RelativeLayout listContainerItem,
      @NonNull AppCompatTextView messageDesc, @NonNull RelativeLayout rightArea,
      @NonNull AppCompatTextView time, @NonNull TextView tvReport) {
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
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XyLayoutCollectReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach the returned root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyLayoutCollectReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. That way the call returns the inflated
    // LinearLayoutCompat rather than the parent, and that root is what bind needs. The parent is
    // still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.xy_layout_collect_report_item, parent, false);
    // With attachToParent true and parent null, this addView call has no target, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyLayoutCollectReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this block and skips the constructor call. id is overwritten
    // before every lookup, so after a break it names the view that was not found.
    missingId: {
      // The order of the checks decides which id is reported. If both cb_check and tv_report were
      // missing, only cb_check would appear in the message.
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

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // This cast runs only after all ten lookups succeed. A root that is not a LinearLayoutCompat
      // throws ClassCastException here rather than reporting a missing view.
      return new XyLayoutCollectReportItemBinding((LinearLayoutCompat) rootView, avatar, avatarFrame,
          avatarText, cbCheck, conversationName, listContainerItem, messageDesc, rightArea, time,
          tvReport);
    }
    // The numeric id is turned into its full resource name for the message, for example one ending
    // in id/tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
