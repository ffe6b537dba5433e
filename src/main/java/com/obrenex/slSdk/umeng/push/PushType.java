/*
 * Two string constants that identify push kinds by value.
 */
package com.obrenex.slSdk.umeng.push;

public interface PushType {
  String PUSH_OFF_LINE = "pushOffLine";//下线通知
  
  String PUSH_ACTIVITY = "pushActivity";
}
