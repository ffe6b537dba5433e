// Stand-in for React Native's ReactInstanceManager builder: keeps the application, activity and
// packages the host needs.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    Application application;
    Activity activity;
    String bundleAssetName;
    final List<ReactPackage> packages = new ArrayList<>();

    public ReactInstanceManagerBuilder setApplication(Application application) { this.application = application; return this; }
    public ReactInstanceManagerBuilder setBundleAssetName(String name) { bundleAssetName = name; return this; }
    /**
     * The JS main module path, developer support and initial lifecycle state are all dropped here,
     * while React Native's builder keeps them for the instance it builds.
     */
    public ReactInstanceManagerBuilder setJSMainModulePath(String path) { return this; }
    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) { this.activity = activity; return this; }
    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) { this.packages.addAll(packages); return this; }
    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean use) { return this; }
    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) { return this; }
    public ReactInstanceManager build() { return new ReactInstanceManager(this); }
}
