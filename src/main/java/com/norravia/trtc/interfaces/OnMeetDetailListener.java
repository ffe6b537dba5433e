/*
 * Callback contract: reports an integer change result and hands over a permission TextView.
 */
package com.norravia.trtc.interfaces;

import android.widget.TextView;

public interface OnMeetDetailListener {
  void onChange(int success);

  /**
   * @param tvPermission：主持人设置权限
   */
  void onChangeRecordAuthority(TextView tvPermission);
}
