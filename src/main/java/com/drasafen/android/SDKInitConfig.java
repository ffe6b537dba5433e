/*
 * Holds the settings the SDK is initialised with: the Application, dark-mode handling, logging,
 * runtime environment, version-code type, package name and whether the network warning dialog is
 * shown. Values arrive either through the setters or through the nested Builder, whose build
 * copies every field into a new instance. Fields that are never set keep Java defaults: false, 0
 * or null.
 */
package com.drasafen.android;

import android.app.Application;

/**
 * 配置信息
 */
public class SDKInitConfig {
    //application
    private Application mApp;
    //是否处理暗黑模式
    private boolean isChangeDarkModeFinishSDK;
    //是否开启内置的sdk日志
    private boolean printLog;
    //运行环境
    private int env;
    //versionCode类型
    private int verTypeCode;
    //packageName
    private String packageName;
    //是否显示网络监听提示
    private boolean isShowNetworkmonitorDialog;

    /**
     * The no-argument constructor leaves every field at its default until the setters are used.
     */
    public SDKInitConfig() {
    }

    /**
     * Copies all seven builder fields. Later calls on the same builder do not change an instance
     * already built, though the Application object itself is shared, not copied.
     */
    public SDKInitConfig(Builder builder) {
        this.mApp = builder.mApp;
        this.isChangeDarkModeFinishSDK = builder.isChangeDarkModeFinishSDK;
        this.printLog = builder.printLog;
        this.env = builder.env;
        this.packageName = builder.packageName;
        this.isShowNetworkmonitorDialog = builder.isShowNetworkmonitorDialog;
        this.verTypeCode = builder.verTypeCode;
    }

    public Application getApp() {
        return mApp;
    }

    public boolean isChangeDarkModeFinishSDK() {
        return isChangeDarkModeFinishSDK;
    }

    public boolean isPrintLog() {
        return printLog;
    }

    public int getEnv() {
        return env;
    }

    /**
     * verTypeCode has no setter on this class, so it can only be supplied through the Builder.
     */
    public int getVerTypeCode() {
        return verTypeCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isShowNetworkmonitorDialog() {
        return isShowNetworkmonitorDialog;
    }


    public void setApp(Application mApp) {
        this.mApp = mApp;
    }

    public void setChangeDarkModeFinishSDK(boolean changeDarkModeFinishSDK) {
        isChangeDarkModeFinishSDK = changeDarkModeFinishSDK;
    }

    public void setPrintLog(boolean printLog) {
        this.printLog = printLog;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShowNetworkmonitorDialog(boolean showNetworkmonitorDialog) {
        isShowNetworkmonitorDialog = showNetworkmonitorDialog;
    }


    /**
     * Each builder method returns the builder itself so calls can be chained. The builder can be
     * reused, and every build call produces a separate config from the builder's current values.
     */
    public static class Builder {
        //application
        private Application mApp;
        //是否处理暗黑模式
        private boolean isChangeDarkModeFinishSDK;
        //是否开启内置的sdk日志
        private boolean printLog;
        //运行环境
        private int env;
        //versionCode类型
        private int verTypeCode;
        //packageName
        private String packageName;
        //是否显示网络监听提示
        private boolean isShowNetworkmonitorDialog;

        //application
        public Builder Application(Application mApp) {
            this.mApp = mApp;
            return this;
        }

        //是否处理暗黑模式
        public Builder isChangeDarkModeFinishSDK(boolean isChangeDarkModeFinishSDK) {
            this.isChangeDarkModeFinishSDK = isChangeDarkModeFinishSDK;
            return this;
        }

        //是否开启内置的sdk日志
        public Builder printLog(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        //运行环境
        public Builder setRuntimeEnv(int env) {
            this.env = env;
            return this;
        }

        //versionCode类型
        public Builder setVerTypeCode(int verTypeCode) {
            this.verTypeCode = verTypeCode;
            return this;
        }

        //packageName
        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        //是否显示网络监听提示
        public Builder showNetworkmonitorDialog(boolean isShowNetworkmonitorDialog) {
            this.isShowNetworkmonitorDialog = isShowNetworkmonitorDialog;
            return this;
        }


        /**
         * No field is checked here, so a config without an Application or package name builds
         * without error.
         */
        public SDKInitConfig build() {
            return new SDKInitConfig(this);
        }
    }
}
