/*
 * A Dialog subclass whose only addition is a constructor that takes a theme resource id.
 */
package com.drasafen.android.qrcode;

import android.app.Dialog;
import android.content.Context;

public final class ThemedDialog extends Dialog {

  public ThemedDialog(Context context, int themeResId) {
    super(context, themeResId);
  }
}
