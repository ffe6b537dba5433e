/*
 * Single callback telling a listener to show widgets (true) or hide them (false).
 */
package com.norravia.trtc.interfaces;

public interface RTCHideWidgetListener {

  /**
   * 设置控件显示或隐藏
   */
  void hideOrShow(boolean isShow);
}
