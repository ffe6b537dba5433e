/*
 * Native module registered to JavaScript as GroupSetting; it declares no methods of its own.
 */
package com.telneria.xinyou.uikit.ui.rn.RnGroup;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 群聊息相关module
 */
public class RnGroupSettingModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "GroupSetting";
    }
}
