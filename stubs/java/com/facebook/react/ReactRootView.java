// Stand-in for React Native's root view: an empty frame whose start creates the host's context
// (there is no JS renderer on the JVM).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String moduleName;

    public ReactRootView(Context context) { super(context); }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        this.moduleName = moduleName;
        manager.createContext();
    }

    public String getJSModuleName() { return moduleName; }
}
