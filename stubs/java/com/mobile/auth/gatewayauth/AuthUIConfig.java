// Stand-in for Aliyun number-auth's page style (see PhoneNumberAuthHelper): the settings are kept,
// as no page is drawn.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    final Map<String, Object> settings;

    AuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private void put(String key, Object... values) {
            settings.put(key, values.length == 1 ? values[0] : Arrays.asList(values));
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            put("AppPrivacyOne", v0, v1);
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            put("AppPrivacyTwo", v0, v1);
            return this;
        }

        public Builder setPrivacyOffsetY(int v0) {
            put("PrivacyOffsetY", v0);
            return this;
        }

        public Builder setPrivacyTextSize(int v0) {
            put("PrivacyTextSize", v0);
            return this;
        }

        public Builder setWebNavColor(int v0) {
            put("WebNavColor", v0);
            return this;
        }

        public Builder setWebViewStatusBarColor(int v0) {
            put("WebViewStatusBarColor", v0);
            return this;
        }

        public Builder setPrivacyState(boolean v0) {
            put("PrivacyState", v0);
            return this;
        }

        public Builder setCheckedImgPath(String v0) {
            put("CheckedImgPath", v0);
            return this;
        }

        public Builder setStatusBarHidden(boolean v0) {
            put("StatusBarHidden", v0);
            return this;
        }

        public Builder setLightColor(boolean v0) {
            put("LightColor", v0);
            return this;
        }

        public Builder setStatusBarUIFlag(int v0) {
            put("StatusBarUIFlag", v0);
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            put("StatusBarColor", v0);
            return this;
        }

        public Builder setNavHidden(boolean v0) {
            put("NavHidden", v0);
            return this;
        }

        public Builder setSloganOffsetY(int v0) {
            put("SloganOffsetY", v0);
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            put("SloganHidden", v0);
            return this;
        }

        public Builder setSloganTextSize(int v0) {
            put("SloganTextSize", v0);
            return this;
        }

        public Builder setSloganTextColor(int v0) {
            put("SloganTextColor", v0);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            put("SwitchAccHidden", v0);
            return this;
        }

        public Builder setLogBtnTextSize(int v0) {
            put("LogBtnTextSize", v0);
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            put("LogBtnOffsetY", v0);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v0) {
            put("LogBtnMarginLeftAndRight", v0);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v0) {
            put("LogBtnBackgroundPath", v0);
            return this;
        }

        public Builder setNumberSize(int v0) {
            put("NumberSize", v0);
            return this;
        }

        public Builder setNumberLayoutGravity(int v0) {
            put("NumberLayoutGravity", v0);
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            put("NumFieldOffsetY", v0);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(settings);
        }
    }
}
