/*
 * Binds the xy_pop_dialog_phone_call layout, whose root is a QMUIWindowInsetLayout2, to a holder
 * with eight required children. These are a QMUIRoundFrameLayout cancel button, four FrameLayout
 * entries and three plain View lines. Callers obtain it from inflate, which creates the tree and
 * then delegates, or from bind on a tree they already have. Bind checks all eight IDs in a fixed
 * order and builds the holder only when every lookup succeeded. As a result, every public field is
 * non-null for the holder's whole life.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class XyPopDialogPhoneCallBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIRoundFrameLayout btnCancel;

  @NonNull
  public final FrameLayout xyMultipartConference;

  /**
   * Typed only as View, so bind accepts any view class found under this ID, and the same holds for
   * the other two line fields.
   */
  @NonNull
  public final View xyMultipartConferenceLine;

  @NonNull
  public final FrameLayout xyPhoneCall;

  @NonNull
  public final FrameLayout xyVideoCall;

  @NonNull
  public final View xyVideoCallLine;

  @NonNull
  public final FrameLayout xyVoiceCall;

  @NonNull
  public final View xyVoiceCallLine;

  /**
   * Private, so the only way to get an instance is through the checks in bind.
   */
  private XyPopDialogPhoneCallBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIRoundFrameLayout btnCancel, @NonNull FrameLayout xyMultipartConference,
      @NonNull View xyMultipartConferenceLine, @NonNull FrameLayout xyPhoneCall,
      @NonNull FrameLayout xyVideoCall, @NonNull View xyVideoCallLine,
      @NonNull FrameLayout xyVoiceCall, @NonNull View xyVoiceCallLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.xyMultipartConference = xyMultipartConference;
    this.xyMultipartConferenceLine = xyMultipartConferenceLine;
    this.xyPhoneCall = xyPhoneCall;
    this.xyVideoCall = xyVideoCall;
    this.xyVideoCallLine = xyVideoCallLine;
    this.xyVoiceCall = xyVoiceCall;
    this.xyVoiceCallLine = xyVoiceCallLine;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static XyPopDialogPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; placing it in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyPopDialogPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xy_pop_dialog_phone_call, parent, false);
    // Inflating with false and adding by hand means the inflated view, not the parent, is what
    // reaches bind. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyPopDialogPhoneCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_cancel, xy_multipart_conference, its line, xy_phone_call,
    // xy_video_call, its line, xy_voice_call, its line. For example, if the first two are present
    // and the third is absent, the exception names xy_multipart_conference_line and the remaining
    // five are never searched.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundFrameLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.xy_multipart_conference;
      FrameLayout xyMultipartConference = rootView.findViewById(id);
      if (xyMultipartConference == null) {
        break missingId;
      }

      id = R.id.xy_multipart_conference_line;
      View xyMultipartConferenceLine = rootView.findViewById(id);
      if (xyMultipartConferenceLine == null) {
        break missingId;
      }

      id = R.id.xy_phone_call;
      FrameLayout xyPhoneCall = rootView.findViewById(id);
      if (xyPhoneCall == null) {
        break missingId;
      }

      id = R.id.xy_video_call;
      FrameLayout xyVideoCall = rootView.findViewById(id);
      if (xyVideoCall == null) {
        break missingId;
      }

      id = R.id.xy_video_call_line;
      View xyVideoCallLine = rootView.findViewById(id);
      if (xyVideoCallLine == null) {
        break missingId;
      }

      id = R.id.xy_voice_call;
      FrameLayout xyVoiceCall = rootView.findViewById(id);
      if (xyVoiceCall == null) {
        break missingId;
      }

      id = R.id.xy_voice_call_line;
      View xyVoiceCallLine = rootView.findViewById(id);
      if (xyVoiceCallLine == null) {
        break missingId;
      }

      return new XyPopDialogPhoneCallBinding((QMUIWindowInsetLayout2) rootView, btnCancel,
          xyMultipartConference, xyMultipartConferenceLine, xyPhoneCall, xyVideoCall,
          xyVideoCallLine, xyVoiceCall, xyVoiceCallLine);
    }
    // Turns the int ID left by the failed lookup into its resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
