/*
 * Supplies React Native with the group screens' native modules. Each call to createNativeModules
 * returns a new list holding a toast module bound to the given React context and a group-setting
 * module built without any context.
 */
package com.telneria.xinyou.uikit.ui.rn.RnGroup;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the group screens' native modules ("ToastExample" and "GroupSetting") with React Native.
 */
public class RnGroupCustomToastPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RnGroupToastModule(reactContext));
        modules.add(new RnGroupSettingModule());
        return modules;
    }
}
