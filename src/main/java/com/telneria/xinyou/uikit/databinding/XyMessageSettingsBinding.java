/*
 * Binds the message settings screen: a title bar and a switch for the notification-details flag,
 * under a QMUILinearLayout root. The inflate overloads inflate the layout and call bind. bind
 * finds the switch and then the title bar, and returns the holder only when both are present.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class XyMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Holds the SwitchCompat whose checked state callers read or set; bind fails if the view with
   * this id is of another class.
   */
  @NonNull
  public final SwitchCompat switchNotificationShowDetailsFlag;

  @NonNull
  public final CommonTitleBar titleBar;

  private XyMessageSettingsBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SwitchCompat switchNotificationShowDetailsFlag, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.switchNotificationShowDetailsFlag = switchNotificationShowDetailsFlag;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout params unresolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. A true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyMessageSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id stays in id until the next step, so a failed lookup can be reported after the
      // block.
      id = R.id.switch_notification_show_details_flag;
      SwitchCompat switchNotificationShowDetailsFlag = rootView.findViewById(id);
      if (switchNotificationShowDetailsFlag == null) {
        break missingId;
      }

      // This id uses a camel-case resource name, unlike the other ids in this layout. The error
      // message would end with ":id/titleBar".
      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUILinearLayout.
      return new XyMessageSettingsBinding((QMUILinearLayout) rootView,
          switchNotificationShowDetailsFlag, titleBar);
    }
    // If both children are missing, only the switch's id is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
