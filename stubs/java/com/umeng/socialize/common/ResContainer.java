// Stand-in for Umeng share (not served): looks a resource id up by type and name in the app's package.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {
    public static int getResourceId(Context context, String type, String name) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            throw new RuntimeException("no resource " + type + "/" + name);
        }
        return id;
    }
}
