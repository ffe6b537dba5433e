/*
 * Opens the dialer prefilled with a number via an ACTION_DIAL tel: intent; the new-task flag lets
 * a non-activity context start it.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    public static  void makeAPhoneCall( Context context, String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        intent.setData(data);
        context.startActivity(intent);
    }
}
