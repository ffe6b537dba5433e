package com.obrenex.slSdk.enmu;

/**
 * SDK 运行环境
 */
public enum SlEnvironmentEnum {
    /**
     *开发
     */
    SL_SDK_DEV,
    /**
     *测试
     */
    SL_SDK_TEST,
    /**
     *预发
     */
    SL_SDK_BETA,
    /**
     *正式
     */
    SL_SDK_ONLINE

}
