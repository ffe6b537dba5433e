// Stand-in for Tencent VasSonic (not served): the host runtime a SonicEngine is created with; it only keeps the context.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
